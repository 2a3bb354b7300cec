/*
 * Maps each server operation the app uses to an endpoint path, an HTTP verb and a response class,
 * and sends every parsed reply back to the UI through an Android Handler. Callers get the shared
 * object with getInstance(Context), which also rebuilds the static DataProvider and ToastUtil used
 * by all requests. They then call an operation method with a Handler, a message code and usually a
 * request object. Each operation writes its path into the request's requestUrl and hands the
 * request to the provider with an anonymous ResponseHandlerT, whose onResponse passes the parsed
 * reply to doCallBack or doBackCallBack. doCallBack posts a Message only when the reply reports
 * success and otherwise shows the server message as a toast, while doBackCallBack posts in both
 * cases.
 */
package cn.calbevik.mlfbnetplatform.core.network.core;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.lorrenia.android.util.ToastUtil;
import cn.calbevik.mlfbnetplatform.core.network.request.ayurvedaTestReq;
import cn.calbevik.mlfbnetplatform.core.network.request.home.exchangeGoodReq;
import cn.calbevik.mlfbnetplatform.core.network.request.home.giftQuestionReq;
import cn.calbevik.mlfbnetplatform.core.network.request.home.pointsMallGoodDteail;
import cn.calbevik.mlfbnetplatform.core.network.request.home.submitExamReq;
import cn.calbevik.mlfbnetplatform.core.network.response.AppUpdateResult;
import cn.calbevik.mlfbnetplatform.core.network.response.CommonResult;
import cn.calbevik.mlfbnetplatform.core.network.response.ExpressResponse;
import cn.calbevik.mlfbnetplatform.core.network.response.OSSConfig;
import cn.calbevik.mlfbnetplatform.core.network.response.StaffResult;
import cn.calbevik.mlfbnetplatform.core.network.response.StoreResult;
import cn.calbevik.mlfbnetplatform.core.network.response.ValidStoreResult;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientAccountResult;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientAppointResult;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientBaicResult;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientBeautyCoinResult;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientBeautyPackageResult;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientCardResult;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientConsumeResult;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientCustomerInfoResult;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientInfoEditResult;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientLabelResult;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientListBeanResult;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientMyBeautyPacDetailkResult;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientNurseDiaryDetailResult;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientNurseDiaryResult;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientOrderDetailResult;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientOrderResult;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientProductResult;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientRetVisitResult;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientScoreDetailResult;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientScoreResult;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientScreenResult;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientStaffNumResult;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientTemplateResult;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientVoucherDetailResult;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientVoucherResult;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ayurvedaTestResult;
import cn.calbevik.mlfbnetplatform.core.network.response.group.AcieveStatResult;
import cn.calbevik.mlfbnetplatform.core.network.response.group.ConsumeStatResult;
import cn.calbevik.mlfbnetplatform.core.network.response.group.CustomerLevelResult;
import cn.calbevik.mlfbnetplatform.core.network.response.group.CustomerStatResult;
import cn.calbevik.mlfbnetplatform.core.network.response.group.GroupListResult;
import cn.calbevik.mlfbnetplatform.core.network.response.group.ProjectStatResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.AllGuestResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.AppointChartResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.AppointDataResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.AppointDepartmentResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.AttendanceBossMonthResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.AttendanceLocResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.AttendanceMonthResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.AttendanceMyResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.AttendanceResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.AttendanceSidResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.AttendanceStoreTodayDetailResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.AttendanceTodayResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.HomeActualResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.HomeAddOrderResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.HomeBossStatResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.HomeIndexResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.HomeMonthPlanResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.HomeMyProjectResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.HomeReadMsgInfoResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.HomeStaffPlayBackResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.HomeStaffTaskResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.HomeTargetClientResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.HomeTodoPlayBackResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.HomeWeekOrderDayListResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.HomeWeekOrderDetailResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.HomeWeekOrderResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.HomeWorkListResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.HomeWorkLoadResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.ModelListResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.MorningInfoResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.MorningStatResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.MorningViewResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.MqNoteDetailResponse;
import cn.calbevik.mlfbnetplatform.core.network.response.home.MqNoteReplyResponse;
import cn.calbevik.mlfbnetplatform.core.network.response.home.MqReplysResponse;
import cn.calbevik.mlfbnetplatform.core.network.response.home.NewBeeResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.NightCustomerResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.NightTodayCustomerResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.NightTodayResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.NightTodayViewResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.NightTomorrowCustomerResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.NightTomrrowViewResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.NoticeListResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.PauseStatResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.ShareCommodityResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.ShareNoticeResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.appointmentDatabord;
import cn.calbevik.mlfbnetplatform.core.network.response.home.coinDeatilResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.coinSettingResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.examStartResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.giftQuestionClassifies;
import cn.calbevik.mlfbnetplatform.core.network.response.home.giftQuestionResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.pointsMallDetailResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.pointsMallListResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.signInEnterResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.staffAnswerResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.staffGradesResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.staffListResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.storeRecordResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.writeOffCode;
import cn.calbevik.mlfbnetplatform.core.network.response.home.writeOffResult;
import cn.calbevik.mlfbnetplatform.core.network.response.me.AssembleDetailResult;
import cn.calbevik.mlfbnetplatform.core.network.response.me.BaicSettingListResult;
import cn.calbevik.mlfbnetplatform.core.network.response.me.BasicTypeResult;
import cn.calbevik.mlfbnetplatform.core.network.response.me.BonusTabResult;
import cn.calbevik.mlfbnetplatform.core.network.response.me.BossMarketResult;
import cn.calbevik.mlfbnetplatform.core.network.response.me.BossSaleResult;
import cn.calbevik.mlfbnetplatform.core.network.response.me.BossTotalResult;
import cn.calbevik.mlfbnetplatform.core.network.response.me.CommodityDetailResult;
import cn.calbevik.mlfbnetplatform.core.network.response.me.CustomerAchieveResult;
import cn.calbevik.mlfbnetplatform.core.network.response.me.CustomerAttendanceDetailResult;
import cn.calbevik.mlfbnetplatform.core.network.response.me.CustomerAttendanceResult;
import cn.calbevik.mlfbnetplatform.core.network.response.me.CustomerHiddlePhoneResult;
import cn.calbevik.mlfbnetplatform.core.network.response.me.CustomerStat;
import cn.calbevik.mlfbnetplatform.core.network.response.me.CustomersResult;
import cn.calbevik.mlfbnetplatform.core.network.response.me.GoodsCategoryResult;
import cn.calbevik.mlfbnetplatform.core.network.response.me.MyBusiResult;
import cn.calbevik.mlfbnetplatform.core.network.response.me.OrdersDetailResult;
import cn.calbevik.mlfbnetplatform.core.network.response.me.OrdersResult;
import cn.calbevik.mlfbnetplatform.core.network.response.me.RemindSettingResult;
import cn.calbevik.mlfbnetplatform.core.network.response.me.ShareBonusResult;
import cn.calbevik.mlfbnetplatform.core.network.response.me.ShareRewardTabResult;
import cn.calbevik.mlfbnetplatform.core.network.response.me.ShareSidBonusResult;
import cn.calbevik.mlfbnetplatform.core.network.response.me.ShopAddairsResult;
import cn.calbevik.mlfbnetplatform.core.network.response.me.SkinTestResult;
import cn.calbevik.mlfbnetplatform.core.network.response.me.StaffConsumeResult;
import cn.calbevik.mlfbnetplatform.core.network.response.me.StaffSaleResult;
import cn.calbevik.mlfbnetplatform.core.network.response.me.StaffWorldItemDetailResult;
import cn.calbevik.mlfbnetplatform.core.network.response.me.StaffWorldItemsResult;
import cn.calbevik.mlfbnetplatform.core.network.response.me.StaffWorldTabsResult;
import cn.calbevik.mlfbnetplatform.core.network.response.me.StockResult;
import cn.calbevik.mlfbnetplatform.core.network.response.me.TechBusiDetailResult;
import cn.calbevik.mlfbnetplatform.core.network.response.me.checkLogin;
import cn.calbevik.mlfbnetplatform.core.network.response.me.writeOffListResult;
import cn.calbevik.mlfbnetplatform.core.network.response.user.AreaListResult;
import cn.calbevik.mlfbnetplatform.core.network.response.user.BossSidListResult;
import cn.calbevik.mlfbnetplatform.core.network.response.user.LoginResult;
import cn.calbevik.mlfbnetplatform.core.network.response.user.RegistResult;
import cn.calbevik.mlfbnetplatform.core.network.response.user.SettingVersionResult;
import cn.calbevik.mlfbnetplatform.core.network.response.user.UserInfoResult;

import java.lang.ref.WeakReference;

/**
 * Keeps no per-instance state: the transport and toast helper live in static fields, so the
 * instance only serves as a handle for calling the operation methods, and every caller shares the
 * same fields.
 */
public class DataBusiness {
    /**
     * Private, so the only instance is the one held in mInstance and handed out by getInstance.
     */
    private DataBusiness() {
    }

    /**
     * Toast helper that both callback methods use to show the server's failure text; getInstance
     * replaces it each time with one built from that caller's Context, so toasts follow the most
     * recent caller.
     */
    private static ToastUtil toastUtil;
    /**
     * Transport shared by every operation method; only getInstance assigns it, so it is null until
     * the first getInstance call and afterwards refers to the provider built for the latest
     * caller's Context.
     */
    private static DataProvider provider;
    /**
     * Created when the class is initialised and never reassigned in the shown code, so every
     * getInstance call returns this same object.
     */
    private static DataBusiness mInstance = new DataBusiness();

    /**
     * Replaces toastUtil and provider with new objects built from the given context before
     * returning the shared instance. A second screen calling this therefore swaps the transport
     * and toast target for all later requests, including requests the first screen starts
     * afterwards. Settings applied through setIfShow or the style setters land on whichever
     * provider object is current, and a later getInstance call builds a fresh provider object.
     */
    public static DataBusiness getInstance(Context context) {
        toastUtil = new ToastUtil(context);
        provider = new DataProvider(new WeakReference<Context>(context).get());
        if (mInstance == null) {
            synchronized (DataBusiness.class) {
                if (mInstance == null) {
                    mInstance = new DataBusiness();
                }
            }
        }
        return mInstance;
    }

    /**
     * Forwards the flag to the current provider; because provider stays null until getInstance has
     * run, this must be called on an instance obtained from getInstance, and a later getInstance
     * call replaces the provider that received it.
     */
    public void setIfShow(boolean ifShow) {
        provider.setIfShow(ifShow);
    }

    /**
     * Passes the text straight to the current provider, with the same ordering rule as setIfShow:
     * it affects only the provider built by the most recent getInstance call.
     */
    public void setStyleText(String text) {
        provider.setStyleText(text);
    }

    /**
     * Forwarding counterpart of setStyleText on the current provider; it stores nothing in this
     * class, so nothing has to be reset here.
     */
    public void setStyleNoText() {
        provider.setStyleNoText();
    }

    public void desdroyData() {

    }

    /**
     * Returns the provider built by the latest getInstance call, or null if getInstance has not
     * run yet; callers get the shared object itself, so changes they make to it reach every
     * operation.
     */
    public DataProvider getProvider() {
        return provider;
    }

