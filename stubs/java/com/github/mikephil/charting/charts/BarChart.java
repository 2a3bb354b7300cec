// Stand-in for MPAndroidChart (com.github.mikephil.charting, not available here): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/** A chart of bars: each entry a bar of the data's bar width, centred on its x, from 0 to its y. */
public class BarChart extends Chart<BarData> {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean enabled) {
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
    }

    @Override
    protected float xPadding() {
        return getData() == null ? 0.5f : getData().getBarWidth();
    }

    @Override
    protected void drawDataSet(Canvas canvas, IDataSet<? extends Entry> set, float[] range) {
        float half = getData().getBarWidth() / 2f;
        for (Entry e : set.getValues()) {
            canvas.drawRect(pixelX(e.getX() - half, range), pixelY(Math.max(e.getY(), 0), range),
                    pixelX(e.getX() + half, range), pixelY(Math.min(e.getY(), 0), range), mPaint);
        }
    }
}
