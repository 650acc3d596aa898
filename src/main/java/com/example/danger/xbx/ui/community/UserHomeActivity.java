/*
 * Shows a user's profile page: a header with avatar, nickname, credit value, a horizontal strip of
 * renovation images and a post count, above a paged list of that user's posts. init inflates the
 * header, wires the adapter and starts three independent requests (posts, renovation images, user
 * info), and each callback fills only its own views. The post list pages through the shared page
 * counter, which load-more raises and each response resets to the server's current page. On the
 * user's own profile an upload label leads through a photo dialog, a base64 upload and an image
 * registration back to a renovation reload. Post-deletion events lower the shown post count.
 */
package com.example.danger.xbx.ui.community;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cx.commonlib.network.GsonCallBack;
import com.cx.commonlib.network.HttpServer;
import com.cx.commonlib.network.bean.PostBean;
import com.cx.commonlib.network.request.AddRenovationImgReq;
import com.cx.commonlib.network.request.MinePostReq;
import com.cx.commonlib.network.respons.NotDataResp;
import com.cx.commonlib.network.respons.PostListResp;
import com.cx.commonlib.network.respons.RenovationResp;
import com.cx.commonlib.network.respons.UploadResp;
import com.cx.commonlib.network.respons.UserInfoResp;
import com.cx.commonlib.utils.Base64Util;
import com.cx.commonlib.utils.PictureUtil;
import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseActivity;
import com.example.danger.xbx.event.DelePostSuccessEvent;
import com.example.danger.xbx.util.shares.PreferencesHelper;
import com.example.danger.xbx.view.CircleImageView;
import com.example.danger.xbx.view.PhotoDialog;
import com.okhttplib.HttpInfo;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class UserHomeActivity extends BaseActivity implements BaseActivity.PhotographCallBack, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    /**
     * Bound by ButterKnife in onCreate; the inflated header view is added to its adapter as the
     * first row.
     */
    @Bind(R.id.user_home_post_recyclerview)
    RecyclerView userHomePostRecyclerview;
    // headerView
    private View mHeaderView;
    private CircleImageView userHomeHeadIv;
    /**
     * Header labels; the renovation and post labels change wording depending on whether the
     * profile belongs to the logged-in user.
     */
    private TextView userHomeNicknameTv, userHomeCreditTv, userHomeRenovationTv,
            userHomeUploadTv, userHomePostTv;
    private RecyclerView userHomeRenovationRv;

    /**
     * Profile owner's id from the intent extra; used for all three loads and to decide whether
     * deletion events apply.
     */
    private String userId;
    /**
     * Page of the post list last requested or loaded, starting at 1; onLoadMoreRequested raises
     * it, and getPostList sets it from the server or lowers it on failure.
     */
    private int page = 1;
    /**
     * Backing list handed to the adapter; each page is appended to it in place, so earlier pages
     * stay in the list.
     */
    private List<PostBean> mData;
    private PostListAdapter mAdapter;
    /**
     * Post count behind the own-profile label; set only in the own-profile branch of showUserInfo
     * and lowered once per deletion event.
     */
    private int postSize;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_userhome;
    }

    @Override
    protected void init() {
        userId = getIntent().getStringExtra("intentkey_user_id");
        // Must run before the adapter is built, because addHeaderView below needs the inflated
        // header.
        initHeaderView();
        mData = new ArrayList<>();
        mAdapter = new PostListAdapter(R.layout.item_post, 2, mData);
        mAdapter.addHeaderView(mHeaderView);
        // Load-more is tied to this RecyclerView, so reaching the end of the list calls
        // onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, userHomePostRecyclerview);
        mAdapter.setOnItemClickListener(this);
        userHomePostRecyclerview.setAdapter(mAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        userHomePostRecyclerview.setLayoutManager(manager);
        // The three requests below run independently; their callbacks can arrive in any order.
        showProgressDialog();
        getPostList();
        getRenovation();
        getUserInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Needed for onEventMainThread to receive deletion events; pairs with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    private void initHeaderView() {
        // Inflated without a parent because the adapter attaches it as a header row, so the
        // lookups below must search this view rather than the activity.
        mHeaderView = LayoutInflater.from(mContext).inflate(R.layout.layout_userhome, null);
        userHomeHeadIv = (CircleImageView) mHeaderView.findViewById(R.id.user_home_head_iv);
        userHomeNicknameTv = (TextView) mHeaderView.findViewById(R.id.user_home_nickname_tv);
        userHomeCreditTv = (TextView) mHeaderView.findViewById(R.id.user_home_credit_tv);
        userHomeRenovationTv = (TextView) mHeaderView.findViewById(R.id.user_home_renovation_tv);
        userHomeUploadTv = (TextView) mHeaderView.findViewById(R.id.user_home_upload_tv);
        userHomeRenovationRv = (RecyclerView) mHeaderView.findViewById(R.id.user_home_renovation_rv);
        userHomePostTv = (TextView) mHeaderView.findViewById(R.id.user_home_post_tv);
        // Only the upload label gets a click handler, and onClick dispatches on its id.
        userHomeUploadTv.setOnClickListener(this);
    }

    //获取用户详情信息
    private void getUserInfo() {
        showProgressDialog();
        new HttpServer(this).getUserInfo(userId, new GsonCallBack<UserInfoResp>() {
            @Override
            public void onSuccess(UserInfoResp resp) {
                httpOnSuccess(resp);
                // A code of 0 means success; any other code shows the server's message and leaves
                // the header as it was.
                if (resp.getCode() == 0) {
                    showUserInfo(resp.getData());
                } else {
                    showToast(resp.getMessage());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                // On network failure the progress dialog is closed here directly, since
                // httpOnSuccess is not reached on this path.
                dismissProgressDialog();
                showToast(getString(R.string.network_error));
            }
        });
    }

    //获取装修图片
    private void getRenovation() {
        showProgressDialog();
        new HttpServer(this).getRenovation(userId, new GsonCallBack<RenovationResp>() {
            @Override
            public void onSuccess(RenovationResp resp) {
                httpOnSuccess(resp);
                if (resp.getCode() == 0) {
                    // Replaces the renovation strip with the returned list.
                    initRenovation(resp.getData());
                } else {
                    showToast(resp.getMessage());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                dismissProgressDialog();
                showToast(getString(R.string.network_error));
            }
        });
    }

    //获取我的帖子列表
    private void getPostList() {
        MinePostReq req = new MinePostReq();
        req.setUserid(userId);
        req.setPage(page);
        new HttpServer(this).getMinePost(req, new GsonCallBack<PostListResp>() {
            @Override
            public void onSuccess(PostListResp resp) {
                httpOnSuccess(resp);
                // Called before the code check so the adapter leaves its loading state even when
                // the server reports an error.
                mAdapter.loadMoreComplete();
                if (resp.getCode() == 0) {
                    // The server's current page replaces the local counter. Example: after
                    // load-more raises page to 3, a response with current_page 3 and last_page 3
                    // switches load-more off; with last_page 5 it stays on.
                    page = resp.getData().getCurrent_page();
                    if (page >= resp.getData().getLast_page()) {
                        mAdapter.setEnableLoadMore(false);

                    } else {
                        mAdapter.setEnableLoadMore(true);
                    }
                    // Appends rather than replaces, so each loaded page extends the list below the
                    // header.
                    mData.addAll(resp.getData().getData());
                    mAdapter.notifyDataSetChanged();
                } else {
                    // An error code is treated like a network failure for the counter.
                    page--;
                    showToast(resp.getMessage());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                page--;
                mAdapter.loadMoreComplete();
                dismissProgressDialog();
                showToast(getString(R.string.network_error));
            }
        });
    }

    private void showUserInfo(UserInfoResp.DataBean bean) {
        // The avatar address is a fixed host prefix joined to the relative path from the response.
        PictureUtil.loadImage("http://images.example" + bean.getHeadimgurl(), UserHomeActivity.this, userHomeHeadIv);
        userHomeNicknameTv.setText(bean.getNickname());
        userHomeCreditTv.setText("信用值" + bean.getCredit_value());
        // Own profile when the stored login uid equals the profile id; only then is the upload
        // label made visible and postSize kept for deletion events.
        if (PreferencesHelper.getStringData("uid").equals(bean.getId())) {
            userHomeRenovationTv.setText("我家装修");
            userHomeUploadTv.setVisibility(View.VISIBLE);
            postSize = bean.getTotal();
            userHomePostTv.setText("我的帖子(" + bean.getTotal() + ")");
        } else {
            userHomeRenovationTv.setText("他家装修");
            userHomePostTv.setText("他的帖子(" + bean.getTotal() + ")");
        }
    }
    /**
     * A new layout manager and adapter are created on each call, so the reload after an upload
     * replaces the whole strip.
     */
    private void initRenovation(List<RenovationResp.DataBean> list) {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        RenovationAdapter adapter = new RenovationAdapter(R.layout.item_renovation, list);
        userHomeRenovationRv.setLayoutManager(manager);
        userHomeRenovationRv.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_home_upload_tv:
                showPhotoDialog();
                break;
        }
    }

    /**
     * Both dialog callbacks pass this activity, which implements the photograph callback, so the
     * picked image comes back in onPictureCallback.
     */
    private void showPhotoDialog() {
        PhotoDialog photoDialog = new PhotoDialog(mContext, new PhotoDialog.OnCallBack() {
            @Override
            public void onAlbum() {
                photograph(UserHomeActivity.this, 1, 1);
            }

            @Override
            public void onPhoto() {
                photograph(UserHomeActivity.this, 2, 1);
            }
        });

        photoDialog.show();
    }

    @Override
    public void onPictureCallback(String path, int type) {
        // An empty path or a bare slash means there is no usable file, so nothing is uploaded.
        if (TextUtils.isEmpty(path) || path.equals("/")) {
            showToast("路径出错，请重试");
            return;
        }
        // The file is sent as a data URI string: a JPEG media-type prefix followed by the file's
        // base64 content.
        String base64Image = "data:image/jpg;base64," + Base64Util.file2Base64(path);
        upLoadFile(base64Image);
    }

    private void upLoadFile(String base64Image) {
        showProgressDialog();
        HttpServer httpServer = new HttpServer(mContext);
        // First of two steps: the upload returns a server src, which addRenovationImg then
        // registers against the user.
        httpServer.upLoadImg(base64Image, new GsonCallBack<UploadResp>() {
            @Override
            public void onSuccess(UploadResp uploadResp) {
                dismissProgressDialog();
                if (uploadResp.getCode() == 0) {
                    addRenovationImg(uploadResp.getData().getSrc());
                } else {
                    showToast(uploadResp.getMessage());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                dismissProgressDialog();
                showToast(mContext.getString(R.string.network_error));
            }
        });
    }

    //添加装修图片
    private void addRenovationImg(String src) {
        AddRenovationImgReq req = new AddRenovationImgReq();
        req.setUrl(src);
        // Registers under the logged-in uid rather than userId; the upload label is made visible
        // only on the own profile, where the two match.
        req.setUserid(PreferencesHelper.getStringData("uid"));
        HttpServer httpServer = new HttpServer(mContext);
        httpServer.addRenovationImg(req, new GsonCallBack<NotDataResp>() {
            @Override
            public void onSuccess(NotDataResp notDataResp) {
                httpOnSuccess(notDataResp);
                if (notDataResp.getCode() == 0) {
                    // Success reloads the renovation list, which rebuilds the strip with the new
                    // image included.
                    getRenovation();
                } else {
                    showToast(notDataResp.getMessage());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                dismissProgressDialog();
                showToast(mContext.getString(R.string.network_error));
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter advances before the request. A success overwrites it with the server's page;
        // a failure takes it back, so the next load-more asks for the same page again.
        page++;
        getPostList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (position < 0 || position > mData.size()) {
            return;
        }
        // The clicked post's id is the only extra the detail screen receives.
        String id = mData.get(position).getId();
        Intent intent = new Intent(mContext, PostDetailsActivity.class);
        intent.putExtra("intentkey_post_id", id);
        startActivity(intent);
    }

    public void onEventMainThread(DelePostSuccessEvent event) {
        // Only the user's own profile counts its posts down; another user's profile keeps its label.
        if (!PreferencesHelper.getStringData("uid").equals(userId)) {
            return;
        }
        // Example: a profile showing 5 posts reads 4 after one deletion event; postSize starts
        // from the total in the last user-info response.
        postSize--;
        userHomePostTv.setText("我的帖子(" + postSize + ")");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so deletion events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
