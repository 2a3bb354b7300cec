/*
 * Carries a client-module message as an int status code plus an optional payload item of any type.
 * The constructor chosen decides whether item is set: the one-argument form leaves it null, so a
 * receiver should look at the code before reading it. The codes 400 to 408 are listed in
 * CheckStatus, so lint flags any other value passed to the constructors.
 */
package cn.calbevik.mlfbnetplatform.rxbus.event;

import android.support.annotation.IntDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 客户模块
 */
public class ClientEvent<T> {

	/**
	 * Not annotated, so a value assigned here directly skips the CheckStatus check, which covers
	 * only constructor parameters.
	 */
	public int checkStatus;

	public T item;

	public ClientEvent(@CheckStatus int checkStatus) {
		this.checkStatus = checkStatus;
	}

	public ClientEvent(@CheckStatus int checkStatus, T item) {
		this.checkStatus = checkStatus;
		this.item = item;
	}

	@IntDef({CLIENT_DETAIL_UPDATA, CLIENT_PRODUCT_UPDATA, CLIENT_NURSE_DIARY_UPDATA, CLIENT_RET_VISIT_UPDATA, CLIENT_CARD_UPDATA, CLIENT_BEAUTYPACKAGE_UPDATA, CLIENT_TEMPLATE_UPDATA, CLIENT_DISTREBUTION, CLIENT_TAB_SHOW})
	@Retention(RetentionPolicy.SOURCE)
	@Target({ElementType.PARAMETER})
	public @interface CheckStatus {
	}

	public static final int CLIENT_DETAIL_UPDATA = 400;// 客户详情更新

	public static final int CLIENT_PRODUCT_UPDATA = 401;// 添加兑换项目产品、、、

	public static final int CLIENT_NURSE_DIARY_UPDATA = 402;// 护理日记更新

	public static final int CLIENT_RET_VISIT_UPDATA = 403;// 客户回访更新

	public static final int CLIENT_CARD_UPDATA = 404;// 添加卡券更新

	public static final int CLIENT_BEAUTYPACKAGE_UPDATA = 405;// 美丽套餐更新

	public static final int CLIENT_TEMPLATE_UPDATA = 406;// 模板更新

	public static final int CLIENT_DISTREBUTION = 407;// 客户模块分发

	public static final int CLIENT_TAB_SHOW = 408;// 显示底部导航栏
}
