/*
 * Records a customer follow-up visit and then sends its text to that customer by SMS, WeChat or
 * enterprise WeChat. The customer comes from the launching intent's uid, filled in by an async
 * info request, or from a HomeEvent carrying a picked Contact; template ClientEvents overwrite the
 * text box. The send sheet posts the visit with a channel and request code, and handleMsg, keyed
 * by those codes on the shared handler, announces the update, schedules the send and closes. RxBus
 * subscriptions are tied to this activity and dropped in onDestroy.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail.record;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.MyApplication;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.base.IRxBusPresenter;
import cn.calbevik.mlfbnetplatform.bean.Contact;
import cn.calbevik.mlfbnetplatform.config.AppConfig;
import cn.calbevik.mlfbnetplatform.core.ShopManager;
import cn.calbevik.mlfbnetplatform.core.network.request.ClientAddNurseDiary;
import cn.calbevik.mlfbnetplatform.core.network.request.ClientListReq;
import cn.calbevik.mlfbnetplatform.core.network.request.ClientUnbindStaffCustomerReq;
import cn.calbevik.mlfbnetplatform.core.network.response.StoreResult;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientCustomerInfoResult;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientTemplateResult;
import cn.calbevik.mlfbnetplatform.modular.client.clientDetail.SimilarPageActivity;
import cn.calbevik.mlfbnetplatform.modular.home.weekorder.SelectClientActivity;
import cn.calbevik.mlfbnetplatform.rxbus.event.ClientEvent;
import cn.calbevik.mlfbnetplatform.rxbus.event.HomeEvent;
import cn.calbevik.mlfbnetplatform.util.EnterpriseWeixinUtil;
import cn.calbevik.mlfbnetplatform.util.PhoneUtil;
import cn.calbevik.mlfbnetplatform.util.WeixinUtil;

import com.allen.library.SuperTextView;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.orhanobut.logger.Logger;

import rx.Subscription;
import rx.functions.Action1;

public class AddRetVisitDiaryActivity extends BaseActivity implements IRxBusPresenter {

    /**
     * Request codes passed to mDataBusiness and read back as msg.what in handleMsg; each must be
     * distinct, so the out-of-order 4 and 5 still map to one case apiece.
     */
    private final int CUSTOMER_INFO = 1;
    private final int ADD_SMS_RET_VISIT = 2;
    private final int ADD_WX_RET_VISIT = 3;

    private final int ADD_WORK_WX_RET_VISIT = 5;
    private final int ADD_RET_VISIT_TEMOLATE = 4;
    /**
     * Id of the selected customer; null until the intent or a picker event supplies one, and
     * isContent refuses to proceed while it is empty.
     */
    private String uid;
    private LinearLayout select_template_lin, add_template_lin, send_lin;
    private SuperTextView customer_stv, visitStv;
    private EditText addVisitEt;
    /**
     * Starts as an empty Contact so the CUSTOMER_INFO reply can set fields on it directly; a
     * picker event replaces the whole object.
     */
    private Contact customerInfo = new Contact();
    /**
     * Filled by ButterKnife from R.id.title_toolbar; the remaining views are looked up with
     * findViewById in initView.
     */
    @BindView(R.id.title_toolbar)
    Toolbar title_toolbar;

    @Override
    public int getLayoutId() {
        return R.layout.add_revisit;
    }


    @Override
    public void initView() {
        initToolBar(title_toolbar, true, "添加客勤维护");
        customer_stv = findViewById(R.id.customer_stv);
        visitStv = findViewById(R.id.ret_stv);

        addVisitEt = findViewById(R.id.add_nurseEt);
        select_template_lin = findViewById(R.id.select_template_lin);
        add_template_lin = findViewById(R.id.add_template_lin);
        send_lin = findViewById(R.id.send_lin);
        select_template_lin.setOnClickListener(this);
        add_template_lin.setOnClickListener(this);
        send_lin.setOnClickListener(this);

        customer_stv.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                Bundle bundle = new Bundle();
                // The HomeEvent handler registered in getData is where a HOME_SELECT_CLIENT_OK
                // Contact is applied to this screen.
                bundle.putInt("reqType", 1);
                gotoActivity(SelectClientActivity.class, bundle);
            }
        });
        visitStv.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                if (uid != null) {
                    Bundle bundle = new Bundle();
                    // Tab names and fragment class names are parallel arrays matched by index, so
                    // selectIndex 2 opens the third entry, the visit tab backed by
                    // RetVisitFragment.
                    String[] types = new String[]{"收银记录", "护理记录", "客勤维护"};
                    bundle.putStringArray("tabNames", types);
                    bundle.putString("title", "顾客记录");
                    bundle.putString("uid", customerInfo.getUid());
                    bundle.putInt("selectIndex", 2);
                    bundle.putStringArray("classNames", new String[]{OrderFragment.class.getName(), NurseDiaryFragment.class.getName(), RetVisitFragment.class.getName()});

                    Intent intent = new Intent(AddRetVisitDiaryActivity.this, SimilarPageActivity.class);
                    // CLEAR_TOP removes any activities above an existing SimilarPageActivity in
                    // the task instead of stacking a new one on top of them.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    showToast("请先选择顾客");
                }
            }
        });
    }

    @Override
    public void getData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            uid = bundle.getString("uid");
            // Loads name and phone asynchronously; the reply lands in handleMsg under
            // CUSTOMER_INFO.
            mDataBusiness.getCustomerInfo(handler, CUSTOMER_INFO, new ClientUnbindStaffCustomerReq(uid));
            // When the customer comes from the intent, the picker arrow is hidden and the plain
            // click listener cleared.
            customer_stv.setRightIcon(R.color.transparent);
            customer_stv.setOnClickListener(null);
        }
        getStoreInfo();
        registerRxBus(ClientEvent.class, new Action1<ClientEvent>() {
            @Override
            public void call(ClientEvent clientEvent) {
                // Only template-update events are used; the cast expects a
                // ClientTemplateResult.ListBean, whose content overwrites whatever was typed.
                if (clientEvent.checkStatus == ClientEvent.CLIENT_TEMPLATE_UPDATA) {
                    addVisitEt.setText(((ClientTemplateResult.ListBean) clientEvent.item).getContent());
                }
            }
        });

        registerRxBus(HomeEvent.class, new Action1<HomeEvent>() {
            @Override
            public void call(HomeEvent homeEvent) {
                if (homeEvent.checkStatus == HomeEvent.HOME_SELECT_CLIENT_OK) {
                    Contact contact = (Contact) homeEvent.item;
                    // A state of "0" marks a frozen customer: the event is rejected with a toast,
                    // and the earlier customer, uid and labels stay as they were.
                    if (StringUtils.isNotNull(contact.getState()) && contact.getState().equals("0")) {
                        showToast("当前顾客是冻结顾客,不能添加维护");
                        return;
                    }
                    // customerInfo and uid are replaced together so the send path and the record
                    // page point at the same customer.
                    customerInfo = contact;
                    uid = contact.getUid();
                    customer_stv.setLeftString(contact.getName());
                    customer_stv.setRightString(contact.getTel());
                }
            }
        });

    }


    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case CUSTOMER_INFO: //获取顾客基础信息
                ClientCustomerInfoResult clientCustomerInfoResult = (ClientCustomerInfoResult) msg.obj;
                ClientCustomerInfoResult.DataBean totalCustomerBean = clientCustomerInfoResult.getData();
                // Copies realname, tel and uid into the existing customerInfo, leaving its other
                // fields unchanged, then shows name and phone.
                customerInfo.setName(totalCustomerBean.getRealname());
                customerInfo.setTel(totalCustomerBean.getTel());
                customerInfo.setUid(totalCustomerBean.getUid());
                customer_stv.setLeftString(customerInfo.getName());
                customer_stv.setRightString(customerInfo.getTel());

                break;
            // The visit is saved; listeners of CLIENT_RET_VISIT_UPDATA are told, and the SMS is
            // handed to PhoneUtil one second later on the handler, after finish has already been
            // called.
            case ADD_SMS_RET_VISIT:
                showToast("添加客勤维护成功");
                mRxBus.post(new ClientEvent(ClientEvent.CLIENT_RET_VISIT_UPDATA));
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (customerInfo != null)
                            PhoneUtil.sendSms(mContext, customerInfo.getTel(), isContent());
                    }
                }, 1000);
                finish();
                break;
            case ADD_RET_VISIT_TEMOLATE:
                showToast("添加模板成功");
                break;

            // Same sequence as the SMS case, but after one second the text goes to WeChat through
            // WeixinUtil using the app-wide iwxapi.
            case ADD_WX_RET_VISIT:
                showToast("添加客勤维护成功");
                mRxBus.post(new ClientEvent(ClientEvent.CLIENT_RET_VISIT_UPDATA));
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new WeixinUtil(mContext, MyApplication.iwxapi).sendContent(0, isContent());
                    }
                }, 1000);
                finish();
                break;


            // Enterprise WeChat variant; it waits 500 ms rather than one second before
            // EnterpriseWeixinUtil sends the text.
            case ADD_WORK_WX_RET_VISIT:
                showToast("添加客勤维护成功");
                mRxBus.post(new ClientEvent(ClientEvent.CLIENT_RET_VISIT_UPDATA));
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new EnterpriseWeixinUtil(mContext).sendwwText(isContent());
                    }
                }, 500);
                finish();
                break;

            default:
                break;

        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_template_lin:
                //添加模板
                ActionSheetDialogNoTitle(getResources().getStringArray(R.array.visit_content));
                break;

            case R.id.select_template_lin:
                //选择模板
                ActionSelectDialogNoTitle(getResources().getStringArray(R.array.visit_content));
                break;
            case R.id.send_lin:
                //发送
                ActionSendDialogNoTitle();
                break;
            default:
                break;
        }
        // For every view id, the click is also passed on to BaseActivity after the local cases.
        super.onClick(v);
    }


    /**
     * Posts the visit record; reqType is the code handleMsg will receive, and it picks the
     * follow-up send. Empty text or a missing uid stops here after isContent's toast, so nothing
     * is posted.
     */
    public void setAddRetVisit(String channel, int reqType) {
        String content = isContent();
        if (content == null) {
            return;
        }
        ClientAddNurseDiary clientAddNurseDiary = new ClientAddNurseDiary();
        clientAddNurseDiary.content = content;
        clientAddNurseDiary.send_channel = channel;
        clientAddNurseDiary.target_uid = uid;
        mDataBusiness.addRetVisit(handler, reqType, clientAddNurseDiary);
    }

    /**
     * 判断是否为空
     */
    public String isContent() {
        // Trimmed first, so text of only spaces counts as empty; on null the caller stops, the
        // toast having already told the user why. The text is checked before uid, so with both
        // missing only the content toast appears.
        String content = addVisitEt.getText().toString().trim();
        if (StringUtils.isNull(content)) {
            showToast("内容不能为空!");
            return null;
        }
        if (StringUtils.isNull(uid)) {
            showToast("未选择顾客!");
            return null;
        }
        return content;
    }


    @Override
    public <T> void registerRxBus(Class<T> eventType, Action1<T> action) {
        Subscription subscription = mRxBus.doSubscribe(eventType, action, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.e(throwable.toString());
            }
        });
        // Stored with this activity as key so unregisterRxBus can drop both subscriptions in one
        // call from onDestroy.
        mRxBus.addSubscription(this, subscription);
    }

    @Override
    public void unregisterRxBus() {
        mRxBus.unSubscribe(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterRxBus();
    }


    /**
     * 添加模板
     */
    private void ActionSheetDialogNoTitle(String[] strings) {

        final ActionSheetDialog dialog = new ActionSheetDialog(mContext, strings, null);
        dialog.isTitleShow(false).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The current text becomes the template, so an empty box or unselected customer
                // blocks saving, and the sheet then stays open.
                String content = isContent();
                if (content == null) {
                    return;
                }
                ClientListReq clientListReq = new ClientListReq();
                // Sheet positions are zero-based and template types start at 1: tapping the third
                // visit_content entry saves the current text as type 3.
                clientListReq.type = position + 1;
                clientListReq.content = content;
                mDataBusiness.addRetVisitTpl(handler, ADD_RET_VISIT_TEMOLATE, clientListReq);
                dialog.dismiss();
            }
        });
    }


    /**
     * 选择模板
     */
    private void ActionSelectDialogNoTitle(String[] strings) {

        final ActionSheetDialog dialog = new ActionSheetDialog(mContext, strings, null);
        dialog.isTitleShow(false).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Uses the same position + 1 mapping as template saving, so TemplateListActivity
                // gets the type matching the tapped entry.
                bundle.putInt("type", position + 1);
                gotoActivity(TemplateListActivity.class, bundle);
                dialog.dismiss();
            }
        });
    }


    /**
     * 发送方式
     */
    private void ActionSendDialogNoTitle() {
        String[] strings = new String[]{"发送短信", "发送微信", "发送企业微信"};
        final ActionSheetDialog dialog = new ActionSheetDialog(mContext, strings, null);
        dialog.isTitleShow(false).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissed before validation, so a failed check still closes the sheet and the
                // user has to reopen it.
                dialog.dismiss();
                String content = isContent();
                if (content == null) {
                    return;
                }
                // Position 0 saves with channel "1" and an SMS follow-up; positions 1 and 2 both
                // save with channel "2" and differ only in request code, which chooses WeChat or
                // enterprise WeChat in handleMsg.
                if (position == 0) {
                    //发送短信
                    setAddRetVisit("1", ADD_SMS_RET_VISIT);
                } else if (position == 1) {
                    //发送微信
                    setAddRetVisit("2", ADD_WX_RET_VISIT);

                } else if (position == 2) {
                    //发送企业微信
                    setAddRetVisit("2", ADD_WORK_WX_RET_VISIT);

                }
            }
        });
    }

    /**
     * Fetches store info through shopManager and copies the enterprise WeChat app id, agent id,
     * schema and enable flag into static AppConfig fields shared app-wide; a null result leaves
     * them untouched.
     */
    private void getStoreInfo() {
        shopManager.storeInfoUcenter(mDataBusiness, new ShopManager.StoreInfoCallback() {
            @Override
            public void storeInfoResp(StoreResult storeResult) {
                if (storeResult != null) {
                    AppConfig.APPID = storeResult.getData().getEnterprise_wechat_appid();
                    AppConfig.AGENTID = storeResult.getData().getEnterprise_wechat_agentid();
                    AppConfig.SCHEMA = storeResult.getData().getEnterprise_wechat_schema();
                    AppConfig.ENABLE_ENTERPRISE_WECHAT = storeResult.getData().getEnable_enterprise_wechat();

                }
            }
        });
    }
}
