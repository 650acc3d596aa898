/*
 * Shows the orders of the user whose uid is stored in preferences, under five filter tabs, loading
 * them from the server page by page. The tab chosen, either from the start position or by a click,
 * sets status and pay_state. hintView greys every tab before the chosen one is highlighted, and
 * getOredeList asks for the current page with those filters. Each pull from the list's end raises
 * page, loads the next page and appends it to mData, and the server's current and last page decide
 * when pulling stops. Switching tabs or calling cancelOrderCallBack must first clear mData, set
 * page back to 1 and re-enable pulling, because responses are only ever appended.
 */
package com.example.danger.xbx.ui.activite.min;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cx.commonlib.network.GsonCallBack;
import com.cx.commonlib.network.HttpServer;
import com.cx.commonlib.network.request.OrderParamReq;
import com.cx.commonlib.network.respons.OrderParamResp;
import com.cx.commonlib.view.pulltorefresh.PullToRefreshBase;
import com.cx.commonlib.view.pulltorefresh.PullToRefreshListView;
import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseActivity;
import com.example.danger.xbx.util.shares.PreferencesHelper;
import com.okhttplib.HttpInfo;

import java.util.ArrayList;
import java.util.List;

public class MinFragmentOrder extends BaseActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2,AdapterView.OnItemClickListener {
    @Bind(R.id.tv_item1)
    TextView item1;
    @Bind(R.id.tv_item2)
    TextView item2;
    @Bind(R.id.tv_item3)
    TextView item3;
    @Bind(R.id.tv_item4)
    TextView item4;
    @Bind(R.id.tv_item5)
    TextView item5;
    @Bind(R.id.view1)
    View v1;
    @Bind(R.id.view2)
    View v2;
    @Bind(R.id.view3)
    View v3;
    @Bind(R.id.view4)
    View v4;
    @Bind(R.id.view5)
    View v5;
    @Bind(R.id.min_order_listview)
    PullToRefreshListView minOrderListview;


    /**
     * Rows loaded so far for the current tab. The list is only cleared and appended to, never
     * reassigned, and notifyDataSetChanged follows each change.
     */
    private List<OrderParamResp.DataBeanX.DataBean> mData;
    private OrderAdapter mAdapter;
    /**
     * Filters sent with each request. Null means the filter is not set, as on the all-orders tab,
     * and the values are strings as the request takes them.
     */
    private String status;
    private String pay_state;
    /**
     * The page last requested or, after a success, the server's current page. It starts at 1 and
     * goes back by one when a request fails.
     */
    private int page=1;
    /**
     * Index of the tab selected on start (0 to 4)
     */
    private int position;
    @Bind(R.id.ll_null)
    LinearLayout llNull;


