/*
 * Carries a meeting-editing or attendance message as a status code with either a single item or a
 * list, never both. Each constructor sets only one payload field and leaves the other null.
 * CheckStatus limits constructor arguments to the codes 400 to 403, and only at lint time, since
 * its retention is SOURCE.
 */
package cn.calbevik.mlfbnetplatform.rxbus.event;

import android.support.annotation.IntDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;

/**
 * 编辑事件更新列表
 */
public class ConferenceEvent<T> {
	public int checkStatus;

	public T item;

	public ArrayList<T> itemList;

	public ConferenceEvent(@CheckStatus int checkStatus) {
		this.checkStatus = checkStatus;
	}

	public ConferenceEvent(@CheckStatus int checkStatus, T item) {
		this.checkStatus = checkStatus;
		this.item = item;
	}

	/**
	 * Passing null here gives the same state as the code-only constructor.
	 */
	public ConferenceEvent(@CheckStatus int checkStatus,  ArrayList<T> itemList) {
		this.checkStatus = checkStatus;
		this.itemList = itemList;
	}

	@IntDef({EDIT_OK, EDIT_SHOW, ATTENDANCE_SAN, ATTENDANCE_CONFIRM})
	@Retention(RetentionPolicy.SOURCE)
	@Target({ElementType.PARAMETER})
	public @interface CheckStatus {
	}

	public static final int EDIT_OK = 400;

	public static final int EDIT_SHOW = 401;// 开始编辑

	public static final int ATTENDANCE_SAN = 402;// 参加人员扫码

	public static final int ATTENDANCE_CONFIRM = 403;// 考勤二维码确认
}
