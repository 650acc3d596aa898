/*
 * setUp logs in and switches to the me tab before every test, and keeps the resulting MainActivity
 * in a field. The tests check the profile summary, the about page url, and sharing to WeChat from
 * the dialog to the toast that follows WeChat's reply.
 */
package com.example.danger.xbx.fragment;

import android.app.Dialog;

import com.example.danger.xbx.Host;
import com.example.danger.xbx.MainActivity;
import com.example.danger.xbx.R;
import com.example.danger.xbx.util.shares.PreferencesHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class Min_fgtTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Host.start();
        main = Host.login();
        Host.click(main, R.id.iv_min);
    }

    @Test
    public void meTabShowsMyProfileSummary() {
        // Reads the whole window through a profile field's root view, and uses the text as the
        // failure message.
        String shown = Host.texts(main.findViewById(R.id.tv_user_name).getRootView());
        assertTrue(shown, shown.contains("小明") && shown.contains("十年水电经验"));
        // Loading the profile also stores the remark and the company id in preferences.
        assertEquals("十年水电经验", PreferencesHelper.getStringData("remark"));
        assertEquals("1", PreferencesHelper.getStringData("company_id"));
    }

    @Test
    public void aboutUsOpensItsPage() throws Exception {
        Host.click(main, R.id.ll_about_us);
        assertEquals("http://service.example/index/index/about", Host.page(main));
    }

    @Test
    public void recommendOnWeChatThenWeChatAnswers() throws Exception {
        Host.click(main, R.id.ll_re_friend);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        // Choosing the friend target closes the dialog before WeChat replies.
        Host.click(share.findViewById(R.id.dlg_share_friend));
        assertFalse(share.isShowing());
        // WeChat then replies through its SDK channel with a fresh Resp, and the app toasts
        // success.
        Host.weChatAnswers(new SendMessageToWX.Resp());
        assertEquals("分享成功", Host.toast());
    }
}
