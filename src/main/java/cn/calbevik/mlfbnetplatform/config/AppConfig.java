/*
 * Holds the app's settings as static members of one class: three changeable server base addresses,
 * identifiers, numeric limits and codes, short key strings, page routes, and a long list of
 * relative API endpoint paths. The only behaviour is URL building: getMainURL calls getH5URL,
 * which puts the current H5 base address in front of a relative path by plain string
 * concatenation. The base addresses, the version address and four identifiers are non-final
 * statics, so they are shared mutable state that every later call reads. The rest are constants,
 * and every member is static, so no instance is needed.
 */
package cn.calbevik.mlfbnetplatform.config;

import android.Manifest;

public class AppConfig {
    /**
     * Holds runtime permission names taken from Android's Manifest constants. It has one entry,
     * the external-storage write permission, and the trailing comma lets more entries go on their
     * own lines.
     */
    public static final String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * Nothing in this class reads this identifier, so its format and use are set by the code that
     * reads it.
     */
    public static final String wx_APP_ID = "YOUR_WX_APP_ID";

    /**
     * Joins by raw concatenation, with no slash handling. The shown base ends with a slash and the
     * relative paths here start without one, so there is exactly one separator: getH5URL(SETTING)
     * gives the base followed by me/setting. A path with a leading slash, or a full address, is
     * appended as-is, and a null path appends the text null. SERVER_H5_URL is read on every call,
     * so a base reassigned at run time applies to every URL built afterwards.
     */
    public static String getH5URL(String path) {
        return SERVER_H5_URL + path;
    }

    /**
     * With the shown base this gives the base followed by m/index.html. Unlike the MAIN_URL routes
     * further down, it carries no '#' route.
     */
    public static String getMainURL() {
        return getH5URL("m/index.html");
    }

    /**
     * Fixed at 4. Nothing in this class reads it, so its meaning is set by its readers.
     */
    public static final int ENVIRONMENT = 4;

    /**
     * These four start as null and stay null until assigned at run time. ENABLE_ENTERPRISE_WECHAT
     * is a String rather than a boolean, so any on or off meaning it has is carried in its text.
     */
    public static String AGENTID;
    public static String ENABLE_ENTERPRISE_WECHAT;

    public static String APPID;

    public static String SCHEMA;

    //正式接口
    public static String SERVER_GET = "https://api.example/";
    /**
     * getH5URL never reads this base or SERVER_GET; only SERVER_H5_URL takes part in URL building
     * here.
     */
    public static String MicroserviceSERVER_GET = "https://exam.example/";
    /**
     * Non-final, so it can be replaced at run time. A new value affects URLs built afterwards, not
     * strings that were already built.
     */
    public static String SERVER_H5_URL = "https://api.example/";

    /**
     * A constant false, so every branch tested on it stays on the non-test path until the source
     * is changed.
     */
    public static final boolean isTestData = false;

    public static final String consumer_secret = "YOUR_CONSUMER_SECRET";
    public static final String oauth_consumer_key = "YOUR_CONSUMER_KEY";
    /**
     * Names HMAC-SHA1, the OAuth 1.0 signature method. The consumer secret and consumer key above
     * are the other inputs such a signature uses, but this class computes no signature.
     */
    public static final String oauth_sign_type = "HMAC-SHA1";

    // 请求数据码
    public static final int LOAD_CONTACT = 1;

    /**
     * Two plain limits, 9 and 300. Nothing here enforces either one, so each reader must check
     * against them itself.
     */
    public static final int MAX_IMG_COUNT = 9;
    public static final int MAX_IMG_KB = 300;

    /**
     * Tag shared by log output, so filtering the log on it gathers the entries from every caller
     * that uses it.
     */
    public static final String LOG_TAG = "jsonData";

    /**
     * The slash-free strings from here on are relative paths that follow a base address. Because
     * they have no leading slash, getH5URL's concatenation gives exactly one separator.
     */
    public static final String SETTING = "me/setting";

