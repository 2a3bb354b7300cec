/*
 * Carries review-completion messages, such as staff, nursing, training, case and evening-summary
 * results, as a status code with either a single item or a list. Whichever payload the constructor
 * does not take stays null.
 */
package cn.calbevik.mlfbnetplatform.rxbus.event;

import android.support.annotation.IntDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;

/**
 * 复盘
 */
public class PlayBackEvent<T> {
	public int checkStatus;

	public T item;

	public ArrayList<T> itemList;

	public PlayBackEvent(@CheckStatus int checkStatus) {
		this.checkStatus = checkStatus;
	}

	public PlayBackEvent(@CheckStatus int checkStatus, T item) {
		this.checkStatus = checkStatus;
		this.item = item;
	}

	public PlayBackEvent(@CheckStatus int checkStatus,  ArrayList<T> itemList) {
		this.checkStatus = checkStatus;
		this.itemList = itemList;
	}

	/**
	 * There are six codes, 400 to 405. DOC_CONFIRM at 400 has no note, while the other five each
	 * mark one kind of review as done.
	 */
	@IntDef({DOC_CONFIRM, STAFF_CONFIRM, NURSING_CONFIRM, TRAIN_CONFIRM,EXAMPLE_CONFIRM,EVENING_SUMMARY_CONFIRM})
	@Retention(RetentionPolicy.SOURCE)
	@Target({ElementType.PARAMETER})
	public @interface CheckStatus {
	}

	public static final int DOC_CONFIRM = 400;

	public static final int STAFF_CONFIRM = 401;// 员工完成

	public static final int NURSING_CONFIRM = 402;// 护理完成

	public static final int TRAIN_CONFIRM = 403;// 培训完成

	public static final int EXAMPLE_CONFIRM = 404;// 典案完成

	public static final int EVENING_SUMMARY_CONFIRM = 405;// 晚间总结
}
