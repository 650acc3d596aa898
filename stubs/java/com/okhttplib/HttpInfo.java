/* Replacement for the okhttplib wrapper, written for this project (not served by any registry): request description and response holder over OkHttp 3. */
package com.okhttplib;

import com.google.gson.Gson;
import com.okhttplib.callback.ProgressCallback;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpInfo {
    String url, json, uploadParam, uploadFile, saveFile, body;
    final Map<String, String> params = new LinkedHashMap<>();
    ProgressCallback progress;
    int code;

    public static Builder Builder() {
        return new Builder();
    }

    // 按 2xx 响应体解析, 失败返回 null
    public <T> T getRetDetail(Class<T> clazz) {
        if (body == null || clazz == null || code / 100 != 2) return null;
        try {
            return new Gson().fromJson(body, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static class Builder {
        private final HttpInfo info = new HttpInfo();

        public Builder setUrl(String url) {
            info.url = url;
            return this;
        }

        public Builder addParam(String key, String value) {
            info.params.put(key, value);
            return this;
        }

        public Builder addParamJson(String json) {
            info.json = json;
            return this;
        }

        public Builder addParams(Map params) {
            for (Object o : params.entrySet()) {
                Map.Entry e = (Map.Entry) o;
                info.params.put(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
            }
            return this;
        }

        public Builder addUploadFile(String paramName, String filePath) {
            info.uploadParam = paramName;
            info.uploadFile = filePath;
            return this;
        }

        public Builder addDownloadFile(String url, String saveFile, ProgressCallback callback) {
            info.url = url;
            info.saveFile = saveFile;
            info.progress = callback;
            return this;
        }

        public HttpInfo build() {
            return info;
        }
    }
}