    public static final String SETTINGBASEINFO = "me/settingBaseInfo";
    public static final String STATEMENT = "me/statement/day";
    public static final String GOODS = "goods/list/2";
    public static final String EMPLOY_URL = "stat/employ/employ/1";
    public static final String BOSS_URL = "stat/boss/index";
    public static final String PERFORMANCE = "performance/chart";
    /**
     * Ends in a slash, like MEETING_URL, ATTENDANCE_URL and SHARE_URL below, so a further segment
     * can be appended directly: INCOME_URL + 3 gives income/3.
     */
    public static final String INCOME_URL = "income/";
    public static final String REVISIT = "revisit/revisits";
    public static final String NURSE = "nurse/logs";
    public static final String STORELOG = "storelog/logs";
    public static final String COLLEAGUE = "colleague/colleagues";

    /**
     * The trailing 0 is fixed text in both paths. A different value needs a different string,
     * because appending text would come after the 0.
     */
    public static final String WHOLE_URL = "whole/index/0";
    public static final String NEWBEE_URL = "newbee/index/0";
    public static final String MEETING_URL = "meeting/index/";
    public static final String ATTENDANCE_URL = "attendance/";
    public static final String SHARE_URL = "share/";
    /**
     * 登录页
     */
    public static final String LOGIN_URL = "m/index.html#/login";
    /**
     * Short lowercase key names follow. They contain no slash and are not paths. DATA and DATE
     * differ by one letter, so check which one a reader expects.
     */
    public static final String DATA = "data";
    public static final String DATE = "date";
    public static final String IN_GROUP = "in_group";
    public static final String IS_SELECT = "is_select";
    public static final String UID = "uid";
    public static final String C_UID = "c_uid";
    public static final String CLASS_NAME = "class_name";
    public static final String ITEM = "item";
    public static final String TITLE = "title";
    public static final String SUB_TYPE = "sub_type";
    /**
     * Hash routes within the single page m/index.html. Everything after '#' is a URL fragment,
     * which browsers do not send to the server, so all of these load the same document and differ
     * only in the route the page reads. ANALYZE_URL ends in a slash for an appended segment, so
     * getH5URL(ANALYZE_URL + 12) ends in #/client/12, while MAIN_URL_CLIENT has no slash.
     */
    public static final String ANALYZE_URL = "m/index.html#/client/";
    public static final String MAIN_URL = "m/index.html#/";
    public static final String MAIN_URL_CLIENT = "m/index.html#/client";
    public static final String MAIN_URL_TASK = "m/index.html#/task";
    public static final String MAIN_URL_HOME = "m/index.html#/home";
    public static final String MAIN_URL_ME = "m/index.html#/me";
    /**
     * This is the only complete address among the route and endpoint strings. Passing it to
     * getH5URL would put a second scheme and host after the H5 base. Like the three base addresses
     * it is a plain static field, set at run time where the server is elsewhere.
     */
    public static String APP_VERSION_URL = "https://app.example/apps/gb/android_version.xml";
    /**
     * APP_MESSAGE_DETAIL and OrderDetail hold the same route, so code cannot tell them apart by
     * value. They are still separate fields, and changing one leaves the other as it is.
     */
    public static final String APP_MESSAGE_DETAIL = "m/index.html#/message";
    public static final String OrderDetail = "m/index.html#/message";

    public static final String CHANNEL = "channel";

    public static final String MESSAGE = "message";

    public static final String ARRAY = "array";

    public static final String URL = "url";

    public static final String goUserInfo = "gouserinfo://";

    /**
     * API endpoint paths start here, under two prefixes, v1/ and app/v1/. No method here joins
     * them to SERVER_GET or MicroserviceSERVER_GET, so the callers choose the base for each one.
     */
    public static final String getCustomerStat = "v1/stat/customer";

    //获取APP版本
    public static final String APK_CHECK_UPDATE_URL = "v1/main/getAppVersion";
    /**
     * A separate endpoint from APK_CHECK_UPDATE_URL above: that one is under main/ and this one is
     * under setting/.
     */
    public static final String SettingVersion = "v1/setting/version";

    public static final String bossStat = "v1/plan/bossStat";

    public static final String planCustomerList = "v1/plan/planCustomerList";

    public static final String addPlanCustomer = "v1/plan/addPlanCustomer";

    public static final String delPlanCustomer = "v1/plan/delPlanCustomer";

    public static final String customerAnalyzeActual = "v1/plan/customerAnalyzeActual";

    public static final String monthPlan = "v1/plan/monthPlan";

    public static final String customers = "v1/activity/customers";

