/*
 * Base fragment that inflates fragment_recycleview and leaves filling the list to subclasses
 * through updateViews, while RecyclerViewFragment_ViewBinding fills its view fields.
 */
package cn.calbevik.mlfbnetplatform.base;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.calbevik.mlfbnetplatform.R;

import com.dl7.recycler.adapter.BaseQuickAdapter;

public abstract class RecyclerViewFragment extends BaseFragment {
    protected FrameLayout frame;
    protected RecyclerView rv_news_list;
    protected int count=10; // 每页显示的数量
    protected int offset; //分页参数值
    /**
     * Never assigned here, and initViews below is empty, so subclasses must create the adapter and
     * attach it to rv_news_list.
     */
    protected BaseQuickAdapter mAdapter;
    protected View include_large;


    @Override
    protected abstract void updateViews(boolean isInit);

    @Override
    public int attachLayoutRes() {
        return R.layout.fragment_recycleview;
    }


    @Override
    public void initViews() {
    }
}
