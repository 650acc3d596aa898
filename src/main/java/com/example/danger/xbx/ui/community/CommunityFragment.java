/*
 * Shows the community tab: a post list whose header holds a live-video banner, a paged
 * contribution ranking with dot indicators, a hot-activity strip and a row of post-type labels.
 * init builds the header and adapter, then fires four independent requests; the post-type request
 * picks the first type and only then triggers the first post load. Label taps, load-more, city
 * changes and returns from child screens all set page and call getPostList, whose callback refills
 * mPostData through addData. The page, typeId, cityId and isActivityResult fields coordinate these
 * reloads, and EventBus events patch mPostData in place for deleted posts and comment counts.
 */
package com.example.danger.xbx.ui.community;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cx.commonlib.network.GsonCallBack;
import com.cx.commonlib.network.HttpServer;
import com.cx.commonlib.network.bean.PostBean;
import com.cx.commonlib.network.request.PostListReq;
import com.cx.commonlib.network.request.VideoReq;
import com.cx.commonlib.network.respons.CommunityTypeResp;
import com.cx.commonlib.network.respons.ContributionResp;
import com.cx.commonlib.network.respons.HotActivityResp;
import com.cx.commonlib.network.respons.PostListResp;
import com.cx.commonlib.network.respons.VideoResp;
import com.cx.commonlib.utils.PictureUtil;
import com.cx.commonlib.utils.ScreenUtil;
import com.example.danger.xbx.MainActivity;
import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseFragment;
import com.example.danger.xbx.event.CommentEvent;
import com.example.danger.xbx.event.DelePostSuccessEvent;
import com.example.danger.xbx.ui.activite.MsgTypeAct;
import com.example.danger.xbx.ui.activite.home.SelectCityAct;
import com.example.danger.xbx.util.shares.PreferencesHelper;
import com.example.danger.xbx.view.WebViewActivity;
import com.example.danger.xbx.view.community.HorizontalPageLayoutManager;
import com.example.danger.xbx.view.community.PagingScrollHelper;
import com.okhttplib.HttpInfo;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 社区
 */

