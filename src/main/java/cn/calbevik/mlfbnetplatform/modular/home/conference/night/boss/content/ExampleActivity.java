/*
 * Shows six collapsible sections, each holding a list of labelled text fields built from string
 * arrays, and submits the filled-in values of one chosen section. getData reads a JSON result, a
 * uid and a date from the intent extras, and uses the views that initView looks up, so it must run
 * after initView. It restores saved values into the section whose index matches, then opens that
 * section. As the user types, each edit is written straight into that section's map in list. The
 * OK menu item opens an action sheet that serializes and sends the chosen section, and handleMsg
 * posts a refresh event and finishes once the send succeeds. A non-null date makes the screen
 * read-only: the header and OK item are hidden and every field is disabled.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference.night.boss.content;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import cn.lorrenia.android.ui.widget.MergeAdapter;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ExampleResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.NightTodayResult;
import cn.calbevik.mlfbnetplatform.rxbus.event.PlayBackEvent;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;
import com.orhanobut.logger.Logger;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import net.cachapa.expandablelayout.ExpandableLayout;

public class ExampleActivity extends BaseActivity {
    @BindView(R.id.title_toolbar)
    Toolbar mToolBar;
    @BindView(R.id.lv_news_list)
    ListView listview;
    private MergeAdapter adapter;
    private TextView mHeaderView;
    /** 传递过来的tid */
    private String mTid;
    /**传递过来的日期*/
    private String date;
    /** 字符串解析json对象 */
    Gson gson = new GsonBuilder().create();
    /**
     * Parsed from the intent JSON; on submit it is overwritten with the chosen section's index and
     * detail and then serialized.
     */
    ExampleResult mResult;
    /** 保存输入内容 */
    List<ExampleResult> list = new LinkedList<>();
    /** 6个Item的组件... */
    RelativeLayout[] relativeLayouts = new RelativeLayout[6];
    /** 6个折叠的组件 */
    ExpandableLayout[] expandableLayouts = new ExpandableLayout[6];
    /** 6个列表的组件 */
    NestFullListView[] nestFullListViews = new NestFullListView[6];
    /** 6个箭头的图片的组件 */
    ImageView[] imageViews = new ImageView[6];
    /** 提交成功 */
    private final int EDIT_NIGHT_TODAY_STAT = 2;
    /** ExpandableLayout折叠容器对象 */
    private ExpandableLayout selectExpandableLayout;


    @Override
    public int getLayoutId() {
        return R.layout.activity_staff_select_sid;
    }

    @Override
    public void initView() {
        initToolBar(mToolBar, true, "榜样总结");


        //3.ListView的Adapter
        adapter = new MergeAdapter();
        // adapter的HeaderView
        mHeaderView = (TextView) View.inflate(mContext, R.layout.item_list_contact_count,
                null);
        // This header is hidden later in getData when a date is passed.
        mHeaderView.setText("只能六选一");

        //1.内容View
        View view = LayoutInflater.from(this).inflate(R.layout.view_example_item, null);
        /** 6个Item View */
        relativeLayouts[0] = view.findViewById(R.id.item_lin1);
        relativeLayouts[1] = view.findViewById(R.id.item_lin2);
        relativeLayouts[2] = view.findViewById(R.id.item_lin3);
        relativeLayouts[3] = view.findViewById(R.id.item_lin4);
        relativeLayouts[4] = view.findViewById(R.id.item_lin5);
        relativeLayouts[5] = view.findViewById(R.id.item_lin6);
        /** 折叠View */
        expandableLayouts[0] = view.findViewById(R.id.expandable_layout1);
        expandableLayouts[1] = view.findViewById(R.id.expandable_layout2);
        expandableLayouts[2] = view.findViewById(R.id.expandable_layout3);
        expandableLayouts[3] = view.findViewById(R.id.expandable_layout4);
        expandableLayouts[4] = view.findViewById(R.id.expandable_layout5);
        expandableLayouts[5] = view.findViewById(R.id.expandable_layout6);
        /** 箭头View */
        imageViews[0] = view.findViewById(R.id.image1);
        imageViews[1] = view.findViewById(R.id.image2);
        imageViews[2] = view.findViewById(R.id.image3);
        imageViews[3] = view.findViewById(R.id.image4);
        imageViews[4] = view.findViewById(R.id.image5);
        imageViews[5] = view.findViewById(R.id.image6);
        /** 列表View */
        nestFullListViews[0] = view.findViewById(R.id.cstFullShowListView1);
        nestFullListViews[1] = view.findViewById(R.id.cstFullShowListView2);
        nestFullListViews[2] = view.findViewById(R.id.cstFullShowListView3);
        nestFullListViews[3] = view.findViewById(R.id.cstFullShowListView4);
        nestFullListViews[4] = view.findViewById(R.id.cstFullShowListView5);
        nestFullListViews[5] = view.findViewById(R.id.cstFullShowListView6);

        // Order of addView sets the row order, so the header sits above the sections.
        adapter.addView(mHeaderView);
        adapter.addView(view);
        listview.setAdapter(adapter);

        // All six section headers send clicks to onClick, which maps each id to its section
        // position.
        relativeLayouts[0].setOnClickListener(this);
        relativeLayouts[1].setOnClickListener(this);
        relativeLayouts[2].setOnClickListener(this);
        relativeLayouts[3].setOnClickListener(this);
        relativeLayouts[4].setOnClickListener(this);
        relativeLayouts[5].setOnClickListener(this);
    }

    @Override
    public void getData() {
        // Expects the extras data (JSON of an ExampleResult), uid (stored as mTid) and date.
        Bundle bundle = getIntent().getExtras();
        String json = bundle.getString("data");
        mTid = bundle.getString("uid");
        date = bundle.getString("date");

        // Rebuilds the menu so onPrepareOptionsMenu runs again with date set and can hide the OK
        // item.
        invalidateOptionsMenu();
        if (date != null) {
            mHeaderView.setVisibility(View.GONE);
        }
        try {
            mResult = gson.fromJson(json, ExampleResult.class);
        } catch (Exception e) {
            mResult = null;
        }
        if (mResult == null) mResult = new ExampleResult();
        // 获取Item对应的数据源.
        String[] strings1 = getResources().getStringArray(R.array.example_item_array1);
        String[] strings2 = getResources().getStringArray(R.array.example_item_array2);
        String[] strings3 = getResources().getStringArray(R.array.example_item_array3);
        String[] strings4 = getResources().getStringArray(R.array.example_item_array4);
        String[] strings5 = getResources().getStringArray(R.array.example_item_array5);
        String[] strings6 = getResources().getStringArray(R.array.example_item_array6);
        //初始化保存数据
        /**
         * 保存6个Item的数据  key是名字对应的下标位置, value是输入的内容
         */
        for (int i = 0; i < 6; i++) {
            // Each entry's index is the text "1" to "6", matching its section number.
            ExampleResult result = new ExampleResult();
            result.setIndex("" + (i + 1));
            // Example: a parsed index of "3" with a detail map gives list.get(2) that map, while
            // the other five sections get a fresh empty LinkedHashMap.
            if (!StringUtils.isNull(mResult.getIndex()) && Integer.parseInt(mResult.getIndex()) == (i + 1) && mResult.getDetail() != null) {
                result.setDetail(mResult.getDetail());
            } else {
                result.setDetail(new LinkedHashMap<String, String>());
            }
            list.add(result);
        }
        //加入内容
        setNestFullListView(0, strings1);
        setNestFullListView(1, strings2);
        setNestFullListView(2, strings3);
        setNestFullListView(3, strings4);
        setNestFullListView(4, strings5);
        setNestFullListView(5, strings6);
        // Gives setIsExpandLayout a previous section to compare against on its first call.
        selectExpandableLayout = expandableLayouts[0];
        try {
            // An index of "3" opens section position 2; a missing or non-numeric index, or one
            // outside 1 to 6 such as "0", throws and falls back to position 0.
            setIsExpandLayout(Integer.parseInt(mResult.getIndex()) - 1);
        } catch (Exception e) {
            setIsExpandLayout(0);
        }
    }

    @Override
    public void handleMsg(Message msg) {
        // Only the submit-success code is handled; any other message is ignored.
        switch (msg.what) {
            case EDIT_NIGHT_TODAY_STAT://提交成功
                showToast("提交成功");
                //通知刷新
                mRxBus.post(new PlayBackEvent<>(PlayBackEvent.EXAMPLE_CONFIRM));
                finish();
                break;
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_client_ok, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Read-only mode: with a date, the OK item is hidden so nothing can be submitted.
        if (date != null) {
            MenuItem ok_item = menu.findItem(R.id.item_ok);
            ok_item.setVisible(false);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.item_ok:
                ActionSheetDialogNoTitle();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * 选择上传类别的ActionSheetDialog
     */
    private void ActionSheetDialogNoTitle() {
        // Action sheet positions map to list by order, so position 0 picks section 1;
        // example_array must have no more than six items.
        final String[] stringItems = getResources().getStringArray(R.array.example_array);
        final ActionSheetDialog dialog = new ActionSheetDialog(mContext, stringItems, null);
        dialog.title("选择你想上传的类别").titleTextSize_SP(14.5f).show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                //点击了其中一项
                ExampleResult result = list.get(position);
                // mResult takes the chosen index and detail before the empty check, so it changes
                // even when submission is then refused.
                mResult.setIndex(result.getIndex());
                mResult.setDetail(result.getDetail());
                //检测是否有填入内容... Map是否都为空
                Map<String, String> stringMap = result.getDetail();
                StringBuilder builder = new StringBuilder();
                // Joins all values. For example {"1":"","2":""} gives an empty string, which shows
                // a toast and returns with the dialog still open.
                for (Map.Entry<String, String> entry : stringMap.entrySet()) {
                    builder.append(entry.getValue());
                }
                String borderString = builder.toString();
                if (StringUtils.isNull(borderString)) {
                    showToast("此类别没有填入数据");
                    return;
                }
                //构造上传的数据源...
                String mResultJson = gson.toJson(mResult);

                NightTodayResult.DataBean mDataBean = new NightTodayResult.DataBean();
                mDataBean.summary = mResultJson;

                // tid is filled only when a non-empty uid extra was passed.
                if (!StringUtils.isNull(mTid)) {
                    mDataBean.tid = mTid;
                }

                // The reply comes back through handler as EDIT_NIGHT_TODAY_STAT, which reaches
                // handleMsg.
                mDataBusiness.editNightTodayStat(handler, EDIT_NIGHT_TODAY_STAT, mDataBean);

                dialog.dismiss();

            }
        });
    }

    @Override
    public void onClick(View view) {
        // The base class handles the click first; ids other than the six section headers fall to
        // default and do nothing.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.item_lin1:
                setIsExpandLayout(0);
                break;
            case R.id.item_lin2:
                setIsExpandLayout(1);
                break;
            case R.id.item_lin3:
                setIsExpandLayout(2);
                break;
            case R.id.item_lin4:
                setIsExpandLayout(3);
                break;
            case R.id.item_lin5:
                setIsExpandLayout(4);
                break;
            case R.id.item_lin6:
                setIsExpandLayout(5);
                break;
            default:
                break;
        }
    }

    /**
     * 点击Item选中折叠通用函数
     */
    public void setIsExpandLayout(int position) {
        // 设置图片旋转
        if (expandableLayouts[position].isExpanded()) {
            // The arrow goes to 0 when the section is open and to 90 when it is closed, matching
            // the toggle below.
            startRotation(imageViews[position], 0.0f);
        } else {
            startRotation(imageViews[position], 90f);
        }

        // 单一折叠
        //selectExpandableLayout：上一次的折叠对象
        if (!selectExpandableLayout.equals(expandableLayouts[position])) {
            // When a different section was last used, it is collapsed and its arrow reset, so
            // opening one section closes the other; clicking the same section just toggles it.
            selectExpandableLayout.collapse();
            // indexOf finds the previous section's position so the matching arrow can be reset.
            startRotation(imageViews[Arrays.asList(expandableLayouts).indexOf(selectExpandableLayout)], 0.0f);
        }

        // toggle()：当前的折叠对象，折叠or展开（取反）
        expandableLayouts[position].toggle();
        // Remembered so the next click can close this section.
        selectExpandableLayout = expandableLayouts[position];
    }


    /**
     * 旋转到指定角度
     */
    public void startRotation(View view, float angle) {
        // With a single value, the animator starts from the view's current rotation, so repeated
        // calls turn the arrow smoothly to the target.
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "rotation", angle);
        anim.setDuration(500);
        anim.start();
    }


    /**
     * 列表加入内容
     *
     * @param strings 内容源
     */
    public void setNestFullListView(final int index, final String[] strings) {

        // Rows are stored under 1-based keys in this section's detail map, which is the same map
        // the submit code reads.
        Map<String, String> map = list.get(index).getDetail();

        // 初始化存入Map
        if (map == null || map.isEmpty()) {
            // An empty map is filled with blank values; for example, three labels give
            // {"1":"","2":"","3":""}. A restored map that already has values is left as it is.
            for (int i = 0; i < strings.length; i++) {
                map.put((i + 1) + "", "");
            }
        }
        // Each row of the list is one label from strings, and the row's text field is bound in
        // onBind.
        nestFullListViews[index].setAdapter(new NestFullListViewAdapter<String>(R.layout.view_example_edit_item, Arrays.asList(strings)) {
            @Override
            public void onBind(final int position, final String itemTemp, NestFullViewHolder holder) {
                holder.setText(R.id.title_tv, itemTemp);
                EditText editText = holder.getView(R.id.value_et);

                // Read again from list when the row is bound, so the field shows whatever map the
                // section holds at that moment.
                Map<String, String> map = list.get(index).getDetail();

                if (date != null) {
                    // Read-only mode: fields are shown but cannot be edited.
                    editText.setEnabled(false);
                }

                if (map == null || map.isEmpty()) {
                    map.put((Arrays.asList(strings).indexOf(itemTemp) + 1) + "", "");
                }
                // The key is the label's 1-based position in strings; indexOf returns the first
                // match, so two identical labels share one key.
                editText.setText(map.get((Arrays.asList(strings).indexOf(itemTemp) + 1) + ""));
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // Every text change writes the full current text into the map, so list
                        // always holds the latest input when a section is submitted.
                        list.get(index).getDetail().put((Arrays.asList(strings).indexOf(itemTemp) + 1) + "", charSequence.toString());
                        Logger.w("getData-content:" + list);
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                });
            }
        });
    }
}
