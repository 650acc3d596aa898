/*
 * Edits every field of the profile edit screen, saves, and checks both the stored user row and the
 * summary on MainActivity. setUp leaves the test on the profile tab, and pickDate drives the
 * latest date dialog. A birthday in the next year is rejected first, so the saved birthday is the
 * one from the second pick.
 */
package com.example.danger.xbx.ui.activite.min;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.ListView;

import com.example.danger.xbx.Host;
import com.example.danger.xbx.MainActivity;
import com.example.danger.xbx.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.ZoneId;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserinfoEditActTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Host.start();
        main = Host.login();
        Host.click(main, R.id.iv_min);
    }

    private static void pickDate(int year) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month argument of updateDate is zero-based, so 4 picks May, the month checked
        // against the stored epoch seconds below.
        picker.updateDate(year, 4, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Settling after the OK click lets the caller read any toast the pick produced.
        Host.settle();
    }

    @Test
    public void editMyProfileThenTheSummaryShowsIt() throws Exception {
        Host.click(main, R.id.ll_set);
        UserinfoEditAct edit = Host.next(main);
        assertTrue(Host.texts(edit).contains("水电工"));

        Host.click(edit, R.id.iv_head);
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_photo_album));
        Host.pickPicture(edit);
        Host.type(edit, R.id.et_username, "大明");
        Host.click(edit, R.id.tv_user_type);
        // Item 1 of the trade list is the value later stored as gongzhong_name.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        Host.click(edit, R.id.tv_birthday);
        pickDate(LocalDate.now().getYear() + 1);
        assertEquals("日期选择错误", Host.toast());
        Host.click(edit, R.id.tv_birthday);
        pickDate(1990);
        Host.click(edit, R.id.ll_city_sele);
        ListView areas = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dlg_city_area);
        // Position 1 in the area list is the district later stored as county.
        areas.performItemClick(null, 1, 0);
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_city_ok));
        // Clearing the nickname stops the save at the nickname check. The name is typed again
        // before the save that succeeds.
        Host.type(edit, R.id.et_username, "");
        Host.click(edit, R.id.bt_save);
        assertEquals("请输入昵称", Host.toast());
        Host.type(edit, R.id.et_username, "大明");
        Host.click(edit, R.id.bt_save);
        assertEquals("保存成功", Host.toast());
        assertTrue(edit.isFinishing());

        JsonObject me = Host.server.store.find("users", "id", "1");
        assertEquals("大明", Store.str(me, "nickname"));
        assertEquals("木工", Store.str(me, "gongzhong_name"));
        assertEquals("黄浦区", Store.str(me, "county"));
        // Birthday is stored as epoch seconds at the start of the picked day in the default time
        // zone, so the expected value is built the same way.
        assertEquals(LocalDate.of(1990, 5, 20).atStartOfDay(ZoneId.systemDefault()).toEpochSecond(), me.get("birthday").getAsLong());
        assertTrue(Store.str(me, "headimgurl").startsWith("/uploads/"));

        // The summary is checked only after MainActivity is resumed, which is when it shows the
        // new nickname.
        Host.resume(main);
        assertTrue(Host.texts(main).contains("大明"));
    }
}
