/*
 * Shows a web page whose URL comes from the launching Intent, and lets that page's scripts open
 * native screens and start shares through a bridge object registered as "js". init sets up the
 * toolbar, the share dialog, the page and chrome clients and the settings, all before the first
 * load. onPageStarted keeps pageUrl current so each bridge method can check it with Urls.isOwnPage
 * before acting. Full-screen video is moved into a container on the window's decor view, and back
 * presses leave full screen first, then step back through page history. A share sets shareType and
 * shareId, shows Dlg_Shear, and its onItem callback sends a webpage request through IWXAPI;
 * success is counted from a WXShareEvent or from onRestart while a share is pending.
 */
package com.example.danger.xbx.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ZoomButtonsController;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cx.commonlib.network.GsonCallBack;
import com.cx.commonlib.network.HttpServer;
import com.cx.commonlib.network.Urls;
import com.cx.commonlib.network.bean.YuYyueTypeBean;
import com.cx.commonlib.network.request.UpdateShareNumberReq;
import com.cx.commonlib.network.respons.NotDataResp;
import com.cx.commonlib.utils.ScreenUtil;
import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseActivity;
import com.example.danger.xbx.bean.CommentTypeBean;
import com.example.danger.xbx.bean.PurchaseBean;
import com.example.danger.xbx.bean.ShareIdBean;
import com.example.danger.xbx.emc.ui.ChatActivity;
import com.example.danger.xbx.event.CommentEvent;
import com.example.danger.xbx.event.WXShareEvent;
import com.example.danger.xbx.ui.community.CommentActivity;
import com.example.danger.xbx.ui.designer.ReserveActivity;
import com.example.danger.xbx.ui.mall.AssembleActivity;
import com.example.danger.xbx.ui.mall.ConfirmOrderActivity;
import com.example.danger.xbx.ui.mall.ShopActivity;
import com.example.danger.xbx.ui.mall.ShoppingCartActivity;
import com.example.danger.xbx.util.IntentKey;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.okhttplib.HttpInfo;
import com.sina.weibo.sdk.utils.MD5;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;

public class WebViewActivity extends BaseActivity implements Dlg_Shear.OnClick {
    private WebView mWebView;
    private  FrameLayout fullscreenContainer;
    private   View customView;
    private  WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * True only between showCustomView and hideCustomView; the back key and the back button read
     * it to decide whether to leave full screen before navigating.
     */
    private   boolean isFullScreen = false;
    /**
     * Read from the "isview" extra and defaults to true; when false the toolbar is hidden and the
     * WebView gets a top margin instead.
     */
    private   boolean  isView = true;
    private   String url;
    private   String   tag ;
    private ImageView ivShare;
    private Dlg_Shear   shearDlg;
    private IWXAPI api;
    private String shareId;
    /**
     * Code sent to the server by updateShareNumber: 1, 3 or 4 set in shaer from the page's
     * datatype, or 5, 6 and 7 preset by the sample, craft and case share methods. It starts at 0
     * and keeps its last value between shares.
     */
    private  int  shareType;
    /**
     * Set in onResume and cleared in onPause; the delayed check in onRestart uses it to decide
     * whether to report a share.
     */
    private boolean isResume;
    /**
     * Set just before a share request is sent, so onRestart can tell that returning to this screen
     * follows a share.
     */
    private boolean isSharing;
    /**
     * Written on the UI thread by onPageStarted and read by bridge methods, which WebView calls on
     * a background thread; volatile makes each new value visible to those reads.
     */
    private volatile String pageUrl;
    /***
     *
     * @param url 路径
     * @param context
     */
    public static void  startWebViewAvtivity(String url, Context context ){
        // The URL goes under the "tag" key, which init reads back as the page URL. "type" and
        // "isview" are not set here, so isView stays true. FLAG_ACTIVITY_NEW_TASK lets a
        // non-activity context start this screen.
        Intent  intent = new Intent(context, WebViewActivity.class);
              intent.putExtra("tag", url);
              intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
             context.startActivity(intent);
    }

