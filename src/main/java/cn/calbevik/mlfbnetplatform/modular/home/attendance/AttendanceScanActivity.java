/*
 * Lets the user pick a day and an attendance type, then publishes both as one event and closes.
 * The date starts as today and is changed through a calendar dialog. The type starts as "0" and is
 * changed through an action sheet, where the row index becomes the type. Pressing scan_tv posts a
 * ConferenceEvent of kind ATTENDANCE_SAN on mRxBus with payload "type,date" and finishes. No
 * request is made here, so getData and handleMsg do nothing.
 */
package cn.calbevik.mlfbnetplatform.modular.home.attendance;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.rxbus.event.ConferenceEvent;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.codetroopers.betterpickers.calendardatepicker.MonthAdapter;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class AttendanceScanActivity extends BaseActivity {
    @BindView(R.id.title_toolbar)
    Toolbar title_toolbar;
    @BindView(R.id.date_tv)
    TextView date_tv;
    @BindView(R.id.type_tv)
    TextView type_tv;
    @BindView(R.id.scan_tv)
    TextView scan_tv;
    @BindView(R.id.date_lin)
    RelativeLayout date_lin;
    @BindView(R.id.type_lin)
    RelativeLayout type_lin;

    /**
     * Chosen day; it starts as the current date in DEFAULT_SDF3 form and becomes yyyyMMdd after a
     * pick.
     */
    private String date = TimeUtils.getCurTimeString(TimeUtils.DEFAULT_SDF3);
    /**
     * Action-sheet index as a string; "0" matches the first item, 全部 (all).
     */
    private String type = "0";
    /**
     * Last picked date parts. mYear stays 0 until a date is chosen, and onClick uses that to
     * decide whether to preselect.
     */
    private int mYear;
    private int mMonthOfYear;
    private int mDayOfMonth;


    @Override
    public int getLayoutId() {
        return R.layout.activity_attendance_scan;
    }

    @Override
    public void initView() {
        initToolBar(title_toolbar, true, "日考勤");
        date_tv.setText(date);
    }

    @OnClick({R.id.date_lin, R.id.type_lin, R.id.scan_tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.date_lin:
                // The date range ends at the current time and has no start bound; weeks begin on
                // Monday.
                CalendarDatePickerDialogFragment cdp = new CalendarDatePickerDialogFragment()
                        .setDateRange(null, new MonthAdapter.CalendarDay(TimeUtils.getCurTimeMills()))
                        .setFirstDayOfWeek(Calendar.MONDAY)//一周第一天为周几
                        .setDoneText("确认")
                        .setCancelText("取消")
                                //设置按钮字
                        .setOnDateSetListener
                                (new CalendarDatePickerDialogFragment.OnDateSetListener() {
                                    @Override
                                    public void onDateSet(CalendarDatePickerDialogFragment dialog,
                                                          int year, int monthOfYear, int dayOfMonth) {
                                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                                        Calendar calendar = Calendar.getInstance();
                                        // monthOfYear goes straight into Calendar.set, which takes
                                        // a zero-based month; the current time of day stays set
                                        // but the yyyyMMdd format drops it.
                                        calendar.set(year, monthOfYear, dayOfMonth);
                                        date = sdf.format(calendar.getTime());
                                        date_tv.setText(date);
                                        mYear = year;
                                        mMonthOfYear = monthOfYear;
                                        mDayOfMonth = dayOfMonth;
                                    }
                                });
                // Reopening the dialog shows the previous pick instead of the default.
                if (mYear != 0) {
                    cdp.setPreselectedDate(mYear, mMonthOfYear, mDayOfMonth);
                }
                cdp.show(getSupportFragmentManager(), "string");
                break;
            case R.id.type_lin:
                ActionSheetDialogNoTitle();
                break;
            case R.id.scan_tv:
                // type and date are joined with a comma. For example, picking 迟到 (late) with the
                // date left at its default gives "2," followed by today's date; the activity then
                // closes.
                mRxBus.post(new ConferenceEvent<>(ConferenceEvent.ATTENDANCE_SAN, type + "," + date));

                finish();
                break;
        }
    }

    @Override
    public void getData() {

    }

    @Override
    public void handleMsg(Message msg) {

    }

    private void ActionSheetDialogNoTitle() {
        // Item order fixes the type codes: 全部, 正常, 迟到, 早退 and 异常 map to "0" through "4".
        final String[] stringItems = {"全部", "正常", "迟到", "早退", "异常"};
        final ActionSheetDialog dialog = new ActionSheetDialog(mContext, stringItems, null);
        dialog.title("选择一个类型").show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The sheet is dismissed before the label and the type are updated from the
                // clicked position.
                dialog.dismiss();
                type_tv.setText(stringItems[position]);
                type = position + "";
            }
        });
    }
}
