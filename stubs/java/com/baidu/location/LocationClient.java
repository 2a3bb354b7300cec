// Stand-in for the Baidu location SDK (com.baidu.location, not available here): only the members this app calls.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's locator. Its fix is the one handed to {@link #setLocation} (by a test or the app's
 * start); without one it reports a fix with no address, as a device that cannot locate itself.
 * start() reports the current fix to the registered listeners on the main thread, and a fix set
 * later is reported to every started client.
 */
public class LocationClient {

    private static BDLocation sLocation;
    private static final List<LocationClient> sStarted = new ArrayList<>();

    private final List<BDLocationListener> mListeners = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public LocationClient(Context context) {
    }

    public static void setAgreePrivacy(boolean agree) {
    }

    /** The fix every client reports from now on. */
    public static void setLocation(BDLocation location) {
        sLocation = location;
        for (LocationClient client : new ArrayList<>(sStarted)) {
            client.report();
        }
    }

    public void registerLocationListener(BDLocationListener listener) {
        mListeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        if (!sStarted.contains(this)) {
            sStarted.add(this);
        }
        report();
    }

    public void stop() {
        sStarted.remove(this);
    }

    public boolean isStarted() {
        return sStarted.contains(this);
    }

    private void report() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!isStarted()) {
                    return;
                }
                BDLocation location = sLocation != null ? sLocation : new BDLocation();
                for (BDLocationListener listener : new ArrayList<>(mListeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }
}
