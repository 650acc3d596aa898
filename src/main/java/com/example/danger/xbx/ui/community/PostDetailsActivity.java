/*
 * Shows one post and a paginated list of its comments. init reads the post id from the intent,
 * builds a header view for the post itself and attaches it to a PostListAdapter in mode 3. It then
 * starts two independent requests: one for the post and one for page 1 of its comments. The post
 * response fills the header text and its row of images. Each comment page either replaces the list
 * or is appended to it. The page counter and the isLoadMore flag are shared by the load-more
 * callback, the comment-event handler and the comment response callback. Tapping the header's
 * add-comment view opens a web page for commenting.
 */
package com.example.danger.xbx.ui.community;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cx.commonlib.network.GsonCallBack;
import com.cx.commonlib.network.HttpServer;
import com.cx.commonlib.network.bean.PostBean;
import com.cx.commonlib.network.request.AllCommetReq;
import com.cx.commonlib.network.request.PostDetailsResp;
import com.cx.commonlib.network.respons.AllCommetResp;
import com.cx.commonlib.utils.DateUtil;
import com.cx.commonlib.utils.PictureUtil;
import com.cx.commonlib.utils.ScreenUtil;
import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseActivity;
import com.example.danger.xbx.event.CommentEvent;
import com.example.danger.xbx.util.shares.PreferencesHelper;
import com.example.danger.xbx.view.CircleImageView;
import com.example.danger.xbx.view.DesignerImageView;
import com.example.danger.xbx.view.WebViewActivity;
import com.okhttplib.HttpInfo;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子-->评论
 */
