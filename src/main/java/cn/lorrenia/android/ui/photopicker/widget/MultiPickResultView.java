package cn.lorrenia.android.ui.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The area that holds the photos of a multiple pick. This app only declares one; its pick results
 * are shown by the screens' own grids.
 */
public class MultiPickResultView extends FrameLayout {

    public MultiPickResultView(Context context) {
        super(context);
    }

    public MultiPickResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
