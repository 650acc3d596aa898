/*
 * Picks an image from the gallery and hands back its file path. uploadHeadImage starts the picker
 * from the wrapped activity with request code 201. That activity has to pass its own
 * onActivityResult calls here, where the returned uri is turned into a path and given to the
 * OnPhotoResult listener.
 */
package com.example.danger.xbx.util.photo;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

/**
 * 选取图片：从相册选图，在onActivityResult中解析出文件路径回调
 */
public class PhotoTaker {

    private static final int ALBUM_REQUEST_CODE = 201;
    private final Activity activity;
    private int type;
    /**
     * Has to be set before the result returns; without it the result is dropped.
     */
    private OnPhotoResult onPhotoResult;

    public PhotoTaker(Activity activity) {
        this.activity = activity;
    }

    /**
     * 2:相册(调用方只用这一种)
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setOnPhotoResult(OnPhotoResult onPhotoResult) {
        this.onPhotoResult = onPhotoResult;
    }

    public void uploadHeadImage() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, ALBUM_REQUEST_CODE);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignores other request codes, cancellations and empty data, so the host can forward every
        // result here.
        if (requestCode != ALBUM_REQUEST_CODE || resultCode != Activity.RESULT_OK
                || data == null || data.getData() == null || onPhotoResult == null) {
            return;
        }
        Uri uri = data.getData();
        String path = null;
        // Asks the content resolver for the file path column. A null cursor falls back to the
        // uri's own path, and an empty cursor leaves the path null.
        Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        } else {
            path = uri.getPath();
        }
        // The listener is called only for a non-empty path, so a failed lookup ends with no
        // callback.
        if (!TextUtils.isEmpty(path)) {
            onPhotoResult.onPhotoResult(path);
        }
    }

    public interface OnPhotoResult {
        void onPhotoResult(String path);
    }
}