public class PostDetailsActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    private View mHeaderView;
    private PostListAdapter mAdapter;
    private List<PostBean> mData;
    /**
     * Current comment page, counted from 1. It is incremented before a load-more request and reset
     * to 1 on a reload. A successful response then overwrites it with the page the server reports.
     */
    private int page = 1;
    private CircleImageView postDetailsHeadIv;
    private TextView postDetailsNicknameTv;
    private TextView postDetailsTimeTv;
    private TextView postDetailsTypeTv;
    private TextView postDetailsContentTv;
    private LinearLayout postDetailsImgLl;
    /**
     * True when the latest request came from scrolling to the end of the list; false makes
     * addComment replace the list instead of appending to it. It starts false, so the first load
     * replaces the list.
     */
    private boolean isLoadMore;
    /**
     * Post id from the intent, used for the detail request, for every comment-page request and for
     * the comment page address.
     */
    private String postId;
    @Bind(R.id.post_details_comment_recyclerview)
    RecyclerView postDetailsCommentRecyclerview;

    @Override

    protected int getLayoutId() {
        return R.layout.activity_postdetails;
    }

    @Override
    protected void init() {
        postId = getIntent().getStringExtra("intentkey_post_id");
        // The header must exist before the adapter is built because addHeaderView takes it. Its
        // child views are cached in fields for showContnt and createImg.
        getHeaderView();
        mData = new ArrayList<>();
        // Mode 3 makes the adapter hide comment counts, favourites and images, show delete only on
        // the user's own items, and send like requests with code 10.
        mAdapter = new PostListAdapter(R.layout.item_post, 3, mData);
        mAdapter.addHeaderView(mHeaderView);
        // Registers this activity as the load-more listener, so reaching the end of the list calls
        // onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, postDetailsCommentRecyclerview);
        postDetailsCommentRecyclerview.setAdapter(mAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        postDetailsCommentRecyclerview.setLayoutManager(manager);
        getPostDetails();
        getAllComment();
    }

    private void getHeaderView() {
        mHeaderView = LayoutInflater.from(mContext).inflate(R.layout.layout_postdetails_header, null);
        postDetailsHeadIv = (CircleImageView) mHeaderView.findViewById(R.id.post_details_head_iv);
        postDetailsNicknameTv = (TextView) mHeaderView.findViewById(R.id.post_details_nickname_tv);
        postDetailsTimeTv = (TextView) mHeaderView.findViewById(R.id.post_details_time_tv);
        postDetailsTypeTv = (TextView) mHeaderView.findViewById(R.id.post_details_type_tv);
        postDetailsContentTv = (TextView) mHeaderView.findViewById(R.id.post_details_content_tv);
        postDetailsImgLl = (LinearLayout) mHeaderView.findViewById(R.id.post_details_img_ll);
        // The add-comment entry is the only view wired to this activity's onClick.
        mHeaderView.findViewById(R.id.post_details_addcomment_tv).setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills postDetailsCommentRecyclerview through the view binder. Registering with EventBus
        // lets onEventMainThread receive CommentEvent, and onDestroy unregisters to match.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void getPostDetails() {
        // The failure branch dismisses this dialog itself; the success branch hands the response
        // to httpOnSuccess.
        showProgressDialog();
        HttpServer httpServer = new HttpServer(this);
        httpServer.getPostDetails(postId, new GsonCallBack<PostDetailsResp>() {
            @Override
            public void onSuccess(PostDetailsResp response) {
                httpOnSuccess(response);
                // Code 0 lays out the images and then fills the text fields. Any other code shows
                // the server's message instead.
                if (response.getCode() == 0) {
                    createImg(response.getData().getUrl());
                    showContnt(response.getData());
                } else {
                    showToast(response.getMessage());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                dismissProgressDialog();
                showToast(getString(R.string.network_error));
            }
        });
    }

    private void showContnt(PostDetailsResp.DataBean data) {
        // The server sends a relative path, so the host prefix is added before the avatar is
        // loaded.
        PictureUtil.loadImage("http://api.example" + data.getHeadimgurl(), mContext, postDetailsHeadIv);
        postDetailsNicknameTv.setText(data.getNickname());
        // addtime is a numeric string; Long.valueOf throws NumberFormatException if it is anything
        // else.
        postDetailsTimeTv.setText(DateUtil.formatTimeStamp2Date(Long.valueOf(data.getAddtime())));
        postDetailsContentTv.setText(data.getContent());
        postDetailsTypeTv.setText(data.getTypename());
    }

    private void createImg(List<String> list) {
        // Three square thumbnails share the width left after reserving 42dp. For example, on a
        // 1080px screen where 42dp converts to 126px, each image is (1080 - 126) / 3 = 318px.
        int dp = ScreenUtil.dipToPx(mContext, 42);
        int imageWidth = (ScreenUtil.getScreenWidth(this) - dp) / 3;

        // The row is hidden for a null or empty list. Old thumbnails are removed in every case, so
        // repeated loads don't stack images.
        if (list == null || list.size() < 1) {
            postDetailsImgLl.setVisibility(View.GONE);
        } else {
            postDetailsImgLl.setVisibility(View.VISIBLE);
        }
        postDetailsImgLl.removeAllViews();
        if (list == null) {
            return;
        }
        // Each image sits in its own centred square wrapper with a 5dp right margin and is added
        // left to right in list order.
        for (int i = 0; i < list.size(); i++) {
            DesignerImageView imageView = new DesignerImageView(mContext);
            PictureUtil.loadImage("http://api.example" + list.get(i), mContext, imageView, imageWidth, imageWidth);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageWidth, imageWidth);
            params.setMargins(0, 0, ScreenUtil.dipToPx(mContext, 5.0F), 0);

            LinearLayout layout = new LinearLayout(mContext);
            layout.setGravity(Gravity.CENTER);
            layout.setLayoutParams(params);
            layout.addView(imageView);
            postDetailsImgLl.addView(layout);
        }
    }


    private void getAllComment() {
        // The request carries the post id, the current page and the stored user id.
        AllCommetReq allCommetReq = new AllCommetReq();
        allCommetReq.setId(postId);
        allCommetReq.setPage(page);
        allCommetReq.setUserid(PreferencesHelper.getStringData("uid"));

        HttpServer httpServer = new HttpServer(mContext);
        httpServer.getAllcommet(allCommetReq, new GsonCallBack<AllCommetResp>() {
            @Override
            public void onSuccess(AllCommetResp response) {
                // Ends the adapter's loading state before the code is checked, so the load-more
                // footer stops on both success and server error.
                mAdapter.loadMoreComplete();
                httpOnSuccess(response);
                if (response.getCode() == 0) {
                    //如果当前页数大于等于总页数，就不能去往下加载了，需要在此时关闭上拉加载控件
                    page = response.getData().getCurrent_page();
                    // The server's current page becomes the truth. For example, current 2 of last
                    // 2 turns load-more off, and 1 of 3 keeps it on.
                    if (page >= response.getData().getLast_page()) {
                        mAdapter.setEnableLoadMore(false);
                    } else {
                        mAdapter.setEnableLoadMore(true);
                    }

                    addComment(response.getData().getData());
                } else {
                    // Undoes the increment made in onLoadMoreRequested, so the same page is
                    // requested again next time. onFailure does the same.
                    page--;
                    showToast(response.getMessage());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                page--;
                mAdapter.loadMoreComplete();
                dismissProgressDialog();
            }
        });
    }

    private void addComment(List<PostBean> data) {
        // A fresh load (the first load or one after an event) replaces the list, while load-more
        // appends the page. The whole adapter is redrawn either way.
        if (!isLoadMore) {
            mData.clear();
        }
        mData.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    public void onEventMainThread(CommentEvent event) {
        // PostListAdapter posts type 10 after deleting a comment. Types 10 and 4 both reload from
        // page 1 and replace the list.
        if (event.getType() == 10 || event.getType() == 4) {
            isLoadMore = false;
            page = 1;
            getAllComment();
        }
    }


    @Override
    public void onClick(View view) {
        // Opens the comment page in WebViewActivity, passing its address under the "tag" extra.
        // The query carries the stored user id, the fixed type 4 and this post's id.
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("tag", "http://api.example/index/comment/getcomment?userid=" + PreferencesHelper.getStringData("uid") +
                "&type=4&news_id=" + postId);
        startActivity(intent);
    }

    @Override
    public void onLoadMoreRequested() {
        // Sets the append flag and advances the page before requesting it. The response then
        // confirms that page, or rolls it back on error.
        isLoadMore = true;
        page++;
        getAllComment();
    }
}
