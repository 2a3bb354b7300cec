/*
 * Shows items as checkboxes in a dialog sized to 80% of the window, with a title, a confirm button
 * and an optional cancel button. Callers pass a title and a list of ItemDialog. The first show()
 * runs onCreate, which inflates the layout and binds the list through MyAdapter. Each row writes
 * its checked state back into its ItemDialog. The buttons dismiss the dialog and then call the
 * stored listeners, so the selection is held in the same item objects when those listeners run.
 */
package cn.calbevik.mlfbnetplatform.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.lorrenia.android.util.DisplayUtil;
import cn.calbevik.mlfbnetplatform.R;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.widget.AdapterHolder;
import org.kymjs.kjframe.widget.KJAdapter;

// 列表对话框

public class ListDialog extends Dialog {

	ListView messageListView;// 列表
	TextView titleTextView;// 标题
	TextView buttonAccept;// 按钮1
	TextView buttonCancel;// 按钮2

	/**
	 * The rows update these ItemDialog objects, so their isSelectCheck values follow the user's
	 * ticks.
	 */
	List<ItemDialog> messagelist;// 信息列表
	String title;// 标题
	String buttonCancelText;// 取消按钮的文本

	Context context;

	View.OnClickListener onAcceptButtonClickListener;
	View.OnClickListener onCancelButtonClickListener;

	public ListDialog(Context context, String title, List<ItemDialog> messagelist) {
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

		// The title feature is requested before setContentView, as Android requires.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_select_list);

		titleTextView = findViewById(R.id.textView_do_title);
		setTitle(title);// 标题

		messageListView = findViewById(R.id.new_listview);//
		setMessage(messagelist);// 内容

		// 构建“是”按钮
		buttonAccept = findViewById(R.id.input_ifdo_confirm);

		// This dismisses first, then calls whatever listener the field holds at click time, so one
		// set before onCreate is still used.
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

			// This runs only when addCancelButton was called before the first show(); otherwise
			// buttonCancel stays null.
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
	}

	/**
	 * show()是对话框的方法
	 */
	@Override
	public void show() {

		super.show();
		// Width and height are each 80% of the window, e.g. 1080 x 2000 px gives 864 x 1600.
		WindowManager.LayoutParams params = getWindow().getAttributes();

		// 调整对话框大小
		int wd = DisplayUtil.getWindowWidth(context);
		int ht = DisplayUtil.getWindowHight(context);
		params.width = (int) (wd * 0.8);
		params.height = (int) (ht * 0.8);

		getWindow().getDecorView().setPadding(0, 0, 0, 0);// 调整上下左右的间距
		getWindow().setAttributes(params);
	}

	/*
	 * 调整内容
	 */
	public void setMessage(List<ItemDialog> messagelist) {

		this.messagelist = messagelist;
		// A null list becomes an empty one for the adapter, while the field keeps the caller's
		// value; messageListView must already exist.
		List<ItemDialog> list = messagelist == null ? new ArrayList<ItemDialog>() : messagelist;
		MyAdapter adapter = new MyAdapter(messageListView, list);
		messageListView.setAdapter(adapter);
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
		onAcceptButtonClickListener = listener;
		// After onCreate this replaces the dismissing wrapper, so clicks then call the listener
		// without dismissing the dialog.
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
		// Before the cancel button exists this only stores the listener; afterwards it replaces
		// the dismissing wrapper.
		if (buttonCancel != null)// 防止设置的早于取消按钮
			buttonCancel.setOnClickListener(listener);
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	public class MyAdapter extends KJAdapter<ItemDialog> {

		public MyAdapter(AbsListView view, List<ItemDialog> mDatas) {
			super(view, mDatas, R.layout.item_dialog);
		}

		@Override
		public void convert(AdapterHolder helper, final ItemDialog item, boolean isScrolling) {
			// Row views are recycled, so the checkbox is set from item.isSelectCheck every time
			// instead of keeping a previous item's state.
			final CheckBox checkBox = helper.getView(R.id.checkbox_boss);
			LinearLayout itemlin = helper.getView(R.id.item_lin);
			helper.setText(R.id.checkbox_title, item.title);


			if (item.isSelectCheck) {
				checkBox.setChecked(true);
			} else {
				checkBox.setChecked(false);
			}

			// 点击整行切换勾选状态
			itemlin.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					checkBox.setChecked(!checkBox.isChecked());
					item.isSelectCheck = checkBox.isChecked();
				}
			});
		}
	}

	/**
	 * One selectable row: title is shown and isSelectCheck holds the tick; id is not read in this
	 * file.
	 */
	public static class ItemDialog {
		public String id;
		public String title;
		public boolean isSelectCheck;
	}

}
