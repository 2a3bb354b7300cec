package cn.calbevik.mlfbnetplatform.daily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.calbevik.mlfbnetplatform.modular.home.share.AddNoteActivity;

import org.junit.Test;

/** J23, J25, J26, J27: the coin mall, prize questions, daily sign-in and notes of the home tab. */
public class CoinsTest extends HomeTestBase {

    /** J23: the mall lists the goods with the balance; goods past their limit are sold out. */
    @Test
    public void coinMallListsTheGoods() {
        Activity mall = openFromHome("13800000003", "金币商城");
        waitText(mall, "面膜一盒");
        assertTrue(texts(mall).contains("90"));
        assertTrue(texts(mall).contains("售罄"));
        assertTrue(texts(mall).contains("兑换"));
    }

    /** J25: the prize questions of the store, with who asked. */
    @Test
    public void prizeQuestionsAreListed() {
        Activity gift = openFromHome("13800000003", "有奖问答");
        waitText(gift, "怎样提高顾客的到店率？");
        assertTrue(texts(gift).contains("敏感肌顾客可以做深层清洁吗？") || texts(gift).contains("张小雨"));
    }

    /** J26: signing in for the day adds the day's coins to the balance; a second sign-in is refused. */
    @Test
    public void dailySignIn() {
        Activity sign = openFromHome("13800000003", "每日签到");
        waitText(sign, "90 | 金币数目 ");
        clickRow(sign, "第2天");
        waitUntil(() -> "签到成功!".equals(lastToast()));
        waitText(sign, "92 | 金币数目 ");

        Activity again = start(sign.getClass());
        waitText(again, "92 | 金币数目 ");
        clickRow(again, "第3天");
        assertEquals("今天已签到，请明天再来！", lastToast());
    }

    /** J27: the notes list shows what the backend holds and opens the add-note screen. */
    @Test
    public void notes() {
        Activity notes = openFromHome("13800000003", "笔记");
        waitText(notes, "今天的护理心得");
        clickText(notes, "添加");
        assertEquals(AddNoteActivity.class, follow(notes).getClass());
    }
}
