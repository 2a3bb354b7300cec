/*
 * Runs a screen for one meeting record's store notes and pictures, optionally for another staff
 * member and a chosen past date. Every server call goes through mDataBusiness with the shared
 * handler and one of the RECORD_* codes, and handleMsg receives the reply. A detail reply fills
 * the text list and the picture grid. A successful add, edit or delete reply just asks for the
 * detail again. Picking a date in the options menu sets chooseDate and reloads, and every write
 * action is allowed only while chooseDate is empty or equal to todayDate.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference.morning.boss;

import android.app.Activity;
import android.content.DialogInterface;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import cn.lorrenia.android.ui.goodsdetail.MyGridView;
import cn.lorrenia.android.ui.photopicker.PhotoPickUtils;
import cn.lorrenia.android.ui.photopicker.widget.MultiPickResultView;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.home.ImageAdapter;
import cn.calbevik.mlfbnetplatform.adapter.home.ImageItem;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.config.AppConfig;
import cn.calbevik.mlfbnetplatform.core.network.core.DataProvider;
import cn.calbevik.mlfbnetplatform.core.network.request.home.storeRecordReq;
import cn.calbevik.mlfbnetplatform.core.network.response.CommonResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.storeRecordResult;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.codetroopers.betterpickers.calendardatepicker.MonthAdapter;
import com.lzy.ninegrid.ImageInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.kymjs.kjframe.widget.AdapterHolder;
import org.kymjs.kjframe.widget.KJAdapter;

public class storeRecordActivity extends BaseActivity {

    //记录详情 1  记录新增 2   图片新增 3   记录删除 4   图片删除 5   记录编辑 6
    private final int RECORD_DETAIL = 1;
    /**
     * The same codes are passed with each request and come back as msg.what in handleMsg, which
     * uses them to choose the result type to cast to.
     */
    private final int RECORD_ADD = 2;
    private final int RECORD_IMAGE_ADD = 3;
    private final int RECORD_DELETE = 4;
    private final int RECORD_DELETE_IMAGE = 5;
    private final int RECORD_EDIT = 6;

    /**
     * Footer inflated in initView and added below the record list; it holds the picture grid and
     * its title, so the pictures scroll after the records.
     */
    private LinearLayout footLayout;
    private MyGridView gridView;
    private TextView record_image_title;
    private MultiPickResultView recyclerView;
    private List<String> imagesPath = new ArrayList<>();
    private List<ImageInfo> imageInfos = new ArrayList<>();

    Toolbar toolbar;//标题栏

    ListView storetv_listview;//listview

    LinearLayout storetv_add_record;

    private MyAdapter adapter;


    LinearLayout storetv_add_image;

    TextView record_title;

    String imageCommitStr;

    //接受过来的参数
    private String RecordID;
    /**
     * Parsed with Integer.parseInt before every request and sent as tid only when above zero, so
     * it must stay a numeric string; a non-number throws NumberFormatException.
     */
    private String staffID = "0";//员工参数 默认代表自己
    /**
     * Stays empty until a date is picked, then holds yyyyMMdd; empty or equal to todayDate is the
     * only state in which add, edit and delete are allowed.
     */
    private String chooseDate = "";//选择的日期


    /**
     * The today check only matches when this string has the same format as chooseDate, which
     * onDateSet writes as yyyyMMdd.
     */
    private String todayDate = TimeUtils.getCurTimeString(TimeUtils.DEFAULT_SDF3);

    private DataProvider mDataProvider;

    /**
     * Backing list shared with the grid's ImageAdapter; updateImg refills it in place so the
     * adapter sees the change, and its size caps new picks at 20.
     */
    private List<ImageItem> imageList = new ArrayList<>();

    private String sendStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataProvider = mDataBusiness.getProvider();
        mDataBusiness.setIfShow(false);
    }

    @Override
    public void initView() {
        initToolBar(toolbar, true, "店务细节记录");
        // Inflated with no parent, so it is attached only by addFooterView below.
        footLayout = (LinearLayout) View.inflate(mContext, R.layout.store_record_foot, null);
        gridView = footLayout.findViewById(R.id.grid_view);
        record_image_title = footLayout.findViewById(R.id.record_image_title);

        gridView.setAdapter(new ImageAdapter(this, imageList));

        // The footer is added here while setAdapter happens in getData; older Android versions
        // require footers to be added before setAdapter.
        storetv_listview.addFooterView(footLayout);

        storetv_add_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // New records are only allowed for today: an empty chooseDate means no date was
                // picked yet, so it counts as today.
                if (chooseDate.isEmpty() || chooseDate.equals(todayDate)) {
                    showAlertDialog();
                } else {
                    showToast("只能新增当天的数据！");
                }
            }
        });

        storetv_add_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 缺少权限时, 进入权限配置页面
                if (mPermissionsChecker.lacksPermissions(AppConfig.PERMISSIONS)) {
                    startPermissionsActivity(AppConfig.PERMISSIONS);
                    return;
                } else {
                    if (chooseDate.isEmpty() || chooseDate.equals(todayDate)) {

                        // The difference is the number of free slots, e.g. 15 stored pictures
                        // leave 5 picks; at 20 or more the picker is not opened.
                        if (20 - imageList.size() > 0) {
                            // An empty list is passed, so nothing is preselected in the picker.
                            PhotoPickUtils.startPick((Activity) mContext, new ArrayList<String>(),
                                    20 - imageList.size());
                        } else {
                            showToast("最多只能上传20张图片");
                        }

                    } else {
                        showToast("只能新增当天的数据！");
                    }

                }


            }
        });


        registOss();
    }


    @Override
    public void getData() {

        Bundle bundle = getIntent().getExtras();
        // Both keys default to "0" when absent, but getExtras returns null when the intent carries
        // no extras, so the activity must be started with a bundle.
        RecordID = bundle.getString("getRecordID", "0");
        staffID = bundle.getString("getStaffID", "0");

        //发起详情请求
        getDetailFromSever();


        adapter = new MyAdapter(storetv_listview);
        storetv_listview.setAdapter(adapter);
    }

    @Override
    public void handleMsg(Message msg) {
        // RECORD_DETAIL carries a storeRecordResult, while every other code carries a
        // CommonResult; a failed result is ignored and the screen keeps its current content.
        switch (msg.what) {
            case RECORD_DETAIL:
                storeRecordResult detailResult = (storeRecordResult) msg.obj;
                if (detailResult.isSuccess()) {
                    // Records and pictures are each replaced only when the reply has a non-null
                    // list, so a null list leaves the previous content on screen.
                    if (detailResult.getData().getRecords() != null)
                        adapter.refresh(detailResult.getData().getRecords());

                    if (detailResult.getData().getPics() != null)
                        updateImg(detailResult.getData().getPics());
                }
                break;

            case RECORD_ADD:
            case RECORD_IMAGE_ADD:
            case RECORD_DELETE:
            case RECORD_DELETE_IMAGE:
            case RECORD_EDIT:
                CommonResult commonResult = (CommonResult) msg.obj;
                if (commonResult.isSuccess()) {
                    // Instead of patching the lists locally, any successful write reloads the
                    // whole detail, so the list and grid always reflect the server.
                    getDetailFromSever();
                }
                break;

        }

    }

    /**
     * 移除图片
     *
     * @param imageInfo
     */
    private void removeImage(ImageInfo imageInfo) {
        // indexOf matches by equals and only the first match is removed; an absent item leaves the
        // list unchanged.
        int index = imageInfos.indexOf(imageInfo);
        if (index != -1) {
            imageInfos.remove(index);
        }
    }


    /**
     * 获取详情
     */
    public void getDetailFromSever() {

        // Reads the current chooseDate, so calling it after onDateSet loads that day; before any
        // pick no date is sent.
        storeRecordReq req = new storeRecordReq();
        req.meeting_info_id = RecordID;
        if (Integer.parseInt(staffID) > 0) {
            req.tid = staffID;   //staffID不为零才传
        }
        if (!chooseDate.isEmpty()) {
            req.date = chooseDate;   //选择了日期才传
        }
        mDataBusiness.detailDeanStoreRecord(handler, RECORD_DETAIL, req);
    }

    /**
     * 新增记录
     *
     * @param type 记录0  图片1
     */
    public void addRecordToSever(int type, String pics) {
        // When type is 0 the pics parameter carries the note text and goes into content; any other
        // type sends it as the picture string.
        storeRecordReq req = new storeRecordReq();
        req.meeting_info_id = RecordID;
        if (Integer.parseInt(staffID) > 0) {
            req.tid = staffID;   //staffID不为零才传
        }
        if (type == 0) {
            req.content = pics;
            mDataBusiness.addDeanStoreRecord(handler, RECORD_ADD, req);
        } else {
            req.pics = pics;
            mDataBusiness.addDeanStoreRecordPic(handler, RECORD_IMAGE_ADD, req);
        }


    }

    /**
     * 删除图片
     */
    public void deleteImage(Integer position) {
        // position indexes imageList directly, so an out-of-range value throws before the date
        // check; 1 selects the picture delete in showTipDialog.
        ImageItem imageItem = imageList.get(position);
        if (chooseDate.isEmpty() || chooseDate.equals(todayDate)) {
            showTipDialog(1, imageItem.imageID);
        } else {
            showToast("只能操作当天的数据！");
        }

    }

    /**
     * 删除记录   type  记录0  图片1
     */
    public void deleteRecord(int type, String pid) {
        storeRecordReq req = new storeRecordReq();
        // Deletion is by the item's own id, not by meeting_info_id.
        req.id = pid;
        if (Integer.parseInt(staffID) > 0) {
            req.tid = staffID;   //staffID不为零才传
        }
        if (type == 0) {
            mDataBusiness.delDeanStoreRecord(handler, RECORD_DELETE, req);
        } else {
            mDataBusiness.delDeanStoreRecordPic(handler, RECORD_DELETE_IMAGE, req);
        }
    }

    /**
     * 编辑记录
     */
    public void editRecord(String content, String itemID) {
        storeRecordReq req = new storeRecordReq();
        req.id = itemID;
        if (Integer.parseInt(staffID) > 0) {
            req.tid = staffID;   //staffID不为零才传
        }
        req.content = content;
        mDataBusiness.editDeanStoreRecord(handler, RECORD_EDIT, req);
    }


    /**
     * 上传图片成功
     */
    @Override
    public void doUpdataPicSuccess(String str) {
        super.doUpdataPicSuccess(str);

        // The uploaded picture addresses arrive joined into one string and are submitted unchanged
        // as a picture record.
        imageCommitStr = str;//拼接后的图片地址

        addRecordToSever(1, str);//提交图片记录
    }

    private void updateImg(List<storeRecordResult.DataBean.ListBean> imageList2) {

        // Cleared and refilled instead of replaced, because the grid adapter holds this same list
        // instance.
        if (imageList.size() > 0) {
            imageList.clear();
        }

        for (storeRecordResult.DataBean.ListBean listBean : imageList2) {
            // The server id is kept on each item so deleteImage can send it back for deletion.
            imageList.add(new ImageItem(0, listBean.getPic(), listBean.getId()));
        }

        ((ImageAdapter) gridView.getAdapter()).notifyDataSetChanged();
    }

    /**
     * 弹出添加店务记录 对话框
     */
    private void showAlertDialog() {

        // The dialog is shown before its content is set, because getWindow().setContentView
        // replaces the content of the shown window; the fields below are then looked up in that
        // layout.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.add_store_record_dialog, null);
        dialog.setView(view);
        dialog.show();

        dialog.getWindow().setContentView(R.layout.add_store_record_dialog);

        LinearLayout btn_add = dialog.findViewById(R.id.btn_add);
        LinearLayout btn_cancel = dialog.findViewById(R.id.btn_cancel);
        final EditText et_content = dialog.findViewById(R.id.et_content);
        final TextView titileLength = dialog.findViewById(R.id.et_content_length);

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The counter tracks the current length, e.g. 37 characters show as "37/100".
                titileLength.setText(et_content.getText().length() + "/100");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendStr = et_content.getText().toString();

                // On empty input the field shows an error and the dialog stays open; only a valid
                // submit dismisses it.
                if (StringUtils.isNull(sendStr)) {
                    et_content.setError("输入的内容不能为空");
                    return;
                }
                addRecordToSever(0, sendStr);
                dialog.dismiss();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 弹出编辑 店务记录 对话框
     */
    private void showAlertEditDialog(String content, String lableId) {

        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.add_store_record_dialog, null);
        dialog.setView(view);
        dialog.show();

        dialog.getWindow().setContentView(R.layout.add_store_record_dialog);

        LinearLayout btn_add = dialog.findViewById(R.id.btn_add);
        LinearLayout btn_cancel = dialog.findViewById(R.id.btn_cancel);
        final EditText et_content = dialog.findViewById(R.id.et_content);
        final TextView titileLength = dialog.findViewById(R.id.et_content_length);

        // The counter is filled by hand because setText runs before the listener is added and so
        // does not trigger it.
        titileLength.setText(content.length() + "/100");
        et_content.setText(content);
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                titileLength.setText(et_content.getText().length() + "/100");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendStr = et_content.getText().toString();

                if (StringUtils.isNull(sendStr)) {
                    et_content.setError("输入的内容不能为空");
                    return;
                }
                // lableId is the record's server id, so the edit updates that record in place.
                editRecord(sendStr, lableId);
                dialog.dismiss();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    /**
     * 弹出消息提示框 提示是否删除
     */
    private void showTipDialog(final Integer deleteType, final String itemID) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("提示");
        // deleteType 0 is a record and anything else a picture, the same convention deleteRecord
        // uses.
        if (deleteType == 0) {
            builder.setMessage("是否删除记录！");
        } else {
            builder.setMessage("是否删除图片！");
        }

        // Cancel sits on the positive button and confirm on the negative one, so the delete runs
        // from the negative button's handler.
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                deleteRecord(deleteType, itemID);
                dialog.cancel();
            }
        });
        // Not cancelable, so the user must press one of the two buttons to close it.
        builder.setCancelable(false);
        builder.show();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_attdance, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // This menu item opens a date picker limited to the last 30 days up to today.
        if (item.getItemId() == R.id.item_att_loc) {

            CalendarDatePickerDialogFragment cdp = new CalendarDatePickerDialogFragment()
                    .setFirstDayOfWeek(Calendar.MONDAY)
                    .setDoneText("确认").setCancelText("取消")
                    .setOnDateSetListener(new CalendarDatePickerDialogFragment.OnDateSetListener() {
                        @Override
                        public void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {

                            // monthOfYear is zero-based, which matches what Calendar.set expects,
                            // so no adjustment is needed.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                            Calendar calendar = Calendar.getInstance();
                            calendar.set(year, monthOfYear, dayOfMonth);
                            StringBuilder str = new StringBuilder(simpleDateFormat.format(calendar.getTime()));
                            chooseDate = str.toString();
                            // Dashes go in at index 4 and then 7 (the first insert shifts the
                            // month one place right), giving yyyy-MM-dd for the titles while
                            // chooseDate keeps the plain form.
                            str.insert(4, "-");
                            str.insert(7, "-");
                            record_title.setText("记录  " + str);

                            record_image_title.setText("图片  " + str);

                            // Reloads both lists for the picked day; the footer title is updated
                            // through record_image_title, which initView has already set.
                            getDetailFromSever();


                        }
                    });
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(TimeUtils.getCurTimeDate());
            // The earliest pickable day is 30 days before the current time.
            calendar.add(Calendar.DATE, -30);//当前往后减去30天
            cdp.setDateRange(new MonthAdapter.CalendarDay(calendar), new MonthAdapter.CalendarDay(TimeUtils.getCurTimeMills()));
            cdp.show(getSupportFragmentManager(), "string");
        }

        // Delegating lets the base class handle other items such as the toolbar's home button.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_record;
    }


    /**
     * Binds each record row and wires its tap-to-edit and delete actions to the activity's
     * dialogs.
     */
    public class MyAdapter extends KJAdapter<storeRecordResult.DataBean.ListBean> {

        public MyAdapter(AbsListView view) {
            // Starts with no data; handleMsg fills it later through refresh.
            super(view, null, R.layout.item_store_record);
        }

        public MyAdapter(AbsListView view, List<storeRecordResult.DataBean.ListBean> mDatas) {
            super(view, mDatas, R.layout.item_store_record);
        }

        @Override
        public void convert(AdapterHolder helper,
                            final storeRecordResult.DataBean.ListBean item,
                            boolean isScrolling) {

            final TextView store_content = helper.getView(R.id.store_content);
            final ImageView storetv_record_delete = helper.getView(R.id.storetv_record_delete);

            store_content.setText(item.getContent());

            store_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // chooseDate is read at click time rather than at bind time, so rows already
                    // on screen follow a later date change.
                    if (chooseDate.isEmpty() || chooseDate.equals(todayDate)) {
                        showAlertEditDialog(item.getContent(), item.getId());
                    } else {
                        showToast("只能操作当天的数据！");
                    }
                }
            });

            storetv_record_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chooseDate.isEmpty() || chooseDate.equals(todayDate)) {
                        showTipDialog(0, item.getId());
                    } else {
                        showToast("只能操作当天的数据！");
                    }
                }
            });
        }
    }


}
