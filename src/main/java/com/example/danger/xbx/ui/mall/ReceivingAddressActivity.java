/*
 * Lists the signed-in user's delivery addresses and lets the user pick or edit one. The list is
 * fetched from the server on every `onStart` using the "uid" preference, so returning from the
 * editor reloads it. Each successful reply rebuilds the `RecyclerView` with a new
 * `ReceivingAddressAdapter` over the reply's list. Tapping an address returns it to the caller as
 * the result and closes this screen. The edit icon or text opens `ReceivingAddressEditActiity`
 * with that address, and the toolbar's right text opens it with no address.
 */
package com.example.danger.xbx.ui.mall;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cx.commonlib.network.GsonCallBack;
import com.cx.commonlib.network.HttpServer;
import com.cx.commonlib.network.bean.ReceivingAddressBean;
import com.cx.commonlib.network.respons.ReceivingAddressResp;
import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseActivity;
import com.example.danger.xbx.util.shares.PreferencesHelper;
import com.okhttplib.HttpInfo;

import java.util.ArrayList;
import java.util.List;

public class ReceivingAddressActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {
    private List<ReceivingAddressBean> mData;
    @Bind(R.id.receiving_address_rv)
    RecyclerView receivingAddressRv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receiving_address;
    }

    @Override
    protected void init() {
        // Starts empty; `initView` replaces it with each reply's list before any row can be
        // tapped.
        this.mData = new ArrayList<>();
        setBackTv("收货地址");
        setRightTextView("新增收货地址");
        setRightColor(Color.parseColor("#1489FF"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        // Runs on the first show and again after the editor closes, so added or edited addresses
        // appear without manual refresh.
        super.onStart();
        getReceivingAddress();
    }

    private void getReceivingAddress() {
        showProgressDialog();
        // The "uid" preference identifies the user whose addresses are fetched.
        String userId = PreferencesHelper.getStringData("uid");
        HttpServer httpServer = new HttpServer(this.mContext);
        httpServer.getReceivingAddress(userId, new GsonCallBack<ReceivingAddressResp>() {
            @Override
            public void onSuccess(ReceivingAddressResp resp) {
                ReceivingAddressActivity.this.httpOnSuccess(resp);
                // Code 0 rebuilds the list; any other code only shows the server's message.
                if (resp.getCode() == 0) {
                    ReceivingAddressActivity.this.initView(resp.getData());
                } else {
                    ReceivingAddressActivity.this.showToast(resp.getMessage());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                ReceivingAddressActivity.this.dismissProgressDialog();
                ReceivingAddressActivity.this.showToast(ReceivingAddressActivity.this.mContext.getString(R.string.network_error));
            }
        });
    }

    private void initView(List<ReceivingAddressBean> data) {
        // `mData` and the adapter share one list, so a tap's `position` indexes the same item the
        // row shows.
        this.mData = data;
        // A new layout manager and adapter are created on every load, replacing the previous ones.
        LinearLayoutManager manager = new LinearLayoutManager(this.mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        ReceivingAddressAdapter adapter = new ReceivingAddressAdapter(R.layout.item_receiving_address, data);
        adapter.setOnItemChildClickListener(this);
        this.receivingAddressRv.setLayoutManager(manager);
        this.receivingAddressRv.setAdapter(adapter);
    }

    @OnClick(R.id.toolbar_right)
    public void onClick() {
        // No address extra is attached, unlike the edit path that passes one under "address_edit".
        startActivity(new Intent(this.mContext, ReceivingAddressEditActiity.class));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // One `Intent` serves both as result data and as the editor launch, depending on which
        // child view was tapped.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.receiving_address:
                // Return the chosen address to the caller
                intent.putExtra("receivingaddress", this.mData.get(position));
                // The caller reads the address from the "receivingaddress" extra.
                setResult(RESULT_OK, intent);
                // Finishing right after `setResult` delivers the result to the caller. A caller
                // that started this screen without asking for a result receives nothing.
                finish();
                return;
            case R.id.receiving_edit_iv:
            case R.id.receiving_edit_tv:
                // The icon and the text behave the same. The bean goes under "address_edit", which
                // compiles only because `ReceivingAddressBean` is `Serializable` or `Parcelable`.
                intent.setClass(this.mContext, ReceivingAddressEditActiity.class);
                intent.putExtra("address_edit", this.mData.get(position));
                startActivity(intent);
                return;
            default:
                return;
        }
    }
}
