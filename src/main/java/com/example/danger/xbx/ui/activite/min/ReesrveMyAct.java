/*
 * Shows the signed-in user's appointments in a vertical RecyclerView and swaps in an empty-state
 * layout when there are none or the request fails. init sets the title and layout manager, then
 * getYuyueList fetches the list using the "uid" stored in preferences. On success it builds a
 * fresh CommonAdapter over the returned list. Each row shows logo, company name, time and credit
 * value, and has two actions. One opens a detail page in WebViewActivity, with the URL chosen by
 * the entry's user type. The other sends the entry's id and company id to yuYueSeleCompany and
 * toasts the server's answer.
 */
package com.example.danger.xbx.ui.activite.min;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cx.commonlib.network.GsonCallBack;
import com.cx.commonlib.network.HttpServer;
import com.cx.commonlib.network.request.User_idReq;
import com.cx.commonlib.network.request.YuyueSeleCompanyReq;
import com.cx.commonlib.network.respons.MakeResp;
import com.cx.commonlib.network.respons.NotDataResp;
import com.cx.commonlib.utils.PictureUtil;
import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseActivity;
import com.example.danger.xbx.util.SdfTime;
import com.example.danger.xbx.util.recycleview.CommonAdapter;
import com.example.danger.xbx.util.recycleview.ViewHolder;
import com.example.danger.xbx.util.shares.PreferencesHelper;
import com.example.danger.xbx.view.WebViewActivity;
import com.okhttplib.HttpInfo;

import java.util.ArrayList;
import java.util.List;

public class ReesrveMyAct extends BaseActivity {
    @Bind(R.id.recyclerView_reesrve)
    RecyclerView recyclerViewReesrve;
    @Bind(R.id.ll_null)
    LinearLayout llNull;
    private List<MakeResp.DataBeanX.DataBean> mData = new ArrayList<>();
    /**
     * Replaced by a new adapter on every successful response with code 0.
     */
    private CommonAdapter<MakeResp.DataBeanX.DataBean> adapter;
    private int page = 1;
    @Override
    protected int getLayoutId() {
        return R.layout.activit_my_reesrve;
    }

    @Override
    protected void init() {
        setBackTv("我的预约");
        LinearLayoutManager manager = new LinearLayoutManager(ReesrveMyAct.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);//设置竖向排列
        recyclerViewReesrve.setLayoutManager(manager);
        getYuyueList();
    }

    private void getYuyueList() {
        User_idReq user_idReq=new User_idReq();
        user_idReq.setUser_id(PreferencesHelper.getStringData("uid"));
        new HttpServer(getApplicationContext()).getYuYueList(user_idReq, new GsonCallBack<MakeResp>() {
            @Override
            public void onSuccess(MakeResp bean) {
                System.out.println("我的预约= " + bean.getData().getData().toString());
                // For any other code no adapter is built, so the setAdapter call below reattaches
                // whatever adapter this field already holds, which is null before the first
                // success.
                if (bean.getCode() == 0) {
                    // An empty list hides the RecyclerView and shows llNull, the same view state
                    // the failure callback sets.
                    if (bean.getData().getData().size() > 0) {
                        llNull.setVisibility(View.GONE);
                        recyclerViewReesrve.setVisibility(View.VISIBLE);
                    } else {
                        recyclerViewReesrve.setVisibility(View.GONE);
                        llNull.setVisibility(View.VISIBLE);
                    }
                    // The adapter wraps the response's own list directly, so rows reflect exactly
                    // what this request returned.
                    adapter = new CommonAdapter<MakeResp.DataBeanX.DataBean>(
                            getApplicationContext(), R.layout.item_yuyue_list
                            , bean.getData().getData()) {
                        @Override
                        protected void convert(final ViewHolder holder, final MakeResp.DataBeanX.DataBean dataBean, int position) {
                            ImageView iv_logo = holder.getView(R.id.iv_logo);
                            // getLogo holds a path that is appended to the fixed host to form the
                            // image URL.
                            String picUrl = "http://api.example" + dataBean.getLogo();
                            PictureUtil.loadImage(picUrl, getApplicationContext(), iv_logo);
                            holder.setText(R.id.tv_company_name, dataBean.getCompany_name());
                            // Appending "000" to the text multiplies the stamp by 1000, e.g.
                            // 1500000000 becomes "1500000000000", turning a seconds value into
                            // milliseconds before SdfTime.stampToDate formats it.
                            holder.setText(R.id.tv_time, "预约时间:" + SdfTime.stampToDate(dataBean.getAddtime()+"000"));
                            holder.setText(R.id.tv_credit, "信用值:" + dataBean.getCredit_value());
                            holder.setOnClickListener(R.id.tv_check_info, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    String uid = PreferencesHelper.getStringData("uid");

                                    // Stays empty when the user type matches no case, and
                                    // WebViewActivity is still started with that empty string.
                                    String url = "";
                                    // Types 1, 3 and 5 pass the company id as "company_id", while
                                    // type 2 passes the same id as "uid" to a different path.
                                    switch (dataBean.getUser_type()) {
                                        case 1:
                                            url = "http://api.example" + "/index/worker/details?" +
                                                    "company_id=" + dataBean.getCompany_id() + "&user_id=" + uid;
                                            break;
                                        case 2:
                                            url = "http://api.example" + "/index/designer/details.html?" +
                                                    "uid=" + dataBean.getCompany_id() + "&user_id=" + uid;
                                            break;
                                        case 3:
                                            url = "http://api.example" + "/index/company/cdetails?" +
                                                    "company_id=" + dataBean.getCompany_id() + "&user_id=" + uid;
                                            break;
                                        case 5:
                                            url = "http://api.example" + "/index/poor/bdetails?" +
                                                    "company_id=" + dataBean.getCompany_id() + "&user_id=" + uid;
                                            break;
                                    }
                                    WebViewActivity.startWebViewAvtivity(url, mContext);
                                }
                            });

                            holder.setOnClickListener(R.id.tv_ok, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Both ids are turned into strings by concatenating them with
                                    // an empty string.
                                    yuYueSeleCompany(""+dataBean.getId(),""+dataBean.getCompany_id());
                                }
                            });

                        }
                    };

                }
                recyclerViewReesrve.setAdapter(adapter);
            }

            @Override
            public void onFailure(HttpInfo info) {
                // A network failure shows the empty-state layout, the same as an empty result.
                recyclerViewReesrve.setVisibility(View.GONE);
                llNull.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Sends the appointment's order id and company id. Code 0 toasts success, any other code
     * toasts the server's message, and onFailure does nothing.
     */
    private void yuYueSeleCompany(String orderStr,String companyStr) {
        YuyueSeleCompanyReq  req=new YuyueSeleCompanyReq();
        req.setCompanyid(companyStr);
        req.setOrderid(orderStr);
        new HttpServer(getApplicationContext()).yuYueSeleCompany(req, new GsonCallBack<NotDataResp>() {
            @Override
            public void onSuccess(NotDataResp notDataResp) {
                if(notDataResp.getCode()==0){
                    showToast("成功");
                }else {
                    showToast(notDataResp.getMessage());
                }

            }

            @Override
            public void onFailure(HttpInfo info) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields from the layout inflated by super.onCreate.
        ButterKnife.bind(this);
    }

}
