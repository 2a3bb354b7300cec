/*
 * Shows, for three customer groups A, B and C, a people figure and a money figure, each as a row
 * of small icons plus a percentage text. initView shows a month label and opens a date picker that
 * stops at yesterday. Picking a date stores its year and month and calls getData, which sends a
 * request through mDataBusiness and adds that month only once one has been picked. The reply
 * reaches handleMsg under ACHIEVEMENT_DATA, which calls addImageView for each of the six layouts
 * and writes each real value followed by "%". addImageView turns a real value and a standard value
 * into a list of drawable ids, about one icon per ten units of the larger value, and then replaces
 * the layout's children with those icons.
 */
package cn.calbevik.mlfbnetplatform.modular.me.achievement;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.core.network.request.home.HomeNewReq;
import cn.calbevik.mlfbnetplatform.core.network.response.me.CustomerAchieveResult;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.codetroopers.betterpickers.calendardatepicker.MonthAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 顾客业绩结构页
 */
public class CustomerAchievementActivity extends BaseActivity {

    @BindView(R.id.title_toolbar)
    Toolbar title_toolbar;
    @BindView(R.id.people_lay1)
    LinearLayout people_lay1;
    @BindView(R.id.achievement_lay1)
    LinearLayout achievement_lay1;
    @BindView(R.id.people_ach1)
    TextView people_ach1;
    @BindView(R.id.achievement_ach1)
    TextView achievement_ach1;
    @BindView(R.id.people_lay2)
    LinearLayout people_lay2;
    @BindView(R.id.achievement_lay2)
    LinearLayout achievement_lay2;
    @BindView(R.id.people_ach2)
    TextView people_ach2;
    @BindView(R.id.achievement_ach2)
    TextView achievement_ach2;
    @BindView(R.id.people_lay3)
    LinearLayout people_lay3;
    @BindView(R.id.achievement_lay3)
    LinearLayout achievement_lay3;
    @BindView(R.id.people_ach3)
    TextView people_ach3;
    @BindView(R.id.achievement_ach3)
    TextView achievement_ach3;
    @BindView(R.id.achievement_date)
    LinearLayout achievement_date;
    @BindView(R.id.achievement_date_text)
    TextView achievement_date_text;


    /**
     * Message code passed with the request in getData and matched in handleMsg, so the reply can
     * be told apart from any other message the activity receives.
     */
    private final int ACHIEVEMENT_DATA = 1;

    /**
     * Each of these arrays holds five drawables for one state and type. A remainder n from 1 to 9
     * picks index (n - 1) / 2, so 1 and 2 give index 0, 3 and 4 give index 1, and 9 gives index 4.
     */
    private int[] unStandardP = {R.drawable.unstandardp_0, R.drawable.unstandardp_1, R.drawable.unstandardp_2, R.drawable.unstandardp_3, R.drawable.unstandardp_4};
    private int[] unStandardM = {R.drawable.unstandardm_0, R.drawable.unstandardm_1, R.drawable.unstandardm_2, R.drawable.unstandardm_3, R.drawable.unstandardm_4};
    private int[] topStandardP = {R.drawable.topstandardtp_0, R.drawable.topstandardtp_1, R.drawable.topstandardtp_2, R.drawable.topstandardtp_3, R.drawable.topstandardtp_4};
    private int[] topStandardM = {R.drawable.topstandardtm_0, R.drawable.topstandardtm_1, R.drawable.topstandardtm_2, R.drawable.topstandardtm_3, R.drawable.topstandardtm_4};
    private int[] standardP = {R.drawable.standardp_0, R.drawable.standardp_1, R.drawable.standardp_2, R.drawable.standardp_3, R.drawable.standardp_4};
    private int[] standardM = {R.drawable.standardm_0, R.drawable.standardm_1, R.drawable.standardm_2, R.drawable.standardm_3, R.drawable.standardm_4};

