// Stand-in for MPAndroidChart (com.github.mikephil.charting, not available here): only the members this app calls.
package com.github.mikephil.charting.components;

/** The legend of a chart. Form options do not change the plain drawing. */
public class Legend extends ComponentBase {

    public void setFormSize(float size) {
    }

    public void setFormLineWidth(float width) {
    }
}
