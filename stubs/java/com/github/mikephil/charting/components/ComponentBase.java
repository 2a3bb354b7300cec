// Stand-in for MPAndroidChart (com.github.mikephil.charting, not available here): only the members this app calls.
package com.github.mikephil.charting.components;

/** A part of a chart (axis, legend, description) that can be turned off. Text size and offsets do not change the plain drawing. */
public abstract class ComponentBase {

    private boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setTextSize(float size) {
    }

    public void setXOffset(float offset) {
    }
}
