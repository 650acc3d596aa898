/*
 * Checks that picking a city in the city list closes the list, saves the city name and id in
 * preferences, and reloads the home tab with that city's content.
 */
package com.example.danger.xbx.ui.activite.home;

import android.widget.ListView;

import com.example.danger.xbx.Host;
import com.example.danger.xbx.MainActivity;
import com.example.danger.xbx.R;
import com.example.danger.xbx.util.shares.PreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SelectCityActTest {
    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    @Test
    public void chosenCityReloadsTheHomeTab() throws Exception {
        MainActivity main = Host.login();
        Host.click(main, R.id.address_sele);
        SelectCityAct select = Host.next(main);
        ListView cities = select.findViewById(R.id.lv_city);
        assertEquals("上海市\n北京市\n广州市\n深圳市\n", Host.texts(cities));
        // Position 1 is the second city in the list, 北京市.
        cities.performItemClick(cities.getChildAt(1), 1, 1);
        assertTrue(select.isFinishing());
        Host.result(main, select);
        assertEquals("北京市", PreferencesHelper.getStringData("city"));
        assertEquals("110100", PreferencesHelper.getStringData("city_id"));
        // The reloaded home tab starts with the new city and shows its news, an empty section,
        // cases and designs.
        String home = Host.texts(main);
        assertTrue(home.startsWith("北京市\n"));
        for (String seen : new String[]{"北京旧房改造补贴发布", "暂无数据", "劣质板材维权案例", "北欧风小户型"}) {
            assertTrue(seen, home.contains(seen));
        }
        // This text must not remain after the reload.
        assertFalse(home.contains("三室两厅现代简约完工"));
    }
}
