/*
 * Hosts two tabs that swap a stock management fragment and the record list fragment inside
 * fl_container. initView creates both fragments but adds only the stock one. Each tab click hands
 * switchContent the fragment now shown, the target fragment and the target's tag from mSparseTags,
 * then restyles the buttons and stores the new selection in mSelectFragment. onClick relies on
 * mSelectFragment naming the visible fragment, so it has to be updated after every switch.
 */
package cn.calbevik.mlfbnetplatform.modular.me.stock;

import android.os.Message;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;

public class StockActivity extends BaseActivity {

    FrameLayout fl_container;
    Toolbar title_toolbar;
    TextView record_item_tv;
    TextView stock_item_tv;

    /**
     * Maps each tab button ID to the tag under which that tab's fragment is added or switched to.
     */
    private SparseArray<String> mSparseTags;
    private Fragment mSelectFragment;
    private StockManageFragment fragment;
    private RecordManageTabFragment tabFragment;

    public StockActivity() {
        mSparseTags = new SparseArray<>();
    }

    @Override
    public void initView() {
        initToolBar(title_toolbar, true, "");
        mSparseTags.put(R.id.stock_item_tv, "stock");
        mSparseTags.put(R.id.record_item_tv, "record");
        setBgTextColor(stock_item_tv, record_item_tv);
        fragment=new StockManageFragment();
        tabFragment=new RecordManageTabFragment();
        addFragment(R.id.fl_container, fragment, "stock");
        mSelectFragment=fragment;
    }

    @Override
    public void getData() {

    }

    @Override
    public void handleMsg(Message msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_stock;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.record_item_tv:
                switchContent(R.id.fl_container, mSelectFragment, tabFragment, mSparseTags.get(R.id.record_item_tv));
                setBgTextColor(record_item_tv,stock_item_tv);
                mSelectFragment=tabFragment;
                break;
            case R.id.stock_item_tv:
                switchContent(R.id.fl_container, mSelectFragment, fragment, mSparseTags.get(R.id.stock_item_tv));
                setBgTextColor(stock_item_tv,record_item_tv);
                mSelectFragment=fragment;
                break;

        }
    }

    /**
     * The first argument is styled as the selected tab, with a white pressed background and red_
     * text. The second is styled as unselected, with a bordered background and white text.
     * Clicking record_item_tv therefore passes record_item_tv first.
     */
    public   void setBgTextColor(TextView btn,TextView selectBtn){
        btn.setBackgroundResource(R.drawable.common_btn_bg_white_press);
        btn.setTextColor(getResources().getColor(R.color.red_));
        selectBtn.setBackgroundResource(R.drawable.common_btn_bg_white_border_press);
        selectBtn.setTextColor(getResources().getColor(R.color.white));
    }

}
