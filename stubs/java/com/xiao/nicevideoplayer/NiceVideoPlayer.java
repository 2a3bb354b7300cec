// Stand-in for NiceVieoPlayer (com.xiao.nicevideoplayer, not available here): only the members this app calls.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Map;

/**
 * A video player view. Video playback is a device here: the stand-in keeps the url and its play
 * state (start/pause/release) and shows only its controller; it decodes and plays nothing.
 */
public class NiceVideoPlayer extends FrameLayout {

    public static final int TYPE_IJK = 111;
    public static final int TYPE_NATIVE = 222;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;

    private String mUrl;
    private Map<String, String> mHeaders;
    private int mState = STATE_IDLE;
    private NiceVideoPlayerController mController;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayerType(int playerType) {
    }

    public void setUp(String url, Map<String, String> headers) {
        mUrl = url;
        mHeaders = headers;
    }

    public String getUrl() {
        return mUrl;
    }

    /** Whether playback resumes at the position where it last stopped; the stand-in has no positions. */
    public void continueFromLastPosition(boolean continueFromLastPosition) {
    }

    public void setController(NiceVideoPlayerController controller) {
        removeView(mController);
        mController = controller;
        controller.setNiceVideoPlayer(this);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void start() {
        NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
        setState(STATE_PLAYING);
    }

    public void pause() {
        if (mState == STATE_PLAYING) {
            setState(STATE_PAUSED);
        }
    }

    public boolean isPlaying() {
        return mState == STATE_PLAYING;
    }

    public void release() {
        setState(STATE_IDLE);
    }

    private void setState(int state) {
        mState = state;
        if (mController != null) {
            mController.onPlayStateChanged(state);
        }
    }
}
