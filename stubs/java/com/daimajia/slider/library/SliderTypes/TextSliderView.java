// Stand-in for the Android Image Slider (com.daimajia.slider, served only on the old support library): only the members this app calls.
package com.daimajia.slider.library.SliderTypes;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/** A slider page showing its image. */
public class TextSliderView extends BaseSliderView {

    public TextSliderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        ImageView image = new ImageView(mContext);
        bindImage(image);
        return image;
    }
}
