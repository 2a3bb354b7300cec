/*
 * Binds each LoadContact into a two-column row of contects_listitem_view, with the name on the
 * left and the phone number on the right, over the list given at construction.
 */
package cn.calbevik.mlfbnetplatform.adapter;

import android.widget.AbsListView;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.bean.LoadContact;

import java.util.List;

import org.kymjs.kjframe.widget.AdapterHolder;
import org.kymjs.kjframe.widget.KJAdapter;

public class LoadContactsAdapter extends KJAdapter<LoadContact> {

    public LoadContactsAdapter(AbsListView view, List<LoadContact> mDatas) {
        super(view, mDatas, R.layout.contects_listitem_view);

    }

    @Override
    public void convert(AdapterHolder holder, final LoadContact item, boolean isScrolling) {
        holder.setText(R.id.listitem_left_tv, item.getName());
        holder.setText(R.id.listitem_right_tv, item.getTel());
    }

}
