package cn.calbevik.mlfbnetplatform.util;

import android.os.CountDownTimer;

/**
 * A countdown that ticks once a second on the main thread: onTick gets the milliseconds left,
 * onFinish runs when the time is up. start() returns the countdown itself so it can be kept for a
 * later cancel().
 */
public abstract class CountTimeUtils {

    private static final long INTERVAL = 1000;

    private final CountDownTimer timer;

    public CountTimeUtils(long millisInFuture) {
        timer = new CountDownTimer(millisInFuture, INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                CountTimeUtils.this.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                CountTimeUtils.this.onFinish();
            }
        };
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public CountTimeUtils start() {
        timer.start();
        return this;
    }

    public void cancel() {
        timer.cancel();
    }
}
