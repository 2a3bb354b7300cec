/*
 * List dialog with a title, a list of item titles and an accept button, plus an optional cancel
 * button. Title, items and cancel text are stored by the constructor and setters, then applied in
 * onCreate. Both built-in button handlers dismiss the dialog before calling the listener given to
 * them. show resizes the window to 80% of the screen in each direction.
 */
package cn.calbevik.mlfbnetplatform.modular.home.pointsmall;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import cn.lorrenia.android.util.DisplayUtil;
import cn.calbevik.mlfbnetplatform.R;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.widget.AdapterHolder;
import org.kymjs.kjframe.widget.KJAdapter;

public class showStoreListDialog extends Dialog {


    Context context;

    String title, buttonCancelText;
    TextView buttonAccept, buttonCancel, titleTextView;
    List<ItemDialog> messagelist;
    ListView messageListView;
    View.OnClickListener onAcceptButtonClickListener,onCancelButtonClickListener;

    public showStoreListDialog(Context context, String title, List<ItemDialog> messagelist) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.messagelist = messagelist;
        this.title = title;
    }

    /**
     * 添加取消按钮
     */
    public void addCancelButton(String btnText) {
        // Only the text is stored; onCreate shows the cancel button only if this or the
        // two-argument form was called before it.
        this.buttonCancelText = btnText;
    }

    public void addCancelButton(String btnText, View.OnClickListener listener) {
        this.buttonCancelText = btnText;
        this.onCancelButtonClickListener = listener;
    }

    /**
     * Before onCreate the listener is stored and called by the accept handler after it dismisses.
     * Once the button exists it is set on the button directly, replacing that handler, so that
     * click no longer dismisses the dialog.
     */
    public void setOnAcceptButtonClickListener(View.OnClickListener onClickListener) {
        this.onAcceptButtonClickListener = onClickListener;
        if (buttonAccept != null) {
            buttonAccept.setOnClickListener(onClickListener);
        }
    }
    public void setOnCancelButtonClickListener(View.OnClickListener onClickListener) {
        this.onCancelButtonClickListener = onClickListener;
        if (buttonCancel != null) {
            buttonCancel.setOnClickListener(onClickListener);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature is requested before super.onCreate and setContentView, since window
        // features can't be requested after content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_list);
        titleTextView = findViewById(R.id.textView_do_title);
       // setTitle and setMessage use titleTextView and messageListView, so each runs only after
       // its view is looked up.
       setTitle(title);
        messageListView = findViewById(R.id.new_listview);
        setMessage(messagelist);
        buttonAccept = findViewById(R.id.input_ifdo_confirm);
        buttonAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStoreListDialog.this.dismiss();
                if (onAcceptButtonClickListener != null) {
                    onAcceptButtonClickListener.onClick(v);
                }
            }
        });
        if (buttonCancelText != null) {
            buttonCancel = findViewById(R.id.input_ifdo_cancel);
            buttonCancel.setVisibility(View.VISIBLE);
            buttonCancel.setText(buttonCancelText);
            buttonCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showStoreListDialog.this.dismiss();
                    if (onCancelButtonClickListener != null) {
                        onCancelButtonClickListener.onClick(v);
                    }
                }
            });
        }

    }

    public void setMessage(List<ItemDialog> messagelist) {
        this.messagelist = messagelist;
        // A null list is replaced by an empty one for the adapter, giving an empty list view; the
        // field keeps the null.
        if (messagelist == null) {
            messagelist = new ArrayList<ItemDialog>();
        }
        MyAdapter adapter = new MyAdapter(this.messageListView, messagelist);
        messageListView.setAdapter(adapter);
    }

    public String getTitle() {
        return title;
    }


    public void setTitle(String title){
        this.title = title;
        // A null title hides the title view rather than showing empty text.
        if(title==null){
            titleTextView.setVisibility(View.GONE);
        }else{
            titleTextView.setVisibility(View.VISIBLE);
            titleTextView.setText(title);
        }
    }

    @Override
    public void show() {
        super.show();
        // The size is applied after super.show() so the window exists. On a 1080 by 1920 screen
        // the dialog becomes 864 by 1536, with the decor padding cleared so the content fills it.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        int width = DisplayUtil.getWindowWidth(context);
        int hight = DisplayUtil.getWindowHight(context);
        params.width = (int) (width * 0.8);
        params.height = (int) (hight * 0.8);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }

    /**
     * 适配器
     */
    public class MyAdapter extends KJAdapter<ItemDialog> {
        public MyAdapter(AbsListView view, List<ItemDialog> mDatas) {
            super(view, mDatas, R.layout.item_dialog);
        }

        @Override
        public void convert(AdapterHolder holder, ItemDialog itemDialog, boolean b) {
            CheckBox checkBox = holder.getView(R.id.checkbox_boss);
            holder.setText(R.id.checkbox_title, itemDialog.title);
            // The checkbox is made invisible but keeps its space; only the title text is shown.
            checkBox.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * One list row; title is displayed, and id is not read in this file.
     */
    public static class ItemDialog {
        public String title, id;

    }
}
