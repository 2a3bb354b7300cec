/*
 * Carries a message between H5 pages and native screens as a status code plus an optional item.
 * The one-argument constructor leaves item null.
 */
package cn.calbevik.mlfbnetplatform.rxbus.event;

import android.support.annotation.IntDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 原生模块h5调用
 */
public class NativeEvent<T> {

	public int checkStatus;

	public T item;

	public NativeEvent(@CheckStatus int checkStatus) {
		this.checkStatus = checkStatus;
	}

	public NativeEvent(@CheckStatus int checkStatus, T item) {
		this.checkStatus = checkStatus;
		this.item = item;
	}

	/**
	 * The thirteen codes from 400 to 412 form one gap-free range. The constants below are not
	 * declared in numeric order, so read the values themselves before picking a number for a new
	 * code.
	 */
	@IntDef({NATIVE_TAB_HIDE, NATIVE_TAB_SHOW, NATIVE_GOTO_LOGIN, NATIVE_SETPWD, NATIVE_QRCODE, NATIVE_SKIPPAGE, NATIVE_GOBACK,NATIVE_CHANGE_IDENTITY,NATIVE_CHANGE_SID,NATIVE_CALL_PHONE,NATIVE_SELECT_PHOTO,NATIVE_SHAREWX,NATIVE_SHAREMSG})
	@Retention(RetentionPolicy.SOURCE)
	@Target({ElementType.PARAMETER})
	public @interface CheckStatus {
	}

	public static final int NATIVE_TAB_HIDE = 401;// 隐藏底部导航栏

	public static final int NATIVE_TAB_SHOW = 402;// 显示底部导航栏

	public static final int NATIVE_GOTO_LOGIN = 400;// token失效跳转到登录界面

	public static final int NATIVE_QRCODE = 403;// 扫二维码功能

	public static final int NATIVE_SKIPPAGE = 404;// 跳转页面功能

	public static final int NATIVE_GOBACK = 405;// 返回功能

	public static final int NATIVE_CHANGE_IDENTITY = 406;//修改身份

	public static final int NATIVE_SELECT_PHOTO = 407;//选择图片

	/**
	 * 411 and 412 are the highest codes in use, so the next free code is 413.
	 */
	public static final int NATIVE_SETPWD = 411;//重设密码成功后重新登陆

	public static final int NATIVE_CALL_PHONE = 408;//拨打电话

	public static final int NATIVE_SHAREWX = 409;//微信分享

	public static final int NATIVE_SHAREMSG = 410;//私信分享

	public static final int NATIVE_CHANGE_SID = 412;//切换医院
}
