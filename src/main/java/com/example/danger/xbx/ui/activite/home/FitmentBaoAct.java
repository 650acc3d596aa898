/*
 * Shows a banner carousel and a button that opens FitmentBaoAddAct. init sets the back title,
 * wires the button and asks the server for banners, sending type "8" and the city id stored in
 * preferences. The reply fills the XBanner. Its adapter loads each item's image path from the app
 * server into that page's ImageView, with pic_banner as the placeholder.
 */
package com.example.danger.xbx.ui.activite.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;

import com.cx.commonlib.network.GsonCallBack;
import com.cx.commonlib.network.HttpServer;
import com.cx.commonlib.network.request.BanerTypeReq;
import com.cx.commonlib.network.respons.BanerResp;
import com.cx.commonlib.utils.PictureUtil;
import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseActivity;
import com.example.danger.xbx.util.shares.PreferencesHelper;
import com.example.danger.xbx.view.XBanner;
import com.okhttplib.HttpInfo;

import java.util.ArrayList;
import java.util.List;

public class FitmentBaoAct extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.xbanner)
    XBanner xBanner;
    @Bind(R.id.bt_add_company)
    Button btAddCompany;

    @Override
    protected void init() {
        setBackTv("装修保");
        btAddCompany.setOnClickListener(this);
        getXbnner();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_add_company:
                goToActivity(FitmentBaoAddAct.class);
                break;
        }
    }

    private void getXbnner(){
        BanerTypeReq req = new BanerTypeReq("","");
        // The type string and the stored "city_id" are the only filters sent with the request.
        req.setType("8");
        req.setArea_id(PreferencesHelper.getStringData("city_id"));
        new HttpServer(this).getBaner(req, new GsonCallBack<BanerResp>() {
            @Override
            public void onSuccess(BanerResp banerResp) {
                // A null or empty list is replaced by a one-item list that holds a blank DataBean,
                // so the banner still has one page to show. That page loads with pic_banner as its
                // placeholder.
                if (banerResp.getData()==null||banerResp.getData().size()<1){
                    List<BanerResp.DataBean> list = new ArrayList<>();
                    //TODO 需要一个默认图
                    list.add(new BanerResp.DataBean());
                    banerResp.setData(list);
                }
                xBanner.setData(banerResp.getData(),null);
                // The adapter is set after setData. loadBanner is called for each page position,
                // casts the stored item back to DataBean and adds its imgs path after the server
                // host.
                xBanner.setmAdapter(new XBanner.XBannerAdapter() {
                    @Override
                    public void loadBanner(XBanner banner, View view, int position) {
                        PictureUtil.loadImage("http://app-server.example"+((BanerResp.DataBean)banner.getData(position)).getImgs(),mContext,(ImageView) view,R.mipmap.pic_banner);
                    }
                });
            }

            @Override
            public void onFailure(HttpInfo info) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_bao_fitment;
    }
}
