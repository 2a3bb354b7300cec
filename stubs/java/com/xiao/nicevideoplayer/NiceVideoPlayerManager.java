// Stand-in for NiceVieoPlayer (com.xiao.nicevideoplayer, not available here): only the members this app calls.
package com.xiao.nicevideoplayer;

/** Knows the player that plays now, to release it or to give it the back key. */
public class NiceVideoPlayerManager {

    private static final NiceVideoPlayerManager INSTANCE = new NiceVideoPlayerManager();

    private NiceVideoPlayer mCurrent;

    public static NiceVideoPlayerManager instance() {
        return INSTANCE;
    }

    void setCurrentNiceVideoPlayer(NiceVideoPlayer player) {
        if (mCurrent != null && mCurrent != player) {
            mCurrent.release();
        }
        mCurrent = player;
    }

    public void releaseNiceVideoPlayer() {
        if (mCurrent != null) {
            mCurrent.release();
            mCurrent = null;
        }
    }

    /** True when the player used the back key (to leave full screen); the stand-in has no full screen. */
    public boolean onBackPressd() {
        return false;
    }
}
