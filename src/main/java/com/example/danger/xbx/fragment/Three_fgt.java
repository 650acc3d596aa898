/*
 * Shows the web service's helper page for the stored user inside a Tencent WebView. The WebView is
 * configured and the page loaded in onCreateAnimation, whenever the fragment's transition
 * animation is requested. The view is bound in onCreateView and released in onDestroyView. onKey
 * lets the back key step back through the page's history before the key falls through to the host.
 */
package com.example.danger.xbx.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ZoomButtonsController;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseFragment;
import com.example.danger.xbx.util.shares.PreferencesHelper;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.lang.reflect.Field;

public class Three_fgt extends BaseFragment implements View.OnKeyListener {


    /**
     * Bound in onCreateView and nulled in onDestroyView; onCreateAnimation checks for null before
     * using it.
     */
    @Bind(R.id.webView)
    public WebView mWebView;

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (mWebView == null) { // 移除时视图已解绑, 只剩退出动画
            return super.onCreateAnimation(transit, enter, nextAnim);
        }
        // Settings and loadUrl run on every animation request while the view is bound, so both
        // enter and exit transitions reload the page.
        WebSettings webSettings = mWebView.getSettings();
        //让WebView能够执行javaScript
        webSettings.setJavaScriptEnabled(true);
        mWebView.requestFocusFromTouch (); //获取焦点
        //不显示webview缩放按钮
        setZoomControlsGone(webSettings, mWebView);
        //扩大比例的缩放（网页内容自适应）
        webSettings.setUseWideViewPort(true);
        //自适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setLoadWithOverviewMode(true);
        //让JavaScript可以自动打开window
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDatabaseEnabled(true);//开启 database storage API 功能
        // A private app directory named "database" becomes the geolocation database path.
        String cacheDirPath = getContext().getApplicationContext().getDir("database",Context.MODE_PRIVATE).getPath();
        webSettings.setGeolocationEnabled(true);//开启 Geolocation 功能
        webSettings.setGeolocationDatabasePath(cacheDirPath);
        webSettings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        // The stored uid is sent as the userid query parameter.
        mWebView.loadUrl("http://service.example/index/Calculation/helper?userid="+PreferencesHelper.getStringData("uid"));
        return super.onCreateAnimation(transit, enter, nextAnim);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Before Honeycomb there is no setDisplayZoomControls, so reflection swaps WebView's private
     * zoom controller for one whose controls are hidden, and any failure is only printed. From
     * Honeycomb on, the setting call alone hides the controls.
     */
    private void setZoomControlsGone(WebSettings webSettings, WebView webView) {
        Field field;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            try {
                field = WebView.class.getDeclaredField("mZoomButtonsController");
                field.setAccessible(true);
                ZoomButtonsController mZoomButtonsController = new ZoomButtonsController(webView);
                mZoomButtonsController.getZoomControls().setVisibility(View.GONE);
                field.set(webView, mZoomButtonsController);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            webSettings.setDisplayZoomControls(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fgt_three;
    }

    /**
     * Nothing is set up here; all WebView setup happens in onCreateAnimation.
     */
    @Override
    protected void init() {

    }



    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Back is consumed only while the page has history to go back to; otherwise returning
        // false leaves the key to the host.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mWebView.goBack();
                }
            });
            return true;
        }

        return false;
    }


}
