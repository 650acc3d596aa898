/*
 * Drives the wallet screen from the profile tab of a logged-in MainActivity and checks both the
 * screen and the stored wallets row. The withdraw button is pressed three times so each check
 * fires in turn: an empty amount, an amount above the balance, then a valid amount.
 */
package com.example.danger.xbx.ui.activite.min;

import com.example.danger.xbx.Host;
import com.example.danger.xbx.MainActivity;
import com.example.danger.xbx.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyPurseActTest {
    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    @Test
    public void myWalletAndAWithdrawal() throws Exception {
        MainActivity main = Host.login();
        Host.click(main, R.id.iv_min);
        Host.click(main, R.id.ll_my_money);
        MyPurseAct purse = Host.next(main);
        // The balance for user 1 starts at 120.00. Withdrawing 20.5 leaves 120.00 - 20.5 = 99.50,
        // which is checked on screen and in the wallets row.
        assertTrue(Host.texts(purse).contains("120.00"));
        Host.click(purse, R.id.purse_withdraw_bt);
        assertEquals("请输入提现金额", Host.toast());
        Host.type(purse, R.id.purse_money_et, "200");
        Host.click(purse, R.id.purse_withdraw_bt);
        assertEquals("余额不足", Host.toast());
        Host.type(purse, R.id.purse_money_et, "20.5");
        Host.click(purse, R.id.purse_withdraw_bt);
        assertEquals("提现成功", Host.toast());
        assertTrue(Host.texts(purse).contains("99.50"));
        assertEquals("99.50", Store.str(Host.server.store.find("wallets", "userid", "1"), "money"));
    }
}
