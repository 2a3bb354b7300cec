/*
 * Base activity whose layout, activity_listview, holds a toolbar, an optional frame and a
 * ListView; ListViewActivity_ViewBinding fills these fields.
 */
package cn.calbevik.mlfbnetplatform.base;

import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import cn.calbevik.mlfbnetplatform.R;

public abstract class ListViewActivity extends BaseActivity {

    protected Toolbar tool_bar;

    protected FrameLayout frame;

    protected ListView lv_news_list;

    @Override
    public int getLayoutId() {
        return R.layout.activity_listview;
    }
}
