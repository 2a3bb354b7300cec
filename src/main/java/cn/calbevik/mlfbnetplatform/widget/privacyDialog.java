/*
 * Shows a modal dialog with a title, body text and two buttons. Both buttons dismiss the dialog
 * and then pass the clicked view to one shared click listener. Callers use the four-argument
 * constructor, may chain setOnClickListener and setBtName, and then show the dialog. onCreate
 * inflates the layout and initView wires everything up, so button labels from setBtName apply only
 * if set before the first show. The listener is read at click time.
 */
package cn.calbevik.mlfbnetplatform.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.calbevik.mlfbnetplatform.R;

public class privacyDialog extends Dialog {

    private TextView message;
    private String title;

    public privacyDialog(Context context) {
        super(context);
    }

    private View.OnClickListener mClickListener;
    private TextView tv_dialog_ok,tv_tittle,tv_content,tv_dialog_no;
    private Context context;
    private SpannableString str;
    private String strContent;
    private String btnName,no;

    /**
     * Uses the MyDialog theme. With the one-argument constructor, str, strContent and title stay
     * null, so message gets the default text and the title is set to null.
     */
    public privacyDialog(Context context, SpannableString str,String strContent,String title) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.str = str;
        this.strContent = strContent;
        this.title = title;
    }

    public privacyDialog setOnClickListener(View.OnClickListener listener) {
        mClickListener = listener;
        return this;
    }


    /**
     * A null or empty label keeps the layout's own text for that button.
     */
    public privacyDialog setBtName(String btnName,String no) {
        this.btnName = btnName;
        this.no = no;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.privacy_tip);

        initView();
    }

    private void initView() {
        tv_dialog_ok = findViewById(R.id.tv_dialog_ok);
        tv_tittle = findViewById(R.id.tv_sprint_title);
        tv_content = findViewById(R.id.tv_sprint_content);
        tv_dialog_no = findViewById(R.id.tv_dialog_no);
        message = findViewById(R.id.message);


        // Both views get LinkMovementMethod so that link or clickable spans in their text respond
        // to taps, since either view may receive the body text.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        message.setMovementMethod(LinkMovementMethod.getInstance());

        if (!TextUtils.isEmpty(btnName)){
            tv_dialog_ok.setText(btnName);
        }
        if (!TextUtils.isEmpty(no)){
            tv_dialog_no.setText(no);
        }

        setCanceledOnTouchOutside(false);// 点击外部不关闭
        // Back can still cancel the dialog, which dismisses it without calling mClickListener.
        setCancelable(true);
        tv_dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the listener runs. The listener tells the buttons
                // apart by comparing the view it receives with tv_dialog_ok or tv_dialog_no.
                dismiss();
                if (mClickListener !=null){
                    mClickListener.onClick(tv_dialog_ok);
                }

            }
        });
        tv_dialog_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (mClickListener !=null){
                    mClickListener.onClick(tv_dialog_no);
                }

            }
        });


        // A null or empty strContent sends the SpannableString to tv_content and leaves message
        // for the default text below. For example, strContent "" means tv_content shows str and
        // message shows response; a non-empty strContent goes to message and tv_content stays
        // unset.
        if (TextUtils.isEmpty(strContent)) {
            tv_content.setText(str);
        } else {
            message.setText(strContent);
        }
        // Built-in consent text. It is shown only when no strContent was supplied.
        String response = "感谢您使用" + "《" + "美业汇" + "》" + "为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读并充分理解《美业汇服务和隐私政策》各个条款。\n" +
                "1.为向您提供账号注册/登录功能，我们将收集您的手机号信息。我们仅会根据您使用我们的产品与服务的具体功能需要，收集必要的用户信息。您的系统权限（包括相机，相册，通讯录，GPS等）仅在您的授权同意后，为了相册读取，以及修改本地化存储，申请SD卡数据读取权限。在您授权的范围内进行访问。\n" +
                "2.为了向你提供通讯以及内容分享等服务，我们需要收集你的设备信息和通讯录等个人信息。\n" +
                " SDK名称：友盟SDK \n" +
                " 服务类型：统计分析 \n" +
                " 收集个人信息类型：设备信息（IMEI/MAC/Android ID/IDFA/OpenUDID/GUID/IP地址/SIM 卡 IMSI 信息等） 隐私权政策链接：https://www.umeng.com/page/policy  \n" +
                " SDK 名称：极光推送 SDK\n" +
                "服务类型：消息推送服务 \n" +
                "SDK 收集个人信息类型：\n" +
                "设备信息（IMEI/MAC/Android ID/IDFA/OAID/OpenUDID/GUID/SIM 卡 IMSI 信息等）：用于识别唯一用户，保证消息推送的精准送达；优化推送通道资源，我们会根据设备上不同APP的活跃情况，整合消息推送的通道资源，为开发者提高消息送达率；为开发者提供智能标签以及展示业务统计信息的服务；\n" +
                "网络信息与位置信息（IP地址，WiFi信息，基站信息等相关信息）：优化 SDK 与极光服务器的网络连接请求，保证服务的稳定性和连续性；实现区域推送的功能。\n" +
                "APP 安装列表信息：当一个设备有多个APP的推送链路同时活跃时，我们采用合并链路技术，随机合并成一条链路，以达到为用户节省电省流量的目的。 \n" +
                "3.未经您的授权同意，我们不会和任何第三方共享您的个人信息。我们的产品中接入的第三方SDK类服务商包括友盟、百度地图、微信分享、微信企业分享等。\n" +
                "你可以在'设置'中查看、变更、删除个人信息和管理你的授权。如果你同意，请点击'同意'开始接受我们的服务。\n" +
                " 开发者联系方式：developer@app.example";

        if (TextUtils.isEmpty(strContent)) {
            message.setText(response);
        }
        tv_tittle.setText(title);


    }
}
