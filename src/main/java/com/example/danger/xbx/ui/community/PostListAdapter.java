/*
 * Renders PostBean items as post or comment cards and runs each card's actions against the server:
 * favourite or unfavourite, like or unlike, opening the comment page, and deleting. The type given
 * at construction decides which controls are visible and which endpoints and codes are sent. Mode
 * 2 hides favourites, and mode 3 also hides comment counts and images and likes with code 10; both
 * modes show delete only on the user's own items. Each action callback updates its PostBean in
 * place on code 0 and redraws the whole list. Delete also removes the item and posts an EventBus
 * event so other screens can refresh. The adapter's context is cast to BaseActivity for dialogs
 * and toasts, so it must be hosted by one.
 */
package com.example.danger.xbx.ui.community;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cx.commonlib.network.GsonCallBack;
import com.cx.commonlib.network.HttpServer;
import com.cx.commonlib.network.bean.PostBean;
import com.cx.commonlib.network.request.CollectionReq;
import com.cx.commonlib.network.request.CommentReq;
import com.cx.commonlib.network.request.FabulousReq;
import com.cx.commonlib.network.respons.NotDataResp;
import com.cx.commonlib.utils.DateUtil;
import com.cx.commonlib.utils.PictureUtil;
import com.cx.commonlib.utils.ScreenUtil;
import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseActivity;
import com.example.danger.xbx.event.CommentEvent;
import com.example.danger.xbx.event.DelePostSuccessEvent;
import com.example.danger.xbx.util.shares.PreferencesHelper;
import com.example.danger.xbx.view.CommentDialog;
import com.example.danger.xbx.view.DesignerImageView;
import com.example.danger.xbx.view.WebViewActivity;
import com.okhttplib.HttpInfo;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 帖子列表适配器
 */
