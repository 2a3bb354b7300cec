/*
 * Collects a text, an optional title and optional photos, then sends them through one of three
 * data calls, chosen by the isGift mode read in initView. Photo urls reach images through
 * doUpdataPicSuccess. The menu's ok item runs send, which checks the input and makes the request.
 * The SEND reply in handleMsg closes the screen with RESULT_OK.
 */
package cn.calbevik.mlfbnetplatform.modular.home.share;

import android.app.Activity;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.lorrenia.android.ui.photopicker.PhotoPickUtils;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.config.AppConfig;
import cn.calbevik.mlfbnetplatform.core.network.core.BaseRequest;
import cn.calbevik.mlfbnetplatform.core.network.request.home.addQuestionReq;

/**
 * Writes a text with up to nine photos. The "isGift" extra picks what is sent: none adds a note
 * (with a title), 1 asks a prize question, 2 replies to the question in "questionid".
 */
public class AddNoteActivity extends BaseActivity {

    /**
     * What code for the single reply this screen waits for. All three send paths use it.
     */
    private final int SEND = 1;

    /**
     * Set to 0 when the extra is absent, which selects the note mode.
     */
    private int isGift;
    /**
     * Used only in reply mode, and 0 if the extra is missing.
     */
    private int questionId;
    /**
     * Comma-joined urls of the uploaded photos, or null when there are none. It is sent as is with
     * whichever request is made.
     */
    private String images;

    private EditText add_note_title_et;
    private EditText add_note_content_et;
    private TextView add_note_image_tv;

    /**
     * A new note for setTheme.
     */
    static class NoteReq extends BaseRequest {
        public String title;
        public String content;
        public String images;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_note;
    }

    @Override
    public void initView() {
        isGift = getIntent().getIntExtra("isGift", 0);
        questionId = getIntent().getIntExtra("questionid", 0);
        Toolbar title_toolbar = findViewById(R.id.title_toolbar);
        // Mode 0 titles the bar 写笔记, mode 1 titles it 我要提问, and any other value titles it 回复.
        initToolBar(title_toolbar, true, isGift == 0 ? "写笔记" : isGift == 1 ? "我要提问" : "回复");
        add_note_title_et = findViewById(R.id.add_note_title_et);
        add_note_content_et = findViewById(R.id.add_note_content_et);
        add_note_image_tv = findViewById(R.id.add_note_image_tv);
        // Only notes need the title field, so every other mode hides it.
        add_note_title_et.setVisibility(isGift == 0 ? View.VISIBLE : View.GONE);
        add_note_image_tv.setOnClickListener(this);
        // Picked photos go to OSS through the base class, which needs the OSS manager.
        registOss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.add_note_image_tv) {
            // No preselected photos are passed, and at most AppConfig.MAX_IMG_COUNT can be picked.
            PhotoPickUtils.startPick((Activity) mContext, null, AppConfig.MAX_IMG_COUNT);
        }
    }

    /**
     * The uploaded urls arrive comma-joined; a new pick replaces the earlier photos.
     */
    @Override
    public void doUpdataPicSuccess(String path) {
        super.doUpdataPicSuccess(path);
        images = StringUtils.isNull(path) ? null : path;
        // Counts the photos by splitting on commas: "a,b,c" shows 已添加3张图片.
        add_note_image_tv.setText(images == null ? "添加图片" : "已添加" + images.split(",").length + "张图片");
    }

    @Override
    public void getData() {
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == SEND) {
            showToast("发布成功");
            // RESULT_OK tells a caller that started this screen for a result that something was
            // posted.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_client_ok, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_ok) {
            send();
        }
        return super.onOptionsItemSelected(item);
    }

    private void send() {
        String content = add_note_content_et.getText().toString().trim();
        // The content is trimmed first, so text made only of spaces counts as empty and stops the
        // send.
        if (StringUtils.isNull(content)) {
            showToast("请输入内容");
            return;
        }
        if (isGift == 0) {
            String title = add_note_title_et.getText().toString().trim();
            // Only the note mode requires a title.
            if (StringUtils.isNull(title)) {
                showToast("请输入标题");
                return;
            }
            NoteReq req = new NoteReq();
            req.title = title;
            req.content = content;
            req.images = images;
            mDataBusiness.addTheme(handler, SEND, req);
        } else {
            addQuestionReq req = new addQuestionReq();
            req.content = content;
            req.images = images;
            // Any isGift other than 0 or 1 is treated as a reply and carries questionId.
            if (isGift == 1) {
                mDataBusiness.SendAsk(handler, SEND, req);
            } else {
                req.question_id = questionId;
                mDataBusiness.AskReply(handler, SEND, req);
            }
        }
    }
}
