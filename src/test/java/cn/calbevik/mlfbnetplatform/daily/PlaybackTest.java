package cn.calbevik.mlfbnetplatform.daily;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.modular.home.playback.staff.EditPlayBackActivity;

import org.junit.Test;

import java.util.List;

/** Client playback from the home tab's 顾客回放 entry. */
public class PlaybackTest extends HomeTestBase {

    /** The boss sees each colleague's playbacks, with her role. */
    @Test
    public void staffPlaybacksOfTheStore() {
        Activity playback = openFromHome("13800000002", "顾客回放");
        waitText(playback, "员工回放");
        waitText(playback, "张小雨");
        List<String> shown = texts(playback);
        assertEquals(shown.toString(), "美容师", shown.get(shown.indexOf("张小雨") + 1));
    }

    /**
     * A beautician's to-do playback opens for editing with the client's steps; once written
     * it is saved and leaves the to-do list.
     */
    @Test
    public void doAPlayback() {
        Activity playback = openFromHome("13800000003", "顾客回放");
        waitText(playback, "258元");
        clickRow(playback, "刘芳");
        Activity edit = follow(playback);
        assertEquals(EditPlayBackActivity.class, edit.getClass());
        waitText(edit, "刘芳");
        ((TextView) edit.findViewById(R.id.add_nurseEt)).setText("顾客很满意，下周再约");
        shadowOf(edit).clickMenuItem(R.id.item_ok);
        waitUntil(() -> "编辑成功".equals(lastToast()) && edit.isFinishing());
        waitUntil(() -> { later(20); return !texts(playback).contains("258元"); });
    }
}
