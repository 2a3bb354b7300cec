/*
 * A ListView that measures itself tall enough for every row, so it can sit inside a scrolling
 * parent and show all its rows.
 */
package cn.calbevik.mlfbnetplatform.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * 可以解决与ScrollView冲突的问题
 */
public class ListViewNoScroll extends ListView {

	public ListViewNoScroll(Context context) {
		super(context);
	}

	public ListViewNoScroll(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 以最大可用高度测量，使列表完全展开
		int measureSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
		// A MeasureSpec keeps its mode in the top two bits, so MAX_VALUE >> 2 is the largest size
		// it can hold; AT_MOST with it lets the list take its full content height.
		super.onMeasure(widthMeasureSpec, measureSpec);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return super.onInterceptTouchEvent(ev);
	}
}
