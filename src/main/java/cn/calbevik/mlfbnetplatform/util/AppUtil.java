package cn.calbevik.mlfbnetplatform.util;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.MyApplication;
import cn.calbevik.mlfbnetplatform.bean.Staff;
import cn.calbevik.mlfbnetplatform.core.UserManager;
import cn.calbevik.mlfbnetplatform.core.network.response.home.HomeAddOrderResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.HomeMyProjectResult;
import cn.calbevik.mlfbnetplatform.core.network.response.user.UserInfo;
import cn.calbevik.mlfbnetplatform.modular.main.MainHomeActivity;
import cn.calbevik.mlfbnetplatform.modular.me.loginrelated.LoginActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * App-wide helpers: where to go after the start or a lost login, what role the logged-in user
 * acts in, and the labels for the server's codes.
 * <p>
 * Roles come from the stored UserInfo: is_boss (管理员, or 店老板 when the user is init_boss, the
 * uid of the store's first boss), is_blauer (院长), is_beautician (美容师). now_role is 0 for a
 * user with one role; a user who can switch has now_role 1 while acting as 管理 and 2 while acting
 * as 美容师.
 */
public class AppUtil {

    /**
     * The main screen when a login is kept, the login screen otherwise. Works from any context (a
     * push receiver too).
     */
    public static void goMain(Context context) {
        Class<?> target = UserManager.getSingleton().isLogin() ? MainHomeActivity.class : LoginActivity.class;
        Intent intent = new Intent(context, target);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Drops the login and opens the login screen in a new task, closing every screen before it.
     */
    public static void gotoLogin(Context context, UserManager userManager) {
        if (userManager != null) {
            userManager.loginOut();
        }
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    private static UserInfo userInfo() {
        return MyApplication.getInstance().getUserInfo();
    }

    public static String getUid() {
        UserInfo info = userInfo();
        return info == null ? null : info.uid;
    }

    /**
     * Acting in a management role (管理员/店老板 or 院长).
     */
    public static boolean isBoss() {
        UserInfo info = userInfo();
        if (info == null || info.now_role == 2) {
            return false;
        }
        return info.is_boss == 1 || info.is_blauer == 1;
    }

    /**
     * Acting as 管理员/店老板 (not as 院长).
     */
    public static boolean isNormalBoss() {
        UserInfo info = userInfo();
        return isBoss() && info.is_boss == 1;
    }

    /**
     * Acting as 院长 only.
     */
    public static boolean isNormalBlauer() {
        UserInfo info = userInfo();
        return isBoss() && info.is_boss != 1 && info.is_blauer == 1;
    }

    /**
     * The logged-in user is the store's first boss.
     */
    public static boolean isInitBoss() {
        return isInitBoss(getUid());
    }

    /**
     * The given uid is the store's first boss.
     */
    public static boolean isInitBoss(String uid) {
        UserInfo info = userInfo();
        return info != null && StringUtils.isNotNull(uid) && uid.equals(info.getInit_boss());
    }

    /**
     * The name of the role the user acts in now.
     */
    public static String getUserNowRoleName() {
        if (isNormalBoss()) {
            return isInitBoss() ? "店老板" : "管理员";
        }
        if (isNormalBlauer()) {
            return "院长";
        }
        return "美容师";
    }

    /**
     * Label of a staff member's role_type: 1 美容师, 2 前台, 3 院长, 4 管理员 (店老板 for the first
     * boss); "" for any other code.
     */
    public static String getUserModel(int roleType, String uid) {
        switch (roleType) {
            case 1:
                return "美容师";
            case 2:
                return "前台";
            case 3:
                return "院长";
            case 4:
                return isInitBoss(uid) ? "店老板" : "管理员";
            default:
                return "";
        }
    }

    /**
     * The first role flag equal to "1", in the order boss, 院长, 美容师, 前台; "" when none.
     */
    public static String getIdentity(Staff staff) {
        if ("1".equals(staff.getIs_boss())) {
            return isInitBoss(staff.getUid()) ? "店老板" : "管理员";
        } else if ("1".equals(staff.getIs_blauer())) {
            return "院长";
        } else if ("1".equals(staff.getIs_beautician())) {
            return "美容师";
        } else if ("1".equals(staff.getIs_receptionist())) {
            return "前台";
        }
        return "";
    }

    /**
     * Card label of a period_type: "" for none or "0" (a count card), 月卡, 季卡, 半年卡, 年卡 for
     * 1 to 4; any other code comes back unchanged.
     */
    public static String getPeriod(String periodType) {
        String str = periodType == null ? "" : periodType;
        switch (str) {
            case "0":
                return "";
            case "1":
                return "月卡";
            case "2":
                return "季卡";
            case "3":
                return "半年卡";
            case "4":
                return "年卡";
            default:
                return str;
        }
    }

    /**
     * Attendance state: 1 正常, 2 迟到, 3 早退, 4 缺卡; "" for any other.
     */
    public static String getState(int state) {
        switch (state) {
            case 1:
                return "正常";
            case 2:
                return "迟到";
            case 3:
                return "早退";
            case 4:
                return "缺卡";
            default:
                return "";
        }
    }

    /**
     * How a punch was made: 1 店内打卡, 2 外出打卡.
     */
    public static String getWork_type(int workType) {
        switch (workType) {
            case 1:
                return "店内打卡";
            case 2:
                return "外出打卡";
            default:
                return "";
        }
    }

    public static String getWeek(int week) {
        return TimeUtils.weekChange(week);
    }

    /**
     * Order type, in the order of the order filter: 1 定金, 2 消耗, 3 销售, 4 还欠款, 5 退款, 6 置换,
     * 7 购买虚拟商品, 8 积分兑换.
     */
    public static String getType(String type) {
        if (type == null) {
            return "";
        }
        switch (type) {
            case "1":
                return "定金";
            case "2":
                return "消耗";
            case "3":
                return "销售";
            case "4":
                return "还欠款";
            case "5":
                return "退款";
            case "6":
                return "置换";
            case "7":
                return "购买虚拟商品";
            case "8":
                return "积分兑换";
            default:
                return "";
        }
    }

    /**
     * Kind of goods on an order line: 1 项目, 2 产品, 3 护理方案, 4 储值卡.
     */
    public static String getBusiType(String busiType) {
        if (busiType == null) {
            return "";
        }
        switch (busiType) {
            case "1":
                return "项目";
            case "2":
                return "产品";
            case "3":
                return "护理方案";
            case "4":
                return "储值卡";
            default:
                return "";
        }
    }

    /**
     * Sales channel of goods: 1 预约, 2 优惠, 3 both.
     */
    public static String getChannel(String channel) {
        if (channel == null) {
            return "";
        }
        switch (channel) {
            case "1":
                return "预约";
            case "2":
                return "优惠";
            case "3":
                return "优惠/预约";
            default:
                return "";
        }
    }

    /**
     * Customer class: 1 A类顾客, 2 B类顾客, 3 C类顾客; any other value is shown as it is.
     */
    public static String getClientType(String type) {
        if (type == null) {
            return "";
        }
        switch (type) {
            case "1":
                return "A类顾客";
            case "2":
                return "B类顾客";
            case "3":
                return "C类顾客";
            default:
                return type;
        }
    }

    /**
     * One line "channel: amount元" for each pay channel of a payment.
     */
    public static List<String> getPay(Map<String, String> payDetail) {
        List<String> lines = new ArrayList<>();
        if (payDetail != null) {
            for (Map.Entry<String, String> entry : payDetail.entrySet()) {
                lines.add(entry.getKey() + ":" + entry.getValue() + "元");
            }
        }
        return lines;
    }

    /**
     * A picked card of an appointment as sent in cards_id: "id,number".
     */
    public static String cardInfo(HomeMyProjectResult.DataBean card) {
        return card.getId() + "," + card.getNumber();
    }

    /**
     * A picked project, product or package of an appointment as sent in goods_id: "id,number".
     */
    public static String productInfo(HomeAddOrderResult.ListBean goods) {
        return goods.getId() + "," + goods.getNumber();
    }

    /**
     * One row of a care plan as sent in detail: "id,price,number".
     */
    public static String productDetail(HomeAddOrderResult.ListBean goods) {
        return goods.getId() + "," + goods.getCurrent_price() + "," + goods.getCurrent_number();
    }

    /**
     * Turns the view to the given absolute angle over 500 ms.
     */
    public static void startRotation(View view, float rotation) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", rotation);
        animator.setDuration(500);
        animator.start();
    }
}
