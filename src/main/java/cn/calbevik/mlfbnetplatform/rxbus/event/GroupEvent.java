/*
 * Carries a group-chat message as a status code plus at most one of item or itemList. Whichever
 * payload the chosen constructor does not take stays null.
 */
package cn.calbevik.mlfbnetplatform.rxbus.event;

import android.support.annotation.IntDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;

/**
 * 群聊
 */
public class GroupEvent<T> {

	public int checkStatus;

	public T item;

	public ArrayList<T> itemList;

	public GroupEvent(@CheckStatus int checkStatus) {
		this.checkStatus = checkStatus;
	}

	public GroupEvent(@CheckStatus int checkStatus, T item) {
		this.checkStatus = checkStatus;
		this.item = item;
	}

	public GroupEvent(@CheckStatus int checkStatus,  ArrayList<T> itemList) {
		this.checkStatus = checkStatus;
		this.itemList = itemList;
	}

	/**
	 * Group codes start at 401, so 400 passed to a GroupEvent constructor is flagged by lint even
	 * though other event classes use it.
	 */
	@IntDef({GROUP_UPDATA, GROUP_ISREFRESH})
	@Retention(RetentionPolicy.SOURCE)
	@Target({ElementType.PARAMETER})
	public @interface CheckStatus {
	}

	public static final int GROUP_UPDATA = 401;// 群聊数据更新

	public static final int GROUP_ISREFRESH = 402;// 是否返回刷新群聊列表
}
