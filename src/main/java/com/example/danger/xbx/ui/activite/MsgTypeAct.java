/*
 * Message category menu. The two rows open the NewsRuzhuAct and NewsSystemAct screens through
 * goToActivity, and the page title is set in init.
 */
package com.example.danger.xbx.ui.activite;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseActivity;
import com.example.danger.xbx.ui.activite.min.NewsRuzhuAct;
import com.example.danger.xbx.ui.activite.min.NewsSystemAct;

public class MsgTypeAct extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.ll_msg_ruzhu)
    LinearLayout llMsgRuzhu;
    @Bind(R.id.ll_msg_system)
    LinearLayout llMsgSystem;

    @Override
    protected void init() {
        // Both rows share this activity as their click listener; onClick tells them apart by view
        // id.
        llMsgRuzhu.setOnClickListener(this);
        llMsgSystem.setOnClickListener(this);
        setBackTv("消息");
    }

    @Override
    public void onClick(View view) {
        // Any other id falls through the switch without action.
        switch (view.getId()) {
            case R.id.ll_msg_ruzhu:
                goToActivity(NewsRuzhuAct.class);
                break;
            case R.id.ll_msg_system:
                goToActivity(NewsSystemAct.class);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_type_msg;
    }
}
