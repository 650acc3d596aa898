/*
 * Tests the decoration insurance application reached from Item5HomeAct through FitmentBaoAct,
 * whose banner comes from the server. A picked photo is uploaded and its server path kept in the
 * form's private headUrl field. Submitting checks contact name, phone and region in that order. A
 * full submission shows "提交成功" (submitted), closes the form and stores an insurances row with that
 * path.
 */
package com.example.danger.xbx.ui.activite.home;

import com.cx.commonlib.network.respons.BanerResp;
import com.example.danger.xbx.Host;
import com.example.danger.xbx.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FitmentBaoAddActTest {
    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    @Test
    public void applyForDecorationInsurance() throws Exception {
        Item5HomeAct item5 = Item5HomeActTest.open();
        Host.click(item5, R.id.ll_fitment);
        FitmentBaoAct bao = Host.next(item5);
        // The first banner item's image path comes from the server's banner data.
        assertEquals("/banner/8.png", ((BanerResp.DataBean) bao.xBanner.getData(0)).getImgs());
        Host.click(bao, R.id.bt_add_company);
        FitmentBaoAddAct form = Host.next(bao);

        // a photo from the gallery is uploaded
        Host.click(form, R.id.img1);
        File picture = Host.pickPicture(form);
        // headUrl is private, so reflection reads the uploaded path. Comparing the stored file
        // with the picked file's bytes shows the upload sent the picture unchanged.
        Field headUrl = FitmentBaoAddAct.class.getDeclaredField("headUrl");
        headUrl.setAccessible(true);
        assertArrayEquals(Files.readAllBytes(picture.toPath()), Host.server.store.file((String) headUrl.get(form)));

        Host.click(form, R.id.bt_submit);
        assertEquals("请输入联系人姓名", Host.toast());
        Host.type(form, R.id.et_contacts_name, "郑先生");
        Host.click(form, R.id.bt_submit);
        assertEquals("请输入联系人电话", Host.toast());
        Host.type(form, R.id.et_contacts_phone, "13400000000");
        Host.click(form, R.id.bt_submit);
        assertEquals("请选择地区", Host.toast());
        Host.click(form, R.id.tv_address);
        // Confirms the city dialog's default choice, stored as county "浦东新区" below.
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_city_ok));

        Host.click(form, R.id.bt_submit);
        assertEquals("提交成功", Host.toast());
        assertTrue(form.isFinishing());
        JsonObject row = Host.server.store.list("insurances").get(0);
        assertEquals("郑先生", row.get("user_name").getAsString());
        assertEquals("浦东新区", row.get("county").getAsString());
        // The submitted img1 is the same path the upload returned.
        assertEquals(headUrl.get(form), row.get("img1").getAsString());
    }
}
