/*
 * Shows a group-buy detail screen for a PurchaseBean passed in the launching Intent and lets the
 * user join the group and pay. init reads the bean, starts a countdown that ticks once a second
 * through handler and runnable, and requests the participant status and the goods details. onStart
 * loads the default delivery address unless the user has already picked one. The server status
 * kept in assembleStatus and the addressId set by showReceivingAddress decide what the action
 * button does: join and then submit, or submit directly. A successful submit opens PayActivity
 * with the order number and closes this screen.
 */
package com.example.danger.xbx.ui.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cx.commonlib.network.GsonCallBack;
import com.cx.commonlib.network.HttpServer;
import com.cx.commonlib.network.bean.ReceivingAddressBean;
import com.cx.commonlib.network.request.AssemblePersonnelReq;
import com.cx.commonlib.network.request.AssembleSubmitOrderReq;
import com.cx.commonlib.network.respons.AssembleGoodsInfoResp;
import com.cx.commonlib.network.respons.AssemblepersonnelResp;
import com.cx.commonlib.network.respons.DefaultAddressResp;
import com.cx.commonlib.network.respons.NotDataResp;
import com.cx.commonlib.network.respons.SubmitOrderResp;
import com.cx.commonlib.utils.CommonUtil;
import com.cx.commonlib.utils.DateUtil;
import com.cx.commonlib.utils.PictureUtil;
import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseActivity;
import com.example.danger.xbx.bean.PurchaseBean;
import com.example.danger.xbx.util.shares.PreferencesHelper;
import com.okhttplib.HttpInfo;

/**
 * 类描述：拼团详情
 */
public class AssembleActivity extends BaseActivity {

    /**
     * View fields are filled by ButterKnife.bind in onCreate; the countdown still checks
     * assembleTimeTv for null before writing to it.
     */
    @Bind(R.id.assemble_type_tv)
    TextView assembleTypeTv;
    @Bind(R.id.assemble_partakeassemble_tv)
    TextView assemblePartakeassembleTv;
    @Bind(R.id.assemble_number_tv)
    TextView assembleNumberTv;
    @Bind(R.id.assemble_time_tv)
    TextView assembleTimeTv;
    @Bind(R.id.assemble_freight_tv)
    TextView assembleFreightTv;
    @Bind(R.id.confirmorder_item_cover_iv)
    ImageView confirmorderItemCoverIv;
    @Bind(R.id.confirmorder_item_title_tv)
    TextView confirmorderItemTitleTv;
    @Bind(R.id.confirmorder_item_describe_tv)
    TextView confirmorderItemDescribeTv;
    @Bind(R.id.confirmorder_item_price_tv)
    TextView confirmorderItemPriceTv;
    @Bind(R.id.confirmorder_item_number_tv)
    TextView confirmorderItemNumberTv;
    @Bind(R.id.confirmorder_name_tv)
    TextView confirmorderNameTv;
    @Bind(R.id.confirmorder_phone_tv)
    TextView confirmorderPhoneTv;
    @Bind(R.id.confirmorder_address_tv)
    TextView confirmorderAddressTv;
    @Bind(R.id.confirmorder_receivinggoodsinfo_layout)
    RelativeLayout confirmorderReceivinggoodsinfoLayout;
    @Bind(R.id.confirmorder_choice_address_tv)
    TextView confirmorderChoiceAddressTv;

    /**
     * Group id taken from the bean's pid; it is sent as the request id for the status, goods and
     * join calls.
     */
    private String mAssembleId;
    /**
     * Attribute name from the bean; it is sent as goods_attr and used as the description when the
     * server returns none.
     */
    private String mAttributeName;
    /**
     * Stays null when the screen was started without purchase info; the action button then returns
     * before doing anything.
     */
    private PurchaseBean mPurchaseBean;
    /**
     * Set only in showReceivingAddress; while it is empty, the action button shows a prompt
     * instead of ordering.
     */
    private String addressId;
    /**
     * Becomes true once an address comes back from the picker, so later onStart calls keep that
     * choice rather than reloading the default.
     */
    private boolean isChoiceAddress;
    /**
     * Server status: 0 not joined, 1 joined but unpaid, 2 paid. It starts at 0, so a click before
     * the status reply arrives takes the join path.
     */
    private int assembleStatus;

