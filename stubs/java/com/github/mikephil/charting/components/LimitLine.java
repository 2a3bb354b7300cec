// Stand-in for MPAndroidChart (com.github.mikephil.charting, not available here): only the members this app calls.
package com.github.mikephil.charting.components;

/** A line across a chart at a fixed value. The app only declares one. */
public class LimitLine extends ComponentBase {
}
