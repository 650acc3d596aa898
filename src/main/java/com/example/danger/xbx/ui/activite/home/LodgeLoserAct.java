/*
 * Failure screen for a complaint submission, built on the shared result layout with the toolbar
 * hidden. It swaps in the failure picture and the "提交失败" text.
 */
package com.example.danger.xbx.ui.activite.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseActivity;

/**
 * 投诉提交失败页
 */
public class LodgeLoserAct extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.act_lodge_result;
    }

    @Override
    protected void init() {
        setToolBarVisible(false);
        ((ImageView) findViewById(R.id.iv_result)).setImageResource(R.mipmap.pic_loser);
        ((TextView) findViewById(R.id.tv_result)).setText("提交失败");
        // The back button only finishes this activity and sets no result.
        findViewById(R.id.bt_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
