// Stand-in for MPAndroidChart (com.github.mikephil.charting, not available here): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

/** A chart of lines: each data set a line through its entries in order. */
public class LineChart extends Chart<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineData getLineData() {
        return getData();
    }

    @Override
    protected void drawDataSet(Canvas canvas, IDataSet<? extends Entry> set, float[] range) {
        mPaint.setStyle(Paint.Style.STROKE);
        float width = set instanceof LineDataSet ? ((LineDataSet) set).getLineWidth() : 1f;
        mPaint.setStrokeWidth(width * getResources().getDisplayMetrics().density);
        List<? extends Entry> values = set.getValues();
        // Only segments between neighbouring entries are drawn, so a set of one entry shows
        // nothing; MPAndroidChart by default also draws a circle at each entry.
        for (int i = 1; i < values.size(); i++) {
            Entry a = values.get(i - 1);
            Entry b = values.get(i);
            canvas.drawLine(pixelX(a.getX(), range), pixelY(a.getY(), range),
                    pixelX(b.getX(), range), pixelY(b.getY(), range), mPaint);
        }
    }
}
