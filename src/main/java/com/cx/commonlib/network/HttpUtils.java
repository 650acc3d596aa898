/*
 * Wraps the okhttplib client for the app's asynchronous requests: form POST, JSON POST, map POST,
 * GET, one video upload and a file download. Each request method builds an HttpInfo and hands it
 * to an async OkHttpUtil call. On success it turns the body into an object of the caller's class
 * with getRetDetail. A null result, or any exception in that step, goes to the same
 * GsonCallBack.onFailure as a network failure. The constructor's Context is the only shared state
 * and is used to get the default client for the POST and GET methods. A null callback is allowed,
 * and then the response is never parsed.
 */
package com.cx.commonlib.network;

import android.content.Context;
import android.util.Log;

import com.cx.commonlib.network.request.BaseRequest;
import com.cx.commonlib.network.respons.UploadVideoResp;
import com.google.gson.Gson;
import com.okhttplib.HttpInfo;
import com.okhttplib.OkHttpUtil;
import com.okhttplib.callback.Callback;
import com.okhttplib.callback.ProgressCallback;

import java.io.IOException;
import java.util.Map;

public class HttpUtils {

    private Context context;
    private final String STORE = "file";
    private final String FILES = "file";

    public HttpUtils(Context context) {
        this.context = context;
    }

    /**
     * post 请求
     *
     * @param url   接口名称
     * @param key   参数名
     * @param value 参数值
     */
    public void HttpPost(final String url, String key, String value, final Class clazz, final GsonCallBack callback) {

        // Builds a request with a single form field from key and value; the url is used as given,
        // so callers pass a full address such as a Urls constant.
        HttpInfo info = HttpInfo.Builder().setUrl(url)
                .addParam(key, value)
                .build();

        // The result arrives later through okhttplib's Callback, so callers learn the outcome only
        // through GsonCallBack, never from this method's return.
        OkHttpUtil.getDefault(context).doPostAsync(info, new Callback() {
            @Override
            public void onFailure(HttpInfo info) throws IOException {
                // 请求失败
                if (callback != null) {
                    callback.onFailure(info);
                }
            }

            @Override
            public void onSuccess(HttpInfo info) throws IOException {
                try {
                    // 请求成功
                    if (callback != null) {
                        // getRetDetail parses the body into clazz; a null result is routed to
                        // onFailure, so the caller's onSuccess is never handed null.
                        Object retDetail = info.getRetDetail(clazz);
                        if (retDetail != null) {
                            callback.onSuccess(retDetail);
                        } else {
                            callback.onFailure(info);
                        }
                    }
                } catch (Exception e) {
                    // An exception from parsing or from the caller's own onSuccess lands here, so
                    // one response can reach onSuccess and then onFailure.
                    if (callback != null){
                        callback.onFailure(info);
                    }

                    Log.e("HttpPost-onFailure", url + "   " + e.toString());
                }
            }


        });

    }


    /**
     * post 请求
     *
     * @param url     接口名称
     * @param request 请求对象
     */
    public void HttpPost(final String url, BaseRequest request, final Class clazz, final GsonCallBack callback) {

        // The whole request object is serialized by Gson and sent as a JSON body instead of form
        // fields; by Gson's default settings null fields are left out.
        HttpInfo info = HttpInfo.Builder().setUrl(url)
                .addParamJson(new Gson().toJson(request))
                .build();

        OkHttpUtil.getDefault(context).doPostAsync(info, new Callback() {
            @Override
            public void onFailure(HttpInfo info) {
                // 请求失败
                if (callback != null) {
                    callback.onFailure(info);
                }
            }

            @Override
            public void onSuccess(HttpInfo info) {
                try {
                    // 请求成功
                    if (callback != null) {
                        Object retDetail = info.getRetDetail(clazz);
                        if (retDetail != null) {
                            callback.onSuccess(retDetail);
                        } else {
                            callback.onFailure(info);
                        }
                    }
                } catch (Exception e) {
                    if (callback != null){
                        callback.onFailure(info);
                    }

                    Log.e("HttpPost-onFailure", url + "   " + e.toString());
                }
            }


        });

    }


