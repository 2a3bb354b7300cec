// Stand-in for FlycoDialog (com.flyco.dialog, not available here): only the members this app calls.
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.entity.DialogMenuItem;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.utils.CornerUtils;

import java.util.ArrayList;
import java.util.List;

/** A dialog with a title above a list of items; a click on an item goes to the {@link OnOperItemClickL}. */
public abstract class BaseListDialog<T extends BaseListDialog<T>> extends Dialog {

    protected final BaseAdapter mAdapter;
    protected String mTitle = "提示";
    protected boolean mTitleShow = true;
    protected float mTitleTextSize = 17.5f;
    protected int mTitleBgColor = Color.WHITE;
    protected int mTitleTextColor = Color.parseColor("#8F8F8F");
    protected int mItemTextColor = Color.parseColor("#44A2FF");
    protected float mItemTextSize = 17.5f;
    protected int mItemPressColor = Color.parseColor("#ffcccccc");
    protected float mCornerRadius = 5;
    private OnOperItemClickL mOnOperItemClickL;

    BaseListDialog(Context context, BaseAdapter adapter) {
        super(context);
        mAdapter = adapter;
    }

    /** Rows of plain texts, drawn with the item colour and size of the dialog. */
    BaseListDialog(Context context, final List<String> items) {
        super(context);
        mAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
                tv.setGravity(Gravity.CENTER);
                tv.setMinHeight(dp(48));
                tv.setTextColor(mItemTextColor);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, mItemTextSize);
                tv.setText(items.get(position));
                return tv;
            }
        };
    }

    /**
     * Only the names are kept, so a DialogMenuItem's mResId never appears in a row, whereas
     * FlycoDialog shows that resource as an icon beside the item text.
     */
    static List<String> names(List<DialogMenuItem> items) {
        List<String> names = new ArrayList<>();
        for (DialogMenuItem item : items) {
            names.add(item.mOperName);
        }
        return names;
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    int dp(float value) {
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public T title(String title) {
        mTitle = title;
        return self();
    }

    public T titleTextSize_SP(float size) {
        mTitleTextSize = size;
        return self();
    }

    public T isTitleShow(boolean show) {
        mTitleShow = show;
        return self();
    }

    public void setOnOperItemClickL(OnOperItemClickL listener) {
        mOnOperItemClickL = listener;
    }

    /** The title (when shown) and the list on a card with rounded corners. */
    LinearLayout createCard() {
        float r = dp(mCornerRadius);
        LinearLayout card = new LinearLayout(getContext());
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackground(CornerUtils.cornerDrawable(Color.WHITE, new float[]{r, r, r, r, r, r, r, r}));
        if (mTitleShow) {
            TextView title = new TextView(getContext());
            title.setText(mTitle);
            title.setGravity(Gravity.CENTER);
            title.setMinHeight(dp(45));
            title.setTextColor(mTitleTextColor);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTitleTextSize);
            title.setBackground(CornerUtils.cornerDrawable(mTitleBgColor, new float[]{r, r, r, r, 0, 0, 0, 0}));
            card.addView(title);
        }
        ListView list = new ListView(getContext());
        // The press colour is one flat selector for the whole list, so a pressed first or last row
        // keeps square corners, whereas FlycoDialog gives each row its own rounded pressed
        // background.
        list.setSelector(new ColorDrawable(mItemPressColor));
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnOperItemClickL != null) {
                    mOnOperItemClickL.onOperItemClick(parent, view, position, id);
                }
            }
        });
        card.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return card;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