public class PostListAdapter extends BaseQuickAdapter<PostBean, BaseViewHolder>
        implements CommentDialog.OnReleaseCommentClickListener {
    /**
     * Display mode, set once in the constructor. Only 2 and 3 are handled specially; any other
     * value gets the default card with delete hidden and favourites, comments and images shown.
     */
    private int type;

    public PostListAdapter(int layoutResId, int type, @Nullable List<PostBean> data) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PostBean item) {
        ImageView headIv = helper.getView(R.id.post_item_head_iv);
        // Avatar paths are relative, so the host prefix is added first.
        PictureUtil.loadImage("http://api.example"+item.getHeadimgurl(),mContext,headIv);
        helper.setText(R.id.post_item_nickname_tv, item.getNickname());
        // addtime must parse as a long, or Long.valueOf throws NumberFormatException.
        helper.setText(R.id.post_item_time_tv, DateUtil.formatTimeStamp2Date(Long.valueOf(item.getAddtime())));
        TextView contentTv = helper.getView(R.id.post_item_content_tv);
        // Long content is cut to four lines with a trailing ellipsis.
        contentTv.setMaxLines(4);
        contentTv.setEllipsize(TextUtils.TruncateAt.END);
        contentTv.setText(item.getContent());

        helper.setText(R.id.post_item_type_tv, item.getTypename());
        // Appending an empty string turns the integer counts into text.
        helper.setText(R.id.post_item_collection_tv, item.getCollection() + "");
        helper.setText(R.id.post_item_comment_tv, item.getComment() + "");
        helper.setText(R.id.post_item_dianzan_tv, item.getIsok() + "");

        // These views are held in finals so the click listeners below can reach them.
        final TextView collectionTv = helper.getView(R.id.post_item_collection_tv);
        final TextView dianzanTv = helper.getView(R.id.post_item_dianzan_tv);
        final TextView commentTv = helper.getView(R.id.post_item_comment_tv);
        final LinearLayout imgLl = helper.getView(R.id.post_item_img_ll);

        //只有作者本人才显示删除按钮
        String uid = PreferencesHelper.getStringData("uid");
        // Views are recycled, so every branch sets delete's visibility explicitly. A card counts
        // as the user's own only when user_id is non-empty and equals the stored uid.
        switch (type) {
            case 2:
            case 3:
                if (!TextUtils.isEmpty(item.getUser_id()) && item.getUser_id().equals(uid)) {
                    helper.getView(R.id.post_item_delete_tv).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.post_item_delete_tv).setVisibility(View.GONE);
                }
                break;
            default:
                helper.getView(R.id.post_item_delete_tv).setVisibility(View.GONE);
                break;
        }

        // A status of 0 picks the plain icon and any other value the "2" variant; the same rule
        // applies to the like icon below.
        if (item.getCollection_status() == 0) {
            collectionTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.list_collection, 0, 0, 0);
        } else {
            collectionTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.list_collection2, 0, 0, 0);
        }

        if (item.getIsokstatus() == 0) {
            dianzanTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.list_praise, 0, 0, 0);
        } else {
            dianzanTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.list_praise2, 0, 0, 0);
        }

        // type never changes within one adapter, so views hidden here stay hidden across
        // recycling.
        switch (type) {
            case 2:
                collectionTv.setVisibility(View.GONE);
                break;
            case 3:
                commentTv.setVisibility(View.GONE);
                collectionTv.setVisibility(View.GONE);
                imgLl.setVisibility(View.GONE);
                break;
        }

        //判断图片是否显示
        if (type != 3) {
            if (item.getUrl() == null || item.getUrl().size() < 1) {
                imgLl.setVisibility(View.GONE);
                createImg(imgLl, item.getUrl());
            } else {
                imgLl.setVisibility(View.VISIBLE);
                createImg(imgLl, item.getUrl());
            }

        }


        //收藏
        collectionTv.setOnClickListener(new View.OnClickListener() {
            // The status is read at click time, so after a successful toggle and redraw the next
            // tap takes the other branch.
            @Override
            public void onClick(View v) {
                //是否已收藏，0：未收藏，1已收藏
                if (item.getCollection_status() == 0) {
                    collection(item.getId(), "http://api.example/api/Collection/add", 0, item);
                } else {
                    collection(item.getId(), "http://api.example/api/Collection/todel", 1, item);
                }
            }
        });

        //评论
        commentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WebViewActivity.class);

                String url = "http://api.example/index/comment/getcomment?userid=" + PreferencesHelper.getStringData("uid") +
                        "&type=4&news_id=" + item.getId();
                System.out.println("url= "+url);
                intent.putExtra("tag", url);
                mContext.startActivity(intent);
            }
        });

        //点赞与取消点赞
        dianzanTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 3 sends request type 10 and every other mode sends 1. A status of 0 calls
                // the like endpoint, and any other value calls the unlike endpoint.
                int requestType;
                if (type == 3) {
                    requestType = 10;
                } else {
                    requestType = 1;
                }

                //是否已点赞（0：未点赞 1：已点赞）
                if (item.getIsokstatus() == 0) {
                    fabulous(item.getId(), "http://api.example/api/Fabulous/toFabulous", requestType, 0, item);
                } else {
                    fabulous(item.getId(), "http://api.example/api/Fabulous/del", requestType, 1, item);
                }
            }
        });


        // The listener is set on every card, including cards where the delete view is hidden.
        helper.getView(R.id.post_item_delete_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete(item);
            }
        });

    }

    /**
     * Builds the same square-thumbnail row as the activity header but reserves 72dp. For example,
     * on a 1080px screen where 72dp converts to 216px, each image is (1080 - 216) / 3 = 288px.
     * mContext must be an Activity for the width lookup.
     */
    private void createImg(LinearLayout imgLl, List<String> list) {
        imgLl.removeAllViews();
        if (list == null) {
            return;
        }
        int dp = ScreenUtil.dipToPx(mContext, 72);
        int imageWidth = (ScreenUtil.getScreenWidth((Activity) mContext) - dp) / 3;
        for (int i = 0; i < list.size(); i++) {
            DesignerImageView imageView = new DesignerImageView(mContext);

            PictureUtil.loadImage("http://api.example" + list.get(i), mContext, imageView, imageWidth, imageWidth);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageWidth, imageWidth);
            params.setMargins(0, 0, ScreenUtil.dipToPx(mContext, 5.0F), 0);

            LinearLayout layout = new LinearLayout(mContext);
            layout.setGravity(Gravity.CENTER);
            layout.setLayoutParams(params);

            layout.addView(imageView);
            imgLl.addView(layout);
        }
    }

    /**
     * @param newsId   资讯ID= item.getId()
     * @param url      点赞或取消点赞的URL
     * @param type     请求类型：1 或 10
     * @param isfabuls 0点赞，1取消点赞
     * @param item     当前列表项需要更新该项
     */
    private void fabulous(String newsId, String url, int type, final int isfabuls, final PostBean item) {
        // Throws ClassCastException unless the adapter was created with a BaseActivity context.
        final BaseActivity activity = (BaseActivity) mContext;
        activity.showProgressDialog();
        FabulousReq fabulousReq = new FabulousReq();
        fabulousReq.setNews_id(newsId);
        fabulousReq.setType(type);
        fabulousReq.setUserid(PreferencesHelper.getStringData("uid"));

        HttpServer httpServer = new HttpServer(mContext);
        httpServer.fabulous(fabulousReq, url, new GsonCallBack<NotDataResp>() {
            @Override
            public void onSuccess(NotDataResp response) {
                activity.httpOnSuccess(response);
                if (response.getCode() == 0) {
                    // The like count is updated locally instead of being fetched again. From 5, a
                    // like gives 6 with status 1, and an unlike gives 4 with status 0.
                    int isok = item.getIsok();
                    if (isfabuls == 0) {
                        activity.showToast("点赞成功");
                        isok++;
                        item.setIsokstatus(1);
                    } else {
                        isok--;
                        item.setIsokstatus(0);
                    }
                    item.setIsok(isok);
                    notifyDataSetChanged();
                } else {
                    activity.showToast(response.getMessage());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                activity.dismissProgressDialog();
                activity.showToast(activity.getString(R.string.network_error));
            }
        });

    }

    /**
     * Every favourite request sends type 8. An isCollection of 0 adds the favourite and 1 removes
     * it.
     */
    private void collection(String infoid, String url, final int isCollection, final PostBean item) {
        final BaseActivity activity = (BaseActivity) mContext;
        activity.showProgressDialog();
        CollectionReq collectionReq = new CollectionReq();
        collectionReq.setOid(infoid);
        collectionReq.setType(8);
        collectionReq.setUid(PreferencesHelper.getStringData("uid"));

        HttpServer httpServer = new HttpServer(mContext);
        httpServer.collection(collectionReq, url, new GsonCallBack<NotDataResp>() {
            @Override
            public void onSuccess(NotDataResp response) {

                activity.httpOnSuccess(response);
                if (response.getCode() == 0) {
                    // The local count is adjusted on success, and a removal never takes it below
                    // zero, so a count of 0 stays 0.
                    int collection = item.getCollection();
                    if (isCollection == 0) {
                        activity.showToast("收藏成功");
                        collection++;
                        item.setCollection_status(1);
                    } else {
                        if (collection > 0) {
                            collection--;
                        }
                        item.setCollection_status(0);
                    }
                    item.setCollection(collection);
                    notifyDataSetChanged();
                } else {
                    activity.showToast(response.getMessage());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                activity.dismissProgressDialog();
                activity.showToast(activity.getString(R.string.network_error));
            }
        });
    }

    /**
     * Callback of CommentDialog.OnReleaseCommentClickListener. Sends the text with type id 4 for
     * the given item and, on success, raises that item's comment count by one (for example, 3
     * becomes 4).
     */
    @Override
    public void onReleaseComment(String content, final PostBean item) {
        final BaseActivity activity = (BaseActivity) mContext;
        activity.showProgressDialog();
        CommentReq commentReq = new CommentReq();
        commentReq.setContent(content);
        commentReq.setFrome_user_id(PreferencesHelper.getStringData("uid"));
        commentReq.setNews_id(item.getId());
        commentReq.setTypeid("4");

        HttpServer httpServer = new HttpServer(activity);
        httpServer.addComment(commentReq, new GsonCallBack<NotDataResp>() {
            @Override
            public void onSuccess(NotDataResp response) {
                activity.httpOnSuccess(response);
                if (response.getCode() == 0) {
                    activity.showToast("评论成功");
                    int comment = item.getComment();
                    comment++;
                    item.setComment(comment);
                    notifyDataSetChanged();//通知更新
                } else {
                    activity.showToast(response.getMessage());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                activity.dismissProgressDialog();
                activity.showToast(activity.getString(R.string.network_error));
            }
        });
    }

    //删除话题或评论
    private void delete(final PostBean item) {
        // Sends the item's id, the fixed type 4 and the item's news_id as article_id.
        Map<String, String> map = new HashMap<>();
        map.put("id", item.getId());
        map.put("type", "4");
        map.put("article_id", String.valueOf(item.getNews_id()));

        String url;
        // Mode 2 deletes a whole post; every other mode uses the comment-deletion endpoint.
        if (type == 2) {
            url = "http://api.example/api/Shequ/delArticle";
        } else {
            url = "http://api.example/api/Area/delpinglun";
        }

        final BaseActivity activity = (BaseActivity) mContext;
        HttpServer httpServer = new HttpServer(mContext);
        httpServer.deletePost(map, url, new GsonCallBack<NotDataResp>() {
            @Override
            public void onSuccess(NotDataResp response) {
                activity.httpOnSuccess(response);
                if (response.getCode() == 0) {
                    // The item is removed from the shared data list through List.remove, which
                    // matches by equals, before the list is redrawn.
                    mData.remove(item);
                    notifyDataSetChanged();
                    // Mode 2 announces the deleted post's id. Otherwise a CommentEvent with the
                    // parent news_id and type 10 makes PostDetailsActivity reload its comments
                    // from page 1.
                    if (type == 2) {
                        EventBus.getDefault().post(new DelePostSuccessEvent(item.getId()));
                    } else {
                        EventBus.getDefault().post(new CommentEvent(item.getNews_id(), 10, 0));//更新帖子详情界面
                    }
                } else {
                    activity.showToast(response.getMessage());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                activity.dismissProgressDialog();
                activity.showToast(activity.getString(R.string.network_error));
            }
        });
    }
}