    /**
     * Month of the picked date in yyyyMM form. It stays empty until the user picks a date, and
     * while it is empty getData leaves the request month unset.
     */
    private String chooseDate = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_achievement_content;
    }

    @Override
    public void initView() {
        //toolbar设置
        initToolBar(title_toolbar, true, "顾客业绩结构");
        achievement_date_text.setText(TimeUtils.getCurTimeString(TimeUtils.DEFAULT_SDF9));
        achievement_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setFirstDayOfWeek(2) passes the Calendar constant for Monday.
                CalendarDatePickerDialogFragment cdp = new CalendarDatePickerDialogFragment()
                        .setFirstDayOfWeek(2)
                        .setDoneText("确认")
                        .setCancelText("取消")
                        .setOnDateSetListener(new CalendarDatePickerDialogFragment.OnDateSetListener() {
                            @Override
                            public void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                                Calendar calendar = Calendar.getInstance();
                                calendar.set(year, monthOfYear, dayOfMonth);
                                StringBuilder date = new StringBuilder();
                                date.append(sdf.format(calendar.getTime()));
                                // The formatted string has the form yyyyMMdd, so its first six
                                // characters are the year and month that become the request month.
                                chooseDate = date.substring(0,6);
                                // Inserting a dash after the year and cutting the string at seven
                                // characters gives a yyyy-MM label for the date text.
                                date.insert(4, "-");
                                achievement_date_text.setText(date.substring(0, 7));
                                getData();
                            }
                        });

                // The latest day the picker allows is one day before the current time taken from
                // TimeUtils, and no earliest day is set.
                Calendar cl = Calendar.getInstance();
                cl.setTime(TimeUtils.getCurTimeDate());
                cl.add(Calendar.DAY_OF_MONTH, -1);
                cdp.setDateRange(null, new MonthAdapter.CalendarDay(cl));
                cdp.show(getSupportFragmentManager(), "string");
            }
        });
    }

    @Override
    public void getData() {

        HomeNewReq req = new HomeNewReq();
        // Only a picked month is sent, so before any pick the request goes out with no month.
        if (!chooseDate.isEmpty()) {
            req.month = chooseDate;
        }
        mDataBusiness.peopleBusiStructure(handler, ACHIEVEMENT_DATA, req);

    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case ACHIEVEMENT_DATA:
                CustomerAchieveResult result = (CustomerAchieveResult) msg.obj;

                // Type 0 draws the people row and type 1 draws the money row, once for each of
                // groups A, B and C. Each row compares that group's real value with its standard
                // value.
                addImageView(people_lay1, 0, result.getData().getA().getReal().getPeople(), result.getData().getA().getStandard().getPeople());
                addImageView(achievement_lay1, 1, result.getData().getA().getReal().getMoney(), result.getData().getA().getStandard().getMoney());

                addImageView(people_lay2, 0, result.getData().getB().getReal().getPeople(), result.getData().getB().getStandard().getPeople());
                addImageView(achievement_lay2, 1, result.getData().getB().getReal().getMoney(), result.getData().getB().getStandard().getMoney());

                addImageView(people_lay3, 0, result.getData().getC().getReal().getPeople(), result.getData().getC().getStandard().getPeople());
                addImageView(achievement_lay3, 1, result.getData().getC().getReal().getMoney(), result.getData().getC().getStandard().getMoney());
                // The texts show only the real value with a percent sign; the standard value
                // affects only the icons.
                people_ach1.setText(result.getData().getA().getReal().getPeople() + "%");
                achievement_ach1.setText(result.getData().getA().getReal().getMoney() + "%");
                people_ach2.setText(result.getData().getB().getReal().getPeople() + "%");
                achievement_ach2.setText(result.getData().getB().getReal().getMoney() + "%");
                people_ach3.setText(result.getData().getC().getReal().getPeople() + "%");
                achievement_ach3.setText(result.getData().getC().getReal().getMoney() + "%");
                break;
            default:
                break;
        }
    }

    /**
     * Builds the full list of drawable ids in pics before it touches the layout. Type 0 uses the p
     * images and any other type uses the m images. The real value is compared with the standard
     * value to choose which branch runs.
     */
    public void addImageView(LinearLayout layout, int type, int real, int standard) {
        List<Integer> pics = new ArrayList<>();
        Integer all = 0;
        Integer tail = 0;

        // When the values are equal, each whole ten adds one full standard icon and any remainder
        // adds one partial icon. For example, real = standard = 27 gives two standardp_4 icons and
        // then standardP[3] for the remainder 7.
        if (real == standard) {//动态实际值和理论值相等
            if (real > 9) {//动态实际值大于9
                all = real / 10;
                for (int i = 0; i < all; i++) {
                    if (type == 0) {
                        pics.add(R.drawable.standardp_4);
                    } else {
                        pics.add(R.drawable.standardm_4);
                    }
                }
                tail = real % 10;
                if (tail > 0) {
                    if (type == 0) {
                        pics.add(standardP[(tail - 1) / 2]);
                    } else {
                        pics.add(standardM[(tail - 1) / 2]);
                    }
                }
            } else {//动态实际值不大于9
                // A value of zero adds no icon at all, which leaves the row empty.
                if (real > 0) {
                    if (type == 0) {
                        pics.add(standardP[(real - 1) / 2]);
                    } else {
                        pics.add(standardM[(real - 1) / 2]);
                    }
                }
            }
        } else if ((real < standard)) {//动态实际值小于理论值
            // When real is below standard and above 9, full and partial unstandard icons are drawn
            // for real, then hollow icons fill the row up to the standard's icon count.
            if (real > 9) {//动态实际值大于9
                all = real / 10;
                for (int i = 0; i < all; i++) {
                    if (type == 0) {
                        pics.add(R.drawable.unstandardp_4);
                    } else {
                        pics.add(R.drawable.unstandardm_4);
                    }
                }
                tail = real % 10;
                if (tail > 0) {
                    if (type == 0) {
                        pics.add(unStandardP[(tail - 1) / 2]);
                    } else {
                        pics.add(unStandardM[(tail - 1) / 2]);
                    }
                }
                // This is the ceiling of standard / 10 minus the ceiling of real / 10. For
                // example, real 23 and standard 47 give 5 - 3 = 2 hollow icons after two full
                // icons and unStandardP[1] for the remainder 3.
                Integer slow = (standard + 9) / 10 - (real + 9) / 10;
                if (slow > 0) {
                    for (int i = 0; i < slow; i++) {
                        if (type == 0) {
                            pics.add(R.drawable.hollowp);
                        } else {
                            pics.add(R.drawable.hollowm);
                        }
                    }
                }
            } else {//动态实际值不大于9
                // When real is 0, every icon is hollow. There are ceil(standard / 10) icons when
                // standard is above 9, and one icon otherwise; for example, standard 35 gives 3 +
                // 1 = 4.
                if (real == 0) {
                    Integer hollow = 0;
                    if (standard > 9) {
                        Integer hollowTail = standard % 10;//空心的尾数
                        hollow = standard / 10;
                        if (hollowTail > 0)
                            hollow++;
                    } else {//理论值不大于9
                        hollow = 1;
                    }
                    for (int i = 0; i < hollow; i++) {
                        if (type == 0) {
                            pics.add(R.drawable.hollowp);
                        } else {
                            pics.add(R.drawable.hollowm);
                        }
                    }
                } else {
                    // A real value from 1 to 9 draws one partial unstandard icon, followed by
                    // ceil(standard / 10) - 1 hollow icons. For example, real 4 and standard 30
                    // give index 1 and then 3 - 1 = 2 hollow icons.
                    if (type == 0) {
                        pics.add(unStandardP[(real - 1) / 2]);
                    } else {
                        pics.add(unStandardM[(real - 1) / 2]);
                    }
                    if (standard > 10) {
                        Integer hollow = standard / 10;
                        if (standard % 10 == 0) {
                            hollow--;
                        }
                        for (int i = 0; i < hollow; i++) {
                            if (type == 0) {
                                pics.add(R.drawable.hollowp);
                            } else {
                                pics.add(R.drawable.hollowm);
                            }
                        }
                    }
                }
            }
        } else {//动态实际值大于动态理论值
            if (real > 9) {//动态实际值大于9
                // When real is above standard, the row first gets one full icon for each whole ten
                // of the standard, using topstandardp_4 or topstandardm_4, which are not in the
                // arrays.
                for (int i = 0; i < standard / 10; i++) {
                    if (type == 0) {
                        pics.add(R.drawable.topstandardp_4);
                    } else {
                        pics.add(R.drawable.topstandardm_4);
                    }
                }
                // left is the amount real exceeds the standard's whole tens. For example, real 37
                // and standard 15 give one topstandardp_4 and left 27, which adds two
                // topstandardtp_4 icons and topStandardP[3] for the remainder 7.
                Integer left = real - standard / 10 * 10;
                if (left > 9) {
                    for (int i = 0; i < left / 10; i++) {
                        if (type == 0) {
                            pics.add(R.drawable.topstandardtp_4);
                        } else {
                            pics.add(R.drawable.topstandardtm_4);
                        }
                    }
                    if (left % 10 > 0) {
                        if (type == 0) {
                            // left and real share the same last digit because only whole tens were
                            // taken off, so real % 10 picks the same index that left % 10 would.
                            pics.add(topStandardP[(real % 10 - 1) / 2]);
                        } else {
                            pics.add(topStandardM[(real % 10 - 1) / 2]);
                        }
                    }
                } else {
                    // Here left is between 1 and 9 and equals real % 10, so a single partial icon
                    // closes the row.
                    if (type == 0) {
                        pics.add(topStandardP[(real % 10 - 1) / 2]);
                    } else {
                        pics.add(topStandardM[(real % 10 - 1) / 2]);
                    }
                }
            } else {//动态实际值不大于9
                // When real is not above 9 but is above standard, the row is a single partial icon
                // picked by (real - 1) / 2.
                if (type == 0) {
                    pics.add(topStandardP[(real - 1) / 2]);
                } else {
                    pics.add(topStandardM[(real - 1) / 2]);
                }
            }
        }

        // Old icons are removed so that a new reply, such as the one after a new month is picked,
        // replaces the row instead of adding to it.
        if (layout.getChildCount() > 0)
            layout.removeAllViews();

        for (int i = 0; i < pics.size(); i++) {
            ImageView iv = new ImageView(this);
            iv.setImageResource(pics.get(i));
            // Each icon is 65 by 65 pixels because LayoutParams takes pixel sizes, so its size on
            // screen varies with display density.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(65, 65);
            iv.setLayoutParams(layoutParams);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            layout.addView(iv);
        }
    }

}
