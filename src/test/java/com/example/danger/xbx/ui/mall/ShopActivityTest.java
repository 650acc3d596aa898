/*
 * Checks the related-shops list that the suppliers hook opens from a merchant's web page. It
 * covers ordering by credit, filtering by region, the page each row's button opens, and the
 * location sent to the server. The second test wraps the server's shop-list handler: the wrapper
 * records the lantatl parameter, then lets the real handler answer.
 */
package com.example.danger.xbx.ui.mall;

import android.support.v7.widget.RecyclerView;

import com.example.danger.xbx.Host;
import com.example.danger.xbx.MainActivity;
import com.example.danger.xbx.R;
import com.example.danger.xbx.ui.activite.home.Item7HomeAct;
import com.example.danger.xbx.view.WebViewActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShopActivityTest {
    /**
     * Written by the wrapping route and read only after the shops screen has opened.
     */
    private String lantatl;

    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    // J46: a merchant's page opens 相关店铺
    @Test
    public void shopsByCreditThenByRegion() throws Exception {
        MainActivity main = Host.login();
        Host.click(main, R.id.item7);
        Item7HomeAct mall = Host.next(main);
        Host.click(Host.row((RecyclerView) mall.findViewById(R.id.recyclerView), 0));
        WebViewActivity page = Host.next(mall);
        Host.js(page, "suppliers", "");
        ShopActivity shops = Host.next(page);
        RecyclerView list = shops.findViewById(R.id.shop_recyclerview);
        // The returned row is discarded. The call is made for its side effect, so the rows exist
        // before the texts are read.
        Host.row(list, 0);
        // Rows are ordered by credit, so one shop must appear before the other in the combined
        // text.
        assertTrue(Host.texts(shops), Host.texts(shops).contains("华美灯饰\n信用值95") && Host.texts(shops).indexOf("京城五金") < Host.texts(shops).indexOf("东方建材"));
        Host.click(Host.row(list, 1).findViewById(R.id.shop_item_gotoshop_tv));
        // The second row's button opens a web page for company_id 2 with the logged-in user_id 1.
        assertEquals("http://mall.example/index/poor/bdetails?company_id=2&user_id=1", shadowOf(shops).getNextStartedActivity().getStringExtra("tag"));

        Host.click(shops, R.id.shop_region_tv);
        // Picking item 1 of the region dialog narrows the list. After settle only the shops in
        // that region are left.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Host.settle();
        Host.row(list, 0);
        assertTrue(Host.texts(shops), Host.texts(shops).contains("北京市") && Host.texts(shops).contains("京城五金") && !Host.texts(shops).contains("东方建材"));
    }

    @Test
    @Config(shadows = Host.Places.class)
    @SuppressWarnings("unchecked")
    public void shopsAreAskedForAtTheDevicesPlace() throws Exception {
        // routes is a private map keyed by path. The stored handler is fetched under the
        // lower-case key, and the wrapper is registered under the capitalised path the app
        // requests.
        java.lang.reflect.Field routes = server.ApiServer.class.getDeclaredField("routes");
        routes.setAccessible(true);
        server.ApiServer.Handler real = ((java.util.Map<String, server.ApiServer.Handler>) routes.get(Host.server)).get("/api/shop/getcompanylist");
        Host.server.route("/api/shop/getCompanylist", r -> {
            lantatl = r.str("lantatl");
            return real.handle(r);
        });
        MainActivity main = Host.login();
        // Host.at sets the position that the Places shadow named in @Config reports.
        Host.at(31.23, 121.47, "上海市");
        Host.click(main, R.id.item7);
        Item7HomeAct mall = Host.next(main);
        Host.click(Host.row((RecyclerView) mall.findViewById(R.id.recyclerView), 0));
        WebViewActivity page = Host.next(mall);
        Host.js(page, "suppliers", "");
        Host.next(page);
        JsonObject at = JsonParser.parseString(lantatl).getAsJsonObject();
        // lantatl holds JSON. Its lng and lat must equal the position given to Host.at, here read
        // longitude first.
        assertEquals("121.47 31.23", at.get("lng").getAsString() + " " + at.get("lat").getAsString());
    }
}