    public static final String orders = "v1/activity/orders";

    public static final String order_detail = "v1/activity/order_detail";

    /**
     * The field name and the path differ: get_logistics points to activity/trace_express, so a
     * search for the path text finds it and a search for logistics in the paths does not.
     */
    public static final String get_logistics = "v1/activity/trace_express";

    public static final String secondKills = "v1/activity/secondKills";

    public static final String getRewardIndex = "v1/activity/getRewardIndex";

    public static final String getScoreDetail = "v1/customer/getScoreDetail";

    public static final String getGroupDetail = "v1/activity/getGroupDetail";

    public static final String getShareGoods = "v1/activity/shareGoods";

    public static final String getStaffRewardList = "v1/activity/getStaffRewardList";

    public static final String getlistStaffRewardDetail = "v1/activity/listStaffRewardDetail";

    public static final String getStaffGroupList = "v1/activity/getStaffGroupList";

    /**
     * These two share paths use hyphenated last segments, unlike the camelCase segments around
     * them. They must be spelled exactly as written, because the path text is the endpoint.
     */
    public static final String getMiniCode = "v1/share/mini-acode";
    public static final String getMiniUsername = "v1/share/mini-username";

    public static final String getRewardDetail = "v1/activity/getRewardDetail";

    public static final String getShareKey = "v1/share/key";

    public static final String getStaffRewardDetail = "v1/activity/getStaffRewardDetail";

    public static final String myShareCommission = "v1/activity/myShareCommission";

    public static final String getGroupGoodsList = "v1/activity/getGroupGoodsList";

    public static final String myShareGroupList = "v1/activity/myShareGroupList";

    public static final String clientMyScoreList="v1/customer/getMyScoreList";
    public static final String clientMyAccountList = "v1/customer/myAccountLog";
    /**
     * The name and the path differ: getMyIconList points to customer/getMyBeautyCoins.
     */
    public static final String getMyIconList = "v1/customer/getMyBeautyCoins";
    public static final String getGoodsCategory = "v1/setting/getGoodsCategory";

    public static final String setGoodsCategory = "v1/setting/setGoodsCategory";

    public static final String getRemind = "v1/store/getRemind";

    /**
     * A key name placed among the endpoint paths. Like UID and the other keys above, it has no
     * slash.
     */
    public static final String ID = "id";

    /**
     * 登录
     */
    public static final String doLogin = "v1/user/login";
    /**
     * 注册
     */
    public static final String doRegist = "v1/user/register";
    /**
     * 获取验证码
     */
    public static final String getCode = "v1/user/getCode";
    /*
    * 校验验证码
    * */
    public static final String verifyCode = "v1/user/verifyCode";
    /**
     * 校验密码
     */
    public static final String verifyPwd = "v1/user/verifyPwd";
    /**
     * 重置密码
     */
    public static final String resetPwd = "v1/user/resetPwd";
    /*
    * 设置登录密码
    * */
    public static final String setPwd = "v1/user/setPwd";
    /**
     * 修改密码
     */
    public static final String changePwd = "v1/user/changePwd";
    /**
     * The name and the path differ: loginOut points to user/logout, and CheckFirstLogin keeps a
     * capital first letter in its field name only.
     */
    public static final String loginOut = "v1/user/logout";
    public static final String CheckFirstLogin = "v1/user/checkFirstLogin";
    /**
     * 上传图片
     */
    public static final String upImage = "v1/main/upImage";
    /**
     * The first app/v1/ paths. Compared with the v1/ paths they have an extra leading segment, and
     * several of them, such as qa/delete-ask and qa/delete-reply, use hyphens.
     */
    public static final String SendAsk = "app/v1/qa/ask";
    public static final String AskReply = "app/v1/qa/reply";
    public static final String DeleteAsk = "app/v1/qa/delete-ask";
    public static final String DeleteReply = "app/v1/qa/delete-reply";
    /**
     * 考试列表接口
     */
    public static final String EXAMSLIST = "app/v1/exams";
    /**
     * 考试开始接口
     */
    public static final String EXAMSTART = "app/v1/exam/start";
    /**
     * 获取考试记录接口
     */
    public static final String EXAMRECORDS = "app/v1/exam/records";
    /**
     * SignEnter sits with SignIn and SignTakecoin further down, all under app/v1/sign. EXAMSUBMIT
     * belongs with the exam paths under app/v1/exam.
     */
    public static final String SignEnter = "app/v1/sign/enter";
    public static final String ExchangeGoods = "app/v1/coinshop/exchange";
    public static final String EXAMSUBMIT = "app/v1/exam/submit";

