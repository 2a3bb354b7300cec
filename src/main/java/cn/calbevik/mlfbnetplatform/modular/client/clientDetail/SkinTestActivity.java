/*
 * Shows and edits one customer's skin-test report on a list screen whose only item is a single
 * inflated form header. getData reads uid from the intent and requests the report. handleMsg then
 * fills the fields from the GET_REPORT reply and builds three checkbox grids (skin, life, body)
 * from stored strings of 1-based option numbers joined by "_". The grid listeners write into the
 * three ListBean lists that SaveData later reads, so selections are only sent if the report
 * arrived with data. The confirm menu item saves, but only once the service-terms box is ticked,
 * and the SAVE_REPORT reply closes the screen.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import cn.lorrenia.android.ui.widget.MergeAdapter;
import cn.lorrenia.android.util.ListUtil;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.ListViewActivity;
import cn.calbevik.mlfbnetplatform.core.network.request.ClientskinTestlReq;
import cn.calbevik.mlfbnetplatform.core.network.request.StaffListReq;
import cn.calbevik.mlfbnetplatform.core.network.response.me.SkinTestResult;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.dialog.widget.NormalDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 顾客信息-肌肤检测
 *
 */
public class SkinTestActivity extends ListViewActivity {

    /**
     * Request codes passed to mDataBusiness and matched again in handleMsg, so each reply is told
     * apart by msg.what.
     */
    private final int GET_REPORT = 1;
    private final int SAVE_REPORT = 2;

    private MergeAdapter adapter;

    private TextView name_et;
    private TextView tel_et;
    private EditText age_et;
    private EditText nation_et;
    private TextView sex_tv;
    private EditText city_et;
    private EditText height_et;
    private EditText weight_et;
    private EditText store_title_et;
    private TextView date_tv;
    private LinearLayout skin_cstFullShowListView;
    private LinearLayout life_cstFullShowListView1;
    private LinearLayout body_cstFullShowListView2;
    private AppCompatCheckBox is_share_checkbox;
    private View mlfProtocolBox;
    private CheckBox mlfProtocolCheckbox;
    private TextView mlfProtocolTv;

    /**
     * Customer id from the intent extras; used both as target_uid when fetching and as uid when
     * saving.
     */
    private String uid;
    /**
     * Id of the loaded report; when it is empty, SaveData sends "0" in its place.
     */
    private String id;
    private SkinTestResult.DataBean dataBean;

    /**
     * 肌肤检测
     */
    private List<SkinTestResult.ListBean> skinListBean;
    /**
     * 生活习惯
     */
    private List<SkinTestResult.ListBean> lifeListBean;
    /**
     * 身体状况
     */
    private List<SkinTestResult.ListBean> bodyListBean;

