// Stand-in for MPAndroidChart (com.github.mikephil.charting, not available here): only the members this app calls.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/** Text of an axis label for a value on the axis. */
public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
