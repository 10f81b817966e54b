/*
 * Runs work on the Android main thread through one shared Handler bound to the main Looper. A
 * thread is main when its Looper is the main Looper.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 操作在主线程的工具类
 *
 */
public class MainThreadUtils {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 检查是否为主线程，不是则抛出异常
     */
    public static void checkMainThread() throws RuntimeException {
        if (!isMainThread()) {
            throw new RuntimeException("require main thread,find thread : " + Thread.currentThread().getName());
        }
    }

    /**
     * 在主线程运行
     */
    public static void runOnMainThread(Runnable runnable){
        // Runs synchronously on the main thread; from any other thread it is queued and runs
        // later.
        if (isMainThread()){
            runnable.run();
        }else {
            mainHandler.post(runnable);
        }
    }

    public static boolean isMainThread(){
        // A thread with no Looper gets null here and so counts as not main.
        return Looper.myLooper() == Looper.getMainLooper();
    }


    /**
     * Always queues, even from the main thread, so the runnable runs after the current message.
     */
    public static void postToMainThread(Runnable runnable){
        mainHandler.post(runnable);
    }
}
