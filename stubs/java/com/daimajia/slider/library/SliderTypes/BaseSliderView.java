// Stand-in for the Android Image Slider (com.daimajia.slider, served only on the old support library): only the members this app calls.
package com.daimajia.slider.library.SliderTypes;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** One page of a {@link com.daimajia.slider.library.SliderLayout}: an image loaded from its url. */
public abstract class BaseSliderView {

    public enum ScaleType {
        CenterCrop, CenterInside, Fit, FitCenterCrop
    }

    protected final Context mContext;
    private String mUrl;
    private ScaleType mScaleType = ScaleType.Fit;
    private Bundle mBundle;

    protected BaseSliderView(Context context) {
        mContext = context;
    }

    public BaseSliderView image(String url) {
        mUrl = url;
        return this;
    }

    public BaseSliderView setScaleType(ScaleType scaleType) {
        mScaleType = scaleType;
        return this;
    }

    /** Extra data the caller keeps with the page. */
    public BaseSliderView bundle(Bundle bundle) {
        mBundle = bundle;
        return this;
    }

    /** The page's view. */
    public abstract View getView();

    /** Loads the image into the page's image view, scaled as set. */
    protected void bindImage(ImageView target) {
        switch (mScaleType) {
            case CenterCrop:
                target.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
            case CenterInside:
                target.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                break;
            case FitCenterCrop:
                target.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
            default:
                target.setScaleType(ImageView.ScaleType.FIT_XY);
                break;
        }
        if (mUrl != null) {
            Glide.with(mContext).load(mUrl).into(target);
        }
    }
}
