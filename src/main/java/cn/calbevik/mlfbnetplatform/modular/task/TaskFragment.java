/*
 * Fragment that inflates R.layout.fragment_home_main and leaves its view, data and refresh hooks
 * empty, so it shows that layout unchanged.
 */
package cn.calbevik.mlfbnetplatform.modular.task;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;

public class TaskFragment extends BaseFragment {
    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_home_main;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }
}