    @Override   protected int getLayoutId() {
        return R.layout.activit_webview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override    protected void init() {
            // May be null if the caller did not put a "tag" extra; it is passed straight to
            // loadUrl.
            url  = getIntent().getStringExtra("tag");
            tag = getIntent().getStringExtra("type");
           isView   = getIntent().getBooleanExtra("isview", true);
           setToolBarVisible(isView);
          ivShare = (ImageView) findViewById(R.id.iv_share);
        setShareShow(true);
        shearDlg = new Dlg_Shear(mContext,this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
        // The toolbar share icon opens the dialog directly without going through shaer, so
        // shareType and shareId keep whatever values an earlier share left.
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shearDlg.show();
            }
        });
          mWebView = (WebView) findViewById(R.id.webView);
        // Without a toolbar, the WebView gets WRAP_CONTENT params with a 24dp top margin converted
        // to pixels by ScreenUtil.dipToPx.
        if (!isView) {
            //当没有标题的时候   修改webView的布局
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, ScreenUtil.dipToPx(mContext, 24.0F), 0, 0);
            mWebView.setLayoutParams(params);
        }
              mWebView.setWebViewClient(new WebViewClient(){
                  @Override
                  public void onPageStarted(WebView view, String url, Bitmap favicon) {
                      super.onPageStarted(view, url, favicon);
                      // Updated at the start of every navigation, including links and redirects,
                      // so the bridge checks the page currently shown rather than the first URL.
                      pageUrl = url;
                  }

                  @Override
                  public void onPageFinished(WebView view, String url) {
                      super.onPageFinished(view, url);
                      String title = view.getTitle();
                      // An empty title leaves the previously shown text in place.
                      if (!TextUtils.isEmpty(title)) {
                          setBackTv(title);
                      }
                  }

                  @Override     public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                      //证书无效时由默认处理取消加载
                      super.onReceivedSslError(view, handler, error);
                  }  });

        mWebView.setWebChromeClient(new WebChromeClient() {
            //显示自定义视图
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {

                Log.d("WebChromeClient", "全屏");
                // Stored before showCustomView runs so hideCustomView can later tell the WebView
                // that the full-screen view has closed.
                customViewCallback = callback;
                showCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                // Called by WebView when the page leaves full screen; the same hideCustomView is
                // reached from the back key and the back button.
                Log.d("WebChromeClient", "正常");
                hideCustomView();
            }
        });
          // Settings are applied after both clients are set and before loadUrl, so the first page
          // already runs with JavaScript and DOM storage enabled.
          setSettings();
        /***
         * 使用js和H5交互
         */
        mWebView.addJavascriptInterface(getJsObject(), "js");
        // Seeded here so bridge calls made before onPageStarted fires still have a URL to check.
        pageUrl = url;
       mWebView.loadUrl(url);
    }

    /***
     *    根据手机情况  选择不同的调用
     */
    private void setZoomControlsGone(WebSettings settings,WebView webView) {
        // Before Honeycomb there is no setDisplayZoomControls, so reflection puts a
        // ZoomButtonsController with hidden controls into WebView's private field. Any failure is
        // printed and the default controls stay.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            try{
                Field zoomButtonsField = WebView.class.getDeclaredField("mZoomButtonsController");
                zoomButtonsField.setAccessible(true);
                ZoomButtonsController mZoomButtonsController = new ZoomButtonsController(webView);
                mZoomButtonsController.getZoomControls().setVisibility(View.GONE);
                zoomButtonsField.set(webView, mZoomButtonsController);
            }catch (Exception e) {
                e.printStackTrace(); }

        }
        else  {
            // From API 11 on, pinch zoom stays available through setSupportZoom while the
            // on-screen buttons are hidden.
            settings.setDisplayZoomControls(false);
        }
    }
    private void setSettings() {
        WebSettings settings  = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);    //设置js可用
        mWebView.requestFocusFromTouch();
        setZoomControlsGone( settings, mWebView);
        //允许混合内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setUseWideViewPort(true);//设置此属性，可任意比例缩放
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //页面适配
        settings.setLoadWithOverviewMode(true);
        //允许 js 通过 window.open 自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        /***加载网络图片 */  settings.setBlockNetworkImage(false);
        /***启用数据库 */  settings.setDatabaseEnabled(true);
        // A private app directory named "database", created if needed, used below as the
        // geolocation database path.
        String dir = mContext.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        settings.setGeolocationEnabled(true); //启用地理定位
        settings.setGeolocationDatabasePath(dir); //设置定位的数据库路径
        // 开启 DOM 存储功能
        settings.setDomStorageEnabled(true);
        /**启用插件 */
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(true);
        /***         不使用缓存 */
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    /****
     * 全屏
     * @param view
     * @param callback
     */

    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            // A second request while one view is already shown is refused by telling its callback
            // it was hidden at once; the current full-screen view stays.
            callback.onCustomViewHidden();
            return;
        }  isFullScreen = true;    setToolBarVisible(false);
        // Add the custom view to the view hierarchy
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The container is laid over the whole decor view at MATCH_PARENT, so it covers the
        // toolbar and the WebView.
        FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new FrameLayout(mContext);
        fullscreenContainer.addView(view, params);
        decorView.addView(fullscreenContainer, params);
        // Set last; both showCustomView and hideCustomView use it as the sign that full screen is
        // active.
        customView=  view;
    }    /***     正常*/
     private void hideCustomView() {
        // Returns when not in full screen, so a repeated hide from the page or a second back press
        // does nothing.
        if (customView == null) {
            return;
        }   isFullScreen = false;     setToolBarVisible(true);
        // Remove the custom view and notify the callback
        FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
        decorView.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        mWebView.setVisibility(View.VISIBLE);
        // Uses the callback saved in onShowCustomView so the WebView returns to normal rendering.
        customViewCallback.onCustomViewHidden();
     }
    /**
     * Back key order: leave full screen, else go back in page history, else the default handling
     * of the base activity.
     */
    @Override    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isFullScreen ) {
                hideCustomView();
                return true;
            }else{
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                    return true;
                }
            }

        }
              return super.onKeyDown(keyCode, event);
    }
    /***返回按钮 */
    @OnClick(R.id.back_ll)
    public void onClick() {
        // Same order as the back key, except that with no history left it calls finish directly.
        if (isFullScreen) {
            hideCustomView();
        }else{
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            }else {
                finish();
            }
        }
    }
