/*
 * Carries work-module messages, such as order, product, task and selection results, as a status
 * code with either one item or a list. Each constructor fills one payload field and leaves the
 * other null, so a receiver picks which field to read from the code. The range 400 to 416 overlaps
 * the ranges in ClientEvent and the other event classes, so a code means something only together
 * with the event class it arrives in.
 */
package cn.calbevik.mlfbnetplatform.rxbus.event;

import android.support.annotation.IntDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;

/**
 * 工作模块
 */
public class HomeEvent<T> {

	public int checkStatus;

	public T item;

	public ArrayList<T> itemList;

	public HomeEvent(@CheckStatus int checkStatus) {
		this.checkStatus = checkStatus;
	}

	public HomeEvent(@CheckStatus int checkStatus, T item) {
		this.checkStatus = checkStatus;
		this.item = item;
	}

	/**
	 * The list reference is stored as passed, not copied, so later changes by the sender are
	 * visible through itemList.
	 */
	public HomeEvent(@CheckStatus int checkStatus, ArrayList<T> itemList) {
		this.checkStatus = checkStatus;
		this.itemList = itemList;
	}

	/**
	 * All seventeen constants from 400 to 416 appear here. A new code must be added to this list
	 * as well, or lint reports it at constructor calls.
	 */
	@IntDef({HOME_ADD_WEEKORDER_UPDATA, HOME_ADD_PROJECT_UPDATA, HOME_ADD_MYPROJECT_UPDATA, HOME_ADD_PRODUCT_UPDATA, HOME_WEEKORDER_UPDATA, HOME_WEEKORDER_CONFIRM, HOME_WEEKORDER_CANCEL, HOME_TARGET_OK, HOME_ADD_TASK_OK, HOME_ADD_TASK, HOME_THREE_UPDATA, HOME_SELECT_CLIENT_OK, HOME_SELECT_STAFF_OK, HOME_SELECT_INSPECT_OK, HOME_SELECT_HEALTH_INSPECT_OK, HOME_SHARE, HOME_ADD_PACKAGE_UPDATA})
	@Retention(RetentionPolicy.SOURCE)
	@Target({ElementType.PARAMETER})
	public @interface CheckStatus {
	}

	public static final int HOME_ADD_WEEKORDER_UPDATA = 400;// 添加本周约单产品、、、

	public static final int HOME_ADD_PROJECT_UPDATA = 401;//添加兑换项目产品、、、

	public static final int HOME_ADD_MYPROJECT_UPDATA = 402;//添加我的项目客户、、、

	public static final int HOME_ADD_PRODUCT_UPDATA = 403;// 选择产品列表

	public static final int HOME_WEEKORDER_UPDATA = 404;// 本周约单列表更新

	public static final int HOME_WEEKORDER_CONFIRM = 405;// 选中本周约单确认

	public static final int HOME_WEEKORDER_CANCEL = 406;// 取消确认项目

	public static final int HOME_TARGET_OK = 407;// 目标确认

	public static final int HOME_ADD_TASK_OK = 408;// 美丽菌活动生成任务返回

	public static final int HOME_ADD_TASK = 409;// 美丽菌活动生成任务返回

	public static final int HOME_THREE_UPDATA = 410;// 任务 三表 更新

	public static final int HOME_SELECT_CLIENT_OK = 411;// 任务 选择客户完成

	public static final int HOME_SELECT_STAFF_OK = 412;// 任务 选择员工完成

	public static final int HOME_SELECT_INSPECT_OK = 413;// 任务 选择巡检完成

	public static final int HOME_SELECT_HEALTH_INSPECT_OK = 414;// 任务 选择健康巡查完成

	public static final int HOME_SHARE = 415;// 仪表盘分享

	public static final int HOME_ADD_PACKAGE_UPDATA = 416;// 我的项目选择好的产品、付值到美丽套餐
}
