package cn.calbevik.mlfbnetplatform.daily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.modular.home.pointsmall.pointsMallActivity;
import cn.calbevik.mlfbnetplatform.modular.home.pointsmall.pointsOrderActivity;
import cn.calbevik.mlfbnetplatform.modular.home.pointsmall.writeOffListActivity;
import cn.calbevik.mlfbnetplatform.modular.home.share.AddNoteActivity;
import cn.calbevik.mlfbnetplatform.modular.home.staffTest.giftQuestionDetailActivity;
import cn.calbevik.mlfbnetplatform.modular.home.staffTest.myVoteActivity;
import cn.calbevik.mlfbnetplatform.modular.home.staffTest.questionListActivity;
import cn.calbevik.mlfbnetplatform.modular.home.staffTest.staffTestActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The coin mall, prize questions, daily sign-in and notes of the home tab. */
public class CoinsTest extends HomeTestBase {

    /** The mall lists the goods with the balance; goods past their limit are sold out. */
    @Test
    public void coinMallListsTheGoods() {
        Activity mall = openFromHome("13800000003", "金币商城");
        waitText(mall, "面膜一盒");
        assertTrue(texts(mall).contains("90"));
        assertTrue(texts(mall).contains("售罄"));
        assertTrue(texts(mall).contains("兑换"));
    }

    /**
     * Exchanging a good takes its coins (a second one is refused for want of coins); the
     * exchange then waits to be written off (积分核销 on the me tab), and a tap on it shows its code.
     */
    @Test
    public void exchangeAGoodAndShowItsCode() {
        Activity mall = openFromHome("13800000003", "金币商城");
        waitText(mall, "面膜一盒");
        find(mall.getWindow().getDecorView(), "兑换").performClick();
        Activity order = follow(mall);
        assertEquals(pointsOrderActivity.class, order.getClass());
        assertEquals("面膜一盒", text(order, R.id.points_order_good_title));
        assertEquals("芳华美容·人民路店", text(order, R.id.points_order_choose_store));
        order.findViewById(R.id.points_order_exchange).performClick();
        waitUntil(() -> "兑换成功!".equals(lastToast()));
        Activity back = follow(order);
        assertEquals(pointsMallActivity.class, back.getClass());
        waitUntil(() -> "30".equals(text(back, R.id.user_coin)));
        waitText(back, "兑换");
        find(back.getWindow().getDecorView(), "兑换").performClick();
        assertEquals("金币不足，请兑换其他商品！", lastToast());

        Activity main = loginAs("13800000003");
        main.findViewById(R.id.iv_me_main).performClick();
        later(500);
        View grid = find(main.getWindow().getDecorView(), "我的业绩"); // the me tab's tiles, scrolled to the lower ones
        while (!(grid instanceof RecyclerView)) grid = (View) grid.getParent();
        for (int i = 0; i < 20 && find(grid, "积分核销") == null; i++) { grid.scrollBy(0, 150); later(50); }
        clickRow(main, "积分核销");
        Activity writeOff = follow(main);
        assertEquals(writeOffListActivity.class, writeOff.getClass());
        waitText(writeOff, "待核销");
        assertFalse(texts(writeOff).contains("金币余额"));
        RecyclerView waiting = findInstance(writeOff.getWindow().getDecorView(), RecyclerView.class);
        waitUntil(() -> waiting.getAdapter() != null && waiting.getAdapter().getItemCount() >= 2);
        waitText(writeOff, " 60");
        clickRow(writeOff, " 60");
        Dialog code = newDialog(null, R.id.show_code_text);
        String shown = ((TextView) code.findViewById(R.id.show_code_text)).getText().toString();
        assertTrue(shown.matches("\\d{8}"));
        assertNotEquals("58203917", shown);
    }

    /** The prize questions of the store, with who asked. */
    @Test
    public void prizeQuestionsAreListed() {
        Activity gift = openFromHome("13800000003", "有奖问答");
        waitText(gift, "怎样提高顾客的到店率？");
        assertTrue(texts(gift).contains("敏感肌顾客可以做深层清洁吗？") || texts(gift).contains("张小雨"));
    }

