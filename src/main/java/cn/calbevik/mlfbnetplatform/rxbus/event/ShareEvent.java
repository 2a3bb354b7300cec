/*
 * Carries a dashboard-sharing message as a status code with either one item or a list, and the
 * other field is left null.
 */
package cn.calbevik.mlfbnetplatform.rxbus.event;

import android.support.annotation.IntDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;

/**
 * 仪表盘分享
 */
public class ShareEvent<T> {
	public int checkStatus;

	public T item;

	public ArrayList<T> itemList;

	public ShareEvent(@CheckStatus int checkStatus) {
		this.checkStatus = checkStatus;
	}

	public ShareEvent(@CheckStatus int checkStatus, T item) {
		this.checkStatus = checkStatus;
		this.item = item;
	}

	public ShareEvent(@CheckStatus int checkStatus,  ArrayList<T> itemList) {
		this.checkStatus = checkStatus;
		this.itemList = itemList;
	}

	/**
	 * Only BONUSTAB (400) and SHARE_HOME (401) pass the lint check. Both numbers are also used by
	 * HomeEvent and other event classes, so the code alone does not identify the message.
	 */
	@IntDef({BONUSTAB,SHARE_HOME})
	@Retention(RetentionPolicy.SOURCE)
	@Target({ElementType.PARAMETER})
	public @interface CheckStatus {
	}

	public static final int BONUSTAB = 400;

	public static final int SHARE_HOME = 401;
}
