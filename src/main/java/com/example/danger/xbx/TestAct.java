/*
 * Shows the activit_lodge_my layout inside BaseActivity's toolbar frame; init does nothing.
 */
package com.example.danger.xbx;

import com.example.danger.xbx.base.BaseActivity;

public class TestAct extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activit_lodge_my;
    }

    @Override
    protected void init() {

    }
}