    public static final String getReport = "v1/customer/getReport";
    public static final String getCustomerCharts = "v1/groupdepartment/getCustomerCharts";
    public static final String Ali_GetOSS = "v1/alioss/sts";
    public static final String getArea = "v1/main/getPCD";

    /**
     * The module segment ayuFeituo is mixed case. Server paths are matched as written, so keep the
     * case exactly.
     */
    public static final String MyTestResult = "v1/ayuFeituo/myTestResult";
    /**
     * 签到接口
     */
    public static final String SignIn = "app/v1/sign/signin";
    /**
     * 签到奖励领取
     */
    public static final String SignTakecoin = "app/v1/sign/takecoin";

    public static final String Classifies = "app/v1/qa/classifies";
//积分商城商品
public static final String CoinShop = "app/v1/coinshop/goods-list";
/*
* 积分商城商品详情
* */
public static final String CoinGoodsDetail = "app/v1/coinshop/goods-detail";
/**
 * coin/ and coinshop/ are different modules: CoinSetting and CoinInfo are under app/v1/coin, while
 * the goods and exchange paths are under app/v1/coinshop.
 */
public static final String  CoinSetting="app/v1/coin/setting";

public static final String CoinInfo="app/v1/coin/info";
/*
* 兑换码兑换
* */
    public static final String ExchangeCode="app/v1/coinshop/exchange-code";

/*
* 兑换记录
* */
    public static final String ExchangeRecords="app/v1/coinshop/exchange-records";

    /**
     * 提交答案接口
     */

    public static final String AskAnswers = "app/v1/qa/answers";
    /**
     * 问答列表接口
     */
    public static final String AskList = "app/v1/qa/ask-list";
    /**
     * These complete the exam set. Every exam path is under app/v1/exam except EXAMSLIST, which is
     * app/v1/exams in the plural.
     */
    public static final String EXAMANSWERS = "app/v1/exam/answers";
public static final String EXAMRESULT="app/v1/exam/result";

    public static final String bossTotal = "v1/stat/bossTotal";
    public static final String bossSale = "v1/stat/bossSale";
    public static final String bossMarket = "v1/stat/bossMarket";
    /**
     * Unlike the boss paths above, these drop the prefix in the path as well: staffSale is
     * stat/sale and staffConsume is stat/consume.
     */
    public static final String staffSale = "v1/stat/sale";
    public static final String staffConsume = "v1/stat/consume";
    /**
     * 首页
     */
    public static final String getIndexData = "v1/main/index";

    public static final String AppointReport = "v1/groupdepartment/appointReport";
    public static final String AppointTrendChart = "v1/groupdepartment/appointTrendChart";
    public static final String ManageDepartments = "v1/groupdepartment/manageDepartments";
    public static final String getGroupList = "v1/groupdepartment/getGroupList";
    public static final String getCustomerLevelStat = "v1/groupdepartment/getCustomerLevelStat";

    public static final String bossConsume = "v1/stat/bossConsume";

    public static final String changeStateConsumeType = "v1/setting/changeStateConsumeType";
    public static final String changeStateCustomerType = "v1/setting/changeStateCustomerType";

    public static final String bossMonthPlan = "v1/plan/bossMonthPlan";

    /**
     * 编辑保存月度计划
     */
    public static final String editBossMonthPlan = "v1/plan/editBossMonthPlan";

    public static final String totalStat = "v1/cusAnalyze/totalStat";

    public static final String newbeeStat = "v1/cusAnalyze/newbeeStat";

    /**
     * 人群构成
     */
    public static final String peopleBusiStructure = "v1/AbcCustomerStat/peopleBusiStructure";

    /**
     * The names add a suffix the paths lack: customerOrderList is customer/customerOrder.
     */
    public static final String customerOrderList = "v1/customer/customerOrder";
    public static final String customerConsumption = "v1/customer/customerConsumption";
    public static final String customerRefund = "v1/customer/customerRefund";