    @Override
    public void initView() {
        initToolBar(tool_bar, true, "皮肤检测");
        adapter = new MergeAdapter();
        View header1 = LayoutInflater.from(SkinTestActivity.this).inflate(R.layout.view_skin_test, null);
        name_et = header1.findViewById(R.id.name_et);
        tel_et = header1.findViewById(R.id.tel_et);
        age_et = header1.findViewById(R.id.age_et);
        nation_et = header1.findViewById(R.id.nation_et);
        sex_tv = header1.findViewById(R.id.sex_tv);
        city_et = header1.findViewById(R.id.city_et);
        height_et = header1.findViewById(R.id.height_et);
        weight_et = header1.findViewById(R.id.weight_et);
        store_title_et = header1.findViewById(R.id.store_title_et);
        date_tv = header1.findViewById(R.id.date_tv);
        skin_cstFullShowListView = header1.findViewById(R.id.cstFullShowListView);
        life_cstFullShowListView1 = header1.findViewById(R.id.cstFullShowListView1);
        body_cstFullShowListView2 = header1.findViewById(R.id.cstFullShowListView2);
        mlfProtocolBox = header1.findViewById(R.id.ll_mlf_protocol_box);
        mlfProtocolCheckbox = header1.findViewById(R.id.cb_mlf_protocol);
        mlfProtocolTv = header1.findViewById(R.id.tv_mlf_protocol_text);

        String title = "《顾客服务条款》";
        SpannableString spannable = new SpannableString(title);
        // Span range 0 to 7 covers the first seven characters of the eight-character title, so the
        // closing bracket is not clickable. The type value 2 is stored in the span, but its
        // onClick does not read it.
        spannable.setSpan(new MyClickSpan(2), 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mlfProtocolTv.setText(spannable);
        // A ClickableSpan only receives taps when the TextView has LinkMovementMethod set.
        mlfProtocolTv.setMovementMethod(LinkMovementMethod.getInstance());

        // The header is the only view added to the MergeAdapter, so the list just hosts this
        // scrollable form.
        adapter.addView(header1);
        lv_news_list.setAdapter(adapter);

        sex_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionSheetDialogNoTitle();
            }
        });
        date_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerDialog();
            }
        });
    }

    @Override
    public void getData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            uid = extras.getString("uid");
        }
        // Runs even when there were no extras, in which case the request carries a null
        // target_uid.
        refreshData();
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case GET_REPORT:
                // The reply object for GET_REPORT is expected to be a SkinTestResult; its data may
                // be null, and then the form stays blank.
                SkinTestResult bean = (SkinTestResult) msg.obj;
                dataBean = bean.getData();
                if (dataBean != null) {
                    id = dataBean.getId();
                    name_et.setText(dataBean.getRealname());
                    tel_et.setText(dataBean.getTel());
                    age_et.setText(dataBean.getAge());
                    nation_et.setText(dataBean.getNation());
                    sex_tv.setText(dataBean.getSex());
                    city_et.setText(dataBean.getCity());
                    height_et.setText(dataBean.getHeight());
                    store_title_et.setText(dataBean.getStore_title());
                    weight_et.setText(dataBean.getWeight());
                    // With no stored date, today's date is shown in DEFAULT_SDF4, the same format
                    // SaveData uses to parse the text back into milliseconds.
                    if (StringUtils.isNull(dataBean.getDate())) {
                        date_tv.setText(TimeUtils.getCurTimeString(TimeUtils.DEFAULT_SDF4));
                    } else {
                        date_tv.setText(TimeUtils.timeStamp2Date(dataBean.getDate()));
                    }
                    // Grids are built only here, so if dataBean is null the three ListBean lists
                    // stay null and getSelectChecked returns "" for each.
                    AddView();
                }
                break;
            case SAVE_REPORT:
                showToast("提交成功");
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
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_ok) {
            // SaveData may return early on the terms check; the super call still runs afterwards.
            SaveData();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 信息获取
     */
    public void refreshData() {
        StaffListReq staffListReq = new StaffListReq();
        staffListReq.target_uid = uid;
        // The result comes back through handler as a Message with what set to GET_REPORT.
        mDataBusiness.getReport(handler, GET_REPORT, staffListReq);
    }

    /**
     * 提交数据
     */
    public void SaveData() {
        // Submission is blocked until the service-terms checkbox is ticked; nothing is sent
        // otherwise.
        if (!mlfProtocolCheckbox.isChecked()) {
            showToast("请先同意顾客服务条款");
            return;
        }
        String sHeight = height_et.getText().toString().trim();
        String sWeight = weight_et.getText().toString().trim();
        String sSex = sex_tv.getText().toString().trim();

        // 提交数据
        ClientskinTestlReq clientskinTestlReq = new ClientskinTestlReq();
        clientskinTestlReq.uid = uid;
        // A report with no id is sent with id "0".
        if (StringUtils.isNull(id)) {
            clientskinTestlReq.id = "0";
        } else {
            clientskinTestlReq.id = id;
        }
        clientskinTestlReq.age = age_et.getText().toString().trim();
        clientskinTestlReq.city = city_et.getText().toString().trim();
        // Converts the displayed date back to milliseconds using DEFAULT_SDF4, the same pattern
        // used when the date is displayed or picked.
        clientskinTestlReq.date = String.valueOf(TimeUtils.stringMilliseconds(date_tv.getText().toString().trim(), TimeUtils.DEFAULT_SDF4));
        // Empty height, weight or sex fields are sent as "0" instead of an empty string.
        clientskinTestlReq.height = StringUtils.isNotNull(sHeight) ? sHeight : "0";
        clientskinTestlReq.weight = StringUtils.isNotNull(sWeight) ? sWeight : "0";
        clientskinTestlReq.sex = StringUtils.isNotNull(sSex) ? sSex : "0";
        clientskinTestlReq.nation = nation_et.getText().toString().trim();
        clientskinTestlReq.store_title = store_title_et.getText().toString().trim();
        clientskinTestlReq.skin = getSelectChecked(skinListBean);
        clientskinTestlReq.life = getSelectChecked(lifeListBean);
        clientskinTestlReq.body = getSelectChecked(bodyListBean);
        mDataBusiness.saveReport(handler, SAVE_REPORT, clientskinTestlReq);
    }

    // 选中项的序号(从1开始)拼接为 "_1_3" 形式
    private String getSelectChecked(List<SkinTestResult.ListBean> listBeans) {
        if (ListUtil.isNotNull(listBeans)) {
            StringBuilder skin = new StringBuilder();
            for (SkinTestResult.ListBean bean : listBeans) {
                if (bean.isChecked()) {
                    // The number is the item's 1-based position, found with indexOf, which returns
                    // the first element equal to bean. Example: options one and three checked
                    // gives "_1_3", with a leading underscore.
                    skin.append("_").append(listBeans.indexOf(bean) + 1);
                }
            }
            return skin.toString();
        } else {
            return "";
        }
    }


    /**
     * Fixed option lists; each option's 1-based position is the number stored in the saved
     * strings, so reordering or inserting options changes what existing saved reports mean.
     */
    public void AddView() {
        final String[] skinStrs = {"鱼尾纹、皱纹", "无弹力、皮肤下垂", "暗斑、雀斑", "皮肤暗沉", "毛孔明显", "干燥", "痘痘(疙瘩)", "油脂(油腻)", "敏感"};
        final String[] lifeStrs = {"压力大", "睡眠不足", "饮食不均衡或不规律", "吸烟", "紫外线照射较多", "在空调房里时间长", "从事户外职业", "使用电脑较多", "喝酒"};
        final String[] bodyStrs = {"生过小孩", "容易疲劳", "容易烦躁", "便秘", "腹泻", "贫血", "不愿早起", "月经不调", "肩膀、脖颈易酸痛", "手脚冰凉", "换季时流泪、鼻塞", "脚、脸浮肿", "蔬菜、水果摄入少", "糖尿病史", "嘴唇易干"};
        String skinStr = dataBean.getSkin();
        // Splitting "_1_3" on "_" yields "", "1" and "3"; the empty first entry is skipped in
        // setTableViewState by its isNotNull check.
        String[] skinChecked = StringUtils.isNotNull(skinStr) ? skinStr.split("_") : new String[0];
        String lifeStr = dataBean.getLife();
        String[] lifeChecked = StringUtils.isNotNull(lifeStr) ? lifeStr.split("_") : new String[0];
        String bodyStr = dataBean.getBody();
        String[] bodyChecked = StringUtils.isNotNull(bodyStr) ? bodyStr.split("_") : new String[0];

        skinListBean = setTableViewState(skinStrs, skinChecked);
        setTableLayout(skin_cstFullShowListView, skinListBean);

        lifeListBean = setTableViewState(lifeStrs, lifeChecked);
        setTableLayout(life_cstFullShowListView1, lifeListBean);

        bodyListBean = setTableViewState(bodyStrs, bodyChecked);
        setTableLayout(body_cstFullShowListView2, bodyListBean);
    }

    private List<SkinTestResult.ListBean> setTableViewState(final String[] strs, String[] checkeds) {
        List<SkinTestResult.ListBean> listBeans = new ArrayList<>();
        // 默认未选中所有选项
        try {
            for (int i = 0; i < strs.length; i++) {
                SkinTestResult.ListBean bean = new SkinTestResult.ListBean();
                bean.setTitle(strs[i]);
                bean.setChecked(false);
                listBeans.add(bean);
                for (String s : checkeds) {
                    // Each option i is compared with every stored number as i + 1; repeated
                    // numbers set the same option again, and numbers outside the option count
                    // match nothing.
                    if (StringUtils.isNotNull(s) && (i + 1) == Integer.parseInt(s)) {
                        listBeans.get(i).setChecked(true);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listBeans;
    }


    private void setTableLayout(LinearLayout cstFullShowListView, List<SkinTestResult.ListBean> strs) {
        if (ListUtil.isNotNull(strs)) {
            int tbCount = 0;
            // Three or fewer options fit in one table; otherwise the count is rounded up by a
            // third. Example: 9 skin options give 3 tables, 15 body options give 5, and 10 would
            // give 4 with one item in the last.
            if (strs.size() <= 3) {
                TableLayout tbLayout = new TableLayout(mContext);
                tbLayout.setStretchAllColumns(true);
                // Each TableLayout receives one TableRow holding at most three option boxes.
                setTableItem(tbLayout, strs.subList(0, strs.size()));
                cstFullShowListView.addView(tbLayout);
            } else {
                if (strs.size() % 3 == 0) {
                    tbCount = strs.size() / 3;
                } else {
                    tbCount = (strs.size() / 3) + 1;
                }
                for (int i = 0; i < tbCount; i++) {
                    TableLayout tbLayout = new TableLayout(mContext);
                    tbLayout.setStretchAllColumns(true);
                    if (i != tbCount - 1) {
                        setTableItem(tbLayout, strs.subList(i * 3, (i + 1) * 3));
                        cstFullShowListView.addView(tbLayout);
                    } else {
                        // The last table takes whatever remains, from i * 3 to the end, so a short
                        // final row is handled without going past the list size.
                        setTableItem(tbLayout, strs.subList(i * 3, strs.size()));
                        cstFullShowListView.addView(tbLayout);
                    }
                }
            }
        }
    }

    private void setTableItem(TableLayout tbLayout, List<SkinTestResult.ListBean> strings) {
        TableRow tableRow = new TableRow(mContext);
        for (int i = 0; i < strings.size(); i++) {
            SkinTestResult.ListBean item = strings.get(i);
            // A fresh option view is inflated for every item, pairing a label with a checkbox.
            View radioBox = LayoutInflater.from(mContext).inflate(R.layout.view_radio_, null);
            TextView radioTv = radioBox.findViewById(R.id.radio_tv);
            CheckBox radioCb = radioBox.findViewById(R.id.radio_);
            radioTv.setText(item.getTitle());
            radioCb.setChecked(item.isChecked());
            tableRow.addView(radioBox);

            // The listener is attached after setChecked, so setting the initial state does not
            // fire it. Later taps write straight into the ListBean that SaveData reads.
            radioCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    item.setChecked(isChecked);
                }
            });
        }
        tbLayout.addView(tableRow);
    }

    /**
     * 性别
     */
    private void ActionSheetDialogNoTitle() {
        // The picked text itself is stored in sex_tv and later sent as the sex value.
        final String[] stringItems = {"男", "女"};
        final ActionSheetDialog dialog = new ActionSheetDialog(mContext, stringItems, null);
        dialog.show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                // Position indexes stringItems directly, so it is 0 for the first entry and 1 for
                // the second.
                sex_tv.setText(stringItems[position]);
            }
        });
    }


    private void datePickerDialog() {
        CalendarDatePickerDialogFragment cdp = new CalendarDatePickerDialogFragment()
                .setFirstDayOfWeek(Calendar.MONDAY)
                .setDoneText("确定")
                .setCancelText("取消")
                .setOnDateSetListener(new CalendarDatePickerDialogFragment.OnDateSetListener() {
                    @Override
                    public void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {
                        Calendar mCalendar = Calendar.getInstance();
                        // monthOfYear comes from the picker zero-based, matching Calendar's month
                        // numbering, so it is passed through unchanged.
                        mCalendar.set(year, monthOfYear, dayOfMonth);
                        // Writes the date in DEFAULT_SDF4, the format SaveData expects when
                        // parsing it back.
                        date_tv.setText(TimeUtils.DEFAULT_SDF4.format(mCalendar.getTime()));

                    }
                });
        cdp.show(getSupportFragmentManager(), "string");
    }

    private void NormalDialogStyleOne() {
        final NormalDialog dialog = new NormalDialog(mContext);
        // Shown when the clickable service-terms title is tapped; it only displays text and
        // changes no state.
        dialog.content("承诺与声明:\n本人自愿并同意将唾液和口腔黏膜用于示例检测机构的“皮肤基因检测”产品，并清楚基因检测为一项技术服务，该技术服 务仅提供个体基因检测以及相关的遗传学角度解释，而非临床医学诊断性质的报告。检测报告属于您的个人隐私，请妥善保管，若您自己告知他人，由此产生的影响及后果，均与示例检测机构以及采样单位无关。本人承诺提供的个人资料真实可靠，同意授权示例检测机构及其合作单位检测分析唾液和口腔黏膜样本和出具报告结果，并用于拓展性研究以便增加检测类别与进一步完善报告的准确性，并授权示例检测机构及其合作单位对涉及的样品及实验废弃物等进行处理。")
                .title("服务协议").show();
    }

    //文字点击
    private class MyClickSpan extends ClickableSpan {

        int type;
        private TextPaint textpaint;

        public MyClickSpan(int type) {
            this.type = type;
        }

        //设置可点击文字的样式为主题色
        @Override
        public void updateDrawState(TextPaint ds) {
            // The paint is kept so changeSpanBgColor can call updateDrawState again later.
            textpaint = ds;
            textpaint.setColor(getResources().getColor(R.color.theme_color1));
            // When shouldHilightWord is true the text is set to white; the background is then set
            // transparent on every path by the lines that follow.
            if (shouldHilightWord) {
                textpaint.bgColor = Color.GRAY;
                textpaint.setARGB(0xff, 255, 255, 255);//设置字体颜色
            }
            textpaint.bgColor = Color.TRANSPARENT;//去掉字体背景颜色
            ds.setUnderlineText(false); //去掉字体下划线

        }

        public boolean shouldHilightWord = false;

        /**
         * Reapplies the draw state with the stored paint and redraws the given view so the change
         * appears.
         */
        public void changeSpanBgColor(View view) {
            updateDrawState(textpaint);
            view.invalidate();
        }

        //响应点击事件
        @Override
        public void onClick(View widget) {
            // Every tap opens the service-agreement dialog, whatever type the span holds.
            NormalDialogStyleOne();
        }
    }
}
