// Stand-in for MPAndroidChart (com.github.mikephil.charting, not available here): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

/**
 * A chart that keeps its data, axes and legend. The drawing is plain: each visible data set in
 * its colour over the axis ranges, without labels, grid or animation. A tap selects the entry
 * whose x is nearest to the tapped place and reports it to the {@link OnChartValueSelectedListener}.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    private T mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private Description mDescription = new Description();
    private boolean mTouchEnabled = true;
    private OnChartValueSelectedListener mSelectionListener;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /**
     * The legend is kept but never drawn here, although MPAndroidChart draws one by default.
     */
    public Legend getLegend() {
        return mLegend;
    }

    /**
     * The description is stored but never drawn, unlike MPAndroidChart, which draws its text in a
     * corner of the chart.
     */
    public void setDescription(Description description) {
        mDescription = description;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    /** The plain drawing has no animation: the chart is drawn again at once. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis) {
        invalidate();
    }

    /**
     * Empty, so the chart never drags or zooms and draws no border or grid background; in
     * MPAndroidChart these four setters turn those features on or off.
     */
    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setDrawBorders(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    /** Extra x room on each side of the data when the x axis has no range of its own. */
    protected float xPadding() {
        return 0f;
    }

    /** minX, maxX, minY, maxY of what is drawn: the axes' ranges, otherwise the visible data's (y from 0). */
    protected float[] range() {
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = 0, maxY = 0;
        if (mData != null) {
            for (IDataSet<? extends Entry> set : mData.getDataSets()) {
                if (!set.isVisible()) {
                    continue;
                }
                for (Entry e : set.getValues()) {
                    minX = Math.min(minX, e.getX());
                    maxX = Math.max(maxX, e.getX());
                    minY = Math.min(minY, e.getY());
                    maxY = Math.max(maxY, e.getY());
                }
            }
        }
        if (minX > maxX) {
            minX = 0;
            maxX = 1;
        }
        minX = mXAxis.getAxisMinimum(minX - xPadding());
        maxX = mXAxis.getAxisMaximum(maxX + xPadding());
        minY = mAxisLeft.getAxisMinimum(minY);
        maxY = mAxisLeft.getAxisMaximum(maxY);
        return new float[]{minX, maxX == minX ? minX + 1 : maxX, minY, maxY == minY ? minY + 1 : maxY};
    }

    protected float pixelX(float x, float[] range) {
        return getPaddingLeft() + (x - range[0]) / (range[1] - range[0]) * (getWidth() - getPaddingLeft() - getPaddingRight());
    }

    protected float pixelY(float y, float[] range) {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        return getPaddingTop() + height - (y - range[2]) / (range[3] - range[2]) * height;
    }

    /** Draws one visible data set. */
    protected abstract void drawDataSet(Canvas canvas, IDataSet<? extends Entry> set, float[] range);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        float[] range = range();
        List<? extends IDataSet<? extends Entry>> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            if (sets.get(i).isVisible()) {
                mPaint.setColor(sets.get(i).getColor());
                drawDataSet(canvas, sets.get(i), range);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return super.onTouchEvent(event);
        }
        // Each tap release picks the nearest visible entry by x alone, with no distance limit, and
        // nothing marks it on the chart, whereas MPAndroidChart draws a highlight at the selected
        // value.
        if (event.getAction() == MotionEvent.ACTION_UP && mSelectionListener != null) {
            float[] range = range();
            Entry nearest = null;
            int nearestSet = -1;
            List<? extends IDataSet<? extends Entry>> sets = mData.getDataSets();
            for (int i = 0; i < sets.size(); i++) {
                if (!sets.get(i).isVisible()) {
                    continue;
                }
                for (Entry e : sets.get(i).getValues()) {
                    if (nearest == null || Math.abs(pixelX(e.getX(), range) - event.getX())
                            < Math.abs(pixelX(nearest.getX(), range) - event.getX())) {
                        nearest = e;
                        nearestSet = i;
                    }
                }
            }
            if (nearest == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(nearest, new Highlight(nearest.getX(), nearest.getY(), nearestSet));
            }
        }
        return true;
    }
}
