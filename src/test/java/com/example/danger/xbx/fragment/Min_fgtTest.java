package com.example.danger.xbx.fragment;

import android.app.Dialog;
import android.content.Intent;

import com.example.danger.xbx.Host;
import com.example.danger.xbx.MainActivity;
import com.example.danger.xbx.R;
import com.example.danger.xbx.event.WXShareEvent;
import com.example.danger.xbx.util.shares.PreferencesHelper;
import com.example.danger.xbx.view.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
        String shown = Host.texts(main.findViewById(R.id.tv_user_name).getRootView());
        assertTrue(shown, shown.contains("小明") && shown.contains("十年水电经验"));
        assertEquals("十年水电经验", PreferencesHelper.getStringData("remark"));
        assertEquals("1", PreferencesHelper.getStringData("company_id"));
    }

    @Test
    public void aboutUsOpensItsPage() {
        Host.click(main, R.id.ll_about_us);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://service.example/index/index/about", intent.getStringExtra("tag"));
    }

    @Test
    public void recommendOnWeChatThenWeChatAnswers() {
        Host.click(main, R.id.ll_re_friend);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        Host.click(share.findViewById(R.id.dlg_share_friend));
        assertFalse(share.isShowing());
        // WeChat calls back: WXEntryActivity posts this when the share succeeded
        EventBus.getDefault().post(new WXShareEvent());
        Host.settle();
        assertEquals("分享成功", Host.toast());
    }
}
