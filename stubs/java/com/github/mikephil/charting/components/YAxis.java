// Stand-in for MPAndroidChart (com.github.mikephil.charting, not available here): only the members this app calls.
package com.github.mikephil.charting.components;

/** A y axis of a chart (left or right). */
public class YAxis extends AxisBase {

    public void setDrawZeroLine(boolean enabled) {
    }
}
