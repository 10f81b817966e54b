// Stand-in for OkGo 3 (not served here): builds an OkHttp request, runs it on OkGo's client and
// reports to the callback on the main thread. OkGo's raw generics are kept.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;

public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    protected abstract okhttp3.Request.Builder builder();

    public okhttp3.Request build() {
        return builder().tag(tag).build();
    }

    /**
     * Unlike OkGo, which applies the request's cache mode and retry count, this makes one plain
     * OkHttp call with no cache and no retry.
     */
    public void execute(AbsCallback<T> callback) {
        HttpUtils.runOnUiThread(() -> callback.onStart(this));
        OkGo.getInstance().getOkHttpClient().newCall(build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(callback, Response.error(false, call, null, e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    if (!response.isSuccessful()) {
                        finish(callback, Response.error(false, call, response, new IOException("HTTP " + response.code())));
                        return;
                    }
                    T body = callback.convertResponse(response);
                    finish(callback, Response.success(false, body, call, response));
                } catch (Throwable t) {
                    finish(callback, Response.error(false, call, response, t));
                } finally {
                    response.close();
                }
            }
        });
    }

    private static <T> void finish(AbsCallback<T> callback, Response<T> result) {
        HttpUtils.runOnUiThread(() -> {
            if (result.isSuccessful()) callback.onSuccess(result);
            else callback.onError(result);
            callback.onFinish();
        });
    }
}
