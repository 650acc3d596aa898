/*
 * Shows a web page in an in-app WebView from the com.tencent.smtt SDK and lets the page's script
 * call into the app through an object registered as js. init reads the URL from the tag extra,
 * configures the view and loads it; each page load start records pageUrl, and every script call
 * first checks that page with Urls.isOwnPage before opening cart, order or AssembleActivity
 * screens or starting a share. A share call stores the id and, through the handler, shows the
 * share panel; its buttons send a WeChat webpage message through onItem and then report the share
 * with updateShareNumber.
 */
package com.example.danger.xbx.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ZoomButtonsController;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cx.commonlib.network.GsonCallBack;
import com.cx.commonlib.network.HttpServer;
import com.cx.commonlib.network.Urls;
import com.cx.commonlib.network.request.UpdateShareNumberReq;
import com.cx.commonlib.network.respons.NotDataResp;
import com.cx.commonlib.utils.ScreenUtil;
import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseActivity;
import com.example.danger.xbx.bean.PurchaseBean;
import com.example.danger.xbx.bean.ShareIdBean;
import com.example.danger.xbx.ui.mall.AssembleActivity;
import com.example.danger.xbx.ui.mall.ConfirmOrderActivity;
import com.example.danger.xbx.ui.mall.ShoppingCartActivity;
import com.google.gson.Gson;
import com.okhttplib.HttpInfo;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.lang.reflect.Field;

public class WebViewAct extends BaseActivity {

    private WebView mWebView;
    private String url,tag;
    /**
     * Written on the UI thread in init and onPageStarted and read by script calls on the WebView's
     * bridge thread, hence volatile; it is the page that the own-page check is made against.
     */
    private volatile String pageUrl;
    /**
     * Defaults to true when the isview extra is missing; false hides the toolbar and pushes the
     * web view down with a 24 dp top margin.
     */
    private boolean isView=true;
    @Bind(R.id.ll_share)
    LinearLayout llShare;
    @Bind(R.id.v1)
    View v1;
    @Bind(R.id.shear_weixinhaoyou)
    TextView shearWeixinhaoyou;
    @Bind(R.id.shear_weixinpengyou)
    TextView shearWeixinpengyou;
    @Bind(R.id.share_cancel)
    TextView shareCancel;
    private IWXAPI api;
    /**
     * Set only by to_share and later sent by onItem to the share counter; it stays null until the
     * page has asked to share.
     */
    private String shearId;
    @SuppressLint("HandlerLeak")
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==1){
                llShare.setVisibility(View.VISIBLE);
                v1.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * init reads the URL back from the same tag extra; no isview extra is set here, so the toolbar
     * stays visible.
     */
    public static void startWebViewAvtivity(String url, Context context) {
        Intent mIntent = new Intent(context, WebViewAct.class);
        mIntent.putExtra("tag", url);
        context.startActivity(mIntent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views bound here are used only by the click handlers and the share handler, not by
        // init.
        ButterKnife.bind(this);
    }

    @Override
    protected void init() {
        url = getIntent().getStringExtra("tag");
        tag = getIntent().getStringExtra("type");
        isView = getIntent().getBooleanExtra("isview",true);
        setToolBarVisible(isView);
        mWebView = (WebView) findViewById(R.id.webView);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        if (!isView){
            LinearLayout.LayoutParams  params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, ScreenUtil.dipToPx(mContext,24),0,0);
            mWebView.setLayoutParams(params);
        }
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                // Updated at every navigation start, so after links or redirects the script gate
                // checks the page now loading rather than the first URL.
                pageUrl = url;
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                String title = webView.getTitle();
                // An empty title leaves the previous back-bar text in place.
                if (!TextUtils.isEmpty(title)) {
                    setBackTv(title);
                }
            }
        });
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);//打开JS 支持
        mWebView.requestFocusFromTouch();//支持获取手势焦点
        setZoomControlsGone(settings, mWebView);  //隐藏控制按钮
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//调整到适合webview的大小
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        settings.setDatabaseEnabled(true);//打开数据库
        // An app-private directory under the application context holds the geolocation database.
        String dir = mContext.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();

