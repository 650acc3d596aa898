/* Replacement for the okhttplib wrapper, written for this project (not served by any registry): async requests over OkHttp 3, callbacks on the main thread. */
package com.okhttplib;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.okhttplib.callback.Callback;
import com.okhttplib.callback.ProgressCallback;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class OkHttpUtil {
    private static final String TAG = "OkHttpUtil";
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final OkHttpClient client;

    private OkHttpUtil(OkHttpClient client) {
        this.client = client;
    }

    public static OkHttpUtil getDefault(Object requestTag) {
        // The request tag is ignored, so requests are not grouped under it or cancelled with it as
        // the library does.
        return new OkHttpUtil(CLIENT);
    }

    public static OkHttpUtil getDefault() {
        return new OkHttpUtil(CLIENT);
    }

    public static Builder Builder() {
        return new Builder();
    }

    public void doPostAsync(HttpInfo info, Callback callback) {
        RequestBody body;
        if (info.json != null) {
            body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), info.json);
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : info.params.entrySet()) form.add(e.getKey(), e.getValue());
            body = form.build();
        }
        enqueue(new Request.Builder().url(info.url).post(body).build(), info, ok -> {
            if (ok) callback.onSuccess(info);
            else callback.onFailure(info);
        });
    }

    public void doGetAsync(HttpInfo info, Callback callback) {
        enqueue(new Request.Builder().url(info.url).build(), info, ok -> {
            if (ok) callback.onSuccess(info);
            else callback.onFailure(info);
        });
    }

    // multipart: 表单参数 + 文件, 写出时回调进度
    public void doUploadFileAsync(HttpInfo info, ProgressCallback callback) {
        MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : info.params.entrySet()) mb.addFormDataPart(e.getKey(), e.getValue());
        File file = new File(info.uploadFile);
        mb.addFormDataPart(info.uploadParam, file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
        final RequestBody multipart = mb.build();
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                return multipart.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return multipart.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                final long total = contentLength();
                BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                    long written;
                    int last = -1;

                    @Override
                    public void write(Buffer source, long count) throws IOException {
                        super.write(source, count);
                        written += count;
                        last = progress(callback, last, written, total);
                    }
                });
                multipart.writeTo(counting);
                counting.flush();
            }
        };
        enqueue(new Request.Builder().url(info.url).post(body).build(), info,
                ok -> callback.onResponseMain(info.uploadFile, info));
    }

    // GET 下载到 saveFile, 结果交给 info 里的 ProgressCallback
    public void doDownloadFileAsync(final HttpInfo info) {
        final ProgressCallback callback = info.progress;
        client.newCall(new Request.Builder().url(info.url).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, info.url, e);
                main(() -> callback.onResponseMain(null, info));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) throw new IOException("HTTP " + r.code());
                    BufferedSink out = Okio.buffer(Okio.sink(new File(info.saveFile)));
                    final long size = out.writeAll(r.body().source());
                    out.close();
                    // A download reports progress only once, as 100% after the whole body is
                    // saved, unlike the library, which reports the percentage as bytes arrive.
                    main(() -> callback.onProgressMain(100, size, size, true));
                    main(() -> callback.onResponseMain(info.saveFile, info));
                } catch (IOException e) {
                    onFailure(call, e);
                }
            }
        });
    }

    private interface Result {
        void run(boolean ok) throws IOException;
    }

    private void enqueue(Request request, final HttpInfo info, final Result result) {
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, info.url, e);
                main(() -> result.run(false));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    info.code = r.code();
                    info.body = r.body().string();
                    final boolean ok = r.isSuccessful();
                    main(() -> result.run(ok));
                } catch (IOException e) {
                    onFailure(call, e);
                }
            }
        });
    }

    // 百分比变化时才回调, 返回当前百分比
    private static int progress(final ProgressCallback callback, int last, final long written, final long total) {
        final int percent = total > 0 ? (int) (written * 100 / total) : 0;
        if (percent != last) main(() -> callback.onProgressMain(percent, written, total, written == total));
        return percent;
    }

    private interface MainTask {
        void run() throws IOException;
    }

    private static void main(final MainTask task) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                task.run();
            } catch (IOException e) {
                Log.e(TAG, "callback", e);
            }
        });
    }

    public static class Builder {
        private int readTimeout = 10;

        public Builder setReadTimeout(int seconds) {
            readTimeout = seconds;
            return this;
        }

        public OkHttpUtil build(Object requestTag) {
            return new OkHttpUtil(CLIENT.newBuilder().readTimeout(readTimeout, TimeUnit.SECONDS).build());
        }
    }
}