    /** Answering a colleague's prize question adds the answer under it. */
    @Test
    public void answerAPrizeQuestion() {
        Activity gift = openFromHome("13800000002", "有奖问答");
        waitText(gift, "怎样提高顾客的到店率？");
        clickRow(gift, "怎样提高顾客的到店率？");
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(gift).getNextStartedActivity()) != null);
        ActivityController<giftQuestionDetailActivity> detail = Robolectric.buildActivity(giftQuestionDetailActivity.class, next[0]).setup();
        waitText(detail.get(), "怎样提高顾客的到店率？");
        detail.get().findViewById(R.id.gift_replyh).performClick();
        Activity add = follow(detail.get());
        assertEquals(AddNoteActivity.class, add.getClass());
        ((TextView) add.findViewById(R.id.add_note_content_et)).setText("节日送上关怀，定期回访。");
        shadowOf(add).clickMenuItem(R.id.item_ok);
        waitUntil(add::isFinishing);

        detail.pause().resume();
        waitText(detail.get(), "节日送上关怀，定期回访。");
        assertTrue(texts(detail.get()).contains("李静"));
        assertEquals("1", ((TextView) detail.get().findViewById(R.id.gift_answerh)).getText().toString()); // 回答数
    }

    /** A vote taken shows my choice and each option's share; it then opens again from my records. */
    @Test
    public void voteAndSeeMyVote() {
        Activity list = exams("13800000003", "1");
        waitText(list, "年度最受欢迎项目投票");
        clickRow(list, "年度最受欢迎项目投票");
        Activity vote = follow(list);
        assertEquals(staffTestActivity.class, vote.getClass());
        newDialog(null, R.id.mlf_dialog_yes).findViewById(R.id.mlf_dialog_yes).performClick();
        waitText(vote, "B、肩颈舒缓");
        clickRow(vote, "B、肩颈舒缓");
        vote.findViewById(R.id.nextButn).performClick();

        Activity mine = follow(vote);
        assertEquals(myVoteActivity.class, mine.getClass());
        waitText(mine, "B、肩颈舒缓");
        assertTrue(texts(mine).contains("你最喜欢哪个项目？(单选)"));
        assertTrue(texts(mine).contains("100.00%"));
        assertTrue(texts(mine).contains("0.00%"));

        Activity records = exams("13800000003", "0");
        waitText(records, "年度最受欢迎项目投票");
        clickRow(records, "年度最受欢迎项目投票");
        Activity again = follow(records);
        assertEquals(myVoteActivity.class, again.getClass());
        waitText(again, "100.00%");
    }

    /** The exam list, started with the extra its callers give ("0" my exams, "1" online exams). */
    private Activity exams(String tel, String isExam) {
        loginAs(tel);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), questionListActivity.class);
        i.putExtra("isExam", isExam);
        return start(questionListActivity.class, i);
    }

    /**
     * Signing in for the day adds the day's coins to the balance and to the coin records as a
     * sign-in reward (beside her exchange); a second sign-in is refused.
     */
    @Test
    public void dailySignIn() {
        Activity sign = openFromHome("13800000003", "每日签到");
        waitText(sign, "90 | 金币数目 ");
        clickRow(sign, "第2天");
        waitUntil(() -> "签到成功!".equals(lastToast()));
        waitText(sign, "92 | 金币数目 ");
        sign.findViewById(R.id.coin_detail).performClick();
        Activity records = follow(sign);
        waitText(records, " 2");
        waitUntil(() -> "92".equals(text(records, R.id.coin_usercoin))); // the balance shows once, above the record tabs
        assertEquals(1, java.util.Collections.frequency(texts(records), "金币余额"));
        List<String> shown = texts(records);
        assertEquals("签到奖励", shown.get(shown.indexOf(" 2") - 1));
        assertTrue(shown.contains("金币兑换商品"));
        assertFalse(shown.toString(), shown.contains("考试奖励"));

        Activity again = start(sign.getClass());
        waitText(again, "92 | 金币数目 ");
        clickRow(again, "第3天");
        assertEquals("今天已签到，请明天再来！", lastToast());
    }

    /** Two tree coins tapped one after the other are both collected, each button going away. */
    @Test
    public void collectTwoTreeCoins() {
        Activity sign = openFromHome("13800000003", "每日签到");
        waitText(sign, "90 | 金币数目 ");
        clickRow(sign, "第2天");
        waitUntil(() -> "签到成功!".equals(lastToast()));
        Activity again = start(sign.getClass());
        waitText(again, "92 | 金币数目 ");
        View first = again.findViewById(R.id.signcoin1);
        View second = again.findViewById(R.id.signcoin2);
        waitUntil(() -> first.getVisibility() == View.VISIBLE && second.getVisibility() == View.VISIBLE);
        first.performClick();
        second.performClick();
        waitText(again, "102 | 金币数目 ");
        assertEquals(View.GONE, first.getVisibility());
        assertEquals(View.GONE, second.getVisibility());
    }

    /** The notes list shows what the backend holds and opens the add-note screen. */
    @Test
    public void notes() {
        Activity notes = openFromHome("13800000003", "笔记");
        waitText(notes, "今天的护理心得");
        clickText(notes, "添加");
        assertEquals(AddNoteActivity.class, follow(notes).getClass());
    }
}
