/*
 * Shows the daily-meetings menu, where three text entries open the morning, night and pause
 * meeting screens. The morning and night entries route by role. getLayoutId supplies the layout,
 * initView sets the titled toolbar, and ButterKnife's @OnClick binds the three entries to onClick.
 * getData and handleMsg are empty because this screen loads no data and receives no messages.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.modular.home.conference.morning.MorningConferenceActivity;
import cn.calbevik.mlfbnetplatform.modular.home.conference.morning.staff.MorningStaffStatActivity;
import cn.calbevik.mlfbnetplatform.modular.home.conference.night.NightConferenceActivity;
import cn.calbevik.mlfbnetplatform.modular.home.conference.night.staff.NightStaffActivity;
import cn.calbevik.mlfbnetplatform.modular.home.conference.pause.PauseStatActivity;
import cn.calbevik.mlfbnetplatform.util.AppUtil;

public class ConferenceActivity extends BaseActivity {

    @BindView(R.id.morning_conference_tv)
    TextView morning_conference_tv;
    @BindView(R.id.night_conference_tv)
    TextView night_conference_tv;
    @BindView(R.id.pause_conference_tv)
    TextView pause_conference_tv;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_conference;
    }

    @Override
    public void initView() {
        initToolBar(mToolBar,true,"日会议");
    }

    @OnClick({R.id.morning_conference_tv,R.id.night_conference_tv,R.id.pause_conference_tv })
    public void onClick(View v){
        switch (v.getId()){
            case R.id.morning_conference_tv:
                // When AppUtil.isBoss() is true, the morning entry opens
                // MorningConferenceActivity; otherwise it opens MorningStaffStatActivity. The
                // night entry below splits the same way between NightConferenceActivity and
                // NightStaffActivity.
                if (AppUtil.isBoss()){
                    gotoActivity(MorningConferenceActivity.class);
                }else{
                    gotoActivity(MorningStaffStatActivity.class);
                }
                break;
            case R.id.night_conference_tv:
                if (AppUtil.isBoss()){
                    gotoActivity(NightConferenceActivity.class);
                }else{
                    gotoActivity(NightStaffActivity.class);
                }
                break;
            case R.id.pause_conference_tv:
                // The pause entry opens the same screen for every role.
                gotoActivity(PauseStatActivity.class);
                break;
            // Only the three ids in @OnClick reach this method, so the default case does nothing.
            default:
                break;
        }
    }

    @Override
    public void getData() {
    }

    @Override
    public void handleMsg(Message msg) {
    }
}
