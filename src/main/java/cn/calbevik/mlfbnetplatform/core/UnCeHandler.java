package cn.calbevik.mlfbnetplatform.core;

import android.util.Log;

import cn.calbevik.mlfbnetplatform.MyApplication;
import cn.calbevik.mlfbnetplatform.util.Logger;

/**
 * Process-wide handler for exceptions no code caught: logs the exception with its stack trace,
 * then closes every open screen and ends the process through the application.
 */
public class UnCeHandler implements Thread.UncaughtExceptionHandler {

    private final MyApplication application;

    public UnCeHandler(MyApplication application) {
        this.application = application;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Logger.e("uncaught exception in thread " + thread.getName() + "\n" + Log.getStackTraceString(ex));
        application.finishActivity();
    }
}
