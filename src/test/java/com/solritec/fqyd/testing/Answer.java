package com.solritec.fqyd.testing;

import android.os.Looper;
import app.http.JsonResponseCallback;
import java.util.function.Consumer;

/** What a request's JsonResponseCallback heard, and whether on the main thread. */
public final class Answer {
    public String data;
    public int code;
    public String msg;
    public boolean onMainThread;
    private volatile boolean done;

    /** Makes the call with a callback and waits (idling the main looper) for its result. */
    public static Answer of(Consumer<JsonResponseCallback> call) {
        Answer a = new Answer();
        call.accept(new JsonResponseCallback() {
            @Override
            public boolean onResult(String data, int code, String msg, int cmd, boolean fromCache) {
                a.data = data;
                a.code = code;
                a.msg = msg;
                a.onMainThread = Looper.myLooper() == Looper.getMainLooper();
                a.done = true;
                return false;
            }
        });
        Backend.await(() -> a.done);
        return a;
    }
}
