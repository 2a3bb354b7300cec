// Stand-in for NiceVieoPlayer (com.xiao.nicevideoplayer, not available here): only the members this app calls.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The controls drawn over a {@link NiceVideoPlayer}; an app subclasses it with its own layout.
 * The player gives itself to the controller when set, and tells it each change of play state.
 */
public abstract class NiceVideoPlayerController extends FrameLayout {

    protected NiceVideoPlayer mNiceVideoPlayer;

    public NiceVideoPlayerController(Context context) {
        super(context);
    }

    public void setNiceVideoPlayer(NiceVideoPlayer niceVideoPlayer) {
        mNiceVideoPlayer = niceVideoPlayer;
    }

    /** One of the NiceVideoPlayer.STATE_ values. */
    protected void onPlayStateChanged(int playState) {
    }
}