    /**
     * The caller fills in the login fields; this method only overwrites requestUrl, so any path
     * the caller put there is discarded. On success the handler gets msg.what equal to the given
     * code and msg.obj holding the LoginResult; on failure the user sees a toast and the handler
     * gets nothing.
     */
    public void doLogin(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/user/login";
        if (provider != null) {
            provider.httpPostRequest(baseReq, LoginResult.class, new DataProvider.ResponseHandlerT<LoginResult>() {
                @Override
                public void onResponse(LoginResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }


    /**
     * Parses the reply as LoginResult, the same type doLogin delivers, so a handler can treat the
     * results of setting a password and logging in with one cast.
     */
    public void doSetPwd(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/user/setPwd";
        if (provider != null) {
            provider.httpPostRequest(baseReq, LoginResult.class, new DataProvider.ResponseHandlerT<LoginResult>() {
                @Override
                public void onResponse(LoginResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }


    /**
     * Builds its own empty BaseRequest, so no caller parameters can be added; the OSSConfig reply
     * reaches the handler only when the server reports success, so a screen waiting for the token
     * hears nothing after a failure.
     */
    public void getOssToken(final Handler handler, final int what) {
        BaseRequest baseReq = new BaseRequest();
        baseReq.requestUrl = "v1/alioss/sts";
        if (provider != null) {
            provider.httpGetRequest(baseReq, OSSConfig.class, new DataProvider.ResponseHandlerT<OSSConfig>() {
                @Override
                public void onResponse(OSSConfig response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }


    /**
     * POSTs the caller's request and reads the reply only as a CommonResult, so the handler can
     * check success and message text but gets no typed payload.
     */
    public void doChangePwd(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/user/changePwd";
        if (provider != null) {
            provider.httpPostRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
                @Override
                public void onResponse(CommonResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Same flow as doChangePwd on a different path: caller request, POST, CommonResult on success,
     * toast and no message on failure.
     */
    public void doResetPwd(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/user/resetPwd";
        if (provider != null) {
            provider.httpPostRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
                @Override
                public void onResponse(CommonResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * The staff to remove must be identified inside the caller's request; the reply is a
     * CommonResult that reaches the handler only on success.
     */
    public void delStaff(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/staff/delStaff";
        if (provider != null) {
            provider.httpPostRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
                @Override
                public void onResponse(CommonResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Takes no request argument and builds an empty BaseRequest, so no staff or role value can be
     * passed through this method.
     */
    public void changeRole(final Handler handler, final int what) {
        BaseRequest baseReq = new BaseRequest();
        baseReq.requestUrl = "v1/staff/changeRole";
        if (provider != null) {
            provider.httpPostRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
                @Override
                public void onResponse(CommonResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }


    /**
     * Also sends an empty BaseRequest; when the server rejects the logout the user gets a toast
     * and the handler gets no message, so a screen that clears local state only on this message
     * keeps it in that case.
     */
    public void loginOut(final Handler handler, final int what) {
        BaseRequest baseReq = new BaseRequest();
        baseReq.requestUrl = "v1/user/logout";
        if (provider != null) {
            provider.httpPostRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
                @Override
                public void onResponse(CommonResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * GET with the caller's request; the AppUpdateResult is delivered as msg.obj only when
     * isSuccess holds.
     */
    public void getAppVersion(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/main/getAppVersion";
        if (provider != null) {
            provider.httpGetRequest(baseReq, AppUpdateResult.class, new DataProvider.ResponseHandlerT<AppUpdateResult>() {
                @Override
                public void onResponse(AppUpdateResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Loads the home index as HomeIndexResult from the caller's request; on failure the handler
     * stays silent and only the toast appears.
     */
    public void getIndexData(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/main/index";
        if (provider != null) {
            provider.httpGetRequest(baseReq, HomeIndexResult.class, new DataProvider.ResponseHandlerT<HomeIndexResult>() {
                @Override
                public void onResponse(HomeIndexResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Builds its own empty BaseRequest, so the unread-notice query has no caller parameters; the
     * reply type is HomeReadMsgInfoResult.
     */
    public void getNoticeUnRead(final Handler handler, final int what) {
        BaseRequest baseReq = new BaseRequest();
        baseReq.requestUrl = "v1/notice/getNoticeUnRead";
        if (provider != null) {
            provider.httpGetRequest(baseReq, HomeReadMsgInfoResult.class, new DataProvider.ResponseHandlerT<HomeReadMsgInfoResult>() {
                @Override
                public void onResponse(HomeReadMsgInfoResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Parameterless GET on an empty BaseRequest; the UserInfoResult is posted under the caller's
     * code only on success.
     */
    public void getUserInfo(final Handler handler, final int what) {
        BaseRequest baseReq = new BaseRequest();
        baseReq.requestUrl = "v1/staff/getUserInfo";
        if (provider != null) {
            provider.httpGetRequest(baseReq, UserInfoResult.class, new DataProvider.ResponseHandlerT<UserInfoResult>() {
                @Override
                public void onResponse(UserInfoResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * POSTs the caller's request and returns a CommonResult; a wrong password reported as failure
     * produces a toast and no handler message.
     */
    public void verifyPwd(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/user/verifyPwd";
        if (provider != null) {
            provider.httpPostRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
                @Override
                public void onResponse(CommonResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Hits the same customer-info endpoint as getCustomerInfo but parses the reply as
     * ClientInfoEditResult, so the handler must cast msg.obj to that type; pick between the two
     * methods by the result class the receiver expects.
     */
    public void getPartCustomerInfo(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/customer/getCustomerInfo";
        if (provider != null) {
            provider.httpGetRequest(baseReq, ClientInfoEditResult.class, new DataProvider.ResponseHandlerT<ClientInfoEditResult>() {
                @Override
                public void onResponse(ClientInfoEditResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Same path as getPartCustomerInfo, parsed into ClientCustomerInfoResult instead; the two
     * methods differ only in the response class handed to the provider.
     */
    public void getCustomerInfo(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/customer/getCustomerInfo";
        if (provider != null) {
            provider.httpGetRequest(baseReq, ClientCustomerInfoResult.class, new DataProvider.ResponseHandlerT<ClientCustomerInfoResult>() {
                @Override
                public void onResponse(ClientCustomerInfoResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }


    /**
     * The reply is parsed as ClientAppointResult, not a replay-named type, so the receiving
     * handler must cast msg.obj to ClientAppointResult.
     */
    public void getReplayData(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/replay/getData";
        if (provider != null) {
            provider.httpGetRequest(baseReq, ClientAppointResult.class, new DataProvider.ResponseHandlerT<ClientAppointResult>() {

                @Override
                public void onResponse(ClientAppointResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }


    /**
     * Delivers a ClientNurseDiaryDetailResult, the detail type that matches the list
     * nurseDiaryList returns, from the caller's request via GET.
     */
    public void getReplayDetail(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/replay/detail";
        if (provider != null) {
            provider.httpGetRequest(baseReq, ClientNurseDiaryDetailResult.class, new DataProvider.ResponseHandlerT<ClientNurseDiaryDetailResult>() {
                @Override
                public void onResponse(ClientNurseDiaryDetailResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * POSTs the caller's request to the staff edit path; the generic CommonResult tells success
     * only, so the screen must reload user data itself, for example with getUserInfo.
     */
    public void updateUserInfo(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/staff/editUserInfo";
        if (provider != null) {
            provider.httpPostRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
                @Override
                public void onResponse(CommonResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }


    /**
     * Customer edit counterpart of updateUserInfo: caller's request, POST, CommonResult only on
     * success.
     */
    public void clientEditCustomer(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/customer/editCustomer";
        if (provider != null) {
            provider.httpPostRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
                @Override
                public void onResponse(CommonResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * GET with the caller's request; a StoreResult reaches the handler only when the server
     * reports success.
     */
    public void getStoreInfo(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/store/getStoreInfo";
        if (provider != null) {
            provider.httpGetRequest(baseReq, StoreResult.class, new DataProvider.ResponseHandlerT<StoreResult>() {
                @Override
                public void onResponse(StoreResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Reads the share key as a CommonResult, so any key value has to be taken from the fields
     * CommonResult itself exposes.
     */
    public void getShareKey(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/share/key";
        if (provider != null) {
            provider.httpGetRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
                @Override
                public void onResponse(CommonResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Another share lookup returned as a plain CommonResult over GET; failures toast and post
     * nothing.
     */
    public void getMiniUsername(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/share/mini-username";
        if (provider != null) {
            provider.httpGetRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
                @Override
                public void onResponse(CommonResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Unlike the two share lookups above, this one is a POST, still parsed as CommonResult.
     */
    public void getMiniCode(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/share/mini-acode";
        if (provider != null) {
            provider.httpPostRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
                @Override
                public void onResponse(CommonResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }


    /**
     * Write counterpart of getStoreInfo: POSTs the caller's request and reports success through a
     * CommonResult.
     */
    public void setStoreInfo(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/store/setStoreInfo";
        if (provider != null) {
            provider.httpPostRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
                @Override
                public void onResponse(CommonResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Builds its own empty BaseRequest; the ShareBonusResult is posted only when the server
     * reports success.
     */
    public void myShareCommission(final Handler handler, final int what) {
        BaseRequest baseReq = new BaseRequest();
        baseReq.requestUrl = "v1/activity/myShareCommission";
        if (provider != null) {
            provider.httpGetRequest(baseReq, ShareBonusResult.class, new DataProvider.ResponseHandlerT<ShareBonusResult>() {
                @Override
                public void onResponse(ShareBonusResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Parameterless GET; GroupListResult is also the reply type of getProjectList and
     * getProjectClassList, so one handler branch can parse all three.
     */
    public void getGroupList(final Handler handler, final int what) {
        BaseRequest baseReq = new BaseRequest();
        baseReq.requestUrl = "v1/groupdepartment/getGroupList";
        if (provider != null) {
            provider.httpGetRequest(baseReq, GroupListResult.class, new DataProvider.ResponseHandlerT<GroupListResult>() {
                @Override
                public void onResponse(GroupListResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Chart data arrives as AcieveStatResult from a GET carrying the caller's filters.
     */
    public void getBusiCharts(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/groupdepartment/getBusiCharts";
        if (provider != null) {
            provider.httpGetRequest(baseReq, AcieveStatResult.class, new DataProvider.ResponseHandlerT<AcieveStatResult>() {
                @Override
                public void onResponse(AcieveStatResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Customer chart variant, parsed as CustomerStatResult; the caller's request carries the
     * filters.
     */
    public void getCustomerCharts(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/groupdepartment/getCustomerCharts";
        if (provider != null) {
            provider.httpGetRequest(baseReq, CustomerStatResult.class, new DataProvider.ResponseHandlerT<CustomerStatResult>() {
                @Override
                public void onResponse(CustomerStatResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Delivers CustomerLevelResult; like the other chart calls, a failed reply produces only a
     * toast.
     */
    public void getCustomerLevelStat(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/groupdepartment/getCustomerLevelStat";
        if (provider != null) {
            provider.httpGetRequest(baseReq, CustomerLevelResult.class, new DataProvider.ResponseHandlerT<CustomerLevelResult>() {
                @Override
                public void onResponse(CustomerLevelResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Consumption charts parsed as ConsumeStatResult from the caller's request.
     */
    public void getConsumerCharts(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/groupdepartment/getConsumerCharts";
        if (provider != null) {
            provider.httpGetRequest(baseReq, ConsumeStatResult.class, new DataProvider.ResponseHandlerT<ConsumeStatResult>() {
                @Override
                public void onResponse(ConsumeStatResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Project charts parsed as ProjectStatResult; the delivery rules match the other chart
     * methods.
     */
    public void getProjectCharts(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/groupdepartment/getProjectCharts";
        if (provider != null) {
            provider.httpGetRequest(baseReq, ProjectStatResult.class, new DataProvider.ResponseHandlerT<ProjectStatResult>() {
                @Override
                public void onResponse(ProjectStatResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Returns GroupListResult even though it lists projects, so the handler casts msg.obj to the
     * same type used by getGroupList.
     */
    public void getProjectList(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/groupdepartment/getProjectList";
        if (provider != null) {
            provider.httpGetRequest(baseReq, GroupListResult.class, new DataProvider.ResponseHandlerT<GroupListResult>() {
                @Override
                public void onResponse(GroupListResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Uses a goods path but still parses into GroupListResult, sharing the reply shape with
     * getGroupList and getProjectList.
     */
    public void getProjectClassList(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/goods/getProjectClassList";
        if (provider != null) {
            provider.httpGetRequest(baseReq, GroupListResult.class, new DataProvider.ResponseHandlerT<GroupListResult>() {
                @Override
                public void onResponse(GroupListResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * A lookup sent as POST rather than GET; the BossSidListResult reaches the handler only on
     * success.
     */
    public void findStoreBoss(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/store/findStoreBoss";
        if (provider != null) {
            provider.httpPostRequest(baseReq, BossSidListResult.class, new DataProvider.ResponseHandlerT<BossSidListResult>() {
                @Override
                public void onResponse(BossSidListResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * POSTs the caller's application request; the outcome comes back as CommonResult.
     */
    public void setApply(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/store/setApply";
        if (provider != null) {
            provider.httpPostRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
                @Override
                public void onResponse(CommonResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Calls provider with no null guard, unlike most methods in this class, so getInstance must
     * have run earlier or the call throws NullPointerException; the reply is parsed as
     * AreaListResult.
     */
    public void getAreaList(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/main/getPCD";
        provider.httpGetRequest(baseReq, AreaListResult.class, new DataProvider.ResponseHandlerT<AreaListResult>() {
            @Override
            public void onResponse(AreaListResult response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * GET returning ValidStoreResult; the caller's request carries any filters.
     */
    public void getValidStore(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/store/getValidStoreList";
        if (provider != null) {
            provider.httpGetRequest(baseReq, ValidStoreResult.class, new DataProvider.ResponseHandlerT<ValidStoreResult>() {
                @Override
                public void onResponse(ValidStoreResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * One of several customer lists that all share ClientListBeanResult, so a single adapter can
     * take any of them; only the path and the caller's filters differ.
     */
    public void getLessThan2Customers(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/customer/getLessThan2Customers";
        if (provider != null) {
            provider.httpGetRequest(baseReq, ClientListBeanResult.class, new DataProvider.ResponseHandlerT<ClientListBeanResult>() {
                @Override
                public void onResponse(ClientListBeanResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Uses the generic customers path and returns ClientListBeanResult, like the other customer
     * list methods.
     */
    public void getCardCustomers(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/customer/getCustomers";
        if (provider != null) {
            provider.httpGetRequest(baseReq, ClientListBeanResult.class, new DataProvider.ResponseHandlerT<ClientListBeanResult>() {
                @Override
                public void onResponse(ClientListBeanResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Delivers CustomerAttendanceResult; getCustomerAttendanceDetail is its detail counterpart.
     */
    public void getCustomerAttendances(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/customer/getCustomerAttendances";
        if (provider != null) {
            provider.httpGetRequest(baseReq, CustomerAttendanceResult.class, new DataProvider.ResponseHandlerT<CustomerAttendanceResult>() {
                @Override
                public void onResponse(CustomerAttendanceResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Detail view of one attendance record, parsed as CustomerAttendanceDetailResult from the
     * caller's request.
     */
    public void getCustomerAttendanceDetail(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/customer/getCustomerAttendanceDetail";
        if (provider != null) {
            provider.httpGetRequest(baseReq, CustomerAttendanceDetailResult.class, new DataProvider.ResponseHandlerT<CustomerAttendanceDetailResult>() {
                @Override
                public void onResponse(CustomerAttendanceDetailResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Returns ClientListBeanResult for the current user's customers; an empty list still counts as
     * success and is posted if the server marks it so.
     */
    public void getMyCustomerList(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/customer/getMyCustomerList";
        if (provider != null) {
            provider.httpGetRequest(baseReq, ClientListBeanResult.class, new DataProvider.ResponseHandlerT<ClientListBeanResult>() {
                @Override
                public void onResponse(ClientListBeanResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * The filter options arrive as ClientScreenResult via GET.
     */
    public void getFilterList(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/customer/getFilterList";
        if (provider != null) {
            provider.httpGetRequest(baseReq, ClientScreenResult.class, new DataProvider.ResponseHandlerT<ClientScreenResult>() {
                @Override
                public void onResponse(ClientScreenResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Plain network GET for the customer list; getCacheClientList uses the same path and result
     * type through the cache-first transport.
     */
    public void getClientList(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/customer/getList";
        if (provider != null) {
            provider.httpGetRequest(baseReq, ClientListBeanResult.class, new DataProvider.ResponseHandlerT<ClientListBeanResult>() {
                @Override
                public void onResponse(ClientListBeanResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Same path and ClientListBeanResult as getClientList but goes through httpCacheFirstRequest;
     * every onResponse call from the provider is routed through doCallBack, so if the provider
     * answers more than once the handler gets one message per answer under the same code.
     */
    public void getCacheClientList(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/customer/getList";
        if (provider != null) {
            provider.httpCacheFirstRequest(baseReq, ClientListBeanResult.class, new DataProvider.ResponseHandlerT<ClientListBeanResult>() {
                @Override
                public void onResponse(ClientListBeanResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Builds its own empty BaseRequest; the staff customer count comes back as
     * ClientStaffNumResult.
     */
    public void getStaffCustomerNum(final Handler handler, final int what) {
        BaseRequest baseReq = new BaseRequest();
        baseReq.requestUrl = "v1/customer/getStaffCustomerNum";
        if (provider != null) {
            provider.httpGetRequest(baseReq, ClientStaffNumResult.class, new DataProvider.ResponseHandlerT<ClientStaffNumResult>() {
                @Override
                public void onResponse(ClientStaffNumResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Birthday list from the caller's request, delivered as ClientListBeanResult like the other
     * customer lists.
     */
    public void getClientBirthDayList(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/customer/getMonthBirthDay";
        if (provider != null) {
            provider.httpGetRequest(baseReq, ClientListBeanResult.class, new DataProvider.ResponseHandlerT<ClientListBeanResult>() {
                @Override
                public void onResponse(ClientListBeanResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Another ClientListBeanResult list; only the path and the caller's filters tell it apart from
     * getUnpaidCustomers.
     */
    public void getUnconsumedCustomers(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/customer/getUnconsumedCustomers";
        if (provider != null) {
            provider.httpGetRequest(baseReq, ClientListBeanResult.class, new DataProvider.ResponseHandlerT<ClientListBeanResult>() {
                @Override
                public void onResponse(ClientListBeanResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Unpaid-customer list, same result type and delivery rules as getUnconsumedCustomers.
     */
    public void getUnpaidCustomers(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/customer/getUnpaidCustomers";
        if (provider != null) {
            provider.httpGetRequest(baseReq, ClientListBeanResult.class, new DataProvider.ResponseHandlerT<ClientListBeanResult>() {
                @Override
                public void onResponse(ClientListBeanResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Label list parsed as ClientLabelResult; addLabel and editLabel change labels but return only
     * CommonResult, so a reload goes through this method.
     */
    public void getLabel(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/setting/getLabel";
        if (provider != null) {
            provider.httpGetRequest(baseReq, ClientLabelResult.class, new DataProvider.ResponseHandlerT<ClientLabelResult>() {
                @Override
                public void onResponse(ClientLabelResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Same path as getBaicSettingList but parsed as ClientBaicResult; the result class the handler
     * expects decides which of the two to call.
     */
    public void getBaicList(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/setting/getBaicSettingList";
        if (provider != null) {
            provider.httpGetRequest(baseReq, ClientBaicResult.class, new DataProvider.ResponseHandlerT<ClientBaicResult>() {
                @Override
                public void onResponse(ClientBaicResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Score list as ClientScoreResult; getScoreDetail loads one entry.
     */
    public void getMyScoreList(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/customer/getMyScoreList";
        if (provider != null) {
            provider.httpGetRequest(baseReq, ClientScoreResult.class, new DataProvider.ResponseHandlerT<ClientScoreResult>() {
                @Override
                public void onResponse(ClientScoreResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Despite its name it reads beauty coins, parsed as ClientBeautyCoinResult.
     */
    public void getMyIconList(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/customer/getMyBeautyCoins";
        if (provider != null) {
            provider.httpGetRequest(baseReq, ClientBeautyCoinResult.class, new DataProvider.ResponseHandlerT<ClientBeautyCoinResult>() {
                @Override
                public void onResponse(ClientBeautyCoinResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Coupon list delivered as ClientVoucherResult; getCouponDetail supplies the detail view.
     */
    public void getMyCouponList(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/customer/getMyCouponList";
        if (provider != null) {
            provider.httpGetRequest(baseReq, ClientVoucherResult.class, new DataProvider.ResponseHandlerT<ClientVoucherResult>() {
                @Override
                public void onResponse(ClientVoucherResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Single coupon detail as ClientVoucherDetailResult, located by the caller's request.
     */
    public void getCouponDetail(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/customer/getCouponDetail";
        if (provider != null) {
            provider.httpGetRequest(baseReq, ClientVoucherDetailResult.class, new DataProvider.ResponseHandlerT<ClientVoucherDetailResult>() {
                @Override
                public void onResponse(ClientVoucherDetailResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Account log entries come back as ClientAccountResult via GET.
     */
    public void getMyAccountList(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/customer/myAccountLog";
        if (provider != null) {
            provider.httpGetRequest(baseReq, ClientAccountResult.class, new DataProvider.ResponseHandlerT<ClientAccountResult>() {
                @Override
                public void onResponse(ClientAccountResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }
    /**
     * Workload statistics read with the caller's request and delivered as HomeWorkLoadResult.
     */
    public void getWorkloadStat(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/appoint/workloadStat";
        if (provider != null) {
            provider.httpGetRequest(baseReq, HomeWorkLoadResult.class, new DataProvider.ResponseHandlerT<HomeWorkLoadResult>() {
                @Override
                public void onResponse(HomeWorkLoadResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }


    /**
     * Builds its own empty BaseRequest, so the workload list cannot be filtered through this
     * method; reply type HomeWorkListResult.
     */
    public void getWorkloadList(final Handler handler, final int what) {
        BaseRequest baseReq = new BaseRequest();
        baseReq.requestUrl = "v1/appoint/workloadList";
        if (provider != null) {
            provider.httpGetRequest(baseReq, HomeWorkListResult.class, new DataProvider.ResponseHandlerT<HomeWorkListResult>() {
                @Override
                public void onResponse(HomeWorkListResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }
    /**
     * Detail of a score entry, parsed as ClientScoreDetailResult.
     */
    public void getScoreDetail(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/customer/getScoreDetail";
        if (provider != null) {
            provider.httpGetRequest(baseReq, ClientScoreDetailResult.class, new DataProvider.ResponseHandlerT<ClientScoreDetailResult>() {
                @Override
                public void onResponse(ClientScoreDetailResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }
    /**
     * Returns TechBusiDetailResult for the caller's request; failures toast and post nothing.
     */
    public void getTechBusiDetail(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/busi/techBusiDetail";
        if (provider != null) {
            provider.httpGetRequest(baseReq, TechBusiDetailResult.class, new DataProvider.ResponseHandlerT<TechBusiDetailResult>() {
                @Override
                public void onResponse(TechBusiDetailResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }
    /**
     * Parameterless GET; the model list arrives as ModelListResult.
     */
    public void getModelList(final Handler handler, final int what) {
        BaseRequest baseReq = new BaseRequest();
        baseReq.requestUrl = "v1/notice/getModelList";
        if (provider != null) {
            provider.httpGetRequest(baseReq, ModelListResult.class, new DataProvider.ResponseHandlerT<ModelListResult>() {
                @Override
                public void onResponse(ModelListResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }
    /**
     * Notice list for the caller's request, parsed as NoticeListResult.
     */
    public void getNoticeList(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/notice/getNoticeList";
        if (provider != null) {
            provider.httpGetRequest(baseReq, NoticeListResult.class, new DataProvider.ResponseHandlerT<NoticeListResult>() {
                @Override
                public void onResponse(NoticeListResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Order detail delivered as ClientOrderDetailResult, matching the list type customerOrderList
     * returns.
     */
    public void getOrderDetail(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/order/getOrderDetail";
        if (provider != null) {
            provider.httpGetRequest(baseReq, ClientOrderDetailResult.class, new DataProvider.ResponseHandlerT<ClientOrderDetailResult>() {
                @Override
                public void onResponse(ClientOrderDetailResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Shares its path with getWeekOrderDayList; this one parses the reply as
     * HomeWeekOrderDetailResult, so callers pick by the result type they need.
     */
    public void getWeekOrderDetail(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/appoint/detail";
        if (provider != null) {
            provider.httpGetRequest(baseReq, HomeWeekOrderDetailResult.class, new DataProvider.ResponseHandlerT<HomeWeekOrderDetailResult>() {
                @Override
                public void onResponse(HomeWeekOrderDetailResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Same appointment detail path as getWeekOrderDetail, parsed instead as
     * HomeWeekOrderDayListResult.
     */
    public void getWeekOrderDayList(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/appoint/detail";
        if (provider != null) {
            provider.httpGetRequest(baseReq, HomeWeekOrderDayListResult.class, new DataProvider.ResponseHandlerT<HomeWeekOrderDayListResult>() {
                @Override
                public void onResponse(HomeWeekOrderDayListResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Card list returned as ClientCardResult; myValueCardsList reuses that type for stored-value
     * cards.
     */
    public void myCardList(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/customer/myCard";
        if (provider != null) {
            provider.httpGetRequest(baseReq, ClientCardResult.class, new DataProvider.ResponseHandlerT<ClientCardResult>() {
                @Override
                public void onResponse(ClientCardResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Delivers ClientCardResult like myCardList, so one handler branch can parse both card kinds.
     */
    public void myValueCardsList(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/customer/myValueCards";
        if (provider != null) {
            provider.httpGetRequest(baseReq, ClientCardResult.class, new DataProvider.ResponseHandlerT<ClientCardResult>() {
                @Override
                public void onResponse(ClientCardResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Product holdings parsed as ClientProductResult from the caller's request.
     */
    public void myProductList(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/customer/myProduct";
        if (provider != null) {
            provider.httpGetRequest(baseReq, ClientProductResult.class, new DataProvider.ResponseHandlerT<ClientProductResult>() {
                @Override
                public void onResponse(ClientProductResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Consumption records as ClientConsumeResult; the three methods below reuse that type for
     * recharge, cash and refund logs.
     */
    public void customerConsumption(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/customer/customerConsumption";
        if (provider != null) {
            provider.httpGetRequest(baseReq, ClientConsumeResult.class, new DataProvider.ResponseHandlerT<ClientConsumeResult>() {
                @Override
                public void onResponse(ClientConsumeResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Recharge log, parsed as ClientConsumeResult like customerConsumption.
     */
    public void myValueRechargeLogs(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/customer/myValueRechargeLogs";
        if (provider != null) {
            provider.httpGetRequest(baseReq, ClientConsumeResult.class, new DataProvider.ResponseHandlerT<ClientConsumeResult>() {
                @Override
                public void onResponse(ClientConsumeResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Cash log, parsed as ClientConsumeResult; only the path differs from myValueRechargeLogs.
     */
    public void myValueCashLogs(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/customer/myValueCashLogs";
        if (provider != null) {
            provider.httpGetRequest(baseReq, ClientConsumeResult.class, new DataProvider.ResponseHandlerT<ClientConsumeResult>() {
                @Override
                public void onResponse(ClientConsumeResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Refund records read via GET and parsed as ClientConsumeResult, like the consumption logs
     * above.
     */
    public void customerRefund(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/customer/customerRefund";
        if (provider != null) {
            provider.httpGetRequest(baseReq, ClientConsumeResult.class, new DataProvider.ResponseHandlerT<ClientConsumeResult>() {
                @Override
                public void onResponse(ClientConsumeResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Package list as ClientBeautyPackageResult; myBeautyPackageDetail loads one package.
     */
    public void myBeautyPackageList(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/customer/myBeautyPackage";
        if (provider != null) {
            provider.httpGetRequest(baseReq, ClientBeautyPackageResult.class, new DataProvider.ResponseHandlerT<ClientBeautyPackageResult>() {
                @Override
                public void onResponse(ClientBeautyPackageResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Package detail parsed as ClientMyBeautyPacDetailkResult, the class named as it stands.
     */
    public void myBeautyPackageDetail(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/customer/myBeautyPackageDetail";
        if (provider != null) {
            provider.httpGetRequest(baseReq, ClientMyBeautyPacDetailkResult.class, new DataProvider.ResponseHandlerT<ClientMyBeautyPacDetailkResult>() {
                @Override
                public void onResponse(ClientMyBeautyPacDetailkResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }
    /**
     * Customer order list as ClientOrderResult; getOrderDetail supplies each entry's detail.
     */
    public void customerOrderList(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/customer/customerOrder";
        if (provider != null) {
            provider.httpGetRequest(baseReq, ClientOrderResult.class, new DataProvider.ResponseHandlerT<ClientOrderResult>() {
                @Override
                public void onResponse(ClientOrderResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Nurse diary list as ClientNurseDiaryResult; entries are added through addNurseDiary and read
     * back through getReplayDetail.
     */
    public void nurseDiaryList(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/replay/nurseDiaryList";
        if (provider != null) {
            provider.httpGetRequest(baseReq, ClientNurseDiaryResult.class, new DataProvider.ResponseHandlerT<ClientNurseDiaryResult>() {
                @Override
                public void onResponse(ClientNurseDiaryResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }
    /**
     * Return-visit list parsed as ClientRetVisitResult; addRetVisit writes new entries.
     */
    public void retVisitList(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/busi/retVisitList";
        if (provider != null) {
            provider.httpGetRequest(baseReq, ClientRetVisitResult.class, new DataProvider.ResponseHandlerT<ClientRetVisitResult>() {
                @Override
                public void onResponse(ClientRetVisitResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }
    /**
     * Store matters parsed as ShopAddairsResult from the caller's request.
     */
    public void storeMatterList(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/busi/storeMatterList";
        if (provider != null) {
            provider.httpGetRequest(baseReq, ShopAddairsResult.class, new DataProvider.ResponseHandlerT<ShopAddairsResult>() {
                @Override
                public void onResponse(ShopAddairsResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }
    /**
     * Report read as SkinTestResult; saveReport writes it back by POST.
     */
    public void getReport(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/customer/getReport";
        if (provider != null) {
            provider.httpGetRequest(baseReq, SkinTestResult.class, new DataProvider.ResponseHandlerT<SkinTestResult>() {
                @Override
                public void onResponse(SkinTestResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }
    /**
     * Shares MyBusiResult with techBusiStat, so the same parsing code serves both performance
     * views.
     */
    public void getCustomerBusi(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/customer/getCustomerBusi";
        if (provider != null) {
            provider.httpGetRequest(baseReq, MyBusiResult.class, new DataProvider.ResponseHandlerT<MyBusiResult>() {
                @Override
                public void onResponse(MyBusiResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }
    /**
     * Path and name differ but the reply is MyBusiResult, like getCustomerBusi.
     */
    public void techBusiStat(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/busi/myPerformance";
        if (provider != null) {
            provider.httpGetRequest(baseReq, MyBusiResult.class, new DataProvider.ResponseHandlerT<MyBusiResult>() {
                @Override
                public void onResponse(MyBusiResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }
    /**
     * Write side of getReport; success is reported only through CommonResult.
     */
    public void saveReport(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/customer/saveReport";
        if (provider != null) {
            provider.httpPostRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
                @Override
                public void onResponse(CommonResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }
    /**
     * Consuming customers per goods item, parsed as HomeMyProjectResult.
     */
    public void getConsumeCustomer(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/goods/getConsumeCustomer";
        if (provider != null) {
            provider.httpGetRequest(baseReq, HomeMyProjectResult.class, new DataProvider.ResponseHandlerT<HomeMyProjectResult>() {
                @Override
                public void onResponse(HomeMyProjectResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Goods list delivered as HomeAddOrderResult via GET with the caller's filters.
     */
    public void getGoodsList(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/goods/goodsList";
        if (provider != null) {
            provider.httpGetRequest(baseReq, HomeAddOrderResult.class, new DataProvider.ResponseHandlerT<HomeAddOrderResult>() {
                @Override
                public void onResponse(HomeAddOrderResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }
    /**
     * Builds its own empty BaseRequest and parses the switch state as BonusTabResult, so the
     * handler casts msg.obj to that type.
     */
    public void checkAddGoodsSwitch(final Handler handler, final int what) {
        BaseRequest baseReq = new BaseRequest();
        baseReq.requestUrl = "v1/goods/checkAddGoodsSwitch";
        if (provider != null) {
            provider.httpGetRequest(baseReq, BonusTabResult.class, new DataProvider.ResponseHandlerT<BonusTabResult>() {
                @Override
                public void onResponse(BonusTabResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }
    /**
     * Stock query returning StockResult; outOrInProductStock reuses that type.
     */
    public void getProductStock(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/goods/getProductStock";
        if (provider != null) {
            provider.httpGetRequest(baseReq, StockResult.class, new DataProvider.ResponseHandlerT<StockResult>() {
                @Override
                public void onResponse(StockResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }
    /**
     * Stock movement sent as GET, not POST, and parsed as StockResult; any parameters travel the
     * way DataProvider sends GET requests.
     */
    public void outOrInProductStock(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/goods/outOrInProductStock";
        if (provider != null) {
            provider.httpGetRequest(baseReq, StockResult.class, new DataProvider.ResponseHandlerT<StockResult>() {
                @Override
                public void onResponse(StockResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Appointment deletion by POST; success comes back only as a CommonResult message.
     */
    public void postDel(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/appoint/postDel";
        if (provider != null) {
            provider.httpPostRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
                @Override
                public void onResponse(CommonResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Appointment confirmation, with the same POST and CommonResult flow as postDel.
     */
    public void postConfirm(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/appoint/postConfirm";
        if (provider != null) {
            provider.httpPostRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
                @Override
                public void onResponse(CommonResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Saves an appointment from the caller's request; a server rejection shows a toast and posts
     * nothing.
     */
    public void postSave(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/appoint/postSave";
        if (provider != null) {
            provider.httpPostRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
                @Override
                public void onResponse(CommonResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Adds a customer via POST; the reply carries no customer payload beyond CommonResult.
     */
    public void addCustomer(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/customer/addCustomer";
        if (provider != null) {
            provider.httpPostRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
                @Override
                public void onResponse(CommonResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Posts to the replay save path, so nurse diary entries and replay data share a server path
     * family.
     */
    public void addNurseDiary(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/replay/postSave";
        if (provider != null) {
            provider.httpPostRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
                @Override
                public void onResponse(CommonResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Creates a label; reload the list with getLabel to see it, since only CommonResult comes
     * back.
     */
    public void addLabel(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/setting/addLabel";
        if (provider != null) {
            provider.httpPostRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
                @Override
                public void onResponse(CommonResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Edits a label with the same flow as addLabel.
     */
    public void editLabel(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/setting/editLabel";
        if (provider != null) {
            provider.httpPostRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
                @Override
                public void onResponse(CommonResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }
    /**
     * Adds a return visit; the new entry appears in retVisitList after a reload.
     */
    public void addRetVisit(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/busi/addRetVisit";
        if (provider != null) {
            provider.httpPostRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
                @Override
                public void onResponse(CommonResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }
    /**
     * Template list parsed as ClientTemplateResult; addRetVisitTpl adds to it.
     */
    public void retVisitTplList(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/busi/retVisitTplList";
        if (provider != null) {
            provider.httpGetRequest(baseReq, ClientTemplateResult.class, new DataProvider.ResponseHandlerT<ClientTemplateResult>() {
                @Override
                public void onResponse(ClientTemplateResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }
    /**
     * POSTs a new return-visit template and returns CommonResult.
     */
    public void addRetVisitTpl(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/busi/addRetVisitTpl";
        if (provider != null) {
            provider.httpPostRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
                @Override
                public void onResponse(CommonResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }
    /**
     * The staff unbind counterpart of clientBindStaffCustomer; both return CommonResult.
     */
    public void clientUnbindStaffCustomer(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/customer/unbindStaffCustomer";
        if (provider != null) {
            provider.httpPostRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
                @Override
                public void onResponse(CommonResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }
    /**
     * Binds a customer to staff from the caller's request; delivery follows doCallBack.
     */
    public void clientBindStaffCustomer(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/customer/bindStaffCustomer";
        if (provider != null) {
            provider.httpPostRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
                @Override
                public void onResponse(CommonResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }
    /**
     * Operator-side bind, paired with clientOperatorUnbindCustomer.
     */
    public void clientOperatorBindCustomer(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/customer/operatorBindCustomer";
        if (provider != null) {
            provider.httpPostRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
                @Override
                public void onResponse(CommonResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }
    /**
     * Operator-side unbind; a failure produces only a toast.
     */
    public void clientOperatorUnbindCustomer(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/customer/operatorUnbindCustomer";
        if (provider != null) {
            provider.httpPostRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
                @Override
                public void onResponse(CommonResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }
    /**
     * Role edit for a staff member, POST with CommonResult.
     */
    public void editStaffRole(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/staff/editStaffRole";
        if (provider != null) {
            provider.httpPostRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
                @Override
                public void onResponse(CommonResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Adds a staff member; the reply is only CommonResult, so refresh with clientStaffList.
     */
    public void addStaff(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/staff/addStaff";
        if (provider != null) {
            provider.httpPostRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
                @Override
                public void onResponse(CommonResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * POSTs the caller's relation-binding request; the result is CommonResult.
     */
    public void setRelbind(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/staff/setRelbind";
        if (provider != null) {
            provider.httpPostRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
                @Override
                public void onResponse(CommonResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Approval POST; the handler hears only on success.
     */
    public void agreeStaff(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/staff/agreeStaff";
        if (provider != null) {
            provider.httpPostRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
                @Override
                public void onResponse(CommonResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Staff list parsed as StaffResult from the caller's request.
     */
    public void clientStaffList(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/staff/getStaffList";
        if (provider != null) {
            provider.httpGetRequest(baseReq, StaffResult.class, new DataProvider.ResponseHandlerT<StaffResult>() {
                @Override
                public void onResponse(StaffResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Parameterless GET on an empty BaseRequest; the boss statistics arrive as HomeBossStatResult.
     */
    public void bossStat(final Handler handler, final int what) {
        BaseRequest baseReq = new BaseRequest();
        baseReq.requestUrl = "v1/plan/bossStat";
        if (provider != null) {
            provider.httpGetRequest(baseReq, HomeBossStatResult.class, new DataProvider.ResponseHandlerT<HomeBossStatResult>() {
                @Override
                public void onResponse(HomeBossStatResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Builds its own request and parses the monthly plan as HomeStaffTaskResult; editBossMonthPlan
     * is the write side.
     */
    public void bossMonthPlan(final Handler handler, final int what) {
        BaseRequest baseReq = new BaseRequest();
        baseReq.requestUrl = "v1/plan/bossMonthPlan";
        if (provider != null) {
            provider.httpGetRequest(baseReq, HomeStaffTaskResult.class, new DataProvider.ResponseHandlerT<HomeStaffTaskResult>() {
                @Override
                public void onResponse(HomeStaffTaskResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Writes the boss monthly plan from the caller's request; bossMonthPlan reads it back.
     */
    public void editBossMonthPlan(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/plan/editBossMonthPlan";
        if (provider != null) {
            provider.httpPostRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
                @Override
                public void onResponse(CommonResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Parameterless list of plan customers as HomeTargetClientResult; addPlanCustomer and
     * delPlanCustomer change it.
     */
    public void planCustomerList(final Handler handler, final int what) {
        BaseRequest baseReq = new BaseRequest();
        baseReq.requestUrl = "v1/plan/planCustomerList";
        if (provider != null) {
            provider.httpGetRequest(baseReq, HomeTargetClientResult.class, new DataProvider.ResponseHandlerT<HomeTargetClientResult>() {
                @Override
                public void onResponse(HomeTargetClientResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Adds a customer to the plan list by POST.
     */
    public void addPlanCustomer(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/plan/addPlanCustomer";
        if (provider != null) {
            provider.httpPostRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
                @Override
                public void onResponse(CommonResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Builds its own empty BaseRequest; the monthly plan arrives as HomeMonthPlanResult.
     */
    public void monthPlan(final Handler handler, final int what) {
        BaseRequest baseReq = new BaseRequest();
        baseReq.requestUrl = "v1/plan/monthPlan";
        if (provider != null) {
            provider.httpGetRequest(baseReq, HomeMonthPlanResult.class, new DataProvider.ResponseHandlerT<HomeMonthPlanResult>() {
                @Override
                public void onResponse(HomeMonthPlanResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Parameterless analysis read, parsed as HomeActualResult.
     */
    public void customerAnalyzeActual(final Handler handler, final int what) {
        BaseRequest baseReq = new BaseRequest();
        baseReq.requestUrl = "v1/plan/customerAnalyzeActual";
        if (provider != null) {
            provider.httpGetRequest(baseReq, HomeActualResult.class, new DataProvider.ResponseHandlerT<HomeActualResult>() {
                @Override
                public void onResponse(HomeActualResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Evening customer analysis from the caller's request, parsed as NightCustomerResult.
     */
    public void nightCustomerAnalysis(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/meeting/nightCustomerAnalysis";
        if (provider != null) {
            provider.httpGetRequest(baseReq, NightCustomerResult.class, new DataProvider.ResponseHandlerT<NightCustomerResult>() {
                @Override
                public void onResponse(NightCustomerResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Removes a plan customer; mirrors addPlanCustomer.
     */
    public void delPlanCustomer(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/plan/delPlanCustomer";
        if (provider != null) {
            provider.httpPostRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
                @Override
                public void onResponse(CommonResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Builds its own request; the boss view reply is HomeStaffPlayBackResult.
     */
    public void bossView(final Handler handler, final int what) {
        BaseRequest baseReq = new BaseRequest();
        baseReq.requestUrl = "v1/replay/bossView";
        if (provider != null) {
            provider.httpGetRequest(baseReq, HomeStaffPlayBackResult.class, new DataProvider.ResponseHandlerT<HomeStaffPlayBackResult>() {
                @Override
                public void onResponse(HomeStaffPlayBackResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Shares NightTodayResult with nightTodayStat but takes no request, so it always sends an
     * empty BaseRequest.
     */
    public void nightTomorrowStat(final Handler handler, final int what) {
        BaseRequest baseReq = new BaseRequest();
        baseReq.requestUrl = "v1/meeting/nightTomorrowStat";
        if (provider != null) {
            provider.httpGetRequest(baseReq, NightTodayResult.class, new DataProvider.ResponseHandlerT<NightTodayResult>() {
                @Override
                public void onResponse(NightTodayResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Same reply type as nightTomorrowStat, but accepts the caller's request for parameters.
     */
    public void nightTodayStat(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/meeting/nightTodayStat";
        if (provider != null) {
            provider.httpGetRequest(baseReq, NightTodayResult.class, new DataProvider.ResponseHandlerT<NightTodayResult>() {
                @Override
                public void onResponse(NightTodayResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Today's customers for the evening meeting, parsed as NightTodayCustomerResult.
     */
    public void nightTodayCustomer(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/meeting/nightTodayCustomer";
        if (provider != null) {
            provider.httpGetRequest(baseReq, NightTodayCustomerResult.class, new DataProvider.ResponseHandlerT<NightTodayCustomerResult>() {
                @Override
                public void onResponse(NightTodayCustomerResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Parses the reply as the nested NightTodayViewResult.DataBean1, which therefore serves as a
     * complete response and goes through the same doCallBack success check.
     */
    public void nightTodayIncome(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/meeting/nightTodayIncome";
        if (provider != null) {
            provider.httpGetRequest(baseReq, NightTodayViewResult.DataBean1.class, new DataProvider.ResponseHandlerT<NightTodayViewResult.DataBean1>() {
                @Override
                public void onResponse(NightTodayViewResult.DataBean1 response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Full evening view as NightTodayViewResult; nightTodayIncome reads only its nested DataBean1
     * part.
     */
    public void nightTodayView(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/meeting/nightTodayView";
        if (provider != null) {
            provider.httpGetRequest(baseReq, NightTodayViewResult.class, new DataProvider.ResponseHandlerT<NightTodayViewResult>() {
                @Override
                public void onResponse(NightTodayViewResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Parameterless; the reply type is NightTomrrowViewResult, named as it stands.
     */
    public void nightTomorrowStaffBusi(final Handler handler, final int what) {
        BaseRequest baseReq = new BaseRequest();
        baseReq.requestUrl = "v1/meeting/nightTomorrowStaffBusi";
        if (provider != null) {
            provider.httpGetRequest(baseReq, NightTomrrowViewResult.class, new DataProvider.ResponseHandlerT<NightTomrrowViewResult>() {
                @Override
                public void onResponse(NightTomrrowViewResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Builds its own empty BaseRequest and delivers NightTomorrowCustomerResult.
     */
    public void nightTomorrowCustomer(final Handler handler, final int what) {
        BaseRequest baseReq = new BaseRequest();
        baseReq.requestUrl = "v1/meeting/nightTomorrowCustomer";
        if (provider != null) {
            provider.httpGetRequest(baseReq, NightTomorrowCustomerResult.class, new DataProvider.ResponseHandlerT<NightTomorrowCustomerResult>() {
                @Override
                public void onResponse(NightTomorrowCustomerResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Write side of the evening statistics; only CommonResult comes back.
     */
    public void editNightTodayStat(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/meeting/editNightTodayStat";
        if (provider != null) {
            provider.httpPostRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
                @Override
                public void onResponse(CommonResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Reads the replay list for the to-do screen as HomeTodoPlayBackResult.
     */
    public void todoList(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/replay/getList";
        if (provider != null) {
            provider.httpGetRequest(baseReq, HomeTodoPlayBackResult.class, new DataProvider.ResponseHandlerT<HomeTodoPlayBackResult>() {
                @Override
                public void onResponse(HomeTodoPlayBackResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Parameterless morning statistics as MorningStatResult; editMorningStat and
     * editMorningStatFirst write them.
     */
    public void morningStat(final Handler handler, final int what) {
        BaseRequest baseReq = new BaseRequest();
        baseReq.requestUrl = "v1/meeting/morningStat";
        if (provider != null) {
            provider.httpGetRequest(baseReq, MorningStatResult.class, new DataProvider.ResponseHandlerT<MorningStatResult>() {
                @Override
                public void onResponse(MorningStatResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Builds its own request; the morning view arrives as MorningViewResult.
     */
    public void morningView(final Handler handler, final int what) {
        BaseRequest baseReq = new BaseRequest();
        baseReq.requestUrl = "v1/meeting/morningView";
        if (provider != null) {
            provider.httpGetRequest(baseReq, MorningViewResult.class, new DataProvider.ResponseHandlerT<MorningViewResult>() {
                @Override
                public void onResponse(MorningViewResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Morning info read with an empty BaseRequest; editMorningInfo writes it.
     */
    public void morningInfo(final Handler handler, final int what) {
        BaseRequest baseReq = new BaseRequest();
        baseReq.requestUrl = "v1/meeting/morningInfo";
        if (provider != null) {
            provider.httpGetRequest(baseReq, MorningInfoResult.class, new DataProvider.ResponseHandlerT<MorningInfoResult>() {
                @Override
                public void onResponse(MorningInfoResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Noon info parsed as PauseStatResult; editNoonInfo and editNoonStat are the write side.
     */
    public void noonInfo(final Handler handler, final int what) {
        BaseRequest baseReq = new BaseRequest();
        baseReq.requestUrl = "v1/meeting/noonInfo";
        if (provider != null) {
            provider.httpGetRequest(baseReq, PauseStatResult.class, new DataProvider.ResponseHandlerT<PauseStatResult>() {
                @Override
                public void onResponse(PauseStatResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Writes morning statistics; editMorningStatFirst uses a separate path with the same flow.
     */
    public void editMorningStat(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/meeting/editMorningStat";
        if (provider != null) {
            provider.httpPostRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
                @Override
                public void onResponse(CommonResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Separate path from editMorningStat with an identical POST and CommonResult flow; the server
     * decides the difference.
     */
    public void editMorningStatFirst(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/meeting/editMorningStatFirst";
        if (provider != null) {
            provider.httpPostRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
                @Override
                public void onResponse(CommonResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Saves morning info from the caller's request.
     */
    public void editMorningInfo(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/meeting/editMorningInfo";
        if (provider != null) {
            provider.httpPostRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
                @Override
                public void onResponse(CommonResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Saves noon info; read back through noonInfo.
     */
    public void editNoonInfo(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/meeting/editNoonInfo";
        if (provider != null) {
            provider.httpPostRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
                @Override
                public void onResponse(CommonResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Saves noon statistics with the same flow as editNoonInfo.
     */
    public void editNoonStat(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/meeting/editNoonStat";
        if (provider != null) {
            provider.httpPostRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
                @Override
                public void onResponse(CommonResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Goods detail parsed as CommodityDetailResult; editGoods writes changes.
     */
    public void goodsDetail(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/goods/goodsDetail";
        if (provider != null) {
            provider.httpGetRequest(baseReq, CommodityDetailResult.class, new DataProvider.ResponseHandlerT<CommodityDetailResult>() {
                @Override
                public void onResponse(CommodityDetailResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Same path as getBaicList but parsed as BaicSettingListResult, the type also returned by
     * getEffectConsumeTypeList.
     */
    public void getBaicSettingList(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/setting/getBaicSettingList";
        if (provider != null) {
            provider.httpGetRequest(baseReq, BaicSettingListResult.class, new DataProvider.ResponseHandlerT<BaicSettingListResult>() {
                @Override
                public void onResponse(BaicSettingListResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Returns BaicSettingListResult from a different path, so callers can reuse the parsing used
     * for getBaicSettingList.
     */
    public void getEffectConsumeTypeList(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/setting/effectConsumeTypeList";
        if (provider != null) {
            provider.httpGetRequest(baseReq, BaicSettingListResult.class, new DataProvider.ResponseHandlerT<BaicSettingListResult>() {
                @Override
                public void onResponse(BaicSettingListResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Confirms attendance by POST; on failure the server message is toasted and the handler gets
     * no message.
     */
    public void attendanceConfirm(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/attendance/confirm";
        if (provider != null) {
            provider.httpPostRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
                @Override
                public void onResponse(CommonResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Distance check read as CommonResult, so the handler receives only the generic fields.
     */
    public void attendanceGetDistance(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/attendance/getDistance";
        if (provider != null) {
            provider.httpGetRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
                @Override
                public void onResponse(CommonResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Builds its own request; personal attendance index as AttendanceMyResult.
     */
    public void attendanceMyIndex(final Handler handler, final int what) {
        BaseRequest baseReq = new BaseRequest();
        baseReq.requestUrl = "v1/attendance/myIndex";
        if (provider != null) {
            provider.httpGetRequest(baseReq, AttendanceMyResult.class, new DataProvider.ResponseHandlerT<AttendanceMyResult>() {
                @Override
                public void onResponse(AttendanceMyResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Method and path names are crossed with attendanceGetIndex: this one calls getIndex and
     * parses AttendanceResult.
     */
    public void attendanceIndex(final Handler handler, final int what) {
        BaseRequest baseReq = new BaseRequest();
        baseReq.requestUrl = "v1/attendance/getIndex";
        if (provider != null) {
            provider.httpGetRequest(baseReq, AttendanceResult.class, new DataProvider.ResponseHandlerT<AttendanceResult>() {
                @Override
                public void onResponse(AttendanceResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Calls the plain index path and parses AttendanceLocResult, the reverse pairing of
     * attendanceIndex.
     */
    public void attendanceGetIndex(final Handler handler, final int what) {
        BaseRequest baseReq = new BaseRequest();
        baseReq.requestUrl = "v1/attendance/index";
        if (provider != null) {
            provider.httpGetRequest(baseReq, AttendanceLocResult.class, new DataProvider.ResponseHandlerT<AttendanceLocResult>() {
                @Override
                public void onResponse(AttendanceLocResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Today's detail as AttendanceTodayResult from the caller's request.
     */
    public void attendanceTodayDetail(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/attendance/todayDetail";
        if (provider != null) {
            provider.httpGetRequest(baseReq, AttendanceTodayResult.class, new DataProvider.ResponseHandlerT<AttendanceTodayResult>() {
                @Override
                public void onResponse(AttendanceTodayResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Store-wide today detail, parsed as AttendanceStoreTodayDetailResult.
     */
    public void attendanceStoreTodayDetail(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/attendance/storeTodayDetail";
        if (provider != null) {
            provider.httpGetRequest(baseReq, AttendanceStoreTodayDetailResult.class, new DataProvider.ResponseHandlerT<AttendanceStoreTodayDetailResult>() {
                @Override
                public void onResponse(AttendanceStoreTodayDetailResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }


    /**
     * Store month detail delivered as AttendanceBossMonthResult.
     */
    public void attendanceStoreMonthDetail(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/attendance/storeMonthDetail";
        if (provider != null) {
            provider.httpGetRequest(baseReq, AttendanceBossMonthResult.class, new DataProvider.ResponseHandlerT<AttendanceBossMonthResult>() {
                @Override
                public void onResponse(AttendanceBossMonthResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }
    /**
     * Personal month detail delivered as AttendanceMonthResult.
     */
    public void attendanceMonthDetail(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/attendance/monthDetail";
        if (provider != null) {
            provider.httpGetRequest(baseReq, AttendanceMonthResult.class, new DataProvider.ResponseHandlerT<AttendanceMonthResult>() {
                @Override
                public void onResponse(AttendanceMonthResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Builds its own empty BaseRequest; the store index comes back as AttendanceSidResult.
     */
    public void attendanceStoreIndex(final Handler handler, final int what) {
        BaseRequest baseReq = new BaseRequest();
        baseReq.requestUrl = "v1/attendance/storeIndex";
        if (provider != null) {
            provider.httpGetRequest(baseReq, AttendanceSidResult.class, new DataProvider.ResponseHandlerT<AttendanceSidResult>() {
                @Override
                public void onResponse(AttendanceSidResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Writes a goods edit; reload with goodsDetail to see the change.
     */
    public void editGoods(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/goods/editGoods";
        if (provider != null) {
            provider.httpPostRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
                @Override
                public void onResponse(CommonResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Calls provider with no null guard, as do the share, statistics, settings and community
     * methods that follow, so getInstance must already have run; the week list arrives as
     * HomeWeekOrderResult.
     */
    public void getWeekList(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/appoint/weekList";
        provider.httpGetRequest(baseReq, HomeWeekOrderResult.class, new DataProvider.ResponseHandlerT<HomeWeekOrderResult>() {
            @Override
            public void onResponse(HomeWeekOrderResult response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * Shares ShareCommodityResult with getSecondKills, myShareGroupList and getGroupGoodsList, so
     * one list adapter can parse all four.
     */
    public void getShareGoods(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/activity/shareGoods";
        provider.httpGetRequest(baseReq, ShareCommodityResult.class, new DataProvider.ResponseHandlerT<ShareCommodityResult>() {
            @Override
            public void onResponse(ShareCommodityResult response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * Another ShareCommodityResult list; only the path differs from getShareGoods.
     */
    public void getSecondKills(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/activity/secondKills";
        provider.httpGetRequest(baseReq, ShareCommodityResult.class, new DataProvider.ResponseHandlerT<ShareCommodityResult>() {
            @Override
            public void onResponse(ShareCommodityResult response) {
                doCallBack(handler, what, response);
            }
        });
    }


    /**
     * Reward index parsed as BonusTabResult, a type several reward methods and checkAddGoodsSwitch
     * share.
     */
    public void getRewardIndex(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/activity/getRewardIndex";
        provider.httpGetRequest(baseReq, BonusTabResult.class, new DataProvider.ResponseHandlerT<BonusTabResult>() {
            @Override
            public void onResponse(BonusTabResult response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * Reward detail, also parsed as BonusTabResult.
     */
    public void getRewardDetail(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/activity/getRewardDetail";
        provider.httpGetRequest(baseReq, BonusTabResult.class, new DataProvider.ResponseHandlerT<BonusTabResult>() {
            @Override
            public void onResponse(BonusTabResult response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * Staff reward list parsed as ShareSidBonusResult.
     */
    public void getStaffRewardList(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/activity/getStaffRewardList";
        provider.httpGetRequest(baseReq, ShareSidBonusResult.class, new DataProvider.ResponseHandlerT<ShareSidBonusResult>() {
            @Override
            public void onResponse(ShareSidBonusResult response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * Despite the list path, the reply is parsed as BonusTabResult like getRewardDetail.
     */
    public void getListStaffRewardDetail(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/activity/listStaffRewardDetail";
        provider.httpGetRequest(baseReq, BonusTabResult.class, new DataProvider.ResponseHandlerT<BonusTabResult>() {
            @Override
            public void onResponse(BonusTabResult response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * Single staff reward detail as ShareRewardTabResult.
     */
    public void getStaffRewardDetail(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/activity/getStaffRewardDetail";
        provider.httpGetRequest(baseReq, ShareRewardTabResult.class, new DataProvider.ResponseHandlerT<ShareRewardTabResult>() {
            @Override
            public void onResponse(ShareRewardTabResult response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * Group list delivered as ShareCommodityResult.
     */
    public void myShareGroupList(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/activity/myShareGroupList";
        provider.httpGetRequest(baseReq, ShareCommodityResult.class, new DataProvider.ResponseHandlerT<ShareCommodityResult>() {
            @Override
            public void onResponse(ShareCommodityResult response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * Group goods delivered as ShareCommodityResult like the other share lists.
     */
    public void getGroupGoodsList(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/activity/getGroupGoodsList";
        provider.httpGetRequest(baseReq, ShareCommodityResult.class, new DataProvider.ResponseHandlerT<ShareCommodityResult>() {
            @Override
            public void onResponse(ShareCommodityResult response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * Group detail parsed as AssembleDetailResult; getStaffGroupList reuses that type.
     */
    public void getGroupDetail(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/activity/getGroupDetail";
        provider.httpGetRequest(baseReq, AssembleDetailResult.class, new DataProvider.ResponseHandlerT<AssembleDetailResult>() {
            @Override
            public void onResponse(AssembleDetailResult response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * Builds its own empty BaseRequest, yet the reply is the same AssembleDetailResult used for
     * one group's detail.
     */
    public void getStaffGroupList(final Handler handler, final int what) {
        BaseRequest baseReq = new BaseRequest();
        baseReq.requestUrl = "v1/activity/getStaffGroupList";
        provider.httpGetRequest(baseReq, AssembleDetailResult.class, new DataProvider.ResponseHandlerT<AssembleDetailResult>() {
            @Override
            public void onResponse(AssembleDetailResult response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * Activity orders as OrdersResult; getOrder_detail loads one order.
     */
    public void getOrders(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/activity/orders";
        provider.httpGetRequest(baseReq, OrdersResult.class, new DataProvider.ResponseHandlerT<OrdersResult>() {
            @Override
            public void onResponse(OrdersResult response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * Activity customers parsed as CustomersResult.
     */
    public void getCustomers(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/activity/customers";
        provider.httpGetRequest(baseReq, CustomersResult.class, new DataProvider.ResponseHandlerT<CustomersResult>() {
            @Override
            public void onResponse(CustomersResult response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * Order detail parsed as OrdersDetailResult from the caller's request.
     */
    public void getOrder_detail(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/activity/order_detail";
        provider.httpGetRequest(baseReq, OrdersDetailResult.class, new DataProvider.ResponseHandlerT<OrdersDetailResult>() {
            @Override
            public void onResponse(OrdersDetailResult response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * Express tracking parsed as ExpressResponse; it still passes through the BaseResponse success
     * check in doCallBack.
     */
    public void getLogistics(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/activity/trace_express";
        provider.httpGetRequest(baseReq, ExpressResponse.class, new DataProvider.ResponseHandlerT<ExpressResponse>() {
            @Override
            public void onResponse(ExpressResponse response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * Tab list as StaffWorldTabsResult; getStaffWorldItems loads a tab's items.
     */
    public void getStaffWorldTabs(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/staff_corner/tabs";
        provider.httpGetRequest(baseReq, StaffWorldTabsResult.class, new DataProvider.ResponseHandlerT<StaffWorldTabsResult>() {
            @Override
            public void onResponse(StaffWorldTabsResult response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * Items parsed as StaffWorldItemsResult; getStaffWorldItemDetail opens one.
     */
    public void getStaffWorldItems(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/staff_corner/items";
        provider.httpGetRequest(baseReq, StaffWorldItemsResult.class, new DataProvider.ResponseHandlerT<StaffWorldItemsResult>() {
            @Override
            public void onResponse(StaffWorldItemsResult response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * Item detail parsed as StaffWorldItemDetailResult.
     */
    public void getStaffWorldItemDetail(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/staff_corner/item";
        provider.httpGetRequest(baseReq, StaffWorldItemDetailResult.class, new DataProvider.ResponseHandlerT<StaffWorldItemDetailResult>() {
            @Override
            public void onResponse(StaffWorldItemDetailResult response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * Shares BossSaleResult with bossConsume, so the same chart code can read both.
     */
    public void bossSale(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/stat/bossSale";
        provider.httpGetRequest(baseReq, BossSaleResult.class, new DataProvider.ResponseHandlerT<BossSaleResult>() {
            @Override
            public void onResponse(BossSaleResult response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * Consumption statistics parsed as BossSaleResult, not a consume-specific type.
     */
    public void bossConsume(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/stat/bossConsume";
        provider.httpGetRequest(baseReq, BossSaleResult.class, new DataProvider.ResponseHandlerT<BossSaleResult>() {
            @Override
            public void onResponse(BossSaleResult response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * Market statistics as BossMarketResult.
     */
    public void bossMarket(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/stat/bossMarket";
        provider.httpGetRequest(baseReq, BossMarketResult.class, new DataProvider.ResponseHandlerT<BossMarketResult>() {
            @Override
            public void onResponse(BossMarketResult response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * Totals as BossTotalResult from the caller's request.
     */
    public void bossTotal(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/stat/bossTotal";
        provider.httpGetRequest(baseReq, BossTotalResult.class, new DataProvider.ResponseHandlerT<BossTotalResult>() {
            @Override
            public void onResponse(BossTotalResult response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * Staff sales parsed as StaffSaleResult; the boss view of the same data comes from bossSale.
     */
    public void staffSale(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/stat/sale";
        provider.httpGetRequest(baseReq, StaffSaleResult.class, new DataProvider.ResponseHandlerT<StaffSaleResult>() {
            @Override
            public void onResponse(StaffSaleResult response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * Structure statistics parsed as CustomerAchieveResult.
     */
    public void peopleBusiStructure(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/AbcCustomerStat/peopleBusiStructure";
        provider.httpGetRequest(baseReq, CustomerAchieveResult.class, new DataProvider.ResponseHandlerT<CustomerAchieveResult>() {
            @Override
            public void onResponse(CustomerAchieveResult response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * Staff consumption parsed as StaffConsumeResult.
     */
    public void staffConsume(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/stat/consume";
        provider.httpGetRequest(baseReq, StaffConsumeResult.class, new DataProvider.ResponseHandlerT<StaffConsumeResult>() {
            @Override
            public void onResponse(StaffConsumeResult response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * Customer statistics parsed as CustomerStat.
     */
    public void customerStat(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/stat/customer";
        provider.httpGetRequest(baseReq, CustomerStat.class, new DataProvider.ResponseHandlerT<CustomerStat>() {
            @Override
            public void onResponse(CustomerStat response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * Consume-type list as BasicTypeResult; getCustomerTypeList reuses that type.
     */
    public void getConsumeTypeList(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/setting/getConsumeTypeList";
        provider.httpGetRequest(baseReq, BasicTypeResult.class, new DataProvider.ResponseHandlerT<BasicTypeResult>() {
            @Override
            public void onResponse(BasicTypeResult response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * Saves a consume type; success arrives only as CommonResult via doCallBack.
     */
    public void saveConsumeType(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/setting/saveConsumeType";
        provider.httpPostRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
            @Override
            public void onResponse(CommonResult response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * Routes through doBackCallBack, so the handler receives the CommonResult even when the server
     * rejects the state change and must check isSuccess on msg.obj itself.
     */
    public void changeStateConsumeType(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/setting/changeStateConsumeType";
        provider.httpPostRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
            @Override
            public void onResponse(CommonResult response) {
                doBackCallBack(handler, what, response);
            }
        });
    }

    /**
     * Customer-type list, same BasicTypeResult as getConsumeTypeList.
     */
    public void getCustomerTypeList(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/setting/getCustomerTypeList";
        provider.httpGetRequest(baseReq, BasicTypeResult.class, new DataProvider.ResponseHandlerT<BasicTypeResult>() {
            @Override
            public void onResponse(BasicTypeResult response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * Saves a customer type with the success-only doCallBack.
     */
    public void saveCustomerType(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/setting/saveCustomerType";
        provider.httpPostRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
            @Override
            public void onResponse(CommonResult response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * Like changeStateConsumeType, it posts both outcomes via doBackCallBack and toasts on
     * failure.
     */
    public void changeStateCustomerType(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/setting/changeStateCustomerType";
        provider.httpPostRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
            @Override
            public void onResponse(CommonResult response) {
                doBackCallBack(handler, what, response);
            }
        });
    }

    /**
     * Uses doBackCallBack, so a rejected phone-hiding change still reaches the handler along with
     * the toast.
     */
    public void setHiddenTel(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/setting/setHiddenTel";
        provider.httpPostRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
            @Override
            public void onResponse(CommonResult response) {
                doBackCallBack(handler, what, response);
            }
        });
    }

    /**
     * Reads the phone-hiding setting as CustomerHiddlePhoneResult, the type getLock also uses.
     */
    public void getHiddenPhone(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/setting/getHiddenPhone";
        provider.httpGetRequest(baseReq, CustomerHiddlePhoneResult.class, new DataProvider.ResponseHandlerT<CustomerHiddlePhoneResult>() {
            @Override
            public void onResponse(CustomerHiddlePhoneResult response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * Posts both outcomes via doBackCallBack; read the saved state back with getLock.
     */
    public void setLock(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/setting/setLock";
        provider.httpPostRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
            @Override
            public void onResponse(CommonResult response) {
                doBackCallBack(handler, what, response);
            }
        });
    }

    /**
     * Parses the lock setting as CustomerHiddlePhoneResult, the same type as getHiddenPhone.
     */
    public void getLock(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/setting/getLock";
        provider.httpGetRequest(baseReq, CustomerHiddlePhoneResult.class, new DataProvider.ResponseHandlerT<CustomerHiddlePhoneResult>() {
            @Override
            public void onResponse(CustomerHiddlePhoneResult response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * Remind settings as RemindSettingResult; setRemind writes them.
     */
    public void getRemind(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/store/getRemind";
        provider.httpGetRequest(baseReq, RemindSettingResult.class, new DataProvider.ResponseHandlerT<RemindSettingResult>() {
            @Override
            public void onResponse(RemindSettingResult response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * Saves remind settings; unlike the toggles above it uses doCallBack, so failures reach only
     * the toast.
     */
    public void setRemind(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/store/setRemind";
        provider.httpPostRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
            @Override
            public void onResponse(CommonResult response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * Saves a basic setting with the success-only doCallBack.
     */
    public void setBasicSetting(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/setting/setBasicSetting";
        provider.httpPostRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
            @Override
            public void onResponse(CommonResult response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * A state change sent as GET and routed through doBackCallBack, so the handler gets the
     * CommonResult on both outcomes.
     */
    public void setBasicSettingState(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/setting/setBasicSettingState";
        provider.httpGetRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
            @Override
            public void onResponse(CommonResult response) {
                doBackCallBack(handler, what, response);
            }
        });
    }

    /**
     * Goods categories parsed as GoodsCategoryResult; setGoodsCategory writes them.
     */
    public void getGoodsCategory(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/setting/getGoodsCategory";
        provider.httpGetRequest(baseReq, GoodsCategoryResult.class, new DataProvider.ResponseHandlerT<GoodsCategoryResult>() {
            @Override
            public void onResponse(GoodsCategoryResult response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * Saves goods categories; success only via CommonResult.
     */
    public void setGoodsCategory(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/setting/setGoodsCategory";
        provider.httpPostRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
            @Override
            public void onResponse(CommonResult response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * Overall customer statistics as AllGuestResult.
     */
    public void totalStat(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/cusAnalyze/totalStat";
        provider.httpGetRequest(baseReq, AllGuestResult.class, new DataProvider.ResponseHandlerT<AllGuestResult>() {
            @Override
            public void onResponse(AllGuestResult response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * New-customer statistics parsed as NewBeeResult.
     */
    public void newbeeStat(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/cusAnalyze/newbeeStat";
        provider.httpGetRequest(baseReq, NewBeeResult.class, new DataProvider.ResponseHandlerT<NewBeeResult>() {
            @Override
            public void onResponse(NewBeeResult response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * Requests a code by POST; if the server refuses, only a toast appears and the handler gets
     * nothing, so a countdown started on this message does not begin.
     */
    public void getCode(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/user/getCode";
        provider.httpPostRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
            @Override
            public void onResponse(CommonResult response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * Checks the code by POST; on a wrong code the handler receives no message.
     */
    public void verifyCode(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/user/verifyCode";
        provider.httpPostRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
            @Override
            public void onResponse(CommonResult response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * Registration reply parsed as RegistResult, not CommonResult, so the handler can read
     * registration data.
     */
    public void doRegist(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/user/register";
        provider.httpPostRequest(baseReq, RegistResult.class, new DataProvider.ResponseHandlerT<RegistResult>() {
            @Override
            public void onResponse(RegistResult response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * Theme list parsed as ShareNoticeResult.
     */
    public void getThemeList(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/community/getThemeList";
        provider.httpGetRequest(baseReq, ShareNoticeResult.class, new DataProvider.ResponseHandlerT<ShareNoticeResult>() {
            @Override
            public void onResponse(ShareNoticeResult response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * Sets a like through a GET request; the outcome comes back as CommonResult.
     */
    public void doMqDoLike(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/community/setPraise";
        provider.httpGetRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
            @Override
            public void onResponse(CommonResult response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * Counterpart of doMqDoLike, also sent as GET.
     */
    public void doMqDoUnLike(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/community/cancelPraise";
        provider.httpGetRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
            @Override
            public void onResponse(CommonResult response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * Theme detail parsed as MqNoteDetailResponse.
     */
    public void getNoteDetailByNoteId(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/community/getThemeInfo";
        provider.httpGetRequest(baseReq, MqNoteDetailResponse.class, new DataProvider.ResponseHandlerT<MqNoteDetailResponse>() {
            @Override
            public void onResponse(MqNoteDetailResponse response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * Comments for a theme parsed as MqNoteReplyResponse.
     */
    public void getNoteReplyByNoteId(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/community/getThemeComment";
        provider.httpGetRequest(baseReq, MqNoteReplyResponse.class, new DataProvider.ResponseHandlerT<MqNoteReplyResponse>() {
            @Override
            public void onResponse(MqNoteReplyResponse response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * Posts a comment; reload with getNoteReplyByNoteId or getMqReplys to show it.
     */
    public void doReplyComment(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/community/setComment";
        provider.httpPostRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
            @Override
            public void onResponse(CommonResult response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * Reply list parsed as MqReplysResponse.
     */
    public void getMqReplys(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/community/getReplyList";
        provider.httpGetRequest(baseReq, MqReplysResponse.class, new DataProvider.ResponseHandlerT<MqReplysResponse>() {
            @Override
            public void onResponse(MqReplysResponse response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * Creates a theme by POST; success arrives only as CommonResult.
     */
    public void addTheme(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/community/setTheme";
        provider.httpPostRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
            @Override
            public void onResponse(CommonResult response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * Deletes the user's theme through a GET request with CommonResult as the reply.
     */
    public void doDeleteNote(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/community/delMyTheme";
        provider.httpGetRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
            @Override
            public void onResponse(CommonResult response) {
                doCallBack(handler, what, response);
            }
        });
    }


    /**
     * 请求网络结果回调（解析完成），仅成功时发送消息
     */
    public void doCallBack(Handler handler, int what, BaseResponse response) {
        // A successful reply is wrapped with msg.what set to the given code and msg.obj set to the
        // response, then queued on the handler's thread; a failed reply queues nothing and, when a
        // toast helper exists, shows getMsg(). A screen that waits for this code after a failed
        // call therefore receives nothing and must rely on the toast.
        if (response.isSuccess()) {
            Message msg = handler.obtainMessage(what, response);
            handler.sendMessage(msg);
        } else {
            // toastUtil is null only before the first getInstance call; the guard then skips the
            // toast, so the failure is neither posted nor shown.
            if (toastUtil != null) {
                toastUtil.showToast(response.getMsg());
            }
        }
    }

    /**
     * 请求网络结果回调（解析完成），失败时也发送消息
     */
    public void doBackCallBack(Handler handler, int what, BaseResponse response) {
        // Both branches queue the same message, so the handler must call isSuccess on msg.obj to
        // tell the outcomes apart; only the failure branch adds a toast. In the shown code five
        // operations route here: changeStateConsumeType, changeStateCustomerType, setHiddenTel,
        // setLock and setBasicSettingState.
        if (response.isSuccess()) {
            Message msg = handler.obtainMessage(what, response);
            handler.sendMessage(msg);
        } else {
            // The failure is posted before the toast guard, so the handler still gets the reply
            // when toastUtil is null.
            Message msg = handler.obtainMessage(what, response);
            handler.sendMessage(msg);
            if (toastUtil != null) {
                toastUtil.showToast(response.getMsg());
            }
        }
    }

    /**
     * Exam list over the microservice GET transport with a BaseMicroserviceR; the reply is
     * staffListResult, the same type myExamList uses.
     */
    public void getexamList(final Handler handler, final int what, BaseMicroserviceR baseReq) {
        baseReq.requestUrl = "app/v1/exams";
        provider.httpMicroserviceGetRequest(baseReq, staffListResult.class, new DataProvider.ResponseHandlerT<staffListResult>() {
            @Override
            public void onResponse(staffListResult response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * Starts an exam via microservice POST; the examStartResult reaches the handler only on
     * success.
     */
    public void startExam(final Handler handler, final int what, BaseMicroserviceR baseReq) {
        baseReq.requestUrl = "app/v1/exam/start";
        provider.httpMicroservicePostRequest(baseReq, examStartResult.class, new DataProvider.ResponseHandlerT<examStartResult>() {
            @Override
            public void onResponse(examStartResult response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * Exam records parsed as staffListResult, like getexamList, so one list parser can serve both.
     */
    public void myExamList(final Handler handler, final int what,BaseMicroserviceR baseReq) {
        baseReq.requestUrl = "app/v1/exam/records";
        provider.httpMicroserviceGetRequest(baseReq, staffListResult.class, new DataProvider.ResponseHandlerT<staffListResult>() {
            @Override
            public void onResponse(staffListResult response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * Takes a submitExamReq rather than a plain BaseMicroserviceR, and the graded reply is parsed
     * as staffGradesResult.
     */
    public void submitExamAnswer(final Handler handler, final int what, submitExamReq baseReq) {
        baseReq.requestUrl = "app/v1/exam/submit";
        provider.httpMicroservicePostRequest(baseReq, staffGradesResult.class, new DataProvider.ResponseHandlerT<staffGradesResult>() {
            @Override
            public void onResponse(staffGradesResult response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * Sign-in entry data via microservice GET as signInEnterResult.
     */
    public void SignInEnter(final Handler handler, final int what, BaseMicroserviceR baseReq) {
        baseReq.requestUrl = "app/v1/sign/enter";
        provider.httpMicroserviceGetRequest(baseReq, signInEnterResult.class, new DataProvider.ResponseHandlerT<signInEnterResult>() {
            @Override
            public void onResponse(signInEnterResult response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * Signs in by microservice POST; success arrives only as CommonResult.
     */
    public void SignIn(final Handler handler, final int what, BaseMicroserviceR baseReq) {
        baseReq.requestUrl = "app/v1/sign/signin";
        provider.httpMicroservicePostRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
            @Override
            public void onResponse(CommonResult response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * Coin collection by microservice POST with CommonResult; a refused request only toasts.
     */
    public void SignTakecoin(final Handler handler, final int what, BaseMicroserviceR baseReq) {
        baseReq.requestUrl = "app/v1/sign/takecoin";
        provider.httpMicroservicePostRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
            @Override
            public void onResponse(CommonResult response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * Coin settings over microservice GET as coinSettingResult; the overload below shares the
     * name.
     */
    public void CoinSetting(final Handler handler, final int what, BaseMicroserviceR baseReq) {
        baseReq.requestUrl = "app/v1/coin/setting";
        provider.httpMicroserviceGetRequest(baseReq, coinSettingResult.class, new DataProvider.ResponseHandlerT<coinSettingResult>() {
            @Override
            public void onResponse(coinSettingResult response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * Overload picked by the static argument type: a giftQuestionReq lands here and reaches the
     * question-list path, not coin settings, with the reply parsed as giftQuestionResult.
     */
    public void CoinSetting(final Handler handler, final int what, giftQuestionReq baseReq) {
        baseReq.requestUrl = "app/v1/qa/ask-list";
        provider.httpMicroserviceGetRequest(baseReq, giftQuestionResult.class, new DataProvider.ResponseHandlerT<giftQuestionResult>() {
            @Override
            public void onResponse(giftQuestionResult response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * Answers list, also parsed as giftQuestionResult from a giftQuestionReq.
     */
    public void AskAnswers(final Handler handler, final int what, giftQuestionReq baseReq) {
        baseReq.requestUrl = "app/v1/qa/answers";
        provider.httpMicroserviceGetRequest(baseReq, giftQuestionResult.class, new DataProvider.ResponseHandlerT<giftQuestionResult>() {
            @Override
            public void onResponse(giftQuestionResult response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * Question categories parsed as giftQuestionClassifies.
     */
    public void Classifies(final Handler handler, final int what, BaseMicroserviceR baseReq) {
        baseReq.requestUrl = "app/v1/qa/classifies";
        provider.httpMicroserviceGetRequest(baseReq, giftQuestionClassifies.class, new DataProvider.ResponseHandlerT<giftQuestionClassifies>() {
            @Override
            public void onResponse(giftQuestionClassifies response) {
                doCallBack(handler, what, response);
            }
        });
    }


    /**
     * Posts a new question over the microservice transport; only CommonResult comes back.
     */
    public void SendAsk(final Handler handler, final int what, BaseMicroserviceR baseReq) {
        baseReq.requestUrl = "app/v1/qa/ask";
        provider.httpMicroservicePostRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
            @Override
            public void onResponse(CommonResult response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * Posts a reply to a question with the same flow as SendAsk.
     */
    public void AskReply(final Handler handler, final int what, BaseMicroserviceR baseReq) {
        baseReq.requestUrl = "app/v1/qa/reply";
        provider.httpMicroservicePostRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
            @Override
            public void onResponse(CommonResult response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * One of two methods here that use the DELETE transport; the reply is CommonResult and
     * failures only toast.
     */
    public void DeleteAsk(final Handler handler, final int what, BaseMicroserviceR baseReq) {
        baseReq.requestUrl = "app/v1/qa/delete-ask";
        provider.httpDeleteRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
            @Override
            public void onResponse(CommonResult response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * Deletes a reply through httpDeleteRequest, the counterpart of DeleteAsk.
     */
    public void DeleteReply(final Handler handler, final int what, BaseMicroserviceR baseReq) {
        baseReq.requestUrl = "app/v1/qa/delete-reply";
        provider.httpDeleteRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
            @Override
            public void onResponse(CommonResult response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * Exam answers parsed as staffAnswerResult via microservice GET.
     */
    public void EXAMANSWERS(final Handler handler, final int what, BaseMicroserviceR baseReq) {
        baseReq.requestUrl = "app/v1/exam/answers";
        provider.httpMicroserviceGetRequest(baseReq, staffAnswerResult.class, new DataProvider.ResponseHandlerT<staffAnswerResult>() {
            @Override
            public void onResponse(staffAnswerResult response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * Coin info from a giftQuestionReq, parsed as coinDeatilResult.
     */
    public void CoinInfo(final Handler handler, final int what, giftQuestionReq baseReq) {
        baseReq.requestUrl = "app/v1/coin/info";
        provider.httpMicroserviceGetRequest(baseReq, coinDeatilResult.class, new DataProvider.ResponseHandlerT<coinDeatilResult>() {
            @Override
            public void onResponse(coinDeatilResult response) {
                doCallBack(handler, what, response);
            }
        });
    }
    /**
     * Goods list for the coin shop, parsed as pointsMallListResult.
     */
    public void CoinShop(final Handler handler, final int what, giftQuestionReq baseReq) {
        baseReq.requestUrl = "app/v1/coinshop/goods-list";
        provider.httpMicroserviceGetRequest(baseReq, pointsMallListResult.class, new DataProvider.ResponseHandlerT<pointsMallListResult>() {
            @Override
            public void onResponse(pointsMallListResult response) {
                doCallBack(handler, what, response);
            }
        });
    }
    /**
     * Takes a pointsMallGoodDteail request and parses the detail as pointsMallDetailResult.
     */
    public void CoinGoodsDetail(final Handler handler, final int what, pointsMallGoodDteail baseReq) {
        baseReq.requestUrl = "app/v1/coinshop/goods-detail";
        provider.httpMicroserviceGetRequest(baseReq, pointsMallDetailResult.class, new DataProvider.ResponseHandlerT<pointsMallDetailResult>() {
            @Override
            public void onResponse(pointsMallDetailResult response) {
                doCallBack(handler, what, response);
            }
        });
    }
    /**
     * Exchange by microservice POST from an exchangeGoodReq; the reply is writeOffResult.
     */
    public void ExchangeGoods(final Handler handler, final int what, exchangeGoodReq baseReq) {
        baseReq.requestUrl = "app/v1/coinshop/exchange";
        provider.httpMicroservicePostRequest(baseReq, writeOffResult.class, new DataProvider.ResponseHandlerT<writeOffResult>() {
            @Override
            public void onResponse(writeOffResult response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * Exchange records parsed as writeOffListResult from a giftQuestionReq.
     */
    public void ExchangeRecords(final Handler handler, final int what, giftQuestionReq baseReq) {
        baseReq.requestUrl = "app/v1/coinshop/exchange-records";
        provider.httpMicroserviceGetRequest(baseReq, writeOffListResult.class, new DataProvider.ResponseHandlerT<writeOffListResult>() {
            @Override
            public void onResponse(writeOffListResult response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * Exchange code parsed as writeOffCode via microservice GET.
     */
    public void ExchangeCode(final Handler handler, final int what, BaseMicroserviceR baseReq) {
        baseReq.requestUrl = "app/v1/coinshop/exchange-code";
        provider.httpMicroserviceGetRequest(baseReq, writeOffCode.class, new DataProvider.ResponseHandlerT<writeOffCode>() {
            @Override
            public void onResponse(writeOffCode response) {
                doCallBack(handler, what, response);
            }
        });
    }

    /**
     * Overload for a plain count with no success check: it always queues a message whose msg.obj
     * is the int boxed as an Integer, so size 3 arrives as Integer 3 under the given what. Java
     * chooses it over the BaseResponse version by the int argument type.
     */
    public void doCallBack(Handler handler, int what, int size) {
        Message msg = handler.obtainMessage(what, Integer.valueOf(size));
        handler.sendMessage(msg);
    }


    /**
     * Trend chart parsed as AppointChartResult, the type AppointTrendChart also uses.
     */
    public void apTrendChart(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/appoint/trendChart";
        if (provider != null) {
            provider.httpGetRequest(baseReq, AppointChartResult.class, new DataProvider.ResponseHandlerT<AppointChartResult>() {
                @Override
                public void onResponse(AppointChartResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Table report parsed as AppointDataResult, shared with AppointReport.
     */
    public void appointTableReport(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/appoint/tableReport";
        if (provider != null) {
            provider.httpGetRequest(baseReq, AppointDataResult.class, new DataProvider.ResponseHandlerT<AppointDataResult>() {
                @Override
                public void onResponse(AppointDataResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }


    /**
     * Departments parsed as AppointDepartmentResult from the caller's request.
     */
    public void appointManageDepartments(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/groupdepartment/manageDepartments";
        if (provider != null) {
            provider.httpGetRequest(baseReq, AppointDepartmentResult.class, new DataProvider.ResponseHandlerT<AppointDepartmentResult>() {
                @Override
                public void onResponse(AppointDepartmentResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Group-level report with the same AppointDataResult as appointTableReport.
     */
    public void AppointReport(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/groupdepartment/appointReport";
        if (provider != null) {
            provider.httpGetRequest(baseReq, AppointDataResult.class, new DataProvider.ResponseHandlerT<AppointDataResult>() {
                @Override
                public void onResponse(AppointDataResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }
    /**
     * Version setting parsed as SettingVersionResult; getAppVersion reads a different path and
     * type.
     */
    public void SettingVersion(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/setting/version";
        if (provider != null) {
            provider.httpGetRequest(baseReq, SettingVersionResult.class, new DataProvider.ResponseHandlerT<SettingVersionResult>() {
                @Override
                public void onResponse(SettingVersionResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }
    /**
     * Group-level trend chart, same AppointChartResult as apTrendChart.
     */
    public void AppointTrendChart(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/groupdepartment/appointTrendChart";
        if (provider != null) {
            provider.httpGetRequest(baseReq, AppointChartResult.class, new DataProvider.ResponseHandlerT<AppointChartResult>() {
                @Override
                public void onResponse(AppointChartResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    //阿育吠陀
    public void MyTestResult(final Handler handler, final int what, ayurvedaTestReq baseReq) {
        // Sends the ayurvedaTestReq through the v1 GET transport with no provider null guard, so
        // getInstance must have run first; the reply is ayurvedaTestResult.
        baseReq.requestUrl = "v1/ayuFeituo/myTestResult";
        provider.httpGetRequest(baseReq, ayurvedaTestResult.class, new DataProvider.ResponseHandlerT<ayurvedaTestResult>() {
            @Override
            public void onResponse(ayurvedaTestResult response) {
                doCallBack(handler, what, response);
            }
        });
    }
    /**
     * First-login check parsed as checkLogin; on failure the handler receives no message.
     */
    public void checkFirstLogin(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/user/checkFirstLogin";
        if (provider != null) {
            provider.httpGetRequest(baseReq, checkLogin.class, new DataProvider.ResponseHandlerT<checkLogin>() {
                @Override
                public void onResponse(checkLogin response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }
    // 门店记录
    public void addDeanStoreRecord(final Handler handler, final int what, BaseRequest baseReq) {
        // Adds a store record by POST; the new record is read back with detailDeanStoreRecord.
        baseReq.requestUrl = "v1/meeting/addDeanStoreRecord";
        if (provider != null) {
            provider.httpPostRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
                @Override
                public void onResponse(CommonResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }
    /**
     * Edits a store record; the flow matches addDeanStoreRecord.
     */
    public void editDeanStoreRecord(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/meeting/editDeanStoreRecord";
        if (provider != null) {
            provider.httpPostRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
                @Override
                public void onResponse(CommonResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }

    /**
     * Deletes a store record; only CommonResult comes back.
     */
    public void delDeanStoreRecord(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/meeting/delDeanStoreRecord";
        if (provider != null) {
            provider.httpPostRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
                @Override
                public void onResponse(CommonResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }
    /**
     * Adds a picture to a store record by POST.
     */
    public void addDeanStoreRecordPic(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/meeting/addDeanStoreRecordPic";
        if (provider != null) {
            provider.httpPostRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
                @Override
                public void onResponse(CommonResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }
    /**
     * Removes a picture from a store record, the counterpart of addDeanStoreRecordPic.
     */
    public void delDeanStoreRecordPic(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/meeting/delDeanStoreRecordPic";
        if (provider != null) {
            provider.httpPostRequest(baseReq, CommonResult.class, new DataProvider.ResponseHandlerT<CommonResult>() {
                @Override
                public void onResponse(CommonResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }
    /**
     * Store record detail parsed as storeRecordResult.
     */
    public void detailDeanStoreRecord(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/meeting/detailDeanStoreRecord";
        if (provider != null) {
            provider.httpGetRequest(baseReq, storeRecordResult.class, new DataProvider.ResponseHandlerT<storeRecordResult>() {
                @Override
                public void onResponse(storeRecordResult response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }
    /**
     * Appointment dashboard parsed as appointmentDatabord from the caller's request.
     */
    public void appointDatabord(final Handler handler, final int what, BaseRequest baseReq) {
        baseReq.requestUrl = "v1/appoint/databord";
        if (provider != null) {
            provider.httpGetRequest(baseReq, appointmentDatabord.class, new DataProvider.ResponseHandlerT<appointmentDatabord>() {
                @Override
                public void onResponse(appointmentDatabord response) {
                    doCallBack(handler, what, response);
                }
            });
        }
    }
}
