/*
 * Checks the area live-stream tiles on the community tab and on the company screen. Each tile
 * opens the live page of the current city. After picking another city in the city list, the
 * company screen shows the no-live toast.
 */
package com.example.danger.xbx.ui.activite.home;

import android.widget.ListView;

import com.example.danger.xbx.Host;
import com.example.danger.xbx.MainActivity;
import com.example.danger.xbx.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J37: the area live stream tiles. */
@RunWith(RobolectricTestRunner.class)
public class LiveStreamTest {
    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    @Test
    public void tilesShowTheCityLiveAndOpenIt() throws Exception {
        MainActivity main = Host.login();
        Host.click(main, R.id.iv_third);
        assertTrue(Host.texts(main).contains("社区直播"));
        Host.click(main, R.id.community_live_iv);
        // Host.page reads the address the tile opened.
        assertEquals("http://video-host.example/live/6", Host.page(main));

        Host.click(main, R.id.iv_frist);
        Host.click(main, R.id.item5);
        Item5HomeAct item5 = Host.next(main);
        assertTrue(Host.texts(item5).contains("装修公司直播"));
        Host.click(item5, R.id.item5_live_iv);
        assertEquals("http://video-host.example/live/4", Host.page(item5));

        // 北京没有直播
        Host.click(item5, R.id.address_sele);
        SelectCityAct select = Host.next(item5);
        ListView cities = select.findViewById(R.id.lv_city);
        // Picks the second city, then Host.result passes the chooser's result back to the company
        // screen before the toast is read.
        cities.performItemClick(cities.getChildAt(1), 1, 1);
        Host.result(item5, select);
        assertEquals("暂无直播", Host.toast());
    }
}