//        下面地址定位
        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath(dir);
        settings.setDomStorageEnabled(true);
        // Registered before loadUrl so the first page already sees the js object.
        mWebView.addJavascriptInterface(getJsObject(), "js");      //注入JS对象

        // Set before loading so a script call arriving before onPageStarted is still checked
        // against the requested URL.
        pageUrl = url;
        mWebView.loadUrl(url);
    }

    private void setZoomControlsGone(WebSettings settings, WebView webView) {
        // Below Honeycomb, reflection replaces WebView's private mZoomButtonsController with one
        // whose zoom controls are gone; any failure is only printed, leaving the default controls.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            Class classType;
            Field mZoomControls = null;
            try {
                classType = WebView.class;
                mZoomControls = classType.getDeclaredField("mZoomButtonsController");
                mZoomControls.setAccessible(true);
                ZoomButtonsController mZoomButtonsController = new ZoomButtonsController(webView);
                mZoomButtonsController.getZoomControls().setVisibility(View.GONE);
                try {
                    mZoomControls.set(webView, mZoomButtonsController);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            settings.setDisplayZoomControls(false);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the page history and only falls through to the default handling once
        // there is nothing to go back to.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.toolbar_back)
    public void onClick() {
        // The toolbar back button follows the same rule, finishing the activity when the history
        // is empty.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }

    }

    //-------------------------------------------------- -------------------------------
    //                                                 H5  Android 交互
    //---------------------------------------------------------------------------------

    /**
     * js交互对象
     */
    @JavascriptInterface
    private JsObject getJsObject() {
        return new JsObject();
    }

    /**
     * js交互类
     */
    final class JsObject {

        // =========================   接收 H5 通知  ========================
        /**
         * 去 购物车
         */
        @JavascriptInterface
        public void shop_cart(String jsonString) {
            // These methods run on the WebView's script thread, not the UI thread; each returns
            // without effect unless the current page passes Urls.isOwnPage. The JSON here is only
            // logged.
            if (!Urls.isOwnPage(pageUrl)) return;
            Log.d("shop_cart", "跳转购物车参数   " + jsonString);
            Intent intent = new Intent(mContext,ShoppingCartActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void shop_purchase(String jsonString) {
            if (!Urls.isOwnPage(pageUrl)) return;
            Gson gson = new Gson();
            // The page's JSON becomes a PurchaseBean, which is passed on with order type 2.
            PurchaseBean  purchaseBean = gson.fromJson(jsonString, PurchaseBean.class);
            ConfirmOrderActivity.startConfirmOrderActivity(mContext, 2, purchaseBean);
        }

        @JavascriptInterface
        public void buying(String jsonString) {
            if (!Urls.isOwnPage(pageUrl)) return;
            Gson gson = new Gson();
            PurchaseBean  purchaseBean = gson.fromJson(jsonString, PurchaseBean.class);
            // A datatype of exactly group opens AssembleActivity; any other value goes to order
            // confirmation with type 2, like shop_purchase.
            if (!purchaseBean.getDatatype().equals("group")) {
                ConfirmOrderActivity.startConfirmOrderActivity(mContext, 2, purchaseBean);
            } else {
                AssembleActivity.startAssembleActivity(mContext, purchaseBean);
            }

        }

        /**
         * 分享
         */
        @JavascriptInterface
        public void to_share(String jsonString) {
            if (!Urls.isOwnPage(pageUrl)) return;
            Gson gson = new Gson();
            ShareIdBean shareIdBean = gson.fromJson(jsonString, ShareIdBean.class);
            // The id is turned into text by concatenation, so an id of 15 is stored as "15".
            shearId = shareIdBean.getId() + "";
            System.out.println("="+jsonString);
            // Views may not be changed from the script thread, so message 1 is posted to the
            // main-thread handler, which shows the share panel.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Message msg=new Message();
                    msg.what=1;
                    handler.sendMessage(msg);
                }
            }).start();
        }
    }


    @Override
    public void onItem(int position) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "http://app.example/index/index/share";
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "小白象";
        msg.description = "小白象";
        Bitmap thumb = BitmapFactory.decodeResource(getApplication().getResources(), R.mipmap.logo);
        // The logo is scaled to 200 by 200 pixels for the thumbnail.
        msg.setThumbImage(Bitmap.createScaledBitmap(thumb, 200, 200, true));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpageObject");
        req.message = msg;
        if (position == 2) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else if (position == 1) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }

        api.sendReq(req);
        updateShareNumber(shearId);
    }

    private String buildTransaction(final String type) {
        // A type of webpageObject and a clock reading of 12345 ms give webpageObject12345; a null
        // type yields just the milliseconds.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @OnClick({R.id.shear_weixinhaoyou, R.id.shear_weixinpengyou, R.id.share_cancel})
    public void onClick(View view) {
        // Both share buttons send through onItem and then hide the panel; cancel only hides it.
        switch (view.getId()) {
            case R.id.shear_weixinhaoyou:
                onItem(1);
                llShare.setVisibility(View.GONE);
                v1.setVisibility(View.GONE);
                break;
            case R.id.shear_weixinpengyou:
                onItem(2);
                llShare.setVisibility(View.GONE);
                v1.setVisibility(View.GONE);
                break;
            case R.id.share_cancel:
                llShare.setVisibility(View.GONE);
                v1.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 更新分享数
     */
    private void updateShareNumber(String id) {
        UpdateShareNumberReq req = new UpdateShareNumberReq();
        // Sends type 4 with the given id; success and error codes are both only printed, as is a
        // failed request.
        req.setType(4);
        req.setId(id);
        new HttpServer(this).updateShareNumber(req, new GsonCallBack<NotDataResp>() {
            @Override
            public void onSuccess(NotDataResp notDataResp) {
                if (notDataResp.getCode() == 0) {
                    System.out.println("msg= "+notDataResp.getMessage());
                } else {
                    System.out.println("msg= "+notDataResp.getMessage());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                System.out.println("=======================");
            }
        });
    }
    @Override
    protected int getLayoutId() {
        return R.layout.act_webview;
    }
}
