// Stand-in for MPAndroidChart (com.github.mikephil.charting, not available here): only the members this app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/** The bar series of a bar chart, with the width of one bar in x units. */
public class BarData extends ChartData<IBarDataSet> {

    private float mBarWidth = 0.85f;

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    public BarData(IBarDataSet... dataSets) {
        super(dataSets);
    }

    public void setBarWidth(float width) {
        mBarWidth = width;
    }

    public float getBarWidth() {
        return mBarWidth;
    }

    /**
     * Places the i-th bars of all series side by side as group i. A group is
     * groupSpace + series count x (bar width + barSpace) wide, group i starts at fromX + i x that
     * width, and within it each bar is centred in its own (bar width + barSpace) slot after half
     * of groupSpace. The bars' x values are changed to these places.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        List<IBarDataSet> sets = getDataSets();
        float slot = mBarWidth + barSpace;
        float groupWidth = groupSpace + sets.size() * slot;
        for (int j = 0; j < sets.size(); j++) {
            List<BarEntry> values = sets.get(j).getValues();
            for (int i = 0; i < values.size(); i++) {
                values.get(i).setX(fromX + i * groupWidth + groupSpace / 2f + j * slot + slot / 2f);
            }
        }
    }
}
