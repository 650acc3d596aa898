/*
 * Success screen on the shared result layout with the toolbar hidden. The layout's own text stays
 * unless the "type" extra is 1, and the back button only finishes the activity.
 */
package com.example.danger.xbx.ui.activite.home;

import android.view.View;
import android.widget.TextView;

import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseActivity;

/**
 * 提交成功页(投诉); type 1 为商品评价
 */
public class LodgeSuccessAct extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.act_lodge_result;
    }

    @Override
    protected void init() {
        setToolBarVisible(false);
        // A missing extra reads as 0, so the layout's default text is kept.
        if (getIntent().getIntExtra("type", 0) == 1) {
            ((TextView) findViewById(R.id.tv_result)).setText("评价成功");
        }
        findViewById(R.id.bt_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
