/*
 * A dialog without a title that lists client filter categories, each row showing how many clients
 * fall in it, taken from the screen data given to the constructor. onCreate inflates the layout,
 * registers the dialog as click listener on all twelve rows and writes the counts. A tap on any
 * row maps that row to an integer flag, passes the flag to the listener and closes the dialog.
 * Both constructor arguments are needed: the data is read in onCreate, and the listener is called
 * on every tap without a null check.
 */
package cn.calbevik.mlfbnetplatform.modular.home.weekorder;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientScreenResult;

import com.allen.library.SuperTextView;

public class selectClientTypeDialog extends Dialog implements View.OnClickListener {

    // 上下文context
    private Context mContext;

    /**
     * One view per filter row; all twelve get this dialog as click listener, and all but
     * client_all_stv show a count.
     */
    private SuperTextView client_birthday_stv, client_distance_stv, client_consumption_stv, client_effective_stv,
            client_one_distance_stv,client_three_consumption_stv,
            client_one_thousand_stv, client_zero_clearing_stv, client_prescription_stv, client_activate_stv,
            client_activate_wit_stv, client_all_stv;
    // 回调接口
    private ICustomDialogEventListener mCustomDialogEventListener;
    /**
     * Source of the counts; its top part and the nested to-store and consumer groups must be
     * non-null when the dialog is first shown.
     */
    private ClientScreenResult.DataBean getClientScreenData;

    /**
     * 点击回调事件
     */
    @Override
    public void onClick(View v) {
        // Stays 0 for the all-clients row, so flag 0 means no filter; the other eleven rows give 1
        // through 11.
        int resetInt = 0;
        switch (v.getId()) {
            case R.id.client_birthday_stv:
                resetInt = 1;//生日
                break;
            // The three-month no-visit row maps to 3 and the one-month row to 2, the reverse of
            // the order in which their fields are declared.
            case R.id.client_distance_stv:
                resetInt = 3;//3个月未到店
                break;
            case R.id.client_one_distance_stv:
                resetInt = 2;//一个月未到店
                break;
            case R.id.client_three_consumption_stv:
                resetInt = 4;//三个月未消费客户
                break;
            case R.id.client_consumption_stv:
                resetInt = 5;//未消客户
                break;
            case R.id.client_effective_stv:
                resetInt = 6;//有效会员
                break;
            case R.id.client_one_thousand_stv:
                resetInt = 7;//1000以下的
                break;
            case R.id.client_zero_clearing_stv:
                resetInt = 8;//0清
                break;
            case R.id.client_prescription_stv:
                resetInt = 9;//处方客户
                break;
            case R.id.client_activate_stv:
                resetInt = 10;//本月激活的客户
                break;
            case R.id.client_activate_wit_stv:
                resetInt = 11;//本月被激活的客户
                break;
            case R.id.client_all_stv:
                break;

        }
        // The flag is delivered first, and then the dialog closes, so each tap ends the dialog.
        mCustomDialogEventListener.customDialogEvent(resetInt);

        this.dismiss();

    }

    // 自定义Dialog监听器
    public interface ICustomDialogEventListener {

        /**
         * 触发自定义Dialog事件
         *
         */
        public void customDialogEvent(int flag);
    }

    /**
     * @param context
     * @param dataBean
     * @param customDialogEventListener
     */
    public selectClientTypeDialog(Context context, ClientScreenResult.DataBean dataBean, ICustomDialogEventListener customDialogEventListener) {
        super(context);
        mCustomDialogEventListener = customDialogEventListener;
        // Kept for onCreate, which Dialog runs when the dialog is first shown.
        getClientScreenData=dataBean;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this comes before
        // setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.item_list_select_contact_header);
        client_birthday_stv = findViewById(R.id.client_birthday_stv);// 生日
        client_distance_stv = findViewById(R.id.client_distance_stv);//3个月未到店
        client_consumption_stv = findViewById(R.id.client_consumption_stv);//未消客户
        client_effective_stv = findViewById(R.id.client_effective_stv);//有效会员
        client_one_thousand_stv = findViewById(R.id.client_one_thousand_stv);//充值＜1000
        client_zero_clearing_stv = findViewById(R.id.client_zero_clearing_stv);//余额0清
        client_prescription_stv = findViewById(R.id.client_prescription_stv);//处方客户
        client_activate_stv = findViewById(R.id.client_activate_stv);//激活客户
        client_activate_wit_stv = findViewById(R.id.client_activate_wit_stv);//被激活客户
        client_all_stv = findViewById(R.id.client_all_stv);//客户总列表
        client_one_distance_stv = findViewById(R.id.client_one_distance_stv);//1个月未到店
        client_three_consumption_stv = findViewById(R.id.client_three_consumption_stv);//3个月未消费客户

        client_birthday_stv.setOnClickListener(this);
        client_distance_stv.setOnClickListener(this);
        client_consumption_stv.setOnClickListener(this);
        client_effective_stv.setOnClickListener(this);
        client_one_thousand_stv.setOnClickListener(this);
        client_zero_clearing_stv.setOnClickListener(this);
        client_prescription_stv.setOnClickListener(this);
        client_activate_stv.setOnClickListener(this);
        client_activate_wit_stv.setOnClickListener(this);
        client_all_stv.setOnClickListener(this);
        client_one_distance_stv.setOnClickListener(this);
        client_three_consumption_stv.setOnClickListener(this);

        // Each count is shown as the number followed by 人.
        ClientScreenResult.TopBean top = getClientScreenData.getTop();
        client_birthday_stv.setRightString(top.getBirth_num()+"人");

        client_distance_stv.setRightString(top.getTo_store().getMonth3()+"人");
        client_one_distance_stv.setRightString(top.getTo_store().getMonth1()+"人");
        client_three_consumption_stv.setRightString(top.getConsumer_num().getMonth3()+"人");


        // The unconsumed-clients row shows the six-month consumer figure, while the three-month
        // row above uses month3.
        client_consumption_stv.setRightString(top.getConsumer_num().getMonth6()+"人");
        client_effective_stv.setRightString(top.getCard_num()+"人");
        client_one_thousand_stv.setRightString(top.getCustomers_below_1000()+"人");
        client_zero_clearing_stv.setRightString(top.getCustomers_debt_0()+"人");
        client_prescription_stv.setRightString(top.getCustomers_month_card()+"人");
        client_activate_stv.setRightString(top.getThis_month_active_customer()+"人");
        client_activate_wit_stv.setRightString(top.getThis_month_be_active_customer()+"人");

    }


}
