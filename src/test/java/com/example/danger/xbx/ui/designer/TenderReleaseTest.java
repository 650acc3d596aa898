package com.example.danger.xbx.ui.designer;

import android.app.Dialog;

import com.example.danger.xbx.Host;
import com.example.danger.xbx.R;
import com.example.danger.xbx.ui.activite.home.Item5HomeAct;
import com.example.danger.xbx.ui.activite.home.Item5HomeActTest;
import com.example.danger.xbx.ui.mall.PayResultActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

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

    private static void submitShows(ReserveActivity form, String toast) {
        Host.click(form, R.id.reserve_submit_btn);
        assertEquals(toast, Host.toast());
    }

    @Test
    public void publishATender() throws Exception {
        Item5HomeAct item5 = Item5HomeActTest.open();
        Host.click(item5, R.id.iv_release);
        ReserveActivity form = Host.next(item5);
        assertTrue(Host.texts(form).contains("招标发布"));
        submitShows(form, "请输入您的称呼");
        Host.type(form, R.id.reserve_name_edit, "周先生");
        submitShows(form, "请输入您的联系方式");
        Host.type(form, R.id.reserve_phone_edit, "13700000000");
        submitShows(form, "请选择您所在的省/市");
        // the city dialog: 北京市 / 北京市 / 海淀区
        Host.click(form, R.id.reserve_city_tv);
        Dialog city = ShadowDialog.getLatestDialog();
        shadowOf((android.widget.ListView) city.findViewById(R.id.dlg_city_province)).performItemClick(1);
        shadowOf((android.widget.ListView) city.findViewById(R.id.dlg_city_area)).performItemClick(1);
        Host.click(city.findViewById(R.id.dlg_city_ok));
        assertEquals("北京市/北京市/海淀区", form.reserveCityTv.getText().toString());
        submitShows(form, "请输入您所在的地区/小区");
        Host.type(form, R.id.reserve_village_edit, "学院小区");
        submitShows(form, "请输入项目面积");
        Host.type(form, R.id.reserve_acreage_edit, "100");
        submitShows(form, "请选择户型");
        Host.click(form, R.id.reserve_project_type_tv2);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals("三室两厅", form.reserveProjectTypeTv2.getText().toString());

        Host.click(form, R.id.reserve_submit_btn);
        PayResultActivity result = Host.next(form);
        assertTrue(Host.texts(result).contains("你的招标信息提交成功"));
        assertTrue(form.isFinishing());
        List<JsonObject> tenders = Host.server.store.where("reservations", "username", "周先生");
        assertEquals("5", tenders.get(0).get("type").getAsString());
        assertEquals("3", tenders.get(0).get("group_id").getAsString());
        assertEquals("110108", tenders.get(0).get("county").getAsString());
        // the new tender heads the ticker
        assertTrue(Host.texts(Item5HomeActTest.open().findViewById(R.id.seekworker_seekworkerinfo_upview)).contains("周先生  北京市北京市海淀区  100㎡  三室两厅"));
    }
}