    public static final String getNoticeUnRead = "v1/notice/getNoticeUnRead";
    public static final String getNoticeList = "v1/notice/getNoticeList";
    public static final String clientGetLabel = "v1/setting/getLabel";
    public static final String addLabel = "v1/setting/addLabel";
    public static final String editLabel = "v1/setting/editLabel";

    public static final String getStoreInfo = "v1/store/getStoreInfo";
    public static final String setStoreInfo = "v1/store/setStoreInfo";
    public static final String findStoreBoss = "v1/store/findStoreBoss";
    public static final String validStoreList = "v1/store/getValidStoreList";
    public static final String setApply = "v1/store/setApply";

    public static final String getCustomerTypeList = "v1/setting/getCustomerTypeList";
    public static final String saveCustomerType = "v1/setting/saveCustomerType";
    public static final String getConsumeTypeList = "v1/setting/getConsumeTypeList";
    public static final String saveConsumeType = "v1/setting/saveConsumeType";
    public static final String getEffectConsumeTypeList = "v1/setting/effectConsumeTypeList";
    /**
     * clientGetBaicList and getBaicSettingList hold the same path, so either name reaches the same
     * endpoint. The spelling Baic is part of the path and has to stay as written.
     */
    public static final String clientGetBaicList = "v1/setting/getBaicSettingList";
    public static final String getBaicSettingList = "v1/setting/getBaicSettingList";
    public static final String getHiddenPhone = "v1/setting/getHiddenPhone";
    public static final String setHiddenTel = "v1/setting/setHiddenTel";
    public static final String getModelList = "v1/notice/getModelList";

    public static final String getProjectList = "v1/groupdepartment/getProjectList";

    public static final String getProjectCharts = "v1/groupdepartment/getProjectCharts";

    public static final String getConsumerCharts = "v1/groupdepartment/getConsumerCharts";

    public static final String getBusiCharts = "v1/groupdepartment/getBusiCharts";

    public static final String storeMatterList = "v1/busi/storeMatterList";

    public static final String getStaffCustomerNum = "v1/customer/getStaffCustomerNum";

    public static final String getWorkloadList = "v1/appoint/workloadList";
    public static final String getWorkloadStat = "v1/appoint/workloadStat";

    public static final String getConsumeCustomer = "v1/goods/getConsumeCustomer";

    public static final String getUnpaidCustomers = "v1/customer/getUnpaidCustomers";

    public static final String getUnconsumedCustomers = "v1/customer/getUnconsumedCustomers";

    public static final String getLessThan2Customers = "v1/customer/getLessThan2Customers";

    /**
     * 设置提醒
     */
    public static final String setRemind = "v1/store/setRemind";

    public static final String setBasicSettingState = "v1/setting/setBasicSettingState";

    public static final String saveReport = "v1/customer/saveReport";

    public static final String retVisitTplList = "v1/busi/retVisitTplList";

    public static final String addRetVisitTpl = "v1/busi/addRetVisitTpl";
    //获取回访信息
    public static final String retVisitList = "v1/busi/retVisitList";
    //添加回访
    public static final String addRetVisit = "v1/busi/addRetVisit";
    /**
     * The meeting paths form night, morning and noon groups, then the dean store record set.
     * Several come in read and edit pairs, such as morningInfo with editMorningInfo and noonInfo
     * with editNoonInfo.
     */
    public static final String nightTomorrowStat = "v1/meeting/nightTomorrowStat";
    public static final String nightTomorrowCustomer = "v1/meeting/nightTomorrowCustomer";
    public static final String nightTomorrowStaffBusi = "v1/meeting/nightTomorrowStaffBusi";
    public static final String nightTodayStat = "v1/meeting/nightTodayStat";
    public static final String nightTodayView = "v1/meeting/nightTodayView";
    public static final String nightTodayCustomer = "v1/meeting/nightTodayCustomer";
    public static final String nightTodayIncome = "v1/meeting/nightTodayIncome";
    public static final String nightCustomerAnalysis = "v1/meeting/nightCustomerAnalysis";
    public static final String editNightTodayStat = "v1/meeting/editNightTodayStat";
    public static final String morningInfo = "v1/meeting/morningInfo";
    public static final String morningStat = "v1/meeting/morningStat";
    public static final String morningView = "v1/meeting/morningView";
    public static final String editMorningInfo = "v1/meeting/editMorningInfo";
    public static final String editMorningStat = "v1/meeting/editMorningStat";
    public static final String editMorningStatFirst = "v1/meeting/editMorningStatFirst";
    public static final String noonInfo = "v1/meeting/noonInfo";
    public static final String editNoonInfo = "v1/meeting/editNoonInfo";
    public static final String editNoonStat = "v1/meeting/editNoonStat";
    public static final String AddDeanStoreRecord = "v1/meeting/addDeanStoreRecord";
    public static final String AddDeanStoreRecordPic = "v1/meeting/addDeanStoreRecordPic";
    public static final String DelDeanStoreRecord = "v1/meeting/delDeanStoreRecord";
    public static final String DelDeanStoreRecordPic = "v1/meeting/delDeanStoreRecordPic";
    public static final String DetailDeanStoreRecord = "v1/meeting/detailDeanStoreRecord";
    public static final String EditDeanStoreRecord = "v1/meeting/editDeanStoreRecord";
    /**
     * The name and the path differ: techBusiStat points to busi/myPerformance.
     */
    public static final String techBusiStat = "v1/busi/myPerformance";
    public static final String techBusiDetail = "v1/busi/techBusiDetail";

