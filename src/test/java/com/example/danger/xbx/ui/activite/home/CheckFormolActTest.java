/*
 * Tests booking a formaldehyde inspection from the Item5HomeAct screen. Submitting checks name,
 * phone, date and address in that order. The date picker refuses a past date and writes a future
 * one as yyyy-MM-dd. A full submission opens SuccessDesignAct and stores an "inspections" row with
 * that date and name.
 */
package com.example.danger.xbx.ui.activite.home;

import android.app.DatePickerDialog;
import android.content.DialogInterface;

import com.example.danger.xbx.Host;
import com.example.danger.xbx.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CheckFormolActTest {
    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    /** Picks a date in the date picker, days from today. */
    private static void pickDate(CheckFormolAct form, int days) {
        Host.click(form, R.id.tv_time);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        Host.click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void bookAFormaldehydeInspection() throws Exception {
        Item5HomeAct item5 = Item5HomeActTest.open();
        Host.click(item5, R.id.ll_formol);
        CheckFormolAct form = Host.next(item5);
        Host.click(form, R.id.bt_apply);
        assertEquals("请输入姓名", Host.toast());
        Host.type(form, R.id.et_name, "吴先生");
        Host.click(form, R.id.bt_apply);
        assertEquals("请输入号码", Host.toast());
        Host.type(form, R.id.et_phone, "13500000000");
        Host.click(form, R.id.bt_apply);
        assertEquals("请输入时间", Host.toast());
        // Yesterday is refused with "日期选择错误" (wrong date), and the field stays empty.
        pickDate(form, -1);
        assertEquals("日期选择错误", Host.toast());
        assertEquals("", form.etTime.getText().toString());
        pickDate(form, 1);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // The expected text uses the same yyyy-MM-dd format the form writes, and the server stores
        // it as atime.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(tomorrow.getTime());
        assertEquals(date, form.etTime.getText().toString());
        Host.click(form, R.id.bt_apply);
        assertEquals("请输入地址", Host.toast());
        Host.type(form, R.id.et_address, "浦东新区阳光小区3号楼");

        Host.click(form, R.id.bt_apply);
        // A complete form opens SuccessDesignAct and adds one inspections row.
        assertTrue(Host.next(form) instanceof SuccessDesignAct);
        JsonObject row = Host.server.store.list("inspections").get(0);
        assertEquals(date, row.get("atime").getAsString());
        assertEquals("吴先生", row.get("username").getAsString());
    }
}
