/*
 * Checks the home search box. An empty search shows a toast and starts nothing. A keyword opens
 * the search screen, with matching companies and goods in two separate lists, and each row opens
 * its detail page with the user id.
 */
package com.example.danger.xbx.ui.activite.home;

import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.example.danger.xbx.Host;
import com.example.danger.xbx.MainActivity;
import com.example.danger.xbx.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchActTest {
    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    @Test
    public void keywordFindsCompaniesAndGoods() throws Exception {
        MainActivity main = Host.login();
        EditText search = main.findViewById(R.id.et_search);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Settling first makes sure no screen starts late before the check that nothing was
        // started.
        Host.settle();
        assertEquals("搜索内容不能为空", Host.toast());
        assertNull(shadowOf(main).getNextStartedActivity());

        search.setText("匠心");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchAct result = Host.next(main);
        RecyclerView companies = result.findViewById(R.id.recyclerView);
        RecyclerView goods = result.findViewById(R.id.recyclerView1);
        assertEquals("匠心装饰\n", Host.texts(companies));
        assertEquals("匠心定制衣柜\n", Host.texts(goods));
        // The company row opens the company detail link and the goods row opens the product link,
        // both with the logged-in user id.
        Host.click(companies.getChildAt(0));
        assertEquals("http://app.example/index/company/cdetails?company_id=1&user_id=1", Host.page(result));
        Host.click(goods.getChildAt(0));
        assertEquals("http://app.example/index/Product/details?goodsid=4&userid=1", Host.page(result));
    }
}
