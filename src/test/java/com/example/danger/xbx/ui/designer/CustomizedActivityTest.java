/*
 * Robolectric tests for the customized-design request form reached from the seek-designer screen.
 * The form reports a missing project type before a missing area, and after a full submit it stores
 * a reservation row that is read back through ReserveActivityTest.lastReservation. A refused
 * project-type request must show the server's message and close the progress dialog.
 */
package com.example.danger.xbx.ui.designer;

import com.example.danger.xbx.Host;
import com.example.danger.xbx.MainActivity;
import com.example.danger.xbx.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustomizedActivityTest {
    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    @Test
    public void requestCustomizedDesign() throws Exception {
        MainActivity main = Host.login();
        Host.click(main, R.id.item6);
        SeekDesignerActivity seek = Host.next(main);
        Host.click(seek, R.id.seekdesigner_quiz_iv);
        CustomizedActivity form = Host.next(seek);
        Host.type(form, R.id.reserve_name_edit, "钱女士");
        Host.type(form, R.id.reserve_phone_edit, "13933334444");
        Host.click(form, R.id.reserve_city_tv);
        // The city dialog is confirmed with its preselected entry.
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_city_ok));
        Host.type(form, R.id.reserve_village_edit, "幸福家园");
        Host.click(form, R.id.customized_submit_tv);
        assertEquals("请选择项目类型", Host.toast());
        Host.click(form, R.id.reserve_project_type_tv2);
        // Picking item 1 of the project-type dialog is stored as group_id "2", as the joined
        // assertion below shows.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Host.click(form, R.id.customized_submit_tv);
        assertEquals("请输入项目面积", Host.toast());
        Host.type(form, R.id.reserve_acreage_edit, "89");

        Host.click(form, R.id.customized_submit_tv);
        assertEquals("发布成功", Host.toast());
        assertTrue(form.isFinishing());
        JsonObject row = ReserveActivityTest.lastReservation();
        // Five fields are joined with spaces and compared at once: type 4, group_id 2, name,
        // community and area 89.
        assertEquals("4 2 钱女士 幸福家园 89", row.get("type").getAsString() + " " + row.get("group_id").getAsString() + " "
                + row.get("username").getAsString() + " " + row.get("xiaoqu_name").getAsString() + " " + row.get("size").getAsString());
    }

    @Test
    public void refusedProjectTypesCloseTheProgress() throws Exception {
        MainActivity main = Host.login();
        Host.click(main, R.id.item6);
        SeekDesignerActivity seek = Host.next(main);
        Host.click(seek, R.id.seekdesigner_quiz_iv);
        CustomizedActivity form = Host.next(seek);
        // refuseNext makes the next request to this path come back refused. The app must show
        // "服务器繁忙" and dismiss the progress dialog it opened for the request.
        Host.refuseNext("/api/Yuyueorder/gettype");
        Host.click(form, R.id.reserve_project_type_tv2);
        assertEquals("服务器繁忙", Host.toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
