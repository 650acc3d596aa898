/*
 * Robolectric tests for publishing a tender through ReserveActivity opened from Item5HomeAct's
 * release button. The common fields are filled with ReserveActivityTest.fill, after which the form
 * still requires a house type. The stored row must carry type 5 and the chosen group, and the
 * reopened screen's ticker must show the new tender.
 */
package com.example.danger.xbx.ui.designer;

import com.example.danger.xbx.Host;
import com.example.danger.xbx.R;
import com.example.danger.xbx.ui.activite.home.Item5HomeAct;
import com.example.danger.xbx.ui.activite.home.Item5HomeActTest;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J33: 招标发布 from the decoration companies screen. */
@RunWith(RobolectricTestRunner.class)
public class TenderReleaseTest {
    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    @Test
    public void publishATender() throws Exception {
        Item5HomeAct item5 = Item5HomeActTest.open();
        Host.click(item5, R.id.iv_release);
        ReserveActivity form = Host.next(item5);
        assertTrue(Host.texts(form).contains("招标发布"));
        ReserveActivityTest.fill(form, false);
        Host.click(form, R.id.reserve_submit_btn);
        // Filling every common field is not enough here: this form also requires a house type.
        assertEquals("请选择户型", Host.toast());
        Host.click(form, R.id.reserve_project_type_tv2);
        // Item 2 of the dialog sets the field to "三室两厅", read directly from the form's view, and
        // it is stored as group_id "3".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals("三室两厅", form.reserveProjectTypeTv2.getText().toString());

        Host.click(form, R.id.reserve_submit_btn);
        assertTrue(Host.texts(Host.next(form)).contains("你的招标信息提交成功"));
        assertTrue(form.isFinishing());
        // The row is found by the name that fill types, "周先生".
        JsonObject tender = Host.server.store.find("reservations", "username", "周先生");
        assertEquals("5 3", tender.get("type").getAsString() + " " + tender.get("group_id").getAsString());
        // the new tender heads the ticker
        assertTrue(Host.texts(Item5HomeActTest.open().findViewById(R.id.seekworker_seekworkerinfo_upview)).contains("周先生  上海市上海市浦东新区  120㎡  三室两厅"));
    }
}
