/*
 * Shows a fixed list of labelled text fields for one training record and sends the edited record
 * to the server. getData parses the JSON passed in the intent into a TrainResult and copies each
 * of its fields into an Edit row, keyed by a label from R.array.training_array. It binds those
 * rows to the nested list inside the header that initView built. Typing writes back into the same
 * Edit objects, the OK menu item copies them into the TrainResult and submits it, and handleMsg
 * closes the screen when the reply arrives. A non-null "date" extra makes the screen view-only.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference.night.boss.content;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.lorrenia.android.ui.widget.MergeAdapter;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.bean.Edit;
import cn.calbevik.mlfbnetplatform.core.network.response.client.TrainResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.NightTodayResult;
import cn.calbevik.mlfbnetplatform.rxbus.event.PlayBackEvent;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.widget.AdapterHolder;
import org.kymjs.kjframe.widget.KJAdapter;

/**
 * 专业训练
 */

public class TrainingActivity extends BaseActivity {

    /**
     * Toolbar and outer list are assigned by TrainingActivity_ViewBinding from the layout returned
     * by getLayoutId, so they stay null until binding has run.
     */
    Toolbar mToolBar;
    ListView lv_news_list;
    private NestFullListView cstFullShowListView;
    Gson gson = new GsonBuilder().create();
    /**
     * Record that is shown and submitted; getData never leaves it null, and onOptionsItemSelected
     * writes the edited values into it before serializing.
     */
    TrainResult trainResult;
    /**
     * Rows in the order of the label array; the text watchers change these same Edit objects and
     * the submit reads them back, so this list is the only route from the screen to trainResult.
     */
    List<Edit> mapContent = new ArrayList<>();
    private MergeAdapter adapter;
    /**
     * Id from the "uid" extra, sent as tid only when present.
     */
    private String mTid;
    /**
     * A non-null "date" extra switches the screen to view-only: fields are disabled and the OK
     * item is hidden.
     */
    private String date;

    @Override
    public void initView() {
        initToolBar(mToolBar, true, "专业训练");

        // The outer list holds a single header view, and the nested list inside that header
        // receives the rows in getData.
        adapter = new MergeAdapter();
        LayoutInflater inflater = LayoutInflater.from(this);
        View hearview = inflater.inflate(R.layout.activity_training, null);
        // getData sets the adapter on this view, so initView must run before getData.
        cstFullShowListView = hearview.findViewById(R.id.cstFullShowListView);
        adapter.addView(hearview);
        lv_news_list.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        // This layout must contain title_toolbar and lv_news_list, because the view binding
        // requires both ids.
        return R.layout.activity_staff_select_sid;
    }