/**
 * Runs when returning from the share target app. The delayed task reports success only if, 200 ms
 * later, isResume is still false, that is, the screen has not reached onResume or has been paused
 * again.
 */
@Override protected void onRestart() {
    super.onRestart();
    if(isSharing){
        // Cleared here so one pending share triggers at most one check; onResume also clears it,
        // but onRestart runs first and has already read it.
        isSharing=false;
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                if(!isResume) {
                    showToast("分享成功");
                    updateShareNumber();
                }
            }
        }, 200);
    }
}
    @Override   protected void onResume() {
        super.onResume();
        mWebView.resumeTimers(); //激活针对所有 WebView 配置的计时器功能，如 js 脚本的解析执行
        mWebView.onResume();
        isSharing=false;
        isResume = true;
    }
    @Override   protected void onPause() {
        super.onPause();
        mWebView.onPause();
        // pauseTimers affects every WebView in the process and is paired with resumeTimers in
        // onResume.
        mWebView.pauseTimers();
        isResume = false;
    }
    @Override protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed and the field nulled after super.onDestroy; the EventBus
        // subscription from onCreate is removed afterwards.
        mWebView.destroy();
        mWebView = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK){
            if(requestCode == IntentKey.REQUEST_CODE_COMMENT){
                   // The request code is the one tz_comment uses when it opens CommentActivity, so
                   // the page reloads to show the result after an OK return.
                   mWebView.reload();

            }
        }
    }

    @JavascriptInterface
    private JsObject getJsObject() {
        // A new bridge instance each call; init calls it once, when registering the "js"
        // interface.
        return new JsObject();
    }

    /**
     * Each method takes one string from page script, parsed as JSON where a bean is needed, and
     * first returns if Urls.isOwnPage rejects pageUrl. The methods run on a WebView background
     * thread.
     */
    final class JsObject{
        /***
         * 跳转购物车 参数
         * @param arg
         */
        @JavascriptInterface
        public void shop_cart(String arg){
            if (!Urls.isOwnPage(pageUrl)) return;
            Log.d("shop_cart", "跳转购物车参数   "+arg);

            startActivity(new Intent(mContext, ShoppingCartActivity.class));
        }

        /***
         * 跳转购买 参数
         * @param arg
         */
        @JavascriptInterface
        public void shop_purchase( String  arg ){
            if (!Urls.isOwnPage(pageUrl)) return;
            // Mode 2 is passed to ConfirmOrderActivity together with the parsed purchase data, as
            // buying also does for non-group items.
            PurchaseBean  purchaseBean = new Gson().fromJson(arg, PurchaseBean.class);
              ConfirmOrderActivity.startConfirmOrderActivity(mContext, 2, purchaseBean);
        }
        //抢拼主拼
        @JavascriptInterface
        public void buying( String  arg ){
            if (!Urls.isOwnPage(pageUrl)) return;
            PurchaseBean  purchaseBean = new Gson().fromJson(arg, PurchaseBean.class);
            // A datatype of "group" opens AssembleActivity; any other value goes to order
            // confirmation with mode 2.
            if(!purchaseBean.getDatatype().equals("group")){
                ConfirmOrderActivity.startConfirmOrderActivity(mContext, 2, purchaseBean);
            }else{
                AssembleActivity.startAssembleActivity(mContext,purchaseBean);
            }

        }

        //跳转消息
        @JavascriptInterface
        public void pos( String  arg ){
            if (!Urls.isOwnPage(pageUrl)) return;
            Log.d("pos", EMClient.getInstance().isLoggedInBefore()+"登录了");
            MD5.hexdigest(arg);

            // Always opens the chat screen with the fixed user id "kf_1"; the argument does not
            // choose the chat partner.
            startActivity(new Intent(mContext, ChatActivity.class)  .putExtra("userId","kf_1"));
        }
        /***
         * 跳转预约
         * @param arg
         */
        @JavascriptInterface
        public void app_ointment( String  arg ){
            if (!Urls.isOwnPage(pageUrl)) return;
              YuYyueTypeBean bean  = new Gson().fromJson(arg, YuYyueTypeBean.class);
            // Maps datatype to a reservation mode: company_yue to 4, yue to 1, worker_yue to 5,
            // poor_yue to 6. Any other value opens nothing.
            if(bean.getDatatype().equals("company_yue")){
                ReserveActivity.startReserveDesignerActivity(4, mContext);
            }else if(bean.getDatatype().equals("yue")){
                ReserveActivity.startReserveDesignerActivity(1, mContext);
            }else if(bean.getDatatype().equals("worker_yue")){
                ReserveActivity.startReserveDesignerActivity(5, mContext);
            }else if(bean.getDatatype().equals("poor_yue")){
                ReserveActivity.startReserveDesignerActivity(6, mContext);
            }
        }
        /***
         * 跳转货源
         * @param arg
         */
        @JavascriptInterface
        public void suppliers( String  arg ){
            if (!Urls.isOwnPage(pageUrl)) return;
            startActivity(new Intent(mContext, ShopActivity.class));
        }
        /***
         * 评论跳转
         * @param arg
         */
        @JavascriptInterface
        public void tz_comment( String  arg ){
            if (!Urls.isOwnPage(pageUrl)) return;
            CommentTypeBean bean = new Gson().fromJson(arg, CommentTypeBean.class);
            // Only types 11 to 14 open CommentActivity, passing id and type; the result comes back
            // in onActivityResult and triggers a reload.
            switch (bean.getType()){
                case 11:
                case 12:
                case 13:
                case 14:
                    Intent intent = new Intent(mContext, CommentActivity.class);

                    intent.putExtra("intentkey_id", bean.getId());

                    intent.putExtra("intentkey_type", bean.getType());
                    startActivityForResult(intent, IntentKey.REQUEST_CODE_COMMENT);
                    break;

                default:
                    break;
            }
        }
        /***分享跳转方式
         *小白象网址分享
         */
        @JavascriptInterface  public void to_share( String  arg ){
            if (!Urls.isOwnPage(pageUrl)) return;
            // shareType is not preset here, so it comes from the datatype check in shaer or stays
            // at its last value.
            shaer(arg);
        }
        /***
         * 样板分享
         */
        @JavascriptInterface
        public void lo_share( String  arg ){
            if (!Urls.isOwnPage(pageUrl)) return;
            // Preset before shaer; if the datatype is one of the three values shaer checks, it
            // overrides this. For example, datatype "case_share" ends with 3, not 5.
            shareType = 5;
            shaer(arg);
        }
        /***
         *  工艺分享
         */
        @JavascriptInterface
        public void po_share( String  arg ){
            if (!Urls.isOwnPage(pageUrl)) return;
            shareType = 6;
            shaer(arg);
        }
        /***
         * 管家案例分享
         * @param arg
         */
        @JavascriptInterface
        public void descase_share( String  arg ){
            if (!Urls.isOwnPage(pageUrl)) return;
            shareType = 7;
            shaer(arg);
        }
        /***
         * 刷新列表
         */
        @JavascriptInterface
        public void refurbish( String  arg){
            if (!Urls.isOwnPage(pageUrl)) return;
            CommentTypeBean bean = new Gson().fromJson(arg, CommentTypeBean.class);
            // Posts a CommentEvent whose last argument is 1, as add_success does; comment_del
            // posts 0 for the same id and type.
            EventBus.getDefault().post(new CommentEvent( bean.getId(), bean.getType(), 1));
        }
        /***
         * 刷新列表
         */
        @JavascriptInterface
        public void add_success( String  arg){
            if (!Urls.isOwnPage(pageUrl)) return;
            CommentTypeBean bean = new Gson().fromJson(arg, CommentTypeBean.class);
            EventBus.getDefault().post(new CommentEvent( bean.getId(), bean.getType(), 1));
        }
        @JavascriptInterface   public void comment_del(String arg){
            if (!Urls.isOwnPage(pageUrl)) return;
            CommentTypeBean bean = new Gson().fromJson(arg, CommentTypeBean.class);
            EventBus.getDefault().post(new CommentEvent( bean.getId(), bean.getType(), 0));
        }

    }
    /**
     * Three separate checks map datatype to shareType (mito_share 1, case_share 3, to_share 4); a
     * value matching none keeps what the caller or an earlier share set.
     */
    private void   shaer(String  arg){
        ShareIdBean  bean =new Gson().fromJson(arg,  ShareIdBean.class);
        if(bean.getDatatype().equals("mito_share")){
            shareType=1;
        }
      if(bean.getDatatype().equals("case_share")){
            shareType=3;
        }   if(bean.getDatatype().equals("to_share")){
          shareType=4;
      }
        shareId  = bean.getId();

        // Bridge calls arrive off the UI thread, so the dialog is created and shown on it. The API
        // object and dialog made in init are replaced with new ones each time.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID", true);
                api.registerApp("YOUR_WX_APP_ID");
                shearDlg = new Dlg_Shear(mContext,  WebViewActivity.this);
                shearDlg.show();
            }
        });
    }
    @Override
    public void onItem(int stateType) {
        // Null only if a share option is chosen before init has created the dialog.
        if (shearDlg != null) {
            shearDlg.dismiss();
        }
        WXWebpageObject webpage = new WXWebpageObject();
        // The link, title and description are fixed; shareId and shareType are used only in
        // updateShareNumber.
        webpage.webpageUrl = "http://share.example/index/index/share";
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = webpage;
        msg.title = "小白象";
        msg.description = "小白象";
        Bitmap thumb = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.logo);
        // The logo is scaled to 200 by 200 pixels before it is set as the message thumbnail.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 200, 200, true);
        msg.setThumbImage(thumbBmp);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpageObject"; //transaction字段用于唯一标示一个请求
        req.message = msg;
        // Option 2 shares to the timeline and option 1 to a chat; any other value leaves scene
        // unset.
        if (stateType == 2) {// 朋友圈
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }else if (stateType == 1) {
            req.scene = SendMessageToWX.Req.WXSceneSession;  // 0 聊天界面   1 朋友圈 2收藏
        }
        // Set before sending so onRestart, on return from the target app, knows a share was
        // pending.
        isSharing = true;
        api.sendReq(req);
    }
    @Override
    public void onEventMainThread(WXShareEvent baseEvent) {
        // EventBus delivers this on the main thread because of the registration in onCreate; it is
        // the second path that reports a share, besides onRestart.
        showToast("分享成功");
        updateShareNumber();
    }

    private  void  updateShareNumber(){
        // Sends the current shareType and shareId; both callbacks are empty, so the server's reply
        // is ignored.
        UpdateShareNumberReq req = new UpdateShareNumberReq();
        req.setType(shareType);
        req.setId(shareId);
        new HttpServer(mContext).updateShareNumber(req, new GsonCallBack<NotDataResp>() {
            @Override
            public void onSuccess(NotDataResp notDataResp) {

            }

            @Override
            public void onFailure(HttpInfo httpInfo) {

            }
        });
    }
}
