// Stand-in for OkGo 3 (not served here). The caller runs every method but convertResponse on
// the main thread. OkGo's raw generics are kept: Kotlin overrides of onStart depend on them.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class AbsCallback<T> {
    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }

    public void onFinish() {
    }

    public void downloadProgress(Progress progress) {
    }

    /** Runs on the network thread. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;
}
