/*
 * Shows a checklist of inspection items for one of two categories, chosen by the intent's type
 * extra, with a header row that checks or clears every item. getData reads the item names from a
 * string-array resource, pre-checks the items whose 1-based ids arrive in the array extra, and
 * installs the adapter and the row click handler. initView must run before getData, because
 * getData sets the header icon that initView finds. The OK menu item rewrites the array with the
 * checked positions, puts them into the request field for the chosen category, and sends it;
 * handleMsg treats the reply as success, posts an event and closes.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference.morning.boss;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;

import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.ListViewActivity;
import cn.calbevik.mlfbnetplatform.core.network.request.home.EditMorningStatReq;
import cn.calbevik.mlfbnetplatform.rxbus.event.HomeEvent;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.widget.AdapterHolder;
import org.kymjs.kjframe.widget.KJAdapter;

public class InspectActivity extends ListViewActivity {
    private MyAdapter adapter;//listview adapter
    private List<Temp> list = new ArrayList<>();
    /**
     * Request code passed to editMorningStat and matched in handleMsg to recognise the submit
     * reply.
     */
    private final int EDIT_MORNING_STAT = 0X02;// 早会

    /**
     * Starts true and is cleared when any item is unchecked; it tracks whether the header shows
     * the all-checked icon.
     */
    private boolean isAllSelect = true;
    private ImageView allSelectCheckIv;
    /**
     * Holds 1-based positions; it is read from the extras and then cleared and refilled with the
     * new selection on submit.
     */
    private ArrayList<Integer> array;
    private int type;// 1仪容仪表 2 环境卫生

    @Override
    public void initView() {
        // The header reuses the row layout so its check icon lines up with the rows, and it takes
        // list position 0, which shifts every row position by one.
        View allSelectView = LayoutInflater.from(this).inflate(R.layout.inspect_listitem_view, null);
        allSelectCheckIv = allSelectView.findViewById(R.id.contact_checkedIv);
        lv_news_list.addHeaderView(allSelectView);

        allSelectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isAllSelect)
                {
                    allSelectCheckIv.setImageResource(R.drawable.ic_client_press);
                    for (Temp data : list)
                    {
                        data.isChecked = true;
                    }
                }
                else
                {
                    allSelectCheckIv.setImageResource(R.drawable.ic_client_defult);
                    for (Temp data : list)
                    {
                        data.isChecked = false;
                    }
                }

                // The icon and items above follow the old value of isAllSelect; the flag is
                // flipped here and the rows are redrawn.
                if (adapter != null)
                {
                    isAllSelect = !isAllSelect;
                    adapter.refresh(list);
                }
            }
        });
    }

    @Override
    public void getData() {
        Bundle bundle = getIntent().getExtras();
        // Any type other than 1 goes to the environment branch, including the default 0 when the
        // extra is missing.
        type = bundle.getInt("type", 0);
        array = bundle.getIntegerArrayList("array");
        String[] datas;
        if (type == 1) {
            datas = getResources().getStringArray(R.array.morning_stat_face);
            initToolBar(tool_bar, true, "仪容仪表检查");
        } else {
            datas = getResources().getStringArray(R.array.morning_stat_health);
            initToolBar(tool_bar, true, "环境卫生检查");
        }

        for (int i = 0; i < datas.length; i++) {
            list.add(new Temp(i, datas[i], false));
        }

        // ids are 1-based positions in the list
        for (int id : array != null ? array : new ArrayList<Integer>()) {
            // Only the upper bound is checked: with five items, id 3 checks list index 2 and id 6
            // is skipped.
            if (id <= datas.length) {
                list.get(id - 1).isChecked = true;
            }
        }

        // Any unchecked item clears the flag; with an empty list it stays true and the header
        // shows as checked.
        for (Temp data : list) {
            if (!data.isChecked) {
                isAllSelect = false;
            }
        }

        if (isAllSelect) {
            allSelectCheckIv.setImageResource(R.drawable.ic_client_press);
        } else {
            allSelectCheckIv.setImageResource(R.drawable.ic_client_defult);
        }

        adapter = new MyAdapter(lv_news_list, list);
        lv_news_list.setAdapter(adapter);
        lv_news_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Header rows report id -1 through the list's header wrapper, so taps on the
                // header are left to its own click listener.
                if (id == -1) {
                    return;
                }
                if (adapter != null) {
                    // Row positions count the header, so subtracting the header count maps
                    // position 3 to list index 2.
                    adapter.getItem(position - lv_news_list.getHeaderViewsCount()).isChecked = !adapter.getItem(position - lv_news_list.getHeaderViewsCount()).isChecked;
                    // Unchecking one item always clears select-all; checking one triggers a
                    // rescan, because select-all holds only if every item is checked.
                    if (!adapter.getItem(position - lv_news_list.getHeaderViewsCount()).isChecked) {
                        isAllSelect = false;
                        allSelectCheckIv.setImageResource(R.drawable.ic_client_defult);
                    } else {
                        isAllSelect = true;
                        for (Temp data : list) {
                            if (!data.isChecked) {
                                isAllSelect = false;
                            }
                        }
                        if (isAllSelect) {
                            allSelectCheckIv.setImageResource(R.drawable.ic_client_press);
                        }
                    }
                    adapter.refresh(list);
                }
            }
        });
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {

            case EDIT_MORNING_STAT:
                showToast("提交成功");
                // Notifies subscribers with HOME_SELECT_INSPECT_OK before closing the screen.
                mRxBus.post(new HomeEvent<>(HomeEvent.HOME_SELECT_INSPECT_OK));
                finish();
                break;

        }
    }

    /**
     * Sets each row's name and picks the pressed or default check icon from isChecked; refresh is
     * called after every state change so the rows redraw.
     */
    public class MyAdapter extends KJAdapter<Temp> {

        public MyAdapter(AbsListView absListView, List<Temp> mData) {
            super(absListView, mData, R.layout.inspect_listitem_view);
        }

        @Override
        public void convert(AdapterHolder holder, Temp item, boolean isScrolling) {
            holder.setText(R.id.listitem_left_tv, item.name);


            ImageView imageView = holder.getView(R.id.contact_checkedIv);
            if (item.isChecked) {
                imageView.setImageResource(R.drawable.ic_client_press);
            } else {
                imageView.setImageResource(R.drawable.ic_client_defult);
            }
        }

    }

    /**
     * id holds the 0-based index, while the submitted values are that index plus one.
     */
    private class Temp {
        int id;
        String name;
        boolean isChecked;

        Temp(int id, String name, boolean isChecked) {
            this.id = id;
            this.name = name;
            this.isChecked = isChecked;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_client_ok, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            case R.id.item_ok:
                // Without an array extra there is no list to fill, so the submit stops with a
                // toast and sends no request.
                if(array==null) {
                    showToast("没有选择数据");
                    return true;
                }
                array.clear();

                // For example, with indexes 0 and 2 checked the array becomes [1, 3], and the
                // joined field is "1,3".
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isChecked) {
                        array.add(i + 1);
                    }
                }

                EditMorningStatReq editMorningStatReq = new EditMorningStatReq();
                // Only the field for this screen's category is set on the request.
                if (type == 1) {
                    editMorningStatReq.looks_detail = StringUtils.joinInteger(array, ",");
                } else {
                    editMorningStatReq.env_detail = StringUtils.joinInteger(array, ",");
                }

                // The reply comes back to handleMsg under EDIT_MORNING_STAT.
                mDataBusiness.editMorningStat(handler, EDIT_MORNING_STAT, editMorningStatReq);
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
