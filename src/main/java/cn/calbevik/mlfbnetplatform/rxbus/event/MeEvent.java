/*
 * Carries messages for the personal module's project centre as a status code with either one item
 * or a list, and the other field is left null. CheckStatus covers the codes 400 to 403.
 */
package cn.calbevik.mlfbnetplatform.rxbus.event;

import android.support.annotation.IntDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;

/**
 * 我的模块项目中心交互
 */
public class MeEvent<T> {

	public int checkStatus;

	public T item;

	public ArrayList<T> itemList;

	public MeEvent(@CheckStatus int checkStatus) {
		this.checkStatus = checkStatus;
	}

	public MeEvent(@CheckStatus int checkStatus, T item) {
		this.checkStatus = checkStatus;
		this.item = item;
	}

	public MeEvent(@CheckStatus int checkStatus, ArrayList<T> itemList) {
		this.checkStatus = checkStatus;
		this.itemList = itemList;
	}

	@IntDef({USER_INFO_UPDATA, ADD_COMMIDITY_IPDATA, COLLEAGUE_BIND, MARKETING_UPDATA})
	@Retention(RetentionPolicy.SOURCE)
	@Target({ElementType.PARAMETER})
	public @interface CheckStatus {
	}

	/**
	 * PROJECT, PRODUCT and PROGRAMME (1 to 3) are not in CheckStatus, so lint flags them if they
	 * are passed to a constructor as the status.
	 */
	public static final int PROJECT = 1;

	public static final int PRODUCT = 2;

	public static final int PROGRAMME = 3;

	public static final int USER_INFO_UPDATA = 400;// 更新用户信息

	public static final int ADD_COMMIDITY_IPDATA = 401;// 添加商品更新刷新

	public static final int COLLEAGUE_BIND = 402;// 更新同事绑定列表刷新

	public static final int MARKETING_UPDATA = 403;// 营销中心更新
}
