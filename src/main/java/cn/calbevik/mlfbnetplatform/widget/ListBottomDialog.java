/*
 * Shows contacts in a dialog pinned to the bottom of the screen, with a title, a confirm button,
 * an optional cancel button and a letter side bar for jumping through the list. Callers set the
 * title, list, cancel text and listeners first. The first show() runs onCreate, which inflates the
 * layout, fills it from those fields and wraps the stored listeners so that each button dismisses
 * the dialog before calling them. show() then resizes the window, and side bar touches come back
 * through onTouchingLetterChanged to move the list.
 */
package cn.calbevik.mlfbnetplatform.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.lorrenia.android.util.DisplayUtil;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.ContactAdapter;
import cn.calbevik.mlfbnetplatform.bean.Contact;

import java.util.ArrayList;
import java.util.List;

// 列表对话框

public class ListBottomDialog extends Dialog implements
		SideBar.OnTouchingLetterChangedListener {

	ListView messageListView;// 列表
	TextView titleTextView;// 标题
	TextView buttonAccept;// 按钮1
	TextView buttonCancel;// 按钮2

	/**
	 * May be null; setMessage then shows an empty list while this field keeps the null.
	 */
	List<Contact> messagelist;// 信息列表
	String title;// 标题
	/**
	 * Null means no cancel button; only onCreate reads it, so it must be set before the first
	 * show().
	 */
	String buttonCancelText;// 取消按钮的文本

	/**
	 * Built in setMessage; onTouchingLetterChanged uses it to map a letter to a list position.
	 */
	private ContactAdapter mAdapter;

	Context context;

	SideBar client_list_SideBar;// 右侧滚动条
	TextView client_dialog_tv;
	/* 3个点击事件 */

	AdapterView.OnItemClickListener onItemClickListener;

	/**
	 * Each is called by the matching button's wrapper in onCreate, after the dialog has been
	 * dismissed.
	 */
	View.OnClickListener onAcceptButtonClickListener;
	View.OnClickListener onCancelButtonClickListener;

	public ListBottomDialog(Context context, String title, List<Contact> messagelist) {
		super(context, R.style.MyDialog);
		this.context = context;
		this.messagelist = messagelist;
		this.title = title;
	}

	/**
	 * 添加取消按钮
	 *
	 * @param text         取消按钮的文本
	 */
	public void addCancelButton(String text) {
		buttonCancelText = text;
	}

	/**
	 * 添加取消按钮，并增加按钮事件
	 *
	 * @param text         取消按钮的文本
	 * @param onClickListener 取消按钮的事件
	 */
	public void addCancelButton(String text, android.view.View.OnClickListener onClickListener) {
		buttonCancelText = text;
		onCancelButtonClickListener = onClickListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 去掉系统自带的标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// The no-title feature has to be requested before setContentView, which is why it runs
		// ahead of the layout.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_bottom_list);

		// The views are looked up before setTitle and setMessage because both write straight into
		// them.
		titleTextView = findViewById(R.id.textView_do_title);
		setTitle(title);// 标题

		messageListView = findViewById(R.id.new_listview);//
		setMessage(messagelist);// 内容

		client_dialog_tv = findViewById(R.id.client_dialog_tv);
		client_list_SideBar = findViewById(R.id.client_list_SideBar);

		// 构建“是”按钮
		buttonAccept = findViewById(R.id.input_ifdo_confirm);

		buttonAccept.setOnClickListener(new android.view.View.OnClickListener() {// “是”按钮的点击事件

					public void onClick(View v) {
						dismiss();
						if (onAcceptButtonClickListener != null)
							onAcceptButtonClickListener.onClick(v);
					}
				});

		// 如果有“取消”按钮
		if (buttonCancelText != null) {
			// 构建“取消”按钮
			buttonCancel = findViewById(R.id.input_ifdo_cancel);

			// This runs only when cancel text was given; otherwise buttonCancel stays null and a
			// later setOnCancelButtonClickListener only stores the listener.
			buttonCancel.setVisibility(View.VISIBLE);
			buttonCancel.setText(buttonCancelText);
			buttonCancel.setOnClickListener(new android.view.View.OnClickListener() {

				public void onClick(View v) {
					dismiss();
					if (onCancelButtonClickListener != null)
						onCancelButtonClickListener.onClick(v);
				}
			});
		}

		// The side bar gets the floating letter view to show and reports each letter change to
		// this dialog.
		client_list_SideBar.setTextView(client_dialog_tv);
		client_list_SideBar.setOnTouchingLetterChangedListener(this);
	}

	/**
	 * show()是对话框的方法
	 */
	@Override
	public void show() {

		super.show();
		// The attributes are set after super.show(), which runs onCreate on the first show. Height
		// is 85% of the window height, e.g. 2000 px gives 1700, and the width fills the screen.
		WindowManager.LayoutParams params = getWindow().getAttributes();

		// 调整底部位置
		params.gravity = Gravity.BOTTOM;
		// 调整对话框大小
		int ht = DisplayUtil.getWindowHight(context);
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = (int) (ht * 0.85);

		// With the decor padding cleared, the window can reach the screen edges.
		getWindow().getDecorView().setPadding(0, 0, 0, 0);// 调整上下左右的间距
		getWindow().setAttributes(params);
	}

	/*
	 * 调整内容
	 */
	public void setMessage(List<Contact> messagelist) {

		this.messagelist = messagelist;
		List<Contact> list = messagelist == null ? new ArrayList<Contact>() : messagelist;

		// A new adapter is built on every call, and messageListView must already be found, so this
		// works only after onCreate.
		mAdapter = new ContactAdapter(context, messageListView, list, 0);// 建立自己的适配器；
		messageListView.setAdapter(mAdapter);// 适配器与listview绑定；

		// The wrapper reads onItemClickListener on each click, so a listener stored before
		// onCreate still takes effect.
		messageListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (onItemClickListener != null)
					onItemClickListener.onItemClick(parent, view, position, id);
			}
		});
	}

	/**
	 * 获取标题内容
	 *
	 * @return
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * 设置标题内容
	 *
	 * @param title
	 */
	public void setTitle(String title) {
		this.title = title;

		// This needs titleTextView, so it works only after onCreate; a null title hides the view.
		if (title == null)
			titleTextView.setVisibility(View.GONE);
		else {
			titleTextView.setVisibility(View.VISIBLE);
			titleTextView.setText(title);
		}
	}

	/**
	 * 设置“是”按钮的点击事件
	 *
	 * @param listener
	 */
	public void setOnAcceptButtonClickListener(View.OnClickListener listener) {
		// Before onCreate this only stores the listener for the dismissing wrapper; afterwards it
		// replaces that wrapper, so clicks call the listener without dismissing the dialog.
		onAcceptButtonClickListener = listener;
		if (buttonAccept != null)
			buttonAccept.setOnClickListener(listener);
	}

	/**
	 * 设置“取消”按钮的点击事件
	 *
	 * @param listener
	 */
	public void setOnCancelButtonClickListener(View.OnClickListener listener) {
		onCancelButtonClickListener = listener;
		if (buttonCancel != null)// 防止设置的早于取消按钮
			buttonCancel.setOnClickListener(listener);
	}

	/**
	 * 设置“列表点击事件”的点击事件
	 *
	 * @param listener
	 */
	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		// Once the list exists, this replaces the forwarding wrapper from setMessage with the
		// listener itself.
		onItemClickListener = listener;
		if (messageListView != null)// 防止设置的早于列表
			messageListView.setOnItemClickListener(listener);
	}

	@Override
	public void onTouchingLetterChanged(String s) {
		// The first character of s is mapped through the adapter to a list position, so s must not
		// be empty; with no adapter the position is 0.
		int position = mAdapter != null ? mAdapter.getPositionForSection(s.charAt(0)) : 0;
		// -1 from the adapter is treated as no match, and the list then moves only for "#", which
		// goes to the top.
		if (position != -1) {
			messageListView.setSelection(position);
		} else {
			if (s.contains("#"))
				messageListView.setSelection(0);
		}
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

}
