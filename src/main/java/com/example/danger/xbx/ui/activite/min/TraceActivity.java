/*
 * Shows one order's delivery address, seller, first ordered item and tracking history. init reads
 * "orderNum" and "shopId" from the launching intent. goodInfo sends them with the stored "uid" to
 * the server. When the response has code 0, the header views are filled from the response. Each
 * tracking record becomes a Trace of time and text, appended to traceList and shown in the
 * ListView through TraceListAdapter.
 */
package com.example.danger.xbx.ui.activite.min;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cx.commonlib.network.GsonCallBack;
import com.cx.commonlib.network.HttpServer;
import com.cx.commonlib.network.request.GoodsInfoReq;
import com.cx.commonlib.network.respons.GoodsInfoResp;
import com.cx.commonlib.utils.CommonUtil;
import com.cx.commonlib.utils.PictureUtil;
import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseActivity;
import com.example.danger.xbx.bean.Trace;
import com.example.danger.xbx.bean.TraceListAdapter;
import com.example.danger.xbx.util.shares.PreferencesHelper;
import com.okhttplib.HttpInfo;

import java.util.ArrayList;
import java.util.List;

public class TraceActivity extends BaseActivity {
    @Bind(R.id.lvTrace)
    ListView lvTrace;
    @Bind(R.id.tv_man_name)
    TextView tvManName;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.iv_user_logo)
    ImageView ivUserLogo;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.iv_goods)
    ImageView ivGoods;
    @Bind(R.id.tv_goods_name)
    TextView tvGoodsName;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_goods_sum)
    TextView tvGoodsSum;
    private TraceListAdapter adapter;

    private String orderNum;
    private String shopId;

    /**
     * Entries are only appended, never cleared, so the list holds one response's records as long
     * as goodInfo runs once per init.
     */
    private List<Trace> traceList = new ArrayList<>(10);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trace;
    }


    @Override
    protected void init() {
        setBackTv("订单物流");
        orderNum = getIntent().getStringExtra("orderNum");
        shopId = getIntent().getStringExtra("shopId");
        System.out.println("orederInfo= " + orderNum + "====" + shopId);
        goodInfo();
    }

    private void goodInfo() {
        GoodsInfoReq req = new GoodsInfoReq();
        req.setOrder_mun(orderNum);
        req.setShop_id(shopId);
        req.setUser_id(PreferencesHelper.getStringData("uid"));
        System.out.println("params= " + req.toString());

        new HttpServer(getApplicationContext()).goodsInfo(req, new GsonCallBack<GoodsInfoResp>() {
            @Override
            public void onSuccess(GoodsInfoResp goodsInfoResp) {
                // Any non-zero code leaves every view unchanged.
                if (goodsInfoResp.getCode() == 0) {
                    tvManName.setText(goodsInfoResp.getData().getAddr_name() + "   "
                            + goodsInfoResp.getData().getAddr_phone());
                    tvAddress.setText(goodsInfoResp.getData().getAddr());
                    // Logo and goods image paths are relative and are joined to the fixed host.
                    String picUrl = "http://api.example" + goodsInfoResp.getData().getLogo();

                    PictureUtil.loadImage(picUrl, getApplicationContext(), ivUserLogo);
                    tvUserName.setText(goodsInfoResp.getData().getCompany_name());

                    // Only the first ordered item is displayed, so this branch requires ordergoods
                    // to hold at least one element.
                    List<GoodsInfoResp.DataBeanX.OrdergoodsBean> ordergoods = goodsInfoResp.getData().getOrdergoods();

                    String goodsImgUrl = "http://api.example" + ordergoods.get(0).getGoods_img();

                    PictureUtil.loadImage(goodsImgUrl, getApplicationContext(), ivGoods);


                    tvGoodsName.setText(ordergoods.get(0).getGoods_name());
                    tvPrice.setText(CommonUtil.doubleToString(ordergoods.get(0).getOrder_price()));
                    // Concatenating with an empty string converts the quantity to text, as setText
                    // with an int would otherwise be read as a resource id.
                    tvGoodsSum.setText("" + ordergoods.get(0).getOrder_muns());

                    // Records are added in the order the server returns them. Each one keeps its
                    // ftime and context.
                    for (int i = 0; i < goodsInfoResp.getData().getTracking_id().getData().size(); i++) {
                        traceList.add(new Trace(goodsInfoResp.getData().getTracking_id().getData().get(i).getFtime(),
                                goodsInfoResp.getData().getTracking_id().getData().get(i).getContext()));
                    }
                    // The adapter is created only after every tracking record has been added, so
                    // the list is shown in full at once.
                    adapter = new TraceListAdapter(getApplicationContext(), traceList);
                    lvTrace.setAdapter(adapter);

                }

            }

            // A failed request leaves the screen with its empty layout and shows no message.
            @Override
            public void onFailure(HttpInfo info) {

            }
        });
    }

    /**
     * Fills traceList with fixed entries ordered newest first and displays them through a new
     * adapter.
     */
    private void initData() {
        traceList.add(new Trace("2016-05-25 17:48:00", "[沈阳市] [沈阳和平五部]的派件已签收 感谢使用中通快递,期待再次为您服务!"));
        traceList.add(new Trace("2016-05-25 14:13:00", "[沈阳市] [沈阳和平五部]的东北大学代理点正在派件 电话:18040xxxxxx 请保持电话畅通、耐心等待"));
        traceList.add(new Trace("2016-05-25 13:01:04", "[沈阳市] 快件到达 [沈阳和平五部]"));
        traceList.add(new Trace("2016-05-25 12:19:47", "[沈阳市] 快件离开 [沈阳中转]已发往[沈阳和平五部]"));
        traceList.add(new Trace("2016-05-25 11:12:44", "[沈阳市] 快件到达 [沈阳中转]"));
        traceList.add(new Trace("2016-05-24 03:12:12", "[嘉兴市] 快件离开 [杭州中转部]已发往[沈阳中转]"));
        traceList.add(new Trace("2016-05-23 21:06:46", "[杭州市] 快件到达 [杭州汽运部]"));
        traceList.add(new Trace("2016-05-23 18:59:41", "[杭州市] 快件离开 [杭州乔司区]已发往[沈阳]"));
        traceList.add(new Trace("2016-05-23 18:35:32", "[杭州市] [杭州乔司区]的市场部已收件 电话:18358xxxxxx"));

        adapter = new TraceListAdapter(this, traceList);
        lvTrace.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
