package cn.lorrenia.android.ui.qr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * QR scanner screen. The camera is the phone's device and is not here: the frame takes the code's
 * text instead, and confirming returns it to the caller as the "SCAN_RESULT" extra with
 * RESULT_OK. Back returns RESULT_CANCELED.
 */
public class CaptureActivity extends Activity {

    private static final String SCAN_RESULT = "SCAN_RESULT";

    private EditText codeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frame = new FrameLayout(this);
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        codeText = new EditText(this);
        codeText.setHint("二维码内容");
        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent result = new Intent();
                result.putExtra(SCAN_RESULT, codeText.getText().toString());
                setResult(RESULT_OK, result);
                finish();
            }
        });
        box.addView(codeText);
        box.addView(confirm);
        frame.addView(box, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(frame);
    }
}
