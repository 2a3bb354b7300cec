// Stand-in for MPAndroidChart (com.github.mikephil.charting, not available here): only the members this app calls.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

/** A named series of entries drawn in one colour, which can be hidden. */
public interface IDataSet<T extends Entry> {

    String getLabel();

    List<T> getValues();

    int getColor();

    boolean isVisible();

    void setVisible(boolean visible);
}
