/*
 * Calls the bridge of WebViewActivity directly, as a page script would. It checks the
 * customer-service chat hook, the share hooks, the cart and refurbish hooks, and the block on
 * pages from other sites. Results are checked from the screens the hooks start, the chat SDK's
 * conversation, WeChat answers fed in through Host, EventBus posts and the server store.
 */
package com.example.danger.xbx.view;

import android.webkit.WebView;

import com.example.danger.xbx.Host;
import com.example.danger.xbx.MainActivity;
import com.example.danger.xbx.R;
import com.example.danger.xbx.emc.ui.ChatActivity;
import com.example.danger.xbx.event.CommentEvent;
import com.example.danger.xbx.ui.mall.ShoppingCartActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import de.greenrobot.event.EventBus;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The H5 pages' bridge: WebViewActivity's window.js, called as the page calls it. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    private WebViewActivity web;
    private WebViewActivity.JsObject js;

    @Before
    public void setUp() throws Exception {
        Host.start();
        MainActivity main = Host.login();
        Host.click(main, R.id.iv_min);
        Host.click(main, R.id.ll_about_us);
        web = Host.next(main);
        // The bridge is read from the shadow WebView under the name "js", the same name the page
        // script uses.
        js = (WebViewActivity.JsObject) shadowOf((WebView) web.findViewById(R.id.webView)).getJavascriptInterface("js");
    }

    /** J86: pos opens the chat with customer service kf_1; what the user sends is listed, also when it opens again */
    @Test
    public void posOpensTheServiceChat() throws Exception {
        js.pos("{}");
        ChatActivity chat = Host.next(web);
        Host.type(chat, R.id.chat_et, "在吗");
        Host.click(chat, R.id.chat_send_bt);
        assertTrue(Host.texts(chat).contains("我：在吗"));
        // When the chat opens again it still lists the message sent earlier. The last message in
        // the conversation is sent from user 1.
        js.pos("{}");
        assertTrue(Host.texts(Host.next(web)).contains("我：在吗"));
        List<EMMessage> sent = EMClient.getInstance().chatManager().getConversation("kf_1").getAllMessages();
        assertEquals("1", sent.get(sent.size() - 1).getFrom());
    }

    /** J88: a share counts, under the type its hook maps, once WeChat answers that it was sent */
    @Test
    public void sharesCountUnderTheirTypeWhenWeChatConfirms() throws Exception {
        // Each entry gives the hook, the datatype passed to it and the share type expected in the
        // store; to_share maps its three datatypes to types 1, 3 and 4.
        String[][] shares = {{"to_share", "mito_share", "1"}, {"to_share", "case_share", "3"}, {"to_share", "to_share", "4"},
                {"lo_share", "lo_share", "5"}, {"po_share", "po_share", "6"}, {"descase_share", "descase_share", "7"}};
        SendMessageToWX.Resp cancelled = new SendMessageToWX.Resp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        for (String[] s : shares) {
            WebViewActivity.JsObject.class.getMethod(s[0], String.class).invoke(js, "{\"datatype\":\"" + s[1] + "\",\"id\":\"9\"}");
            Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_share_friend));
            // A cancelled answer records nothing. Only the following success answer adds a share
            // row with id 9.
            Host.weChatAnswers(cancelled);
            assertTrue(Host.server.store.where("shares", "type", s[2]).isEmpty());
            Host.weChatAnswers(new SendMessageToWX.Resp());
            assertEquals("分享成功", Host.toast());
            assertEquals("9", Store.str(Host.server.store.where("shares", "type", s[2]).get(0), "id"));
        }
    }

    /** shop_cart opens the cart; refurbish tells the lists that comments changed (the other hooks: their screens' tests) */
    @Test
    public void cartAndRefurbishHooks() {
        js.shop_cart("{}");
        assertEquals(ShoppingCartActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        Events events = new Events();
        // The subscriber is registered only around the refurbish call and removed after, so it
        // gets just that one post and does not stay on the shared default bus.
        EventBus.getDefault().register(events);
        js.refurbish("{\"id\":7,\"type\":12}");
        EventBus.getDefault().unregister(events);
        // One event arrives with id 7, type 12 and status 1, each followed by its separator.
        assertEquals("7 12 1,", events.got.toString());
    }

    /** Issue 25 (1, 2): a page of another site, opened or navigated to, can't call the bridge; the app's own pages can */
    @Test
    public void onlyTheAppsOwnPagesReachTheBridge() throws Exception {
        WebView view = web.findViewById(R.id.webView);
        shadowOf(view).getWebViewClient().onPageStarted(view, "https://www.douyu.com/327187", null);
        js.shop_cart("{}");
        assertNull(shadowOf(web).getNextStartedActivity());
        shadowOf(view).getWebViewClient().onPageStarted(view, "http://service.example/index/index/about", null);
        js.shop_cart("{}");
        assertEquals(ShoppingCartActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());

        // A foreign URL passed straight to the starter is blocked too, not only a navigation to
        // it.
        WebViewActivity.startWebViewAvtivity("https://www.douyu.com/327187", web);
        WebViewActivity live = Host.next(web);
        ((WebViewActivity.JsObject) shadowOf((WebView) live.findViewById(R.id.webView)).getJavascriptInterface("js")).shop_cart("{}");
        assertNull(shadowOf(live).getNextStartedActivity());
    }

    /**
     * A subscriber that EventBus reaches through the public onEvent method. It appends each
     * CommentEvent's id, type and status followed by a comma, so the events received can be
     * compared as a single string.
     */
    public static class Events {
        final StringBuilder got = new StringBuilder();

        public void onEvent(CommentEvent e) {
            got.append(e.getId()).append(' ').append(e.getType()).append(' ').append(e.getStatus()).append(',');
        }
    }
}