    /****************************日志模块***********************************************/
    public static final String getReplay = "v1/replay/getData";

    public static final String todoList = "v1/replay/getList";

    //日志详情
    public static final String replayDetail = "v1/replay/detail";

    public static final String bossView = "v1/replay/bossView";
    public static final String nurseDiaryList = "v1/replay/nurseDiaryList";
    public static final String addNurseDiary = "v1/replay/postSave";


    /**************************************************************************************************************************/
    public static final String myCardList = "v1/customer/myCard";

    public static final String myBeautyPackageList = "v1/customer/myBeautyPackage";
    public static final String myBeautyPackageDetail = "v1/customer/myBeautyPackageDetail";

    public static final String myProductList = "v1/customer/myProduct";

    public static final String myValueCardsList = "v1/customer/myValueCards";

    public static final String myValueRechargeLogs = "v1/customer/myValueRechargeLogs";
    public static final String myValueCashLogs = "v1/customer/myValueCashLogs";

    public static final String getMyCouponList = "v1/customer/getMyCouponList";
    public static final String getCouponDetail = "v1/customer/getCouponDetail";

    /**
     * Not the same field as OrderDetail near the top. Java names are case-sensitive, so these are
     * two fields: this one is an API path under appoint/, while that one is a page route.
     */
    public static final String orderDetail = "v1/appoint/detail";


    /**
     * addNurseDiary above also ends in postSave but is under replay/. Match on the full path, not
     * only the last segment.
     */
    public static final String postSave = "v1/appoint/postSave";
    public static final String postConfirm = "v1/appoint/postConfirm";
    public static final String postDel = "v1/appoint/postDel";
    public static final String weekList = "v1/appoint/weekList";
    public static final String AppointDatabord = "v1/appoint/databord";
    public static final String TableReport = "v1/appoint/tableReport";
    public static final String TrendChart = "v1/appoint/trendChart";

    /**
     * The only entry here that starts with a slash and carries a query string. Its last parameter
     * value ends in share/, so appended text extends that value: wxShare + 7 ends in
     * anchor=share/7.
     */
    public static final String wxShare = "/v1/wx/index?scope_type=snsapi_base&anchor=share/";
    public static final String TYPE = "type";

    public static final String staffWorldItems = "v1/staff_corner/items";

    public static final String staffWorldItemDetail = "v1/staff_corner/item";

    public static final String staffWorldTabs = "v1/staff_corner/tabs";
    /**
     * 切换身份
     */
    public static final String changeRole = "v1/staff/changeRole";

    /**
     * updateUserInfo points to staff/editUserInfo, and clientStaffList points to
     * staff/getStaffList, so the names do not match the path segments.
     */
    public static final String getUserInfo = "v1/staff/getUserInfo";
    public static final String updateUserInfo = "v1/staff/editUserInfo";
    public static final String addStaff = "v1/staff/addStaff";
    public static final String agreeStaff = "v1/staff/agreeStaff";
    public static final String delStaff = "v1/staff/delStaff";
    public static final String editStaffRole = "v1/staff/editStaffRole";
    public static final String setRelbind = "v1/staff/setRelbind";
    public static final String clientStaffList = "v1/staff/getStaffList";

