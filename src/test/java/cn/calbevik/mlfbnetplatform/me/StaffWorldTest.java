package cn.calbevik.mlfbnetplatform.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.core.network.response.me.StaffWorldItemsResult;
import cn.calbevik.mlfbnetplatform.modular.me.staff_world.StaffWorldActivity;
import cn.calbevik.mlfbnetplatform.modular.me.staff_world.StaffWorldImageDetailActivity;
import cn.calbevik.mlfbnetplatform.modular.me.staff_world.StaffWorldVieoDetailActivity;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;


/** Staff world, opened from the home tab's 员工天地. */
public class StaffWorldTest extends ShopTabTestBase {

    /** Tabs and their lists; an image item's and a video item's detail. */
    @Test
    public void tabsListsAndDetails() {
        Activity world = openTile("13800000002", R.id.iv_home_main, "员工天地");
        assertEquals(StaffWorldActivity.class, world.getClass());
        shows(world, "专业知识", "门店风采", "秋冬补水的三个误区", "补水不是多喝水那么简单");
        View decor = world.getWindow().getDecorView(), list = find(decor, "秋冬补水的三个误区");
        for (String tab : new String[]{"专业知识", "门店风采"}) assertNotEquals(0xFFFFFF, ((TextView) find(decor, tab)).getCurrentTextColor() & 0xFFFFFF); // not white on white
        while (!(list instanceof RecyclerView)) list = (View) list.getParent();
        assertTrue(list.getHeight() > decor.getHeight() / 2);
        assertFalse(world.findViewById(R.id.add_fab).isShown()); // a "+" nothing here answers
        clickRow(world, "秋冬补水的三个误区");
        Activity image = shown(follow(world));
        assertEquals(StaffWorldImageDetailActivity.class, image.getClass());
        shows(image, "秋冬补水的三个误区");

        clickTab(world, "门店风采");
        shows(world, "门店护理手法示范");
        clickRow(world, "门店护理手法示范");
        Activity video = shown(follow(world));
        assertEquals(StaffWorldVieoDetailActivity.class, video.getClass());
        shows(video, "视频详情", "门店护理手法示范", "播放");
    }

    /** A video item whose list entry has no is_shareable opens its detail (share hidden). */
    @Test
    public void videoWithoutShareableFlagOpens() {
        loginAs("13800000002");
        StaffWorldItemsResult.DataBean.ListBean item = new Gson().fromJson(
                "{\"news_id\": \"3\", \"title\": \"门店护理手法示范\", \"is_video\": \"1\"}", StaffWorldItemsResult.DataBean.ListBean.class);
        Activity video = shown(start(StaffWorldVieoDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StaffWorldVieoDetailActivity.class).putExtra("item", item)));
        shows(video, "视频详情", "门店护理手法示范", "播放");
        assertFalse(((androidx.appcompat.widget.Toolbar) video.findViewById(R.id.title_toolbar)).getMenu().findItem(R.id.item_share).isVisible());
    }
}
