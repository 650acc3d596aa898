/*
 * Walks the join form through its checks in the order the start button applies them: missing
 * phone, missing address, malformed phone, then success. The address comes from the city dialog's
 * default choice, accepted with its OK button without changing any selection.
 */
package com.example.danger.xbx.ui.activite.min;

import com.example.danger.xbx.Host;
import com.example.danger.xbx.MainActivity;
import com.example.danger.xbx.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UsJoinActTest {
    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    @Test
    public void applyToSettleIn() throws Exception {
        MainActivity main = Host.login();
        Host.click(main, R.id.iv_min);
        Host.click(main, R.id.ll_add_us);
        UsJoinAct join = Host.next(main);
        Host.click(join, R.id.bt_start);
        assertEquals("请输入您的联系方式", Host.toast());
        Host.type(join, R.id.et_phone, "1390000");
        Host.click(join, R.id.bt_start);
        assertEquals("请选择地址", Host.toast());
        Host.click(join, R.id.et_address);
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_city_ok));
        Host.click(join, R.id.bt_start);
        // Seven digits pass the empty check but fail the format check. The eleven-digit number
        // then passes.
        assertEquals("手机号格式错误", Host.toast());
        Host.type(join, R.id.et_phone, "13900001111");
        Host.click(join, R.id.bt_start);
        assertEquals("入驻成功", Host.toast());
        assertTrue(join.isFinishing());
        // The stored row keeps the area names joined by slashes and the region codes joined by
        // underscores, in province, city, district order.
        JsonObject applied = Host.server.store.find("enters", "userid", "1");
        assertEquals("上海市/上海市/浦东新区", Store.str(applied, "addr"));
        assertEquals("310000_310100_310115", Store.str(applied, "addr_code"));
    }
}