    @Override
    public void getData() {
        Bundle bundle = getIntent().getExtras();
        String data = bundle.getString("data");
        mTid = bundle.getString("uid");
        date = bundle.getString("date");
        // Makes onPrepareOptionsMenu run again now that date has been read, so the OK item can be
        // hidden in view-only mode.
        invalidateOptionsMenu();
        // Malformed JSON is caught and, like a null parse result, replaced by an empty
        // TrainResult, so the getters below always have an object to read from.
        try {
            trainResult = gson.fromJson(data, TrainResult.class);
        } catch (Exception ex) {
            trainResult = null;
        }
        if (trainResult == null) {
            trainResult = new TrainResult();
        }
        // Each label is matched by exact string equality. A label that differs by even one
        // character, such as full-width versus ASCII parentheses, falls through every case, and
        // its row keeps a null value.
        String[] info = getResources().getStringArray(R.array.training_array);
        for (int i = 0; i < info.length; i++) {
            Edit bean = new Edit();
            bean.setName(info[i]);
            // For example, the label 训练项目的明星产品 takes trainResult.getStarproduct(), and
            // onOptionsItemSelected writes that row back with setStarproduct.
            switch (info[i]) {
                case "训练项目名称(主推/大项目/护理方案)及营销方案": {
                    bean.setValue(trainResult.getName());
                }
                break;
                case "训练项目的效果及代言顾客效果": {
                    bean.setValue(trainResult.getEffect());
                }
                break;
                case "训练项目的明星产品": {
                    bean.setValue(trainResult.getStarproduct());
                }
                break;
                case "训练项目的手法要点": {
                    bean.setValue(trainResult.getMainpoints());
                }
                break;
                case "训练项目的仪器原理": {
                    bean.setValue(trainResult.getPrinciple());
                }
                break;
                case "训练项目的操作流程（步骤）": {
                    bean.setValue(trainResult.getProcess());
                }
                break;
                case "三练训练项目的名单及分组": {
                    bean.setValue(trainResult.getGroups());
                }
                break;
                case "明天目标顾客需求分析": {
                    bean.setValue(trainResult.getAnalyse());
                }
                break;
            }
            mapContent.add(bean);
        }
        // Each row shows its label and its current value. The hint is hidden first and then shown,
        // with fixed text, only for the two labels in the switch below.
        NestFullListViewAdapter<Edit> cstAdapter = new NestFullListViewAdapter<Edit>(R.layout.view_example_edit_item, mapContent) {
            @Override
            public void onBind(int pos, final Edit bean, NestFullViewHolder holder) {
                holder.setText(R.id.title_tv, bean.getName());
                final TextView hintTv = holder.getView(R.id.hint_tv);
                EditText valueEt = holder.getView(R.id.value_et);
                // In view-only mode editing is disabled, but the stored value is still displayed.
                if(date != null){
                    valueEt.setEnabled(false);
                }
                hintTv.setVisibility(View.GONE);
                valueEt.setText(bean.getValue());
                switch (bean.getName()) {
                    case "三练训练项目的名单及分组": {
                        hintTv.setVisibility(View.VISIBLE);
                        hintTv.setText("谁领练，两人一组谁对练，考试练谁通过谁没通过\u00a0");
                    }
                    break;
                    case "训练项目名称(主推/大项目/护理方案)及营销方案": {
                        hintTv.setVisibility(View.VISIBLE);
                        hintTv.setText("训练主推项目八步骤=①27号全天优秀员工培训+②28号全天普通员工培训+③月底月结会全体员工培训+④月初前三天现场办公总部启动+⑤4号一度回训+⑥5号6号省总启动+⑦7号二度回训+⑧8号9号10号经理启动\n训练大项目四要点=根据营销方案定大项目名称+学习大项目的10项专业知识点+找目标顾客桂号+预约并配合专家组启动 \n训练护理方案12堂课=①产品体验+②产品研发之旅+③产品知识+④光电美容优势+ ⑤光电美容项目和生活美容项目对比分析+⑥护理方案876句话+⑦C客顾客价值2万模式的重要性及目标1天1张,三人小组+⑧护理方案的接待+⑨冰光项目的专业知识+⑩冰光项目的操作+⑪光电补水项目的专业知识+⑫光电补水项目的操作");
                    }
                    break;
                }
                // Writes every change back into the bound Edit, which is what
                // onOptionsItemSelected later reads.
                valueEt.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        bean.setValue(s.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            }
        };
        cstFullShowListView.setAdapter(cstAdapter);
    }

    /**
     * Binds Edit rows with the same rules as the adapter in getData, but through the KJAdapter row
     * API.
     */
    public class MyAdapter extends KJAdapter<Edit> {

        public MyAdapter(AbsListView view, List<Edit> mDatas) {
            super(view, mDatas, R.layout.view_example_edit_item);
        }

        @Override
        public void convert(AdapterHolder helper, final Edit item, boolean isScrolling) {
            helper.setText(R.id.title_tv, item.getName());
            final TextView hintTv = helper.getView(R.id.hint_tv);
            final EditText valueEt = helper.getView(R.id.value_et);
            if(date != null){
                valueEt.setEnabled(false);
            }
            hintTv.setVisibility(View.GONE);
            valueEt.setText(item.getValue());
            switch (item.getName()) {
                case "三练训练项目的名单及分组": {
                    hintTv.setVisibility(View.VISIBLE);
                    hintTv.setText("谁领练，两人一组谁对练，考试练谁通过谁没通过\u00a0");
                }
                break;
                case "训练项目名称(主推/大项目/护理方案)及营销方案": {
                    hintTv.setVisibility(View.VISIBLE);
                    hintTv.setText("训练主推项目八步骤=①27号全天优秀员工培训+②28号全天普通员工培训+③月底月结会全体员工培训+④月初前三天现场办公总部启动+⑤4号一度回训+⑥5号6号省总启动+⑦7号二度回训+⑧8号9号10号经理启动\n训练大项目四要点=根据营销方案定大项目名称+学习大项目的10项专业知识点+找目标顾客桂号+预约并配合专家组启动 \n训练护理方案12堂课=①产品体验+②产品研发之旅+③产品知识+④光电美容优势+ ⑤光电美容项目和生活美容项目对比分析+⑥护理方案876句话+⑦C客顾客价值2万模式的重要性及目标1天1张,三人小组+⑧护理方案的接待+⑨冰光项目的专业知识+⑩冰光项目的操作+⑪光电补水项目的专业知识+⑫光电补水项目的操作");
                }
                break;
            }
            valueEt.addTextChangedListener(new TextWatcher() {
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
            });
        }
    }

    /**
     * Used both as the request code passed to editNightTodayStat and as the message.what that
     * handleMsg matches.
     */
    private final int EDIT_NIGHT_TODAY_STAT = 2;

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case EDIT_NIGHT_TODAY_STAT: {
                // On a successful submit, posts TRAIN_CONFIRM through mRxBus for any subscriber
                // and then closes this screen.
                showToast("提交成功");
                mRxBus.post(new PlayBackEvent<>(PlayBackEvent.TRAIN_CONFIRM));
                finish();
            }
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
        // The invalidateOptionsMenu call in getData makes this run again after date is read.
        if (date != null) {
            MenuItem item = menu.findItem(R.id.item_ok);
            item.setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_ok) {
            // Copies every row back into trainResult by label. A row whose label matches no case
            // is skipped, so any field not listed keeps the value parsed from the incoming JSON.
            for (int i = 0; i < mapContent.size(); i++) {
                switch (mapContent.get(i).getName()) {
                    case "训练项目的效果及代言顾客效果": {
                        trainResult.setEffect(mapContent.get(i).getValue());
                    }
                    break;
                    case "训练项目的明星产品": {
                        trainResult.setStarproduct(mapContent.get(i).getValue());
                    }
                    break;
                    case "训练项目的手法要点": {
                        trainResult.setMainpoints(mapContent.get(i).getValue());
                    }
                    break;
                    case "训练项目的仪器原理": {
                        trainResult.setPrinciple(mapContent.get(i).getValue());
                    }
                    break;
                    case "训练项目的操作流程（步骤）": {
                        trainResult.setProcess(mapContent.get(i).getValue());
                    }
                    break;
                    case "训练项目名称(主推/大项目/护理方案)及营销方案": {
                        trainResult.setName(mapContent.get(i).getValue());
                    }
                    break;
                    case "明天目标顾客需求分析": {
                        trainResult.setAnalyse(mapContent.get(i).getValue());
                    }
                    break;
                    case "三练训练项目的名单及分组": {
                        trainResult.setGroups(mapContent.get(i).getValue());
                    }
                    break;
                }
            }
            // The whole record is sent as one JSON string in the training field of the request
            // bean.
            String data = gson.toJson(trainResult);
            NightTodayResult.DataBean dataBean = new NightTodayResult.DataBean();
            dataBean.training = data;
            // tid is left unset when StringUtils.isNull reports that no uid was given.
            if (!StringUtils.isNull(mTid)) {
                dataBean.tid = mTid;
            }
            // handleMsg acts on the message that arrives on this handler with what equal to
            // EDIT_NIGHT_TODAY_STAT.
            mDataBusiness.editNightTodayStat(handler, EDIT_NIGHT_TODAY_STAT, dataBean);
        }
        return super.onOptionsItemSelected(item);
    }
}