    public void HttpPostMap(final String url, Map params, final Class clazz, final GsonCallBack callback) {

        // The raw Map goes unchecked to addParams, which sends its entries as form fields; the
        // reply is handled as in the other POST methods.
        HttpInfo info = HttpInfo.Builder().setUrl(url)
                .addParams(params)
                .build();

        OkHttpUtil.getDefault(context).doPostAsync(info, new Callback() {
            @Override
            public void onFailure(HttpInfo info) {
                // 请求失败
                if (callback != null) {
                    callback.onFailure(info);
                }
            }

            @Override
            public void onSuccess(HttpInfo info) {
                try {
                    // 请求成功
                    if (callback != null) {
                        Object retDetail = info.getRetDetail(clazz);
                        if (retDetail != null) {
                            callback.onSuccess(retDetail);
                        } else {
                            callback.onFailure(info);
                        }
                    }
                } catch (Exception e) {
                    if (callback != null){
                        callback.onFailure(info);
                    }

                    Log.e("HttpPost-onFailure", url + "   " + e.toString());
                }
            }


        });

    }

    public void postFile(String path,final UpdataFileCallBack callback) {
        // Always uploads to Urls.UPLOAD_VIDEO; the local path is sent both as a plain form field
        // and as the file part, both named file.
        HttpInfo info = HttpInfo.Builder().setUrl(Urls.UPLOAD_VIDEO)
                .addParam("file",path)
                .addUploadFile("file", path)
                .build();
        OkHttpUtil.getDefault().doUploadFileAsync(info, new ProgressCallback() {
            @Override
            public void onProgressMain(int percent, long sizeTmp, long total, boolean done) {
                if (callback!=null){
                    callback.onProgress(percent,sizeTmp,total,done);
                }
            }

            @Override
            public void onResponseMain(String s, HttpInfo info) {
                if (callback!=null){
                    UploadVideoResp retDetail = null;
                    try {
                        retDetail = info.getRetDetail(UploadVideoResp.class);
                    } catch (Exception e) {
                        // 应答不是 JSON (如出错信息): 按失败处理
                    }
                    // Whether parsing threw or returned null, the caller gets onFailure with the
                    // raw HttpInfo so it can inspect the reply.
                    if (retDetail!=null){
                        callback.onSuccess(retDetail);
                    }else {
                        callback.onFailure(info);
                    }

                }
            }
        });
    }

    public void downLoad( String url, String path,ProgressCallback callback) {
        // The target path and the caller's ProgressCallback are attached to the HttpInfo, so
        // progress and completion go straight to the caller with no parsing here.
        HttpInfo info = HttpInfo.Builder()
                .addDownloadFile(url, path, callback).build();
        // Each download builds its own client with a read timeout of 120 rather than using the
        // Context-based default.
        OkHttpUtil.Builder().setReadTimeout(120).build(this)
                .doDownloadFileAsync(info);
    }

    /**
     * get 请求
     *
     * @param url   接口名称
     * @param param 参数,url拼接后面的字符串
     */
    public void HttpGet(final String url, String param, final Class clazz, final GsonCallBack callback) {

        // param is appended verbatim with no separator or encoding: url .../getcity with param
        // ?id=3 gives .../getcity?id=3.
        String tmpUrl = url + param;
        HttpInfo info = HttpInfo.Builder().setUrl(tmpUrl)
                .build();

        OkHttpUtil.getDefault(context).doGetAsync(info, new Callback() {
            @Override
            public void onFailure(HttpInfo info) throws IOException {
                // 请求失败
                if (callback != null) {
                    callback.onFailure(info);
                }
            }

            @Override
            public void onSuccess(HttpInfo info) throws IOException {
                try {
                    // 请求成功
                    if (callback != null) {
                        Object retDetail = info.getRetDetail(clazz);
                        if (retDetail != null) {
                            callback.onSuccess(retDetail);
                        } else {
                            callback.onFailure(info);
                        }
                    }
                } catch (Exception e) {
                    if (callback != null){
                        callback.onFailure(info);
                    }

                    // Logs under the same tag as the POST methods, so one log filter also catches
                    // GET parse failures.
                    Log.e("HttpPost-onFailure", url + "   " + e.toString());
                }
            }


        });


}

    /**
     * Receives postFile's events: progress values forwarded unchanged, then for each response
     * either onSuccess with the parsed UploadVideoResp or onFailure with the HttpInfo.
     */
    public interface UpdataFileCallBack{
        void onFailure(HttpInfo info);
        void onProgress(int index, long sizeTmp, long total, boolean done);
        void onSuccess(UploadVideoResp count);
    }
}
