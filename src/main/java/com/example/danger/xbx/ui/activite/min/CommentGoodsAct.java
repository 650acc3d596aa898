/*
 * Lets the user rate one ordered goods item with one to five stars and a text comment, then posts
 * the rating. init reads a GoodsBean from the "intentkey_order_info" extra, copies the order, shop
 * and goods ids into fields, and shows the item's name and picture. Tapping a star sets starCount
 * and redraws all five star images. The submit button runs goodsoderCom, which checks both inputs
 * before building the request from the stored ids. A zero response code opens LodgeSuccessAct with
 * type 1; any other code shows the server message.
 */
package com.example.danger.xbx.ui.activite.min;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cx.commonlib.network.GsonCallBack;
import com.cx.commonlib.network.HttpServer;
import com.cx.commonlib.network.bean.GoodsBean;
import com.cx.commonlib.network.request.GoodsOrderCommentReq;
import com.cx.commonlib.network.respons.NotDataResp;
import com.cx.commonlib.utils.PictureUtil;
import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseActivity;
import com.example.danger.xbx.ui.activite.home.LodgeSuccessAct;
import com.okhttplib.HttpInfo;

public class CommentGoodsAct extends BaseActivity {

    @Bind(R.id.iv_goods)
    ImageView ivGoods;

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.iv1)
    ImageView iv1;

    @Bind(R.id.iv2)
    ImageView iv2;

    @Bind(R.id.iv3)
    ImageView iv3;

    @Bind(R.id.iv4)
    ImageView iv4;

    @Bind(R.id.iv5)
    ImageView iv5;

    @Bind(R.id.et_conment)
    EditText etConment;

    @Bind(R.id.bt_assess)
    Button btAssess;
    /**
     * Order info received from the Intent; null when the extra is missing.
     */
    private GoodsBean mData;
    /**
     * Rating from 1 to 5, set by star taps; 0 means no star has been chosen yet, which blocks
     * submission.
     */
    private int starCount = 0;
    private String orderId;
    private String orderMun;
    private String shopId;
    private String goodsId;


    private String url;
    private String goodsName;

    @Override
    protected int getLayoutId() {
        return R.layout.act_goods_comment;
    }

    @Override
    protected void init() {
        setBackTv("立即评价");
        mData = (GoodsBean) getIntent().getSerializableExtra("intentkey_order_info");
        // When nothing was passed, the title and image stay unset and every id field stays null.
        if (mData == null) {
            //没有数据传过
            return;
        }
        orderId = mData.getOrderId();
        orderMun = mData.getOrder_mun();
        shopId = mData.getShop_id();
        url = mData.getGoods_img();
        goodsName = mData.getGoods_name();
        goodsId = mData.getGoods_id();
        tvTitle.setText(goodsName);
        // The stored image value is joined to a fixed host prefix to form the address that
        // PictureUtil loads.
        PictureUtil.loadImage("http://shop.example" + url,
                getApplicationContext(), ivGoods);
    }

    /**
     * 评价接口
     */
    private void goodsoderCom() {
        GoodsOrderCommentReq req = new GoodsOrderCommentReq();
        // The star check runs before the text check, so with neither filled in only the star
        // prompt appears.
        if (!(starCount > 0)) {
            showToast("请先评论");
            return;
        }
        // TextUtils.isEmpty rejects only a zero-length string, so a comment made only of spaces
        // passes.
        if (TextUtils.isEmpty(etConment.getText().toString())) {
            showToast("请填写评论内容");
            return;
        }
        req.setOrderid(orderId);
        req.setOrder_mun(orderMun);
        req.setShopid(shopId);
        req.setGoods_id(goodsId);
        // The star count is sent as a string, e.g. 4 becomes "4".
        req.setStart(starCount + "");
        req.setComment(etConment.getText().toString());
        HttpServer server = new HttpServer(getApplicationContext());
        // On success only LodgeSuccessAct is started; this screen itself is not finished here.
        server.goodsOrderComment(req, new GsonCallBack<NotDataResp>() {
            @Override
            public void onSuccess(NotDataResp notDataResp) {
                if (notDataResp.getCode() == 0) {
                    Intent intent=new Intent(getApplicationContext(), LodgeSuccessAct.class);
                    intent.putExtra("type",1);
                    startActivity(intent);
                } else {
                    showToast(notDataResp.getMessage());
                }
            }

            @Override
            public void onFailure(HttpInfo httpInfo) {
                // A network failure only writes a marker line to standard output; the user sees no
                // message.
                System.out.println("========");
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this class's @Bind fields and its @OnClick handler to their views.
        ButterKnife.bind(this);
    }

    /**
     * Star n sets starCount to n, shows pic_xx on stars 1..n and pic_xx1 on the rest. For example,
     * tapping iv3 gives starCount = 3 with three stars filled.
     */
    @OnClick({R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4, R.id.iv5, R.id.bt_assess})
    public void onClick(View view) {
        // Each star case sets all five images, so tapping a lower star after a higher one clears
        // the extra stars; bt_assess leaves the stars as they are and submits.
        switch (view.getId()) {
            case R.id.iv1:
                starCount=1;
                iv1.setImageResource(R.mipmap.pic_xx);
                iv2.setImageResource(R.mipmap.pic_xx1);
                iv3.setImageResource(R.mipmap.pic_xx1);
                iv4.setImageResource(R.mipmap.pic_xx1);
                iv5.setImageResource(R.mipmap.pic_xx1);
                break;
            case R.id.iv2:
                starCount = 2;
                iv1.setImageResource(R.mipmap.pic_xx);
                iv2.setImageResource(R.mipmap.pic_xx);
                iv3.setImageResource(R.mipmap.pic_xx1);
                iv4.setImageResource(R.mipmap.pic_xx1);
                iv5.setImageResource(R.mipmap.pic_xx1);
                break;
            case R.id.iv3:
                starCount = 3;
                iv1.setImageResource(R.mipmap.pic_xx);
                iv2.setImageResource(R.mipmap.pic_xx);
                iv3.setImageResource(R.mipmap.pic_xx);
                iv4.setImageResource(R.mipmap.pic_xx1);
                iv5.setImageResource(R.mipmap.pic_xx1);
                break;
            case R.id.iv4:
                starCount = 4;
                iv1.setImageResource(R.mipmap.pic_xx);
                iv2.setImageResource(R.mipmap.pic_xx);
                iv3.setImageResource(R.mipmap.pic_xx);
                iv4.setImageResource(R.mipmap.pic_xx);
                iv5.setImageResource(R.mipmap.pic_xx1);
                break;
            case R.id.iv5:
                starCount = 5;
                iv1.setImageResource(R.mipmap.pic_xx);
                iv2.setImageResource(R.mipmap.pic_xx);
                iv3.setImageResource(R.mipmap.pic_xx);
                iv4.setImageResource(R.mipmap.pic_xx);
                iv5.setImageResource(R.mipmap.pic_xx);
                break;
            case R.id.bt_assess:
                goodsoderCom();
                break;
        }
    }
}
