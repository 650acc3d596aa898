/*
 * Robolectric tests for the booking form ReserveActivity, reached from the designer list, from the
 * H5 page's app_ointment bridge call, and from the worker screen. fill and lastReservation are
 * public static so that other test classes can reuse them to fill the common fields and read the
 * newest "reservations" row. Each entry point stores a different type code, and refused type-list
 * requests must close the progress dialog.
 */
package com.example.danger.xbx.ui.designer;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.example.danger.xbx.Host;
import com.example.danger.xbx.MainActivity;
import com.example.danger.xbx.R;
import com.example.danger.xbx.view.WebViewActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ReserveActivityTest {
    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    /**
     * The designer list is laid out before returning so that callers can click its child views.
     */
    private static SeekDesignerActivity seekDesigner() throws Exception {
        MainActivity main = Host.login();
        Host.click(main, R.id.item6);
        SeekDesignerActivity seek = Host.next(main);
        Host.layout(seek.findViewById(R.id.seekdesigner_designer_recyclerview));
        return seek;
    }

    /** Fills the common fields in screen order; with check, first the toast of each one left empty. */
    public static void fill(Activity form, boolean check) {
        String[] toasts = {"请输入您的称呼", "请输入您的联系方式", "请选择您所在的省/市", "请输入您所在的地区/小区", "请输入项目面积"};
        // Toast i is expected while only fields 0 to i-1 are filled, which means the form must
        // validate in exactly this order. After the loop all five fields are filled, but nothing
        // has been submitted.
        for (int i = 0; i < toasts.length; i++) {
            if (check) {
                Host.click(form, R.id.reserve_submit_btn);
                assertEquals(toasts[i], Host.toast());
            }
            switch (i) {
                case 0: Host.type(form, R.id.reserve_name_edit, "周先生"); break;
                case 1: Host.type(form, R.id.reserve_phone_edit, "13911112222"); break;
                case 2:
                    Host.click(form, R.id.reserve_city_tv);
                    // The city dialog is confirmed with its preselected entry.
                    // bookDesignerFromTheList shows that this yields "上海市/上海市/浦东新区", stored as
                    // city 310100 with county 浦东新区.
                    Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_city_ok));
                    break;
                case 3: Host.type(form, R.id.reserve_village_edit, "阳光小区"); break;
                default: Host.type(form, R.id.reserve_acreage_edit, "120");
            }
        }
    }

    /**
     * The newest reservation is the last row of the list, so at least one row must exist before
     * this is called.
     */
    public static JsonObject lastReservation() {
        List<JsonObject> rows = Host.server.store.list("reservations");
        return rows.get(rows.size() - 1);
    }

    @Test
    public void bookDesignerFromTheList() throws Exception {
        SeekDesignerActivity seek = seekDesigner();
        RecyclerView rv = (RecyclerView) seek.findViewById(R.id.seekdesigner_designer_recyclerview);
        // Child 1 is the first designer row; SeekDesignerActivityTest also reads names starting
        // from index 1.
        Host.click(rv.getChildAt(1).findViewById(R.id.designer_item_yuyue_tv));
        ReserveActivity form = Host.next(seek);
        fill(form, true);
        assertEquals("上海市/上海市/浦东新区", Host.texts(form.findViewById(R.id.reserve_city_tv)).trim());
        Host.click(form, R.id.reserve_submit_btn);
        assertTrue(form.isFinishing());
        // A successful submit finishes the form and opens a screen with the confirmation text.
        assertTrue(Host.texts(Host.next(form)).contains("你的预约信息提交成功"));
        JsonObject row = lastReservation();
        assertEquals("2", row.get("type").getAsString());
        // Seven stored fields are joined with spaces and compared at once, ending with userid 1
        // for the logged-in user.
        assertEquals("周先生 13911112222 310100 浦东新区 阳光小区 120 1", row.get("username").getAsString() + " " + row.get("phone").getAsString()
                + " " + row.get("city").getAsString() + " " + row.get("county_name").getAsString() + " " + row.get("xiaoqu_name").getAsString()
                + " " + row.get("size").getAsString() + " " + row.get("userid").getAsString());
    }

    @Test
    public void h5PagesBookEachKindOfProvider() throws Exception {
        SeekDesignerActivity seek = seekDesigner();
        Host.click(((RecyclerView) seek.findViewById(R.id.seekdesigner_designer_recyclerview)).getChildAt(1));
        WebViewActivity page = Host.next(seek);
        // kinds and stored are parallel arrays: yue stores type 2, company_yue type 3, worker_yue
        // type 1 and poor_yue type 7. Each pass opens a new form from the same page.
        String[] kinds = {"yue", "company_yue", "worker_yue", "poor_yue"};
        String[] stored = {"2", "3", "1", "7"};
        for (int i = 0; i < kinds.length; i++) {
            Host.js(page, "app_ointment", "{\"datatype\":\"" + kinds[i] + "\"}");
            ReserveActivity form = Host.next(page);
            fill(form, false);
            Host.click(form, R.id.reserve_submit_btn);
            assertEquals(stored[i], lastReservation().get("type").getAsString());
        }
    }

    @Test
    public void refusedTypeListsCloseTheProgress() throws Exception {
        MainActivity main = Host.login();
        Host.click(main, R.id.item8);
        Activity seek = Host.next(main);
        Host.click(seek, R.id.seekworker_release_tv);
        ReserveActivity form = Host.next(seek);
        // Each row pairs an endpoint with the view that requests it. The view id is kept as a
        // string and parsed back below, and row[0] labels the assertion so a failure names the
        // endpoint.
        String[][] rows = {{"/api/Worker/getWorkerType", "" + R.id.reserve_workertype_tv}, {"/api/Yuyueorder/gettype", "" + R.id.reserve_project_type_tv2}};
        for (String[] row : rows) {
            Host.refuseNext(row[0]);
            Host.click(form, Integer.parseInt(row[1]));
            assertEquals("服务器繁忙", Host.toast());
            assertFalse(row[0], ShadowDialog.getLatestDialog().isShowing());
        }
    }
}
