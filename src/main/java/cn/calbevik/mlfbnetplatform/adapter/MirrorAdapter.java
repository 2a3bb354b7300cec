package cn.calbevik.mlfbnetplatform.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.bean.Edit;

import java.util.List;

import org.kymjs.kjframe.widget.AdapterHolder;
import org.kymjs.kjframe.widget.KJAdapter;

/**
 * One row per mirror measurement: its name and an input whose text is written straight back into
 * the row's Edit, which is where MirrorFragment reads the values from.
 */
public class MirrorAdapter extends KJAdapter<Edit> {

    public MirrorAdapter(AbsListView view, List<Edit> mDatas) {
        super(view, mDatas, R.layout.view_example_edit_item);
    }

    @Override
    public void convert(AdapterHolder holder, final Edit item, boolean isScrolling) {
        holder.setText(R.id.title_tv, item.getName());
        holder.getView(R.id.hint_tv).setVisibility(View.GONE);
        EditText valueEt = holder.getView(R.id.value_et);
        // Rows are recycled: the watcher of the previous item is removed before the text is set,
        // so that item is not overwritten, and the new watcher is kept in the tag for next time.
        TextWatcher old = (TextWatcher) valueEt.getTag(R.id.value_et);
        if (old != null) {
            valueEt.removeTextChangedListener(old);
        }
        valueEt.setText(item.getValue());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                item.setValue(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        valueEt.addTextChangedListener(watcher);
        valueEt.setTag(R.id.value_et, watcher);
    }
}
