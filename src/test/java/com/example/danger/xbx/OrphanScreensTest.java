/*
 * Builds screens directly from explicit intents carrying the extras they read, then checks what
 * each shows or what it asks the server for. The bigImg and TestAct tests build their screens
 * without logging in. The order test logs in first so that a userid is sent.
 */
package com.example.danger.xbx;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.example.danger.xbx.bean.UpLoadImgEntity;
import com.example.danger.xbx.ui.BigImgActivity;
import com.example.danger.xbx.ui.activite.min.ClassOrderAct;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Screens nothing starts: BigImgActivity (J89), ClassOrderAct, TestAct. */
@RunWith(RobolectricTestRunner.class)
public class OrphanScreensTest {
    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    /**
     * Uses an explicit intent so extras can be added before Robolectric builds the activity.
     */
    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** J89: the images given under "data" are the pages, local path first, else the uploaded url */
    @Test
    public void bigImgPagesThroughTheImagesItIsGiven() {
        // Only urls are set, so the pages must fall back to the uploaded url.
        ArrayList<UpLoadImgEntity> images = new ArrayList<>();
        for (String url : new String[]{"/post/1.png", "/post/2.png"}) {
            UpLoadImgEntity image = new UpLoadImgEntity();
            image.setUrl(url);
            images.add(image);
        }
        BigImgActivity big = Robolectric.buildActivity(BigImgActivity.class, intent(BigImgActivity.class).putExtra("data", images)).setup().get();
        Host.settle();
        ViewPager pager = (ViewPager) big.findViewById(R.id.bigimg_act_viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        // An ImageView at child 0 shows that the adapter created its first page during setup.
        assertTrue(pager.getChildAt(0) instanceof ImageView);
        pager.setCurrentItem(1);
        Host.settle();
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void classOrderAsksForTheOrdersItsExtrasName() throws Exception {
        Host.login();
        // A one-element array lets the lambda store the captured request.
        JsonObject[] asked = new JsonObject[1];
        // Replaces the order-list route so the handler records the four parameters the screen
        // sent.
        Host.server.route("/api/Goodsorder/orderList", r -> {
            asked[0] = r.pick("userid", "status", "pay_state", "page");
            return null;
        });
        ClassOrderAct orders = Robolectric.buildActivity(ClassOrderAct.class, intent(ClassOrderAct.class).putExtra("tag", "2").putExtra("type", "1")).setup().get();
        Host.settle();
        assertTrue(Host.texts(orders).contains("订单列表"));
        // Extra tag maps to status and extra type to pay_state; userid comes from the login, and
        // paging starts at page 1.
        assertEquals("{\"userid\":\"1\",\"status\":\"2\",\"pay_state\":\"1\",\"page\":\"1\"}", asked[0].toString());
    }

    @Test
    public void testActOpens() {
        // Checks only that the layout inflated and that the name field is shown.
        TestAct act = Robolectric.buildActivity(TestAct.class).setup().get();
        assertTrue(act.findViewById(R.id.et_name).isShown());
    }
}
