/*
 * Drives the free design form from the logged-in home screen through each validation toast, city
 * picking, a failed and then a refused submission, and a last accepted one whose stored row is
 * checked. Each test starts a fresh Host in setUp before logging in.
 */
package com.example.danger.xbx.ui.activite.home;

import android.app.Dialog;

import com.example.danger.xbx.Host;
import com.example.danger.xbx.MainActivity;
import com.example.danger.xbx.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FreeDesignActTest {
    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    @Test
    public void applyForFreeDesign() throws Exception {
        MainActivity main = Host.login();
        Host.click(main, R.id.ll_design);
        FreeDesignAct form = Host.next(main);
        // Each submit shows only the first missing field, so every field is filled right after its
        // toast is checked: name, then phone, then city.
        Host.click(form, R.id.bt_apply);
        assertEquals("请输入你的姓名", Host.toast());
        Host.type(form, R.id.et_name, "陈女士");
        Host.click(form, R.id.bt_apply);
        assertEquals("请输入联系方式", Host.toast());
        Host.type(form, R.id.et_phone, "13600000000");
        Host.click(form, R.id.bt_apply);
        assertEquals("请选择省/市", Host.toast());
        // the dialog's first rows: 上海市 / 上海市 / 浦东新区
        Host.click(form, R.id.rl_city_sele);
        Dialog city = ShadowDialog.getLatestDialog();
        // Confirming without scrolling keeps the dialog's first rows, so the label joins those
        // three entries with slashes.
        Host.click(city.findViewById(R.id.dlg_city_ok));
        assertEquals("上海市/上海市/浦东新区", form.tvCity.getText().toString());

        // The first submit fails at the network level and the second is refused by the server, and
        // each gives its own toast. Only the third reaches the server and opens the success
        // screen.
        Host.failNext("/api/Mianfei/zxyusuan");
        Host.click(form, R.id.bt_apply);
        assertEquals("网络连接失败，请稍后重试", Host.toast());
        Host.refuseNext("/api/Mianfei/zxyusuan");
        Host.click(form, R.id.bt_apply);
        assertEquals("服务器繁忙", Host.toast());
        Host.click(form, R.id.bt_apply);
        assertTrue(Host.next(form) instanceof SuccessDesignAct);
        // The stored row holds the county name and its code in separate fields, and userid is the
        // logged-in account's id.
        JsonObject row = Host.server.store.list("free_designs").get(0);
        assertEquals("陈女士", row.get("name").getAsString());
        assertEquals("浦东新区", row.get("county").getAsString());
        assertEquals("310115", row.get("county_code").getAsString());
        assertEquals("1", row.get("userid").getAsString());
    }
}
