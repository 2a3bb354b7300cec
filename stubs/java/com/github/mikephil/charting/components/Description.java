// Stand-in for MPAndroidChart (com.github.mikephil.charting, not available here): only the members this app calls.
package com.github.mikephil.charting.components;

/** The description text in a corner of a chart. */
public class Description extends ComponentBase {
}
