/*
 * Base for the app's activities. It wraps each subclass layout in a shared toolbar layout and
 * tracks every live instance in a static list that the close helpers and Back handling read.
 * onCreate applies the theme before super, then runs setContentView(getLayoutId()),
 * ButterKnife.bind and the subclass init, in that order, before registering the activity. It also
 * offers progress dialog and toast helpers and runtime permission requests that report to a
 * callback. On top of those requests it picks or captures photos and videos and hands the
 * resulting file path to a PhotographCallBack. A share dialog routes its item choice to onItem,
 * which sends a web page message through the WeChat API.
 */
package com.example.danger.xbx.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cc.cloudist.acplibrary.ACProgressFlower;

import com.cx.commonlib.network.respons.BaseRespons;
import com.cx.commonlib.utils.CommonUtil;
import com.cx.commonlib.utils.PictureWatermark;
import com.example.danger.xbx.R;
import com.example.danger.xbx.event.WXShareEvent;
import com.example.danger.xbx.view.Dlg_Shear;
import com.okhttplib.HttpInfo;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity implements Dlg_Shear.OnClick {
    /**
     * Shared by all subclasses and null until the first onCreate; each new activity is inserted at
     * index 0, so the newest comes first, and onDestroy removes it.
     */
    public static List<Activity> mActivitys;
    protected Toolbar toolbar;
    protected LinearLayout toolbarBack;
    protected TextView tv_back;
    protected ImageView iv_back;
    protected ImageView iv_add;
    protected TextView toolbarTitle;
    protected TextView toolbarRight;
    private FrameLayout container;
    private ImageView ivShare;
    protected View content_layout;
    private View base_layout;
    protected Context mContext;
    /**
     * When true, Back needs a second press within 2000 ms and then ends the process; when false,
     * the default, Back just finishes.
     */
    private boolean isBackExit = false;
    private long exitTime;
    private Toast toast;
    private ACProgressFlower mProgressDialog;
    private ACProgressFlower.Builder ac = null;
    /**
     * Set true in onPause and false in onResume, so isPause reports whether the activity is
     * between those two callbacks.
     */
    private boolean isPause = false;//Activity处于暂停状态
    //权限申请
    private int permissionLength;
    private PermissionsCallback permissionsCallback;
    private PhotographCallBack photographCallBack;
    /**
     * Request codes 100 to 103 tell onActivityResult which capture or pick finished; 1001 marks
     * the permission request.
     */
    private final int CAMERA_PICTURE_REQUEST_CODE = 100;//相机拍摄照片
    private final int CAMERA_VIDEO_REQUEST_CODE = 101;//拍摄视频
    private final int ALBUM_PICTURE_REQUEST_CODE = 102;//相册选取照片
    private final int ALBUM_VIDEO_REQUEST_CODE = 103;//相册选取视频
    private final int REQUEST_PERMISSION = 1001; //6.0以上权限判断
    /**
     * Target file handed to the camera in toCamera; for a camera picture, onActivityResult takes
     * the path from this field rather than from the returned Intent.
     */
    private File mFilePath;//创建文件路径
    private int isPermissionNumber = 0;//已授予的权限数量

    private Dlg_Shear shear;
    private IWXAPI api;


    /**
     * 分享弹窗
     */

    private void initShear() {
        // This activity is the dialog's OnClick listener, so the item the user picks arrives in
        // onItem.
        shear = new Dlg_Shear(getApplicationContext(), this);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme and window flags are applied before super.onCreate and setContentView;
        // istransparentToolbar defaults to true, so every subclass gets this unless it overrides
        // it.
        if (istransparentToolbar()) {
            setTheme(R.style.transparentTheme);

            statusLan();

            setToolBarVisible(false);
        }

        super.onCreate(savedInstanceState);
        mContext = this;
        // Goes to the override below, so the toolbar fields exist before init runs; ButterKnife
        // binds before init, so init can use bound views.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        init();
        if (mActivitys == null) {
            mActivitys = new ArrayList<>();
        }
        // Registration comes after init, so code in init does not yet find this activity in the
        // list; the contains check keeps one entry per instance.
        if (!mActivitys.contains(this)) {
            //把当前的Activity添加到集合中
            mActivitys.add(0, this);
        }

        // Creates the WeChat API handle that onItem uses to send share requests, registered under
        // the same app id string.
        api = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");

        initShear();
    }

    /**
     * 状态栏透明
     */

    public void statusLan() {
        // On Lollipop and up, content draws under a transparent status bar; on KitKat the
        // translucent status flag is added to the window's existing flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }

        // This second setSystemUiVisibility replaces the first value, so on M and up the flags are
        // LAYOUT_FULLSCREEN | LIGHT_STATUS_BAR without LAYOUT_STABLE, giving dark status bar
        // icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;

            decorView.setSystemUiVisibility(option);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    /**
     * 将页面布局嵌入带标题栏的基础布局中
     */

    @Override
    public void setContentView(@LayoutRes int layoutResID) {

        // Inflates layout_base with no parent and finds the shared toolbar views in it; the
        // subclass layout then fills its container.
        base_layout = LayoutInflater.from(this).inflate(R.layout.layout_base, null);
        toolbar = (Toolbar) base_layout.findViewById(R.id.toolbar);
        toolbarBack = (LinearLayout) base_layout.findViewById(R.id.toolbar_back);
        tv_back = (TextView) base_layout.findViewById(R.id.tv_back);
        iv_back = (ImageView) base_layout.findViewById(R.id.iv_back);
        iv_add = (ImageView) base_layout.findViewById(R.id.image_add);
        ivShare = (ImageView) base_layout.findViewById(R.id.iv_share);
        toolbarTitle = (TextView) base_layout.findViewById(R.id.toolbar_title);
        toolbarRight = (TextView) base_layout.findViewById(R.id.toolbar_right);
        container = (FrameLayout) base_layout.findViewById(R.id.container);

        content_layout = LayoutInflater.from(this).inflate(layoutResID, null);
        container.addView(content_layout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mActivitys is non-null here because onCreate has already run; with only this
                // activity left, an activity for the custom home action is started before
                // finishing.
                if (mActivitys.size() == 1) {
                    startActivity(new Intent("icloudwave.hhour.home"));
                }
                finish();
            }
        });
        // This calls the View overload, not this method, so there is no recursion; the whole base
        // layout becomes the window content.
        setContentView(base_layout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
    }

    /**
     * 设置左边按钮文字显示
     *
     * @param txt txt
     */

    public void setBackTv(String txt) {
        tv_back.setText(txt);
        tv_back.setVisibility(View.VISIBLE);
    }

    /**
     * 显示隐藏分享按钮
     *
     * @param visible 状态
     */


    public void setShareShow(boolean visible) {
        if (visible) {
            ivShare.setVisibility(View.VISIBLE);
        } else {
            ivShare.setVisibility(View.GONE);
        }
    }

    public boolean isPause() {
        return isPause;
    }

    public void goToActivity(Class intentClass) {
        startActivity(new Intent(this, intentClass));
    }


    public void showProgressDialog(String msg) {
        // Dismisses any shown dialog first so only one is visible; the builder is cached in ac and
        // reused, but a new dialog is built on every call.
        dismissProgressDialog();
        // Nothing is shown while the activity is finishing.
        if (!isFinishing()) {
            if (ac == null) {
                ac = new ACProgressFlower.Builder(this);
                ac.direction(100)
                        .themeColor(Color.WHITE)
                        .fadeColor(Color.DKGRAY);
            }
            ac.text(msg);
            mProgressDialog = ac.build();
            mProgressDialog.setCanceledOnTouchOutside(true);
            mProgressDialog.show();
        }
    }

    public void showProgressDialog() {
        dismissProgressDialog();
        if (!isFinishing()) {
            if (ac == null) {
                ac = new ACProgressFlower.Builder(this);
                ac.direction(100)
                        .themeColor(Color.WHITE)
                        .fadeColor(Color.DKGRAY);
            }
            // Same as the overload above, with the text set to an empty string.
            ac.text("");
            mProgressDialog = ac.build();
            mProgressDialog.setCanceledOnTouchOutside(true);
            mProgressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        // Does nothing when no dialog has been built yet or when the activity is finishing.
        if (mProgressDialog != null && !isFinishing()) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }
    }

    public void showRightView() {
        toolbarRight.setVisibility(View.VISIBLE);
    }

    public ImageView getRightImage() {
        // Makes the image visible as a side effect, so callers get a shown view.
        iv_add.setVisibility(View.VISIBLE);
        return iv_add;
    }

    public void setRightTextView(CharSequence text) {
        toolbarRight.setText(text);
        toolbarRight.setVisibility(View.VISIBLE);
    }

    public void setRightColor(int color) {
        toolbarRight.setTextColor(color);
        toolbarRight.setVisibility(View.VISIBLE);
    }

    public void setBackBtnVisible(boolean visible) {
        if (toolbarBack != null) {
            if (visible) {
                toolbarBack.setVisibility(View.VISIBLE);
            } else {
                toolbarBack.setVisibility(View.GONE);
            }
        }
    }

    // 设置返回按钮
    public void setBackBtnDrawable(int id) {
        if (iv_back != null) {
            // Hides the text label so that only the new back image is shown.
            tv_back.setVisibility(View.GONE);
            iv_back.setImageResource(id);
        }
    }

    public LinearLayout getToolbarBack() {
        return toolbarBack;
    }

    public void setBackBtnBack(int id) {
        if (toolbar != null) {
            toolbar.setBackgroundResource(id);
        }
    }

    public void setToolBarVisible(boolean visible) {
        if (toolbar != null) {
            if (visible) {
                toolbar.setVisibility(View.VISIBLE);
            } else {
                toolbar.setVisibility(View.GONE);
            }
        }
    }

    public void setToolBarColor(int color) {
        if (toolbar != null) {
            toolbar.setBackgroundColor(color);
        }
    }

    public void setToolBarRes(int res) {
        if (toolbar != null) {
            toolbar.setBackgroundResource(res);
        }

    }

    /**
     * 数据请求成功返回
     */
    public void httpOnSuccess(BaseRespons respons) {
        // Overrides should call super to keep the progress dialog dismissed after a response.
        dismissProgressDialog();
    }

    /**
     * 数据请求失败
     *
     * @param info info
     */

    public void httpOnFailure(HttpInfo info) {
        dismissProgressDialog();
    }


    public TextView getRightBtn() {
        return toolbarRight;
    }

    @Override
    public void setTitle(CharSequence title) {
        if (toolbarTitle != null) {
            toolbarTitle.setText(title);
        }

    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    public void showToast(String str) {
        // One Toast is created lazily and then reused with setText, so quick calls replace the
        // shown message instead of queueing new toasts.
        if (toast == null) {
            toast = Toast.makeText(this, str, Toast.LENGTH_SHORT);
        }
        toast.setText(str);
        toast.show();
    }


    protected abstract int getLayoutId();

    protected abstract void init();


    protected void reLoad() {
    }

    protected boolean istransparentToolbar() {
        return true;
    }

    /**
     * 关闭所有Activity
     */
    public void closeAllactivity() {
        // finish only schedules destruction; each entry leaves the list later in onDestroy, so the
        // list is not changed during the loop.
        for (Activity activity : mActivitys) {
            activity.finish();
        }
    }

    /**
     * 关闭其他所有Activity
     *
     * @param activity 除了该activity不执行关闭,其他都关闭
     */
    public void closeAllactivity(Activity activity) {
        for (Activity mActivity : mActivitys) {
            // Activity does not override equals, so only the given instance is kept.
            if (!mActivity.equals(activity)) {
                mActivity.finish();
            }
        }
    }

    /**
     * 关闭其他所有Activity
     *
     * @param intentClass 除了该activity不执行关闭,其他都关闭
     */
    public void closeAllactivity(Class intentClass) {
        for (Activity mActivity : mActivitys) {
            // Compares the exact runtime class, so all instances of intentClass are kept and its
            // subclasses are finished.
            if (!mActivity.getClass().equals(intentClass)) {
                mActivity.finish();
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Removing the activity here keeps the static list from holding destroyed activities.
        mActivitys.remove(this);
    }

    public void setBackExit(boolean isBackExit) {
        this.isBackExit = isBackExit;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every Back down press is consumed by returning true, whichever branch runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (isBackExit) {
                // exitTime starts at 0, so the first press always shows the toast; example:
                // presses at 5000 and 6200 ms, 1200 ms apart, end the process.
                if ((System.currentTimeMillis() - exitTime) > 2000) {
                    Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    exitTime = System.currentTimeMillis();
                } else {
                    System.exit(0);
                }
            } else {
                finish();
            }
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && mActivitys.size() == 1) {
            startActivity(new Intent("icloudwave.hhour.home"));
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 调用拍照或者相册视频
     *
     * @param callBack   回调
     * @param photoType  类型(1.相册,2.相机)
     * @param mediatype: 类型(1.图片,2.视频）
     */
    public void photograph(final PhotographCallBack callBack, final int photoType, final int mediatype) {
        // Camera and both storage permissions must be granted before anything starts; the callback
        // is stored only once they are, and any other photoType value does nothing.
        requestPermissions(new PermissionsCallback() {
            @Override
            public void onSuccess() {
                photographCallBack = callBack;
                switch (photoType) {
                    case 1:
                        //相册
                        //图库类型
                        Intent intent = new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        // In the album branch a mediatype other than 1 or 2 starts nothing; the
                        // type set here replaces the images URI's own type.
                        if (mediatype == 1) {
                            // 开启Pictures画面Type设定为image
                            intent.setType("image/*");

                            startActivityForResult(intent, ALBUM_PICTURE_REQUEST_CODE);


                        } else if (mediatype == 2) {
                            //视频
                            intent.setType("video/*");

                            startActivityForResult(intent, ALBUM_VIDEO_REQUEST_CODE);
                        }
                        break;
                    case 2:
                        //拍摄
                        toCamera(mediatype);
                        break;
                }
            }

            @Override
            public void onFailuer() {
                // Reached for each denied permission.
                showToast(getString(R.string.please_open_camera_permissions));
            }
        }, "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /**
     * Android调用相机拍照
     *
     * @param type 是拍照还是视频
     */
    private void toCamera(int type) {
        CommonUtil.getPackageName(this);

        //用于保存调用相机拍照后所生成的文件
        if (type == 1) {
            // The file name is the current time in milliseconds: a capture at 123456 ms becomes
            // photo/123456.jpg under the external storage root.
            mFilePath = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/photo/"
                    + System.currentTimeMillis() + ".jpg");
        } else {
            mFilePath = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/video/"
                    + System.currentTimeMillis() + ".mp4");
        }
        // Creates the photo or video directory if it is missing; the result of mkdirs is not
        // checked.
        mFilePath.getParentFile().mkdirs();
        // The authority must match the FileProvider declared for the app; the content Uri is what
        // the camera writes to, with read permission granted on the Intent.
        Uri photoUri = FileProvider.getUriForFile(mContext, "com.example.danger.xbx.fileProvider", mFilePath);
        //调用相机
        if (mFilePath != null) {
            if (type == 1) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);//指定拍摄照片保存路径
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivityForResult(intent, CAMERA_PICTURE_REQUEST_CODE);
            } else {
                Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivityForResult(intent, CAMERA_VIDEO_REQUEST_CODE);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, and only after photograph has set the callback.
        if (resultCode == RESULT_OK) {
            if (photographCallBack != null) {
                String path = null;
                //判断是否由相机返回，如果没有就表示是相册回调
                if (requestCode == CAMERA_PICTURE_REQUEST_CODE) {
                    path = mFilePath.getPath();
                } else {
                    if (data == null || data.getData() == null) {
                        return;
                    }
                    //处理相册回传拍摄视频逻辑
                    //取出回传回来的图片相对路径
                    Uri fileUri = data.getData();
                    if (fileUri == null) {
                        return;
                    }
                    //从系统表中查询指定Uri对应的图片的绝对路径

                    Cursor cursor = managedQuery(fileUri, new String[]{MediaStore.Images.Media.DATA}
                            , null, null, null);

                    if (cursor != null) {
                        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        path = cursor.getString(columnIndex);
                    } else {
                        path = fileUri.getPath();
                    }

                }
                if (TextUtils.isEmpty(path)) {
                    return;
                }
                // Pictures are compressed through PictureWatermark.compressImage and reported with
                // type 1; videos are reported with their raw path and type 2.
                switch (requestCode) {
                    case CAMERA_PICTURE_REQUEST_CODE:
                    case ALBUM_PICTURE_REQUEST_CODE:
                        // 拍摄、相册照片成功回调
                        photographCallBack.onPictureCallback(PictureWatermark.compressImage(path), 1);
                        break;
                    case CAMERA_VIDEO_REQUEST_CODE:
                    case ALBUM_VIDEO_REQUEST_CODE:
                        // 拍摄、相册文件视频成功回调
                        photographCallBack.onPictureCallback(path, 2);
                        break;
                }
            }
        }
    }

    /**
     * Each call replaces the stored callback, so only the latest caller is notified; with no
     * permissions passed, both counts are 0 and onSuccess fires at once.
     */
    public void requestPermissions(PermissionsCallback permissionsCallback, String... permission) {
        this.permissionsCallback = permissionsCallback;
        permissionLength = permission.length;
        isPermissionNumber = 0;
        List<String> permiss = new ArrayList<>();
        for (int i = 0; i < permissionLength; i++) {
            if (ContextCompat.checkSelfPermission(this, permission[i]) != PackageManager.PERMISSION_GRANTED) {
                permiss.add(permission[i]);
            } else {
                ++isPermissionNumber;
            }
        }
        // Only the missing permissions are asked for. Example: CAMERA granted and both storage
        // permissions missing gives a count of 1 of 3, and a request for 2.
        if (!permiss.isEmpty()) {
            ActivityCompat.requestPermissions(this, permiss.toArray(new String[permiss.size()]), REQUEST_PERMISSION);
        }
        // When every permission was already granted, onSuccess runs at once and no system dialog
        // appears.
        if (isPermissionNumber >= permissionLength) {
            if (permissionsCallback != null) {
                permissionsCallback.onSuccess();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_PERMISSION) {
            // An empty result array counts as failure; otherwise each denied entry calls onFailuer
            // once.
            if (grantResults.length >= 1) {
                for (int i = 0; i < grantResults.length; i++) {
                    if (PackageManager.PERMISSION_GRANTED == grantResults[i]) {
                        ++isPermissionNumber;
                        // Example: count 1 of 3 plus two grants reaches 3 on the second grant, so
                        // onSuccess fires once.
                        if (isPermissionNumber == permissionLength) {
                            if (permissionsCallback != null) {
                                permissionsCallback.onSuccess();
                            }
                        }
                    } else {
                        if (permissionsCallback != null) {
                            permissionsCallback.onFailuer();
                        }
                    }
                }
            } else {
                if (permissionsCallback != null) {
                    permissionsCallback.onFailuer();
                }
            }
        }
    }

    public void setViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Fragment Transcation
     */
    protected void addRootFragment(Fragment startFragment, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment goes into the same container as the subclass layout, on top of it;
        // commitAllowingStateLoss lets this run even after state has been saved.
        transaction.add(R.id.container, startFragment, tag);
        transaction.commitAllowingStateLoss();
    }

    protected void hideToolbar() {
        // toolbar has no null check here, so setContentView must have run first.
        toolbar.setVisibility(View.GONE);
    }

    @Override
    public void onItem(int index) {

        // Builds a web page message with fixed title, description and a 200x200 thumbnail scaled
        // from the logo.
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = "http://app.example/index/index/share";
        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = "小白象";
        msg.description = "小白象";
        //设置分享图片（非必须）
        Bitmap thumb = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.logo);
        // 压缩图片
        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 200, 200, true);
        msg.setThumbImage(thumbBmp);
        // 分享请求
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpageObject");
        req.message = msg;

        // Index 2 shares to the timeline and 1 to a chat; any other index leaves the request's
        // default scene.
        if (index == 2) {//分享至朋友圈
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else if (index == 1) {//分享至微信好友
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        api.sendReq(req);
        shear.dismiss();
    }

    private String buildTransaction(final String type) {
        // Gives each request a time-based id: "webpageObject" at 123456 ms becomes
        // "webpageObject123456", and a null type gives the digits alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * photoType is 1 for a picture, with the compressed image path, and 2 for a video, with its
     * raw path.
     */
    public interface PhotographCallBack {
        void onPictureCallback(String path, int photoType);
    }


    /**
     * Shows a success toast when a WXShareEvent is delivered to this method.
     */
    public void onEventMainThread(WXShareEvent event) {
        showToast("分享成功");
    }


}
