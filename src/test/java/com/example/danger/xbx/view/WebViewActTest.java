/*
 * Drives WebViewAct, the page built over android.webkit. It checks the URL loaded, and that three
 * hooks on its js bridge each start their own screen. It checks that a page from another site
 * can't open screens. It checks that the share hook shows a share bar, which hides after a WeChat
 * friend share while the share is recorded.
 */
package com.example.danger.xbx.view;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.example.danger.xbx.Host;
import com.example.danger.xbx.MainActivity;
import com.example.danger.xbx.R;
import com.example.danger.xbx.ui.mall.AssembleActivity;
import com.example.danger.xbx.ui.mall.ConfirmOrderActivity;
import com.example.danger.xbx.ui.mall.ShoppingCartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The X5 page (over android.webkit): its URL, its hooks and its in-page share bar. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActTest {
    @Test
    public void opensItsUrlAndItsHooksAndShareBarAct() throws Exception {
        Host.start();
        MainActivity main = Host.login();
        WebViewAct.startWebViewAvtivity("http://service.example/index/index/about", main);
        WebViewAct page = Host.next(main);
        // The WebView is the container's first child, not the container itself.
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.webView)).getChildAt(0);
        assertEquals("http://service.example/index/index/about", shadowOf(web).getLastLoadedUrl());
        WebViewAct.JsObject js = (WebViewAct.JsObject) shadowOf(web).getJavascriptInterface("js");
        String[] hooks = {"shop_cart", "shop_purchase", "buying"};
        Class<?>[] screens = {ShoppingCartActivity.class, ConfirmOrderActivity.class, AssembleActivity.class};
        String[] args = {"{}", "{\"datatype\":\"buy\",\"pid\":\"3\"}", "{\"datatype\":\"group\",\"pid\":\"3\"}"};
        for (int i = 0; i < hooks.length; i++) {
            // Each hook is called by reflection using its name and must start screens[i]; buying
            // with datatype group opens the assemble screen.
            WebViewAct.JsObject.class.getMethod(hooks[i], String.class).invoke(js, args[i]);
            assertEquals(screens[i].getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        }

        // issue 25 (1): once the page has gone to another site, its script can't open the app's screens
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://www.douyu.com/327187", null);
        js.shop_cart("{}");
        assertNull(shadowOf(page).getNextStartedActivity());
        // The page returns to the app's own site so that the share hook below is served again.
        shadowOf(web).getWebViewClient().onPageStarted(web, "http://service.example/index/index/about", null);

        js.to_share("{\"datatype\":\"to_share\",\"id\":\"5\"}");
        View bar = page.findViewById(R.id.ll_share);
        // The bar is shown asynchronously. The loop polls up to 100 times at 10 ms, about one
        // second.
        for (int i = 0; i < 100 && bar.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            Host.settle();
        }
        assertEquals(View.VISIBLE, bar.getVisibility());
        Host.click(page, R.id.shear_weixinhaoyou);
        assertEquals(View.GONE, bar.getVisibility());
        // The share is stored under type 4 with the id passed to to_share.
        assertEquals("5", Store.str(Host.server.store.where("shares", "type", "4").get(0), "id"));
    }
}
