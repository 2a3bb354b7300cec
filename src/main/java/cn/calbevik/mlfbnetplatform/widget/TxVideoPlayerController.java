/*
 * Builds the video overlay in code: a full-size cover image, a title at the top left, a share
 * label at the top right and a play/pause label in the centre. The cover is added first, so the
 * controls added after it are drawn above it. Tapping play/pause starts or pauses the inherited
 * mNiceVideoPlayer, and the player's state changes come back through onPlayStateChanged, which
 * hides the cover and relabels the button. Share taps are passed to the listener from
 * setOnShareClickListener.
 */
package cn.calbevik.mlfbnetplatform.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerController;

/**
 * The controls over the staff-world video: the cover picture until playback starts, the title
 * and a share button along the top, and a play/pause button in the middle.
 */
public class TxVideoPlayerController extends NiceVideoPlayerController {

    /**
     * The controller has no share logic of its own; a tap is only forwarded here.
     */
    public interface OnShareClickListener {
        void onShareClick();
    }

    private final ImageView mImage;
    private final TextView mTitle;
    private final TextView mPlayPause;
    /**
     * Null until setOnShareClickListener is called; a tap with no listener does nothing.
     */
    private OnShareClickListener mOnShareClickListener;

    public TxVideoPlayerController(Context context) {
        super(context);
        mImage = new ImageView(context);
        mImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // CENTER_CROP fills the whole controller and crops the picture instead of leaving bars.
        addView(mImage, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // 12dp converted to pixels once and used as padding on all three labels, which also
        // enlarges their touch area; at density 2.0 this is 24px.
        int padding = dp(12);
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        mTitle.setPadding(padding, padding, padding, padding);
        addView(mTitle, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.LEFT));

        TextView share = new TextView(context);
        share.setText("分享");
        share.setTextColor(Color.WHITE);
        share.setPadding(padding, padding, padding, padding);
        // The field is read at tap time, so a listener set after construction still receives taps.
        share.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnShareClickListener != null) {
                    mOnShareClickListener.onShareClick();
                }
            }
        });
        addView(share, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.RIGHT));

        mPlayPause = new TextView(context);
        mPlayPause.setText("播放");
        mPlayPause.setTextColor(Color.WHITE);
        mPlayPause.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mPlayPause.setPadding(padding, padding, padding, padding);
        mPlayPause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The inherited mNiceVideoPlayer is dereferenced without a check. The label text
                // is not changed here; it follows in onPlayStateChanged once the player reports
                // its new state.
                if (mNiceVideoPlayer.isPlaying()) {
                    mNiceVideoPlayer.pause();
                } else {
                    mNiceVideoPlayer.start();
                }
            }
        });
        addView(mPlayPause, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /**
     * The cover shown until playback starts.
     */
    public void setImage(Bitmap cover) {
        mImage.setImageBitmap(cover);
    }

    public void setOnShareClickListener(OnShareClickListener listener) {
        mOnShareClickListener = listener;
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        // Only STATE_IDLE shows the cover, so once playback has started a pause does not bring it
        // back.
        mImage.setVisibility(playState == NiceVideoPlayer.STATE_IDLE ? View.VISIBLE : View.GONE);
        // The label reads "pause" only while playing and "play" in every other state.
        mPlayPause.setText(playState == NiceVideoPlayer.STATE_PLAYING ? "暂停" : "播放");
    }

    /**
     * Converts dp to pixels for this screen's density and truncates toward zero.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
