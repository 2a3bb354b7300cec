/*
 * Dialog that shows a code as text and as an image, closed only through its cancel image since
 * touches outside are ignored. The text and bitmap are stored by setCodeStr and setCodeBit and
 * copied into the views once in onCreate.
 */
package cn.calbevik.mlfbnetplatform.modular.home.pointsmall;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.modular.home.staffTest.mlfDialog;

public class showCodeDialog extends Dialog {

    private TextView codeTv;

    private ImageView codeImage;
    private ImageView cancelImage;

    private String codeStr;

    private Bitmap codeBit;

    private mlfDialog.onNoOnclickListener noOnclickListener;

    public void setNoOnclickListener(mlfDialog.onNoOnclickListener onNoOnclickListener) {
        this.noOnclickListener = onNoOnclickListener;
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

    public showCodeDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_code_dialog);
        setCanceledOnTouchOutside(false);
        // initView must run first because initData and initEvent use the views it looks up.
        initView();
        initData();
        initEvent();
    }

    private void initEvent() {
        cancelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog does not dismiss itself here; closing it is left to the listener, and
                // with no listener the tap does nothing.
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
    }

    private void initData() {
        // Null values leave the layout's own text or image in place. Setter calls made after
        // onCreate don't reach the views.
        if (codeStr != null) {
            codeTv.setText(codeStr);
        }

        if (codeBit != null) {
            codeImage.setImageBitmap(codeBit);
        }
    }

    private void initView() {
        codeTv = findViewById(R.id.show_code_text);
        codeImage = findViewById(R.id.show_code_image);
        cancelImage = findViewById(R.id.show_code_cancel);
    }

    public void setCodeStr(String s) {
        this.codeStr = s;
    }

    public void setCodeBit(Bitmap bitmap) {
        this.codeBit = bitmap;
    }
}
