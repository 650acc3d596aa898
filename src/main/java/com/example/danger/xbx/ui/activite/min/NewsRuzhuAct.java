/*
 * Lists team invitations for the user whose uid is stored in preferences and lets them accept or
 * refuse pending ones. ruZhuMsg loads the list once and builds a new adapter over the response
 * data, but only when the response code is 0. Tapping yes or no in a row calls noOffSele with the
 * row's company id and status 2 or 0, and also sets tag. The reply handler reads tag to choose its
 * toast before closing the screen.
 */
package com.example.danger.xbx.ui.activite.min;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.cx.commonlib.network.GsonCallBack;
import com.cx.commonlib.network.HttpServer;
import com.cx.commonlib.network.request.NoOffSeleReq;
import com.cx.commonlib.network.request.UserIdReq;
import com.cx.commonlib.network.respons.NotDataResp;
import com.cx.commonlib.network.respons.RuZhuMsgResp;
import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseActivity;
import com.example.danger.xbx.util.recycleview.CommonAdapter;
import com.example.danger.xbx.util.recycleview.ViewHolder;
import com.example.danger.xbx.util.shares.PreferencesHelper;
import com.okhttplib.HttpInfo;

public class NewsRuzhuAct extends BaseActivity {
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private CommonAdapter<RuZhuMsgResp.DataBean> adapter;
    /**
     * The last choice made: 2 for accept and 0 for refuse. It decides the message shown when
     * noOffSele succeeds, and starts at 0.
     */
    private int tag = 0;

    @Override
    protected void init() {
        setBackTv("消息");
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        ruZhuMsg();

    }

    private void ruZhuMsg() {
        UserIdReq req = new UserIdReq();
        req.setUserid(PreferencesHelper.getStringData("uid"));
        new HttpServer(getApplicationContext()).ruZhuMsg(req, new GsonCallBack<RuZhuMsgResp>() {
            @Override
            public void onSuccess(RuZhuMsgResp response) {
                if (response.getCode() == 0) {
                    adapter = new CommonAdapter<RuZhuMsgResp.DataBean>(getApplicationContext(), R.layout.item_msg_ruzhu, response.getData()) {
                        @Override
                        protected void convert(ViewHolder holder, final RuZhuMsgResp.DataBean dataBean, int position) {
                            ImageView iv = holder.getView(R.id.iv_logo);
                            Glide.with(getApplicationContext()).load("http://images.example" + dataBean.getLogo()).into(iv);
                            holder.setText(R.id.tv_name, dataBean.getCompany_name());
                            holder.setText(R.id.tv_msg, "邀请你加入团队");
                            // Row status 0 is shown as refused, 1 as pending with both buttons,
                            // and 2 as accepted. Each case sets the buttons and text itself
                            // because rows are reused, so a status outside these leaves whatever a
                            // reused row last showed.
                            switch (dataBean.getStatus()) {
                                case 0:
                                    holder.getView(R.id.tv_yes).setVisibility(View.GONE);
                                    holder.getView(R.id.tv_no).setVisibility(View.GONE);
                                    holder.setText(R.id.tv_confirm, "已拒绝");
                                    break;
                                case 1:
                                    holder.getView(R.id.tv_yes).setVisibility(View.VISIBLE);
                                    holder.getView(R.id.tv_no).setVisibility(View.VISIBLE);
                                    holder.setText(R.id.tv_confirm, "");
                                    break;
                                case 2:
                                    holder.getView(R.id.tv_yes).setVisibility(View.GONE);
                                    holder.getView(R.id.tv_no).setVisibility(View.GONE);
                                    holder.setText(R.id.tv_confirm, "已同意");

                                    break;
                            }
                            // Listeners are set on every bind, so a reused row always acts on the
                            // item it now shows. They are attached even when the buttons are
                            // hidden.
                            holder.setOnClickListener(R.id.tv_yes, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    noOffSele(dataBean.getCompany_id() + "", "2");
                                    // The success handler picks its message from tag, so each
                                    // button sets it along with sending its status.
                                    tag = 2;
                                }
                            });
                            holder.setOnClickListener(R.id.tv_no, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    noOffSele(dataBean.getCompany_id() + "", "0");
                                    tag = 0;
                                }
                            });

                        }
                    };
                    recyclerView.setAdapter(adapter);
                }
            }

            // A failed load leaves the list without an adapter, and no message is shown.
            @Override
            public void onFailure(HttpInfo info) {

            }
        });
    }

    /**
     * Sends the user's answer for one company. status is the string the server takes, 2 to accept
     * and 0 to refuse, matching tag.
     */
    private void noOffSele(String companyid, String status) {
        NoOffSeleReq req = new NoOffSeleReq();
        req.setUserid(PreferencesHelper.getStringData("uid"));
        req.setCompany_id(companyid);
        req.setStatus(status);
        new HttpServer(getApplicationContext()).noOffSele(req, new GsonCallBack<NotDataResp>() {
            @Override
            public void onSuccess(NotDataResp response) {
                // Closes the screen only on code 0 with a tag of 0 or 2. Any other code, or a
                // failure, leaves it open with no message.
                if (response.getCode()==0){
                    switch (tag){
                        case 0:
                            showToast("不同意加入");
                            finish(); break;
                        case 2:showToast("已同意加入");
                            finish();
                            break;
                    }
                }
            }

            @Override
            public void onFailure(HttpInfo info) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activit_system_news;
    }
}