    public static final String getMyCustomerList = "v1/customer/getMyCustomerList";

    public static final String getCustomerAttendances = "v1/customer/getCustomerAttendances";

    public static final String getCustomerAttendanceDetail = "v1/customer/getCustomerAttendanceDetail";

    public static final String getFilterList = "v1/customer/getFilterList";

    public static final String getCustomers = "v1/customer/getCustomers";
    public static final String getCustomerBusi = "v1/customer/getCustomerBusi";
    public static final String clientList = "v1/customer/getList";
    public static final String clientAdd = "v1/customer/addCustomer";
    public static final String clientEditCustomer = "v1/customer/editCustomer";
    public static final String clientgetCustomerInfo = "v1/customer/getCustomerInfo";
    public static final String clientBirthDayList = "v1/customer/getMonthBirthDay";
    public static final String clientDistanceList = "v1/customer/getDistanceList";
    public static final String clientBindStaffCustomer = "v1/customer/bindStaffCustomer";
    public static final String clientUnbindStaffCustomer = "v1/customer/unbindStaffCustomer";
    public static final String clientOperatorBindCustomer = "v1/customer/operatorBindCustomer";
    public static final String clientOperatorUnbindCustomer = "v1/customer/operatorUnbindCustomer";
    public static final String clientGetOrderDetail = "v1/order/getOrderDetail";

    public static final String setLock = "v1/setting/setLock";

    public static final String getLock = "v1/setting/getLock";

    public static final String setBasicSetting = "v1/setting/setBasicSetting";

    //商品
    public static final String goodsList = "v1/goods/goodsList";
    public static final String goodsDetail = "v1/goods/goodsDetail";
    public static final String editGoods = "v1/goods/editGoods";
    public static final String checkAddGoodsSwitch = "v1/goods/checkAddGoodsSwitch";
    public static final String getProjectClassList = "v1/goods/getProjectClassList";
    public static final String getProductStock = "v1/goods/getProductStock";
    public static final String outOrInProductStock = "v1/goods/outOrInProductStock";

    //考勤
    public static final String attendanceConfirm = "v1/attendance/confirm";
    /**
     * Here the names and paths cross: attendanceGetIndex is attendance/index, while
     * attendanceIndex is attendance/getIndex. Choose by value, not by name.
     */
    public static final String attendanceGetDistance = "v1/attendance/getDistance";
    public static final String attendanceGetIndex = "v1/attendance/index";
    public static final String attendanceIndex = "v1/attendance/getIndex";
    public static final String attendanceMonthDetail = "v1/attendance/monthDetail";
    public static final String attendanceMyIndex = "v1/attendance/myIndex";
    public static final String attendanceStoreIndex = "v1/attendance/storeIndex";
    public static final String attendanceStoreMonthDetail = "v1/attendance/storeMonthDetail";
    public static final String attendanceStoreTodayDetail = "v1/attendance/storeTodayDetail";
    public static final String attendanceTodayDetail = "v1/attendance/todayDetail";

    //社区
    public static final String getThemeList = "v1/community/getThemeList";
    /**
     * The community constants use names that differ from their paths. For example, ADD_MQ_NOTE
     * points to setTheme, ADD_NOTE_COMMENT_REPLY to setComment and GET_MQ_DO_UNLIKE to
     * cancelPraise.
     */
    public static final String ADD_MQ_NOTE = "v1/community/setTheme";
    public static final String ADD_NOTE_COMMENT_REPLY = "v1/community/setComment";
    public static final String DO_DELETE_NOTE = "v1/community/delMyTheme";
    public static final String GET_MQ_DO_LIKE = "v1/community/setPraise";
    public static final String GET_MQ_DO_UNLIKE = "v1/community/cancelPraise";
    public static final String GET_MQ_NOTE_DETAIL = "v1/community/getThemeInfo";
    public static final String GET_MQ_NOTE_REPLY = "v1/community/getThemeComment";
    public static final String GET_MQ_REPLYS = "v1/community/getReplyList";
}