    /**
     * The bean travels as a Serializable extra under "purchase_info", the key init reads back.
     */
    public static void startAssembleActivity(Context context, PurchaseBean purchaseBean) {
        Intent intent = new Intent(context, AssembleActivity.class);
        if (purchaseBean != null) {
            intent.putExtra("purchase_info", purchaseBean);
        }
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        setBackTv("拼团抢购");
        PurchaseBean purchaseBean = (PurchaseBean) getIntent().getSerializableExtra("purchase_info");
        // With no bean, nothing else in init runs: no countdown starts and no request is sent.
        if (purchaseBean == null) {
            return;
        }
        Log.d("time", purchaseBean.getAtime() + "   " + purchaseBean.getBtime());
        mAssembleId = purchaseBean.getPid();
        mAttributeName = purchaseBean.getAttr_name();
        mPurchaseBean = purchaseBean;
        long btime = purchaseBean.getBtime();
        // Remaining time until btime, from DateUtil comparing it with the current time (formatted,
        // then parsed back with the same pattern). It is cast to int, and getTime reads it as
        // seconds.
        surplusTime = (int) DateUtil.getTimeDifference(DateUtil.date2TimeStamp(DateUtil.getTime(), "yyyy年MM月dd日 HH:mm:ss"), btime);

        // post runs the first tick at once; after that the runnable re-queues itself every second.
        handler.post(runnable);

        // The two requests are independent, and their callbacks may arrive in either order.
        getAssemblePersonnel();
        getAssembleGoodsInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_assemble;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!isChoiceAddress) { //如果没有选择收货地址，则获取默认收货地址
            getDefaultReceivingAddress();
        }
    }

    /**
     * Seconds left. It is lowered by one on each tick and turned into text by getTime.
     */
    private int surplusTime;

    /**
     * Each unit carries over only when it is strictly greater than its limit. For example, 3725
     * gives minute 62 and second 5; 62 > 60 gives hour 1 and minute 2; the result is "0天1小时2分5秒".
     */
    private String getTime() {
        int second;
        int minute;
        int hour = 0;
        int day = 0;
        if (surplusTime > 60) {
            minute = surplusTime / 60;
            second = surplusTime % 60;
        } else {
            second = surplusTime;
            minute = 0;
        }
        if (minute > 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        if (hour > 24) {
            day = hour / 24;
            hour = hour % 24;
        }
        return day + "天" + hour + "小时" + minute + "分" + second + "秒";
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, so each
     * tick runs on that thread and can update the view.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (assembleTimeTv != null)
                assembleTimeTv.setText("距离拼团结束还剩下" + getTime());
            --surplusTime;
            // onDestroy sets handler to null, so the one tick still queued stops here instead of
            // posting again.
            if (handler != null)
                handler.postDelayed(this, 1000);
        }
    };

    /**
     * 获取默认收货地址
     */
    private void getDefaultReceivingAddress() {
        // onFailure dismisses the dialog itself; the success path hands the response to
        // httpOnSuccess first.
        showProgressDialog();
        String uid = PreferencesHelper.getStringData("uid");
        HttpServer httpServer = new HttpServer(mContext);
        httpServer.getDefaultReceivingAddress(uid, new GsonCallBack<DefaultAddressResp>() {
            @Override
            public void onSuccess(DefaultAddressResp defaultAddressResp) {
                httpOnSuccess(defaultAddressResp);
                // Code 0 means a default address exists. Any other code hides the address block
                // and shows the "choose address" prompt, leaving addressId as it was.
                if (defaultAddressResp.getCode() == 0) {
                    showReceivingAddress(defaultAddressResp.getData());
                } else {
                    confirmorderReceivinggoodsinfoLayout.setVisibility(View.GONE);
                    confirmorderChoiceAddressTv.setVisibility(View.VISIBLE);
                    showToast(defaultAddressResp.getMessage());
                }
            }

            @Override
            public void onFailure(HttpInfo httpInfo) {
                dismissProgressDialog();
                confirmorderReceivinggoodsinfoLayout.setVisibility(View.GONE);
                confirmorderChoiceAddressTv.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 获取拼团用户信息
     */
    private void getAssemblePersonnel() {
        showProgressDialog();
        // The user id comes from saved preferences under "uid" and is sent with the group id.
        String uid = PreferencesHelper.getStringData("uid");
        AssemblePersonnelReq assemblePersonnelReq = new AssemblePersonnelReq();
        assemblePersonnelReq.setId(mAssembleId);
        assemblePersonnelReq.setUserid(uid);
        HttpServer httpServer = new HttpServer(mContext);
        httpServer.getAssemblePersonnel(assemblePersonnelReq, new GsonCallBack<AssemblepersonnelResp>() {
            @Override
            public void onSuccess(AssemblepersonnelResp assemblepersonnelResp) {
                httpOnSuccess(assemblepersonnelResp);
                if (assemblepersonnelResp.getCode() == 0) {
                    assembleStatus = assemblepersonnelResp.getData().getStatus();
                    // Each status sets both the status line and the button label; a value outside
                    // 0 to 2 leaves both texts unchanged.
                    switch (assembleStatus) {
                        case 0: //未参与
                            assembleTypeTv.setText("当前拼团正在火热进行中");
                            assemblePartakeassembleTv.setText("立即参团");
                            break;
                        case 1: //已参加未支付
                            assembleTypeTv.setText("当前拼团已参加");
                            assemblePartakeassembleTv.setText("立即支付");
                            break;
                        case 2: //已支付
                            assembleTypeTv.setText("当前拼团已支付");
                            assemblePartakeassembleTv.setText("已支付");
                            break;
                    }
                    // People still needed = member count from the bean minus the participant list
                    // size. For example, 5 members with 3 joined shows "还需2人".
                    assembleNumberTv.setText("还需" + (mPurchaseBean.getMember() - assemblepersonnelResp.getData().getData().size()) + "人");
                } else {
                    showToast(assemblepersonnelResp.getMessage());
                }
            }

            @Override
            public void onFailure(HttpInfo httpInfo) {
                dismissProgressDialog();
                showToast(mContext.getString(R.string.network_error));
            }
        });
    }

    /**
     * 获取商品信息
     */
    private void getAssembleGoodsInfo() {
        showProgressDialog();
        // The goods request reuses the participant request type, filling only id and goods_attr
        // and no user id.
        AssemblePersonnelReq assemblePersonnelReq = new AssemblePersonnelReq();
        assemblePersonnelReq.setId(mAssembleId);
        assemblePersonnelReq.setGoods_attr(mAttributeName);
        HttpServer httpServer = new HttpServer(mContext);
        httpServer.getAssembleGoodsInfo(assemblePersonnelReq, new GsonCallBack<AssembleGoodsInfoResp>() {
            @Override
            public void onSuccess(AssembleGoodsInfoResp assembleGoodsInfoResp) {
                httpOnSuccess(assembleGoodsInfoResp);
                if (assembleGoodsInfoResp.getCode() == 0) {
                    AssembleGoodsInfoResp.DataBean data = assembleGoodsInfoResp.getData();
                    setGoodsInfo(data);
                } else {
                    showToast(assembleGoodsInfoResp.getMessage());
                }
            }

            @Override
            public void onFailure(HttpInfo httpInfo) {
                dismissProgressDialog();
                showToast(mContext.getString(R.string.network_error));
            }
        });
    }

    /**
     * 显示收货地址
     *
     * @param data 地址对象
     */
    private void showReceivingAddress(ReceivingAddressBean data) {
        // Storing the id here is what lets the action button go ahead with an order.
        addressId = data.getId();
        confirmorderNameTv.setText(data.getAname());
        confirmorderPhoneTv.setText(data.getAphone());
        // Province, city, county and street are joined with no separators.
        confirmorderAddressTv.setText(data.getProvince() + data.getCity() + data.getCounty() + data.getAddress());
        confirmorderReceivinggoodsinfoLayout.setVisibility(View.VISIBLE);
        confirmorderChoiceAddressTv.setVisibility(View.GONE);
    }

    private void setGoodsInfo(AssembleGoodsInfoResp.DataBean data) {
        // The picture path from the server is relative, so it is prefixed with a fixed host before
        // loading.
        String url = "http://shop.example" + data.getGoods_pic();
        PictureUtil.loadImage(url, mContext, confirmorderItemCoverIv);
        confirmorderItemTitleTv.setText(data.getGoods_name());
        // Falls back to the bean's attribute name when the server sends an empty attribute.
        if (TextUtils.isEmpty(data.getGoods_attr())) {
            confirmorderItemDescribeTv.setText(mPurchaseBean.getAttr_name());
        } else {
            confirmorderItemDescribeTv.setText(data.getGoods_attr());
        }
        confirmorderItemPriceTv.setText("¥" + CommonUtil.doubleToString(data.getPrice()));
        // The quantity shown comes from the bean, not from the goods response.
        confirmorderItemNumberTv.setText("x" + mPurchaseBean.getOrder_muns());
        assembleFreightTv.setText("¥" + CommonUtil.doubleToString(data.getFreight()));
    }

    @OnClick({R.id.assemble_partakeassemble_tv, R.id.confirmorder_address_tv, R.id.confirmorder_choice_address_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.assemble_partakeassemble_tv:
                // Without purchase info there is no group to join, so the button does nothing.
                if (mPurchaseBean == null) {
                    return;
                }
                // The address check comes before the status switch, so no status can place an
                // order without a delivery address.
                if (TextUtils.isEmpty(addressId)) {
                    showToast("请选择收货地址");
                    return;
                } else {
                    switch (assembleStatus) {
                        case 0: //未参与
                            addAssemble(); //调用参与拼团接口  然后提交订单
                            break;
                        case 1: //已参加未支付
                            submitAssembleOrder(); //提交订单
                            break;
                        // Already paid, so the button does nothing.
                        case 2: //已付款

                            break;
                    }
                }
                break;
            case R.id.confirmorder_choice_address_tv: //选择收货地址
            case R.id.confirmorder_address_tv: //选择收货地址
                // Both address views open the picker with request code 100, the code that
                // onActivityResult checks.
                startActivityForResult(new Intent(mContext, ReceivingAddressActivity.class), 100);
                break;
        }
    }

    /**
     * 参与拼团
     */
    private void addAssemble() {
        showProgressDialog();
        AssemblePersonnelReq assemblePersonnelReq = new AssemblePersonnelReq();
        assemblePersonnelReq.setId(mAssembleId);
        // Joining sends the bean's user_id, whereas the status query sends the preferences uid.
        assemblePersonnelReq.setUserid(mPurchaseBean.getUser_id());
        HttpServer httpServer = new HttpServer(mContext);
        httpServer.addAssemble(assemblePersonnelReq, new GsonCallBack<NotDataResp>() {
            @Override
            public void onSuccess(NotDataResp dataResp) {
                httpOnSuccess(dataResp);
                if (dataResp.getCode() == 0) {
                    // The order is submitted only after the join call returns code 0, so a failed
                    // join never creates an order.
                    submitAssembleOrder(); //提交订单
                } else {
                    showToast(dataResp.getMessage());
                }
            }

            @Override
            public void onFailure(HttpInfo httpInfo) {
                dismissProgressDialog();
                showToast(mContext.getString(R.string.network_error));
            }
        });
    }

    /**
     * 提交订单
     */
    private void submitAssembleOrder() {
        // The order is built entirely from the bean plus the chosen addressId, so status 1 can
        // reach it directly without a join.
        AssembleSubmitOrderReq assembleSubmitOrderReq = new AssembleSubmitOrderReq();
        assembleSubmitOrderReq.setId(mPurchaseBean.getPid());
        assembleSubmitOrderReq.setUser_id(mPurchaseBean.getUser_id());
        assembleSubmitOrderReq.setAddr_id(addressId);
        assembleSubmitOrderReq.setGoods_attr(mPurchaseBean.getAttr_name());
        assembleSubmitOrderReq.setOrder_muns(mPurchaseBean.getOrder_muns());
        showProgressDialog();
        HttpServer httpServer = new HttpServer(mContext);
        httpServer.assembleSubmitOrder(assembleSubmitOrderReq, new GsonCallBack<SubmitOrderResp>() {
            @Override
            public void onSuccess(SubmitOrderResp submitOrderResp) {
                httpOnSuccess(submitOrderResp);
                if (submitOrderResp.getCode() == 0) {
                    Intent intent = new Intent(mContext, PayActivity.class);
                    intent.putExtra("order_number", submitOrderResp.getData().getOrdermun());
                    startActivity(intent);
                    // Finishing here means leaving PayActivity does not come back to this screen.
                    finish();
                } else {
                    showToast(submitOrderResp.getMessage());
                }
            }

            @Override
            public void onFailure(HttpInfo httpInfo) {
                dismissProgressDialog();
                showToast(mContext.getString(R.string.network_error));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code keeps the address already shown.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            isChoiceAddress = true;
            // The picker returns the chosen address as a Serializable extra under
            // "receivingaddress".
            ReceivingAddressBean receivingAddressBean = (ReceivingAddressBean) data.getSerializableExtra("receivingaddress");
            showReceivingAddress(receivingAddressBean);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Once handler is null, the tick that is still queued runs one last time and does not post
        // again.
        runnable = null;
        handler = null;
    }
}