public class CommunityFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener,
        PagingScrollHelper.onPageChangeListener, BaseQuickAdapter.RequestLoadMoreListener {

    @Bind(R.id.community_address_tv)
    TextView communityAddressTv;
    @Bind(R.id.community_search_edit)
    EditText communitySearchEdit;
    @Bind(R.id.community_message_iv)
    ImageView communityMessageIv;
    @Bind(R.id.community_post_recyclerview)
    RecyclerView communityPostRecyclerview;

    /**
     * City id seen at the last load; onStart compares it with the saved preference to detect a
     * city change made elsewhere.
     */
    private String cityId;
    /**
     * Id of the selected post type, sent with every post request and matched against label tags to
     * highlight the active label; it stays null until the type request succeeds or a label is
     * tapped.
     */
    private String typeId;
    private List<PostBean> mPostData;
    private PostListAdapter mPostAdapter;
    /**
     * Page of the post list, starting at 1: reset to 1 for a refresh, bumped by load-more and then
     * overwritten by the server's current page.
     */
    private int page = 1;
    private View mHeaderView;
    private ImageView communityLiveIv;
    private TextView communityLiveTv;
    private LinearLayout communityContributionIndexLayout;
    private RecyclerView communityContributionRv;
    private LinearLayout communityHotactivityLayout;
    private RecyclerView communityHotactivityRv;
    private LinearLayout communityPostLableLayout;
    /**
     * Set when a child screen returns RESULT_OK so that onStart skips its own reload; onStart
     * clears it every time it runs.
     */
    private boolean isActivityResult;
    /**
     * Stream address from the last video response; while it is null or empty, the live banner
     * opens a fixed fallback address instead.
     */
    private String liveUrl;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community;
    }

    @Override
    protected void init() {
        cityId = PreferencesHelper.getStringData("city_id");
        // The header must exist before the adapter takes it, and before any response callback
        // touches its views.
        initHeaderView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        communityPostRecyclerview.setLayoutManager(layoutManager);
        mPostData = new ArrayList<>();
        mPostAdapter = new PostListAdapter(R.layout.item_post, 1, mPostData);
        mPostAdapter.addHeaderView(mHeaderView);
        // Hooks up onLoadMoreRequested, which the adapter fires when the list is scrolled to its
        // end.
        mPostAdapter.setOnLoadMoreListener(this, communityPostRecyclerview);
        mPostAdapter.setOnItemClickListener(this);
        communityPostRecyclerview.setAdapter(mPostAdapter);
        String city = PreferencesHelper.getStringData("city");
        if (!TextUtils.isEmpty(city)) {
            communityAddressTv.setText(city);
        }
        // Posts are not requested here; getCommunityType loads them once the first type id is
        // known.
        getCommunityType();
        getContribution();
        getHotActivity();
        getVideo();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads posts, video and hot activities only when the saved city id differs from the
        // cached one and the flag from onActivityResult, whose path does its own reload, is not
        // set.
        if ((!cityId.equals(PreferencesHelper.getStringData("city_id"))) && (!isActivityResult)) {
            cityId = PreferencesHelper.getStringData("city_id");
            page = 1;
            mPostAdapter.setEnableLoadMore(true);
            getPostList(false);
            getVideo();
            getHotActivity();
        }
        // Cleared unconditionally, so the flag suppresses at most one onStart reload.
        isActivityResult = false;

    }

    /**
     * Reloads page 1 of posts and the hot activities for the currently saved city, with the same reset as a tab switch.
     */
    public void switchCity() {
        // cityId is not updated here, so a later onStart that finds a saved id different from the
        // cached one still reloads.
        page = 1;
        mPostAdapter.setEnableLoadMore(true);
        getPostList(false);
        getHotActivity();
    }

    private void getVideo() {
        showProgressDialog();
        VideoReq req = new VideoReq();
        req.setArea_id(PreferencesHelper.getStringData("city_id"));
        req.setType_id(6);
        new HttpServer(getContext()).getVideo(req, new GsonCallBack<VideoResp>() {
            @Override
            public void onSuccess(VideoResp videoResp) {
                httpOnSuccess(videoResp);
                if (videoResp.getCode() == 0) {
                    VideoResp.DataBean data = videoResp.getData();
                    // The banner's click listener opens the url saved here.
                    liveUrl = data.getVideos_url();
                    // The relative image path from the response is appended to the fixed host
                    // before loading into the banner.
                    PictureUtil.loadImage("http://app.example" + data.getImg(), getContext(), communityLiveIv, R.mipmap.pic_shequ);
                    communityLiveTv.setText(data.getTitle());

                } else {
                    showToast(videoResp.getMessage());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                dismissProgressDialog();
                showToast(mContext.getString(R.string.network_error));
            }
        });
    }

    /**
     * 初始化头布局
     */
    private void initHeaderView() {
        // Inflated without a parent because the adapter, not this layout, attaches it as a header
        // view.
        mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_community, null);
        communityContributionRv = (RecyclerView) mHeaderView.findViewById(R.id.community_contribution_rv);
        communityContributionIndexLayout = (LinearLayout) mHeaderView.findViewById(R.id.community_contribution_index_layout);
        communityHotactivityLayout = (LinearLayout) mHeaderView.findViewById(R.id.community_hotactivity_layout);
        communityHotactivityRv = (RecyclerView) mHeaderView.findViewById(R.id.community_hotactivity_rv);
        communityPostLableLayout = (LinearLayout) mHeaderView.findViewById(R.id.community_post_lable_layout);
        communityLiveIv = (ImageView) mHeaderView.findViewById(R.id.community_live_iv);
        communityLiveTv = (TextView) mHeaderView.findViewById(R.id.community_live_tv);
        communityLiveIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty covers both null (no video response yet) and an empty url.
                if (TextUtils.isEmpty(liveUrl)) {
                    WebViewActivity.startWebViewAvtivity("https://www.douyu.com/327187", getContext());
                } else {
                    WebViewActivity.startWebViewAvtivity(liveUrl, getContext());
                }
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        // Registering lets the two onEventMainThread methods receive events on the main thread;
        // the registration is undone in onDestroy.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Drops every post whose id equals the deleted id. The iterator's remove avoids a
     * ConcurrentModificationException during traversal, and the adapter is then told to redraw.
     */
    public void onEventMainThread(DelePostSuccessEvent event) {
        Iterator<PostBean> iterator = mPostData.iterator();
        while (iterator.hasNext()) {
            PostBean postBean = iterator.next();
            if (postBean.getId().equals(event.getPostId())) {
                iterator.remove();
                mPostAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 评论后更新评论数量
     *
     * @param postId
     * @param addOrReduce
     */
    private void commentCallBack(int postId, int addOrReduce) {
        // For each post whose id matches, status 1 adds a comment and any other value removes one.
        // For example, post "42" with 5 comments and addOrReduce 1 becomes 6. The int id is turned
        // into a string because post ids are held as strings.
        for (int i = 0; i < mPostData.size(); i++) {
            if (String.valueOf(postId).equals(mPostData.get(i).getId())) {
                int comment = mPostData.get(i).getComment();
                if (addOrReduce == 1) {
                    comment++;
                } else {
                    comment--;
                }
                mPostData.get(i).setComment(comment);
                mPostAdapter.notifyDataSetChanged();
            }
        }
    }

    public void onEventMainThread(CommentEvent event) {
        // Only events of type 10 or 4 change counts; other types are ignored.
        if (event.getType() == 10 || event.getType() == 4) {
            commentCallBack(event.getId(), event.getStatus());
        }
    }

    /**
     * 获取贡献榜
     */
    private void getContribution() {
        // The callback is a separate class holding this fragment; on success it calls
        // initContribution.
        new HttpServer(getActivity()).getContribution(new ContributionCallBack(this));
    }

    /**
     * 获取热门活动
     */
    private void getHotActivity() {
        // This local variable reads the saved city directly and shadows the field, so the request
        // uses the newest choice even before onStart updates cityId.
        String cityId = PreferencesHelper.getStringData("city_id");
        new HttpServer(getActivity()).getHotActivity("area_id", cityId, new GsonCallBack<HotActivityResp>() {
            @Override
            public void onSuccess(HotActivityResp hotActivityResp) {
                httpOnSuccess(hotActivityResp);
                if (hotActivityResp.getCode() == 0) {
                    initHotActivity(hotActivityResp.getData());
                } else {
                    // An error code or a network failure hides the whole hot-activity section
                    // instead of showing a message.
                    communityHotactivityLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                communityHotactivityLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 获取帖子类型
     */
    private void getCommunityType() {
        new HttpServer(getActivity()).getCommunityType(new GsonCallBack<CommunityTypeResp>() {
            @Override
            public void onSuccess(CommunityTypeResp communityTypeResp) {
                httpOnSuccess(communityTypeResp);
                if (communityTypeResp.getCode() == 0) {
                    // The first type becomes the default selection, and the initial post load is
                    // chained here so it has a type to send.
                    typeId = communityTypeResp.getData().get(0).getId();
                    initLable(communityTypeResp.getData());
                    getPostList(false);
                } else {
                    showToast(communityTypeResp.getMessage());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                // On failure no post list is requested at all.
                showToast(mContext.getString(R.string.network_error));
            }
        });
    }

    /**
     * 获取帖子列表
     */
    private void getPostList(final boolean isLoadMore) {
        // Every post request also refreshes the address text from the saved city name.
        communityAddressTv.setText(PreferencesHelper.getStringData("city"));
        PostListReq postListReq = new PostListReq();
        postListReq.setType(typeId);
        postListReq.setPage(page);
        postListReq.setAreaid(PreferencesHelper.getStringData("city_id"));
        postListReq.setUserid(PreferencesHelper.getStringData("uid"));
        new HttpServer(getActivity()).getPostList(postListReq, new GsonCallBack<PostListResp>() {
            @Override
            public void onSuccess(PostListResp postListResp) {
                // loadMoreComplete runs first, so the adapter leaves its loading state whatever
                // the response says.
                mPostAdapter.loadMoreComplete();
                httpOnSuccess(postListResp);
                if (postListResp.getCode() == 0) {
                    // The server's current page replaces the local value, and load-more is
                    // switched off once it reaches last_page. For example, page 3 of 3 disables
                    // it, while page 2 of 3 keeps it on.
                    page = postListResp.getData().getCurrent_page();
                    if (page >= postListResp.getData().getLast_page()) {
                        mPostAdapter.setEnableLoadMore(false);
                    }
                    addData(isLoadMore, postListResp.getData().getData());
                } else {
                    // Takes back the increment from onLoadMoreRequested, so the same page is asked
                    // for again next time.
                    page--;
                    showToast(postListResp.getMessage());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                page--;
                mPostAdapter.loadMoreComplete();
                // The failure path also dismisses the progress dialog that a label tap or getVideo
                // may have shown.
                dismissProgressDialog();
                showToast(mContext.getString(R.string.network_error));
            }
        });
    }

    /**
     * 初始化贡献榜
     *
     * @param data 贡献榜数据
     */
    final void initContribution(final List<ContributionResp.DataBean> data) {
        final ContributionAdapter mContributionAdapter = new ContributionAdapter(R.layout.item_devote, data);
        HorizontalPageLayoutManager contributionLayoutManager = new HorizontalPageLayoutManager(2, 6);
        PagingScrollHelper contributionScrollHelper = new PagingScrollHelper();
        communityContributionRv.setLayoutManager(contributionLayoutManager);
        communityContributionRv.setHorizontalScrollBarEnabled(true);
        communityContributionRv.setAdapter(mContributionAdapter);
        contributionScrollHelper.setUpRecycleView(communityContributionRv);
        // The helper reports page changes to onPageChange, which moves the selected indicator dot.
        contributionScrollHelper.setOnPageChangeListener(this);
        mContributionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), UserHomeActivity.class);
                // The tapped position indexes the same list the adapter was built from, so its id
                // names the user whose home screen opens.
                intent.putExtra("intentkey_user_id", data.get(position).getId());
                startActivity(intent);
            }
        });
        addContributionIndex(data.size());
    }

    /**
     * 初始化贡献榜指示点
     *
     * @param dataSize 贡献榜数据
     */
    public void addContributionIndex(float dataSize) {
        // Cleared first so that a repeated call does not stack a second set of dots.
        communityContributionIndexLayout.removeAllViews();
        // One dot per 12 entries, rounded up: 25 entries give ceil(25 / 12.0) = 3 dots, and an
        // empty list gives none. The parameter is a float, so the division is not truncated before
        // ceil.
        int count = (int) Math.ceil(dataSize / 12.0f);
        for (int i = 0; i < count; i++) {
            ImageView view = new ImageView(getActivity());
            int px = ScreenUtil.dipToPx(getActivity(), 6);
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(px, px);
            // The first dot starts selected and is drawn 20dp wide, against 6dp for the others;
            // all dots are 6dp high.
            if (i == 0) {
                int selectPx = ScreenUtil.dipToPx(getActivity(), 20);
                linearParams = new LinearLayout.LayoutParams(selectPx, px);
                view.setImageResource(R.drawable.contribution_index_selection);
            } else {
                view.setImageResource(R.drawable.contribution_index_default);
            }
            // The right margin of 10 is in raw pixels, unlike the dp-converted sizes.
            linearParams.setMargins(0, 0, 10, 0);
            view.setLayoutParams(linearParams);
            communityContributionIndexLayout.addView(view);
        }
    }

    /**
     * 初始化热门活动
     *
     * @param data 热门活动数据
     */
    private void initHotActivity(final List<HotActivityResp.DataBean> data) {
        // A null or empty list hides the section, so a strip from an earlier city does not linger.
        if (data == null || data.size() < 1) {
            communityHotactivityLayout.setVisibility(View.GONE);
            return;
        }
        // Shown again because an earlier response may have hidden the section.
        communityHotactivityLayout.setVisibility(View.VISIBLE);
        LinearLayoutManager hotLayoutManager = new LinearLayoutManager(getActivity());
        hotLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        final HotActivityAdapter mHotAdapter = new HotActivityAdapter(R.layout.item_hotactivity, data);
        communityHotactivityRv.setLayoutManager(hotLayoutManager);
        communityHotactivityRv.setAdapter(mHotAdapter);
        mHotAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String id = data.get(position).getId();
                // Opens the activity page with the saved user id and the tapped activity's id as
                // query parameters.
                WebViewActivity.startWebViewAvtivity("http://app.example/index/Petition/shopactive?user_id=" + PreferencesHelper.getStringData("uid") + "&gameid=" + id, getActivity());
            }
        });
    }

    /**
     * 初始化标签
     */
    private void initLable(final List<CommunityTypeResp.DataBean> lableData) {
        // Labels are appended without clearing the layout, each with a 20dp right margin.
        for (int i = 0; i < lableData.size(); i++) {
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            textParams.setMargins(0, 0, ScreenUtil.dipToPx(getActivity(), 20), 0);
            final TextView textView = new TextView(getActivity());
            textView.setLayoutParams(textParams);
            textView.setGravity(Gravity.CENTER);
            textView.setText(lableData.get(i).getName());
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setCompoundDrawablePadding(10);
            // The type id goes in the tag: addData compares it with typeId to highlight the label,
            // and the click listener reads it back. The view id is just the index.
            textView.setTag(lableData.get(i).getId());
            textView.setId(i);
            communityPostLableLayout.addView(textView);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap selects that type and reloads page 1 with load-more enabled again.
                    showProgressDialog();
                    typeId = (String) textView.getTag();
                    page = 1;
                    mPostAdapter.setEnableLoadMore(true);
                    getPostList(false);
                }
            });
        }
    }

    /**
     * 添加刷新或加载更多的数据
     *
     * @param data
     */
    private void addData(boolean isLoadMore, List<PostBean> data) {
        // Restyles every label on each response, so only the one whose tag equals typeId gets the
        // checked bottom drawable and blue text; the others revert to unchecked and dark grey.
        for (int i = 0; i < communityPostLableLayout.getChildCount(); i++) {
            TextView view = (TextView) communityPostLableLayout.getChildAt(i);
            if (view.getTag().equals(typeId)) {
                view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.community_lable_checked_bg);
                view.setTextColor(Color.parseColor("#228CFE"));
            } else {
                view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.community_lable_unchecked_bg);
                view.setTextColor(Color.parseColor("#333333"));
            }
        }
        // A refresh replaces the list, while load-more appends to it.
        if (!isLoadMore) {
            mPostData.clear();
        }
        mPostData.addAll(data);
        mPostAdapter.notifyDataSetChanged();
    }

    /**
     * 滑动贡献榜时，替换指示点
     *
     * @param index 页数
     */
    @Override
    public void onPageChange(int index) {
        // Rebuilds every dot's layout params, so the dot at index is 20dp wide and selected and
        // the rest are 6dp; an index past the last dot leaves none selected.
        int count = communityContributionIndexLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            ImageView view = (ImageView) communityContributionIndexLayout.getChildAt(i);
            int px = ScreenUtil.dipToPx(getActivity(), 6);
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(px, px);
            if (i == index) {
                int selectPx = ScreenUtil.dipToPx(getActivity(), 20);
                linearParams = new LinearLayout.LayoutParams(selectPx, px);
                view.setImageResource(R.drawable.contribution_index_selection);
            } else {
                view.setImageResource(R.drawable.contribution_index_default);
            }
            linearParams.setMargins(0, 0, 10, 0);
            view.setLayoutParams(linearParams);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding runs the binder's unbind, which nulls the four bound view fields.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.community_address_tv, R.id.community_message_iv, R.id.community_release_tv})
    public void onClick(View view) {
        Intent intent = new Intent();
        // The address text opens city selection with request 101, and the release button opens the
        // post editor with the current type id and request 102; both results come back through
        // onActivityResult. The message screen is started without a result.
        switch (view.getId()) {
            case R.id.community_address_tv:
                intent.setClass(getContext(), SelectCityAct.class);
                startActivityForResult(intent, 101);
                break;
            case R.id.community_message_iv:
                startActivity(new Intent(getContext(), MsgTypeAct.class));
                break;
            case R.id.community_release_tv:
                intent.setClass(getActivity(), ReleasePostActivity.class);
                intent.putExtra("intentkey_type_id", typeId);
                startActivityForResult(intent, 102);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the details screen for the post at the tapped position, passing its id.
        String id = mPostData.get(position).getId();
        Intent intent = new Intent(getActivity(), PostDetailsActivity.class);
        intent.putExtra("intentkey_post_id", id);
        startActivity(intent);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // The page is incremented before the request. The response then overwrites it with the
        // server's current page, or a failure takes it back.
        page++;
        getPostList(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Case 101 has no break, so a picked city and a finished post run the same reload: set the
        // flag, refresh home through MainActivity, then load page 1 of posts, the video and hot
        // activities. Other codes and non-OK results do nothing. The host activity must be a
        // MainActivity, or the cast throws.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 101:
                    //选择的城市的结果返回
                case 102:
                    //发布完帖子的结果返回
                    isActivityResult = true;
                    ( (MainActivity) getActivity() ).switchCityHome();
                    page = 1;
                    mPostAdapter.setEnableLoadMore(true);
                    getVideo();
                    getPostList(false);
                    getHotActivity();
                    break;
                default:
                    break;
            }
        }
    }
}
