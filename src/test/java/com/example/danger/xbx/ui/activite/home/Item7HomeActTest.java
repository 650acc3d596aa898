/*
 * Covers the mall screen reached from the home tile. It checks the featured merchants, hot goods,
 * credit values and classes, merchant search, a class's goods list and its detail link, and paging
 * of merchants and goods, including after a failed request. setUp logs in and opens the mall into
 * main and mall, so every test starts on that screen.
 */
package com.example.danger.xbx.ui.activite.home;

import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.example.danger.xbx.Host;
import com.example.danger.xbx.MainActivity;
import com.example.danger.xbx.R;
import com.example.danger.xbx.view.WebViewActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Item7HomeActTest {
    private MainActivity main;
    private Item7HomeAct mall;

    @Before
    public void setUp() throws Exception {
        Host.start();
        main = Host.login();
        Host.click(main, R.id.item7);
        mall = Host.next(main);
    }

    // J43
    @Test
    public void mallShowsStarsHotGoodsMerchantsAndClasses() throws Exception {
        String texts = Host.texts(mall);
        assertTrue(texts, texts.contains("华美灯饰\n") && texts.contains("已拼30件") && texts.contains("信用值88") && texts.contains("灯具"));
        // Row 1 of the first list opens a page for company 2, with the logged-in user id.
        Host.click(Host.row((RecyclerView) mall.findViewById(R.id.recyclerView), 1));
        WebViewActivity page = Host.next(mall);
        assertEquals("http://backend.example/index/poor/bdetails?company_id=2&user_id=1", page.getIntent().getStringExtra("tag"));
    }

    // J44
    @Test
    public void searchFindsMerchantsByName() throws Exception {
        EditText box = mall.findViewById(R.id.et_search_company);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("搜索内容不能为空", Host.toast());
        box.setText("灯饰");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchCompanyAct found = Host.next(mall);
        String texts = Host.texts(found);
        // The results hold only the merchant whose name matches, with no other merchant or company
        // name in them.
        assertTrue(texts, texts.contains("华美灯饰") && !texts.contains("东方建材") && !texts.contains("装修保"));
    }

    // J45
    @Test
    public void classListsItsGoodsAndOpensTheirPage() throws Exception {
        Host.click(Host.row((RecyclerView) mall.findViewById(R.id.rv_shop_class), 0));
        MerchandiseListAct goods = Host.next(mall);
        String texts = Host.texts(goods);
        // The first class lists only its own goods; a good from another class must not show.
        assertTrue(texts, texts.contains("瓷砖") && texts.contains("仿古砖") && !texts.contains("吸顶灯"));
        Host.click(Host.row((RecyclerView) goods.findViewById(R.id.list_rv), 0));
        // The first good's row starts a page whose tag is its detail link.
        assertEquals("http://app.example/index/Product/details?goodsid=1&userid=1", shadowOf(goods).getNextStartedActivity().getStringExtra("tag"));
    }

    @Test
    public void aFailedMerchantPageLoadsOnTheNextPull() throws Exception {
        // Ten copies of shop 1 are added. Twelve rows after the second pull means the failed first
        // pull did not move the page on.
        for (int i = 0; i < 10; i++) {
            JsonObject shop = Host.server.store.find("shops", "id", "1").deepCopy();
            shop.addProperty("id", 100 + i);
            Host.server.store.add("shops", shop);
        }
        // The mall is opened again so its first load sees the added shops, which the setUp screen
        // loaded before they existed.
        Host.click(main, R.id.item7);
        mall = Host.next(main);
        Host.failNext("/api/shop/getCompanylist");
        Host.pullUp(mall.findViewById(R.id.refresh));
        assertEquals("网络连接失败，请稍后重试", Host.toast());
        Host.pullUp(mall.findViewById(R.id.refresh));
        assertEquals(12, ((RecyclerView) mall.findViewById(R.id.rv_company_rec)).getAdapter().getItemCount());
    }

    @Test
    public void goodsLoadPageByPageUpToTheLast() throws Exception {
        for (int i = 0; i < 12; i++) {
            // Twelve goods of type 2 are added, and they are listed under the class at row 1.
            Host.server.store.add("goods", Host.json("type", 2, "goods_name", "地板" + i));
        }
        Host.click(Host.row((RecyclerView) mall.findViewById(R.id.rv_shop_class), 1));
        MerchandiseListAct goods = Host.next(mall);
        RecyclerView list = goods.findViewById(R.id.list_rv);
        // Each round lays out row 0 and settles. After three rounds the list is expected to hold
        // all twelve goods and nothing beyond the last page.
        for (int i = 0; i < 3; i++) {
            Host.row(list, 0);
            Host.settle();
        }
        assertEquals(12, list.getAdapter().getItemCount());
    }
}
