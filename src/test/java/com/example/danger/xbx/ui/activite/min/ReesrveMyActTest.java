/*
 * Checks the my-reservations list reached from the profile tab: the company row's text, the link
 * its check button opens, and confirming a company. Confirm is tried first on the second row,
 * where the company has not yet accepted, so it is refused. It is then tried on the first row,
 * where it succeeds.
 */
package com.example.danger.xbx.ui.activite.min;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.danger.xbx.Host;
import com.example.danger.xbx.MainActivity;
import com.example.danger.xbx.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReesrveMyActTest {
    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    @Test
    public void myReservationsAndConfirmingACompany() throws Exception {
        MainActivity main = Host.login();
        Host.click(main, R.id.iv_min);
        Host.click(main, R.id.ll_my_ressrve);
        ReesrveMyAct reserve = Host.next(main);
        RecyclerView list = Host.layout((RecyclerView) reserve.findViewById(R.id.recyclerView_reesrve));
        assertEquals(2, list.getChildCount());
        View company = list.getChildAt(0);
        String shown = Host.texts(company);
        assertTrue(shown, shown.contains("美家装饰公司") && shown.contains("信用值:95"));

        Host.click(company.findViewById(R.id.tv_check_info));
        Intent page = shadowOf(reserve).getNextStartedActivity();
        // The detail URL carries the row's company_id and the logged-in user's id. It is handed to
        // the next activity in the tag extra.
        assertEquals("http://api.example/index/company/cdetails?company_id=2&user_id=1", page.getStringExtra("tag"));

        Host.click(list.getChildAt(1).findViewById(R.id.tv_ok));
        assertEquals("商家尚未接单", Host.toast());
        Host.click(company.findViewById(R.id.tv_ok));
        assertEquals("成功", Host.toast());
        // A successful confirm sets selected to 1 on reservation 1 in the store.
        assertEquals(1, Host.server.store.find("reservations", "id", "1").get("selected").getAsInt());
    }
}
