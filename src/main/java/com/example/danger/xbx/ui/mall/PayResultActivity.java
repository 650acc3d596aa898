/*
 * Shows the outcome screen for an integer status read from the "intentkey_payresult_status" extra.
 * Statuses 0, 3, 5 and 7 show success texts. Statuses 4, 6 and 8 show a failure text plus a reload
 * link. Any other value shows "支付失败" through `showFailureView`; this includes a missing extra and
 * `PayActivity`'s -1, -2 and -4. Back and reload close the screen, while back-home calls
 * `closeAllactivity` with `MainActivity` and then finishes.
 */
package com.example.danger.xbx.ui.mall;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.danger.xbx.MainActivity;
import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseActivity;

public class PayResultActivity extends BaseActivity {
    @Bind(R.id.pay_result)
    LinearLayout payResult;
    @Bind(R.id.payresult_lookdetails_tv)
    TextView payresultLookdetailsTv;
    @Bind(R.id.payresult_reload_tv)
    TextView payresultReloadTv;
    @Bind(R.id.payresult_type_iv)
    ImageView payresultTypeIv;
    @Bind(R.id.payresult_type_tv)
    TextView payresultTypeTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payresult;
    }

    @Override
    protected void init() {
        setToolBarVisible(false);
        // An absent extra yields 100, which falls to the default failure branch.
        int status = getIntent().getIntExtra("intentkey_payresult_status", 100);
        switch (status) {
            case 0:
                // Only status 0 sets the success image; statuses 3, 5 and 7 keep whatever image
                // the layout gives.
                this.payresultTypeIv.setImageResource(R.mipmap.pic_success);
                this.payresultTypeTv.setText("支付成功");
                this.payresultLookdetailsTv.setVisibility(View.GONE);
                return;
            // The position of `default` in the switch does not affect matching; it still handles
            // only values with no case of their own.
            default:
                this.payresultTypeTv.setText("支付失败");
                showFailureView();
                return;
            case 3:
                this.payresultTypeTv.setText("你的招工信息提交成功");
                this.payresultLookdetailsTv.setVisibility(View.GONE);
                return;
            case 4:
                // Statuses 4, 6 and 8 are the only ones that show the reload link; tapping it just
                // finishes this screen.
                this.payresultReloadTv.setVisibility(View.VISIBLE);
                this.payresultTypeTv.setText("你的招工信息提交失败");
                showFailureView();
                return;
            case 5:
                this.payresultTypeTv.setText("你的预约信息提交成功");
                this.payresultLookdetailsTv.setVisibility(View.GONE);
                return;
            case 6:
                this.payresultReloadTv.setVisibility(View.VISIBLE);
                this.payresultTypeTv.setText("你的预约信息提交失败");
                showFailureView();
                return;
            case 7:
                this.payresultTypeTv.setText("你的招标信息提交成功");
                this.payresultLookdetailsTv.setVisibility(View.GONE);
                return;
            case 8:
                this.payresultReloadTv.setVisibility(View.VISIBLE);
                this.payresultTypeTv.setText("你的招标信息提交失败");
                showFailureView();
                return;
        }
    }

    /**
     * Shared by every failure branch: it sets the failure image, switches the background to the
     * orange colour "#FEA122", and hides the details link.
     */
    private void showFailureView() {
        this.payresultTypeIv.setImageResource(R.mipmap.pic_loser);
        this.payResult.setBackgroundColor(Color.parseColor("#FEA122"));
        this.payresultLookdetailsTv.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.payresult_back_iv, R.id.payresult_backhome_tv, R.id.payresult_lookdetails_tv, R.id.payresult_reload_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.payresult_back_iv:
            case R.id.payresult_reload_tv:
                finish();
                return;
            // No action is taken here, and every branch of `init` hides this link anyway.
            case R.id.payresult_lookdetails_tv:
            default:
                return;
            case R.id.payresult_backhome_tv:
                // `closeAllactivity` is called with `MainActivity` before this screen finishes
                // itself.
                closeAllactivity(MainActivity.class);
                finish();
                return;
        }
    }
}
