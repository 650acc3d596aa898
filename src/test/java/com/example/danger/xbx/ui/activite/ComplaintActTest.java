/*
 * Tests the complaint form opened from the home screen's item1. Public evidence must be uploaded
 * before anything is sent, and the complaint type comes from a server-loaded list. The form takes
 * a city from a picker dialog and ends on LodgeSuccessAct or LodgeLoserAct. filledForm and
 * addEvidence build the usual state. Other tests cover upload refusal, deleted uploads and failing
 * network calls, and check which evidence path reaches the stored complaint row.
 */
package com.example.danger.xbx.ui.activite;

import com.example.danger.xbx.Host;
import com.example.danger.xbx.MainActivity;
import com.example.danger.xbx.R;
import com.example.danger.xbx.ui.activite.home.LodgeLoserAct;
import com.example.danger.xbx.ui.activite.home.LodgeSuccessAct;
import com.google.gson.JsonObject;

import android.support.v7.widget.RecyclerView;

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
public class ComplaintActTest {
    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    @Test
    public void fileAComplaint() throws Exception {
        MainActivity main = Host.login();
        Host.click(main, R.id.item1);
        ComplaintAct form = Host.next(main);
        Host.type(form, R.id.et_name, "某某装饰");
        Host.type(form, R.id.et_phone, "02100000000");
        Host.type(form, R.id.et_title, "工期拖延");
        Host.type(form, R.id.et_remark, "合同工期三个月，已拖延两个月");
        Host.click(form, R.id.bt_submint);
        // The evidence check fires even though the reporter's phone, name and address are still
        // empty.
        assertEquals("请上传公开证据", Host.toast());
        // public evidence: a picture from the gallery
        Host.click(form, R.id.img1);
        // Choosing the album in the photo dialog and then Host.pickPicture delivers a picture for
        // upload.
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_photo_album));
        Host.pickPicture(form);
        Host.type(form, R.id.et_uphone, "13800000000");
        Host.type(form, R.id.et_uname, "小明");
        Host.type(form, R.id.et_address, "浦东新区阳光小区");
        Host.click(form, R.id.ll_sele_city);
        // Confirms the city dialog's default choice, which is stored as the three comma-separated
        // area ids asserted below.
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_city_ok));

        // no complaint type chosen: the server refuses
        Host.click(form, R.id.bt_submint);
        // With no type chosen the server refuses, and the form opens LodgeLoserAct with the
        // server's message as a toast.
        assertTrue(Host.next(form) instanceof LodgeLoserAct);
        assertEquals("请选择投诉类型", Host.toast());

        Host.click(form, R.id.tv_type);
        // The first type in the dialog, "装修公司" (decoration company), is sent as type_id "1".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("装修公司", form.tvType.getText().toString());
        Host.click(form, R.id.bt_submint);
        assertTrue(Host.next(form) instanceof LodgeSuccessAct);
        JsonObject row = Host.server.store.list("complaints").get(0);
        assertEquals("1", row.get("type_id").getAsString());
        assertEquals("310000,310100,310115", row.get("area_id").getAsString());
        // img1 holds the server path of the upload, not a local file.
        assertTrue(row.get("img1").getAsString().startsWith("/uploads/"));
    }

    /** The form with every field but the evidence filled in and a type chosen. */
    private static ComplaintAct filledForm() throws Exception {
        MainActivity main = Host.login();
        Host.click(main, R.id.item1);
        ComplaintAct form = Host.next(main);
        Host.type(form, R.id.et_name, "某某装饰");
        Host.type(form, R.id.et_phone, "02100000000");
        Host.type(form, R.id.et_title, "工期拖延");
        Host.type(form, R.id.et_remark, "合同工期三个月，已拖延两个月");
        Host.type(form, R.id.et_uphone, "13800000000");
        Host.type(form, R.id.et_uname, "小明");
        Host.type(form, R.id.et_address, "浦东新区阳光小区");
        Host.click(form, R.id.ll_sele_city);
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_city_ok));
        Host.click(form, R.id.tv_type);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        return form;
    }

    /**
     * Each call adds one upload row to release_post_recyclerview.
     */
    private static void addEvidence(ComplaintAct form) throws Exception {
        Host.click(form, R.id.img1);
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_photo_album));
        Host.pickPicture(form);
    }

    @Test
    public void onlyUploadedEvidenceStillShownIsSent() throws Exception {
        ComplaintAct form = filledForm();
        RecyclerView row1 = form.findViewById(R.id.release_post_recyclerview);
        // The refused upload shows the server's "服务器繁忙" (server busy) toast, closes the progress
        // dialog and leaves row 0 marked "上传失败" (upload failed).
        Host.refuseNext("/api/Area/uplaodimg");
        addEvidence(form);
        assertEquals("服务器繁忙", Host.toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("上传失败\n", Host.texts(Host.row(row1, 0)));

        // Row 1 uploads and is then deleted. Only the failed row remains, so the submit is refused
        // and no complaint is stored.
        addEvidence(form);
        Host.click(Host.row(row1, 1).findViewById(R.id.upload_delete_iv));
        Host.click(form, R.id.bt_submint);
        assertEquals("请上传公开证据", Host.toast());
        assertTrue(Host.server.store.list("complaints").isEmpty());

        // The third upload succeeds; the sent img1 is a single /uploads/ path with no comma, so
        // the failed and deleted rows are left out.
        addEvidence(form);
        Host.click(form, R.id.bt_submint);
        assertTrue(Host.next(form) instanceof LodgeSuccessAct);
        String sent = Host.server.store.list("complaints").get(0).get("img1").getAsString();
        assertTrue(sent, sent.startsWith("/uploads/") && !sent.contains(","));
    }

    @Test
    public void networkFailuresAreShown() throws Exception {
        ComplaintAct form = filledForm();
        // Tapping tv_type fetches the type list from this endpoint, so a failed fetch shows the
        // network error toast and closes the dialog.
        Host.failNext("/api/Complant/toComplant");
        Host.click(form, R.id.tv_type);
        assertEquals(form.getString(R.string.network_error), Host.toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        addEvidence(form);
        // A failed submit shows the same network error text.
        Host.failNext("/api/Complant/todoComplant");
        Host.click(form, R.id.bt_submint);
        assertEquals(form.getString(R.string.network_error), Host.toast());
    }
}
