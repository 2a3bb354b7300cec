/*
 * Shows a client's Ayurveda constitution test, filling its layout from one server reply. getData
 * reads "uid" from the intent extras and calls refreshData. refreshData sends MyTestResult only
 * when uid is present and greater than zero; otherwise it shows the empty state. handleMsg
 * receives the reply under AYURVEDA_TEST. If the reply has a test result, it hides the no-data
 * placeholders, adds one text line per answered question and picks a result image by code. Without
 * a result it shows the same empty state.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail;

import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.core.network.request.ayurvedaTestReq;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ayurvedaTestResult;

public class AyurvedaTestActivity extends BaseActivity {

    /**
     * The message code passed to MyTestResult and matched in handleMsg.
     */
    private final int AYURVEDA_TEST = 1;

    private String uid;

    Toolbar title_toolbar;

    LinearLayout ayurveda_main_content;

    LinearLayout ayurveda_content;

    ImageView ayurveda_no_data;

    TextView ayurveda_no_title;

    ImageView ayurveda_result;

    ScrollView ayurveda_scroll;

    /**
     * The reply data that handleMsg stores here before calling contentViewWithData, which reads
     * its question list.
     */
    private ayurvedaTestResult.DataBean ayurvedaResult;

    @Override
    public void initView() {
        initToolBar(title_toolbar, true, "阿育吠陀体质测试");
    }

    @Override
    public void getData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            uid = extras.getString("uid");
        }

        refreshData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ayurveda_test_layout;
    }

    public void refreshData() {
        // A null uid, or one that parses to zero or less, means there is no client, so no request
        // is sent.
        if (uid == null || Integer.valueOf(uid) <= 0) {
            ayurveda_main_content.setVisibility(View.GONE);
            ayurveda_result.setVisibility(View.GONE);
            // Returning true consumes every touch event, so the ScrollView no longer scrolls over
            // the hidden content.
            ayurveda_scroll.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        } else {
            ayurvedaTestReq testReq = new ayurvedaTestReq();
            testReq.c_uid = uid;
            mDataBusiness.MyTestResult(handler, AYURVEDA_TEST, testReq);
        }
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == AYURVEDA_TEST) {
            ayurvedaResult = ((ayurvedaTestResult) msg.obj).getData();
            // A non-null test result is the signal that the client has taken the test.
            if (ayurvedaResult.getTest_result() != null) {
                ayurveda_no_data.setVisibility(View.GONE);
                ayurveda_no_title.setVisibility(View.GONE);
                contentViewWithData();

                // Result code "a" selects ic_activity_wind, "b" selects ic_activity_fire and "c"
                // selects ic_activity_water. Any other code leaves whatever image the layout
                // gives.
                if (ayurvedaResult.getTest_result().getTest_result().equals("a")) {
                    ayurveda_result.setImageResource(R.drawable.ic_activity_wind);
                }
                if (ayurvedaResult.getTest_result().getTest_result().equals("b")) {
                    ayurveda_result.setImageResource(R.drawable.ic_activity_fire);
                }
                if (ayurvedaResult.getTest_result().getTest_result().equals("c")) {
                    ayurveda_result.setImageResource(R.drawable.ic_activity_water);
                }

            } else {
                // Same empty state as refreshData: hide the content and the result image, and
                // block scrolling.
                ayurveda_main_content.setVisibility(View.GONE);
                ayurveda_result.setVisibility(View.GONE);
                ayurveda_scroll.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                });
            }
        }
    }

    /**
     * Builds one TextView per question and appends it to ayurveda_content without clearing it
     * first, so each call adds another full set of lines.
     */
    public void contentViewWithData() {
        for (int i = 0; i < ayurvedaResult.getQuestion_list().size(); i++) {
            ayurvedaTestResult.ListBean listBean = ayurvedaResult.getQuestion_list().get(i);
            SpannableString text = new SpannableString(listBean.getId() + "、" + listBean.getTitle() + "：" + listBean.getAnswer());
            // The 1.1× size applies only to the prefix ending in "：". For id "2" and title
            // "Dosha", the prefix "2、Dosha：" is 8 characters, so characters 0 to 7 are enlarged
            // and the answer keeps the base size.
            text.setSpan(new RelativeSizeSpan(1.1f), 0, (listBean.getId() + "、" + listBean.getTitle() + "：").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView nowText = new TextView(AyurvedaTestActivity.this);
            // A base size of 14sp, before the prefix is scaled up.
            nowText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            nowText.setText(text);
            nowText.setTextColor(mContext.getResources().getColor(R.color.text_color));
            nowText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            ayurveda_content.addView(nowText);

        }
    }
}