    @Override
    protected void init() {
        position = getIntent().getIntExtra("position", 0);
        mData=new ArrayList<>();
        mAdapter=new OrderAdapter(this,mData);
        minOrderListview.setAdapter(mAdapter);
        minOrderListview.setOnRefreshListener(this);
        minOrderListview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        minOrderListview.setOnItemClickListener(this);
        minOrderListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                System.out.println("===============");
            }
        });
        setBackTv("全部订单");
        item1.setOnClickListener(this);
        item2.setOnClickListener(this);
        item3.setOnClickListener(this);
        item4.setOnClickListener(this);
        item5.setOnClickListener(this);


        // Maps the start position to filters: 0 sets none, 1 sets pay_state 1, 2 sets status 1, 3
        // sets status 2 and 4 sets status 3, the last three each with pay_state 2. Any other
        // position loads nothing and highlights no tab. mData is empty and page is 1 here, so no
        // reset is needed as in onClick.
        switch (position) {
            case 0:
                status=null;
                pay_state=null;
                getOredeList();
                // hintView greys all tabs and hides all underlines, so it has to come before the
                // chosen tab is marked. The request only starts here, and its answer is handled
                // later in the callback.
                hintView();
                v1.setVisibility(View.VISIBLE);
                item1.setTextColor(Color.parseColor("#218CFE"));

                break;
            case 1:
                status=null;
                pay_state="1";
                getOredeList();
                hintView();
                v2.setVisibility(View.VISIBLE);
                item2.setTextColor(Color.parseColor("#218CFE"));
                break;
            case 2:
                status="1";
                pay_state="2";
                getOredeList();
                hintView();
                v3.setVisibility(View.VISIBLE);
                item3.setTextColor(Color.parseColor("#218CFE"));
                break;
            case 3:
                status="2";
                pay_state="2";
                getOredeList();
                hintView();
                v4.setVisibility(View.VISIBLE);
                item4.setTextColor(Color.parseColor("#218CFE"));
                break;
            case 4:
                status="3";
                pay_state="2";
                getOredeList();
                hintView();
                v5.setVisibility(View.VISIBLE);
                item5.setTextColor(Color.parseColor("#218CFE"));
                break;
            default:
                break;
        }

    }

    @Override
    public void onClick(View view) {
        // Resets before the new filters are set. Without clearing, the new tab's rows would be
        // appended to the old ones, and a tab that had reached its last page would keep pulling
        // disabled.
        mData.clear();
        mAdapter.notifyDataSetChanged();
        minOrderListview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        page=1;
        switch (view.getId()) {
            case R.id.tv_item1:
                status=null;
                pay_state=null;
                getOredeList();
                hintView();
                v1.setVisibility(View.VISIBLE);
                item1.setTextColor(Color.parseColor("#218CFE"));

                break;
            case R.id.tv_item2:
                status=null;
                pay_state="1";
                getOredeList();
                hintView();
                v2.setVisibility(View.VISIBLE);
                item2.setTextColor(Color.parseColor("#218CFE"));
                break;
            case R.id.tv_item3:
                status="1";
                pay_state="2";
                getOredeList();
                hintView();
                v3.setVisibility(View.VISIBLE);
                item3.setTextColor(Color.parseColor("#218CFE"));
                break;
            case R.id.tv_item4:
                status="2";
                pay_state="2";
                getOredeList();
                hintView();
                v4.setVisibility(View.VISIBLE);
                item4.setTextColor(Color.parseColor("#218CFE"));
                break;
            case R.id.tv_item5:
                status="3";
                pay_state="2";
                getOredeList();
                hintView();
                v5.setVisibility(View.VISIBLE);
                item5.setTextColor(Color.parseColor("#218CFE"));
                break;
            default:
                break;
        }

    }

    private void hintView() {
        v1.setVisibility(View.GONE);
        v2.setVisibility(View.GONE);
        v3.setVisibility(View.GONE);
        v4.setVisibility(View.GONE);
        v5.setVisibility(View.GONE);
        item1.setTextColor(Color.parseColor("#999999"));
        item2.setTextColor(Color.parseColor("#999999"));
        item3.setTextColor(Color.parseColor("#999999"));
        item4.setTextColor(Color.parseColor("#999999"));
        item5.setTextColor(Color.parseColor("#999999"));
    }

    /**
     * Sends one page request with the current page and filters, and handles the result in the
     * callback instead of returning it. Callers set page and the filters first.
     */
    private void getOredeList() {
        showProgressDialog();
        OrderParamReq req = new OrderParamReq();
        req.setPage(page);
        req.setStatus(status);
        req.setPay_state(pay_state);
        req.setUserid(PreferencesHelper.getStringData("uid"));
        req.setUserid(PreferencesHelper.getStringData("uid"));
        System.out.println("req= "+req.toString());
        new HttpServer(getApplicationContext()).getOrderList(req, new GsonCallBack<OrderParamResp>() {
            @Override
            public void onSuccess(OrderParamResp response) {
                httpOnSuccess(response);
                minOrderListview.onRefreshComplete(true);

                // stop loading more once the last page has been reached
                try{
                    if (response.getCode()==0){
                        // Follows the server's page number. For example, a request for page 3
                        // whose answer says last_page 3 turns pulling off.
                        page = response.getData().getCurrent_page();
                        if (page>=response.getData().getLast_page()){
                            minOrderListview.setMode(PullToRefreshBase.Mode.DISABLED);
                        }
                          // A null item list makes addAll throw NullPointerException, which the
                          // catch below turns into the empty view.
                          mData.addAll(response.getData().getData());
                           mAdapter.notifyDataSetChanged();

                        // The empty view follows only this page's items, so it goes by the latest
                        // response rather than the whole list.
                        if (response.getData()!=null&&response.getData().getData()!=null&&response.getData().getData().size()>=1){
                            llNull.setVisibility(View.GONE);
                        }else {
                            llNull.setVisibility(View.VISIBLE);
                        }


                    }else {
                        // The page asked for was not loaded, so the next pull asks for it again.
                        page--;
                        showToast(response.getMessage());
                        llNull.setVisibility(View.VISIBLE);
                    }

                }catch (NullPointerException e){
                    // Reached when the response has no data block; page is left as it was set
                    // before the request.
                    llNull.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(HttpInfo info) {
                // Undoes the raise from onRefresh. On a failed first load, page drops from 1 to 0,
                // and the next pull asks for page 1 again.
                page--;
                llNull.setVisibility(View.VISIBLE);
                minOrderListview.onRefreshComplete(true);
               dismissProgressDialog();
                showToast(mContext.getString(R.string.network_error));
            }
        });
    }



    /**
     * Only fires from the list's end, since the mode is PULL_FROM_END, and asks for the page after
     * the one last loaded.
     */
    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        page++;
        getOredeList();
    }

    /**
     * Reloads the current tab from page 1 with the same status and pay_state, with paging on again.
     */
    public void cancelOrderCallBack() {
        mData.clear();
        mAdapter.notifyDataSetChanged();
        minOrderListview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        page=1;
        getOredeList();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {



    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activit_order_min;
    }
}
