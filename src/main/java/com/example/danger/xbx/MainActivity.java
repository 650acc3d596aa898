/*
 * Runs the main screen: four bottom RadioButtons switch between four fragments that all live in
 * R.id.frame_main at once, with only the selected one shown. initFragment builds and adds them
 * once. Every tab click hides all four through hideData, shows its own fragment and records the
 * tab in index. A separate image button opens ReleaseVideoActivity, and a successful result from
 * it is passed on to the home fragment. Back first walks the WebView history of the index-1 tab;
 * otherwise a second press within two seconds sends the user to the launcher and finishes.
 */
package com.example.danger.xbx;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.cx.commonlib.utils.AppSigning;
import com.example.danger.xbx.base.BaseActivity;
import com.example.danger.xbx.fragment.Home_fgt;
import com.example.danger.xbx.fragment.Min_fgt;
import com.example.danger.xbx.fragment.Three_fgt;
import com.example.danger.xbx.ui.community.CommunityFragment;
import com.example.danger.xbx.ui.community.ReleaseVideoActivity;
import com.example.danger.xbx.util.IntentKey;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    private RadioButton first;
    private RadioButton two;
    private RadioButton third;
    private RadioButton min;

    /**
     * Created once in initFragment and kept for the activity's life; tab switches only hide and
     * show them, so each keeps its state across switches.
     */
    private Home_fgt homeFrament;
    private CommunityFragment coummunityFragment;
    private Three_fgt aideFragment;
    private Min_fgt myFragment;
    /**
     * Time of the last Back press that showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    private long exitTime = 0;
    /**
     * Visible tab: 0 home, 1 aideFragment, 2 community, 3 myFragment; onKeyDown reads it so
     * WebView history is walked only on tab 1.
     */
    private int index = 0;

    private ImageView lodge;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {

        Log.d("sha1", AppSigning.sHA1(mContext));

        // BaseActivity.setContentView has already run before init is called, so the toolbar exists
        // and this call really hides it.
        setToolBarVisible(false);

        first = (RadioButton) findViewById(R.id.iv_frist);
        two = (RadioButton) findViewById(R.id.iv_two);
        third = (RadioButton) findViewById(R.id.iv_third);
        min = (RadioButton) findViewById(R.id.iv_min);

        lodge = (ImageView) findViewById(R.id.iv_lodge);
        lodge.setOnClickListener(this);

        first.setOnClickListener(this);
        two.setOnClickListener(this);
        third.setOnClickListener(this);
        min.setOnClickListener(this);

        initFragment();
    }


    // 不保存 tab: 重建时 (旋转, 进程恢复) initFragment 重新加上四个, 恢复出的旧 tab 会与之叠在一起
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.remove("android:support:fragments");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Finishes every activity tracked in BaseActivity.mActivitys except this one, each time
        // the main screen becomes visible.
        closeAllactivity(this);
    }

    /**
     * Works only after init has run, because the fragment fields stay null until initFragment
     * assigns them.
     */
    public void switchCity() {
        coummunityFragment.switchCity();

    }

    public void switchCityHome() {
        homeFrament.switchCity();

    }

    /**
     * Each helper commits its own transaction; the commits are queued and applied in the order
     * they were made.
     */
    private void addFragment(Fragment fragment) {
        FragmentTransaction transtion = getSupportFragmentManager().beginTransaction();
        transtion.add(R.id.frame_main, fragment);
        transtion.commit();
    }

    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().show(fragment).commit();
    }

    private void hideFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().hide(fragment).commit();
    }

    private void initFragment() {
        homeFrament = new Home_fgt();
        coummunityFragment = new CommunityFragment();
        myFragment = new Min_fgt();
        aideFragment = new Three_fgt();

        addFragment(homeFrament);
        addFragment(myFragment);
        addFragment(coummunityFragment);
        addFragment(aideFragment);


        hideFragment(coummunityFragment);
        hideFragment(myFragment);
        hideFragment(aideFragment);
        // Home is hidden with the rest and then shown again, which leaves it as the only visible
        // tab.
        hideFragment(homeFrament);
        showFragment(homeFrament);

    }

    /**
     * Every tab case in onClick calls this before showing its own fragment, so exactly one
     * fragment stays visible.
     */
    private void hideData() {
        hideFragment(coummunityFragment);
        hideFragment(aideFragment);
        hideFragment(homeFrament);
        hideFragment(myFragment);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            //首页
            case R.id.iv_frist:
                index = 0;
                hideData();
                showFragment(homeFrament);
                break;

            // 发布视频
            case R.id.iv_lodge:

                // Does not change index or the visible tab; the result comes back in
                // onActivityResult under RELEASE_VIDEO_REQUEST_CODE.
                Intent intent = new Intent(mContext, ReleaseVideoActivity.class);
                intent.putExtra("intentkey_type", 2);
                startActivityForResult(intent, IntentKey.RELEASE_VIDEO_REQUEST_CODE);

                break;


            case R.id.iv_two:
                index = 1;
                hideData();
                showFragment(aideFragment);
                break;

            case R.id.iv_third:
                index = 2;
                hideData();
                showFragment(coummunityFragment);
                break;

            case R.id.iv_min:
                index = 3;
                hideData();
                showFragment(myFragment);
                break;

        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 点击webview的回退键
        if (aideFragment.mWebView != null && aideFragment.mWebView.canGoBack()) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (index == 1) {
                    // 转到上一个网页
                    aideFragment.mWebView.goBack();
                    return true;
                }
            }

        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at 10000 ms with exitTime 0 shows the toast and stores 10000; a
            // press at 11500 goes to the launcher; a press at 12500 would show the toast again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                showToast("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                //实现Home键效果
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
                finish();
            }

            // Returns false for every Back press without calling super, so BaseActivity.onKeyDown
            // never runs for Back on this screen.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super runs first, so BaseActivity still handles its own photo and video request codes
        // before this forwarding.
        if (resultCode == RESULT_OK) {
            if (requestCode == IntentKey.RELEASE_VIDEO_REQUEST_CODE) {
                homeFrament.onActivityResult(requestCode, resultCode, data);
            }

        }
    }
}
