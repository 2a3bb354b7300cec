/*
 * Plays one staff-world video. getData reads the list item from the "item" extra and requests its
 * detail by news id. When the reply arrives, handleMsg stores it and init prepares the player with
 * the reply's url, a controller titled with the article title, a cover drawn from that title, and
 * a share button. The share menu follows the same rules as the image detail screen, with
 * share_type "8". onStop releases the player through NiceVideoPlayerManager, and onBackPressed
 * lets the manager handle back first.
 */
package cn.calbevik.mlfbnetplatform.modular.me.staff_world;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.core.network.request.me.OrdersReq;
import cn.calbevik.mlfbnetplatform.core.network.response.me.StaffWorldItemDetailResult;
import cn.calbevik.mlfbnetplatform.core.network.response.me.StaffWorldItemsResult;
import cn.calbevik.mlfbnetplatform.modular.me.share.ShareWxActivity;
import cn.calbevik.mlfbnetplatform.util.ImageUtil;
import cn.calbevik.mlfbnetplatform.widget.TxVideoPlayerController;

import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 员工天地视频详情
 */
public class StaffWorldVieoDetailActivity extends BaseActivity {
    private final int GET_STAFF_WORLD_ITEM_DETAIL = 1;
    NiceVideoPlayer mNiceVideoPlayer;
    Toolbar title_toolbar;
    private String videoId;
    private StaffWorldItemDetailResult result;
    private StaffWorldItemsResult.DataBean.ListBean listBean;


    @Override
    public void initView() {
        initToolBar(title_toolbar, true, "视频详情");
    }

    @Override
    public void getData() {
        // Throws if the activity starts without extras or without a Parcelable "item"; videoId is
        // that item's news id.
        listBean = getIntent().getExtras().getParcelable("item");
        videoId = listBean.getNews_id();
        requestData();
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case GET_STAFF_WORLD_ITEM_DETAIL:
                result = (StaffWorldItemDetailResult) msg.obj;

                init(result);

                break;
        }
    }

    private void init(final StaffWorldItemDetailResult result) {
        // 视频链接
        String url = result.getData().getUrl();
        // mNiceVideoPlayer is looked up again from the layout each time a detail reply is handled.
        mNiceVideoPlayer = findViewById(R.id.nice_video_player);
        mNiceVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(result.getData().getTitle());

        // The controller's share button repeats the menu's share path, sending share_type "8" with
        // the detail data.
        controller.setOnShareClickListener(new TxVideoPlayerController.OnShareClickListener() {
            @Override
            public void onShareClick() {
                if (result == null) {
                    showToast("未获取到数据");
                    return;
                }
                Bundle b = new Bundle();
                b.putString("share_type", "8");
                b.putParcelable("item", result.getData());
                b.putString("type", "1");
                gotoActivity(ShareWxActivity.class, b);
            }
        });
        Map<String, String> headers = new HashMap<>();
        headers.put("hello", "world");
        // Passes the detail's url and the header map to the player.
        mNiceVideoPlayer.setUp(url, headers);
        // The cover is the ic_video_bg drawable with the title drawn in its centre, in white at
        // size 20.
        controller.setImage(ImageUtil.drawTextToCenter(mContext, BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_video_bg), result.getData().getTitle(), 20, Color.WHITE));

        // false means playback starts from the beginning rather than from a saved position.
        mNiceVideoPlayer.continueFromLastPosition(false);  // 是否播放上次断开的位置
        mNiceVideoPlayer.setController(controller);

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Each time the activity stops, the player tracked by the manager is released.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // When the manager handles back, the activity stays open; otherwise normal back handling
        // runs.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }


    public void requestData() {

        OrdersReq request = new OrdersReq();
        request.news_id = videoId;
        mDataBusiness.setIfShow(false);
        mDataBusiness.getStaffWorldItemDetail(handler, GET_STAFF_WORLD_ITEM_DETAIL, request);

    }

    /**
     * 分享
     *
     * @param menu The options menu in which you place your items.
     *
     * @return You must return true for the menu to be displayed;
     * if you return false it will not be shown.
     *
     * @see #onPrepareOptionsMenu
     * @see #onOptionsItemSelected
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The share item is visible only when is_shareable is exactly "1".
        if (listBean != null && "1".equals(listBean.getIs_shareable())) {
            menu.findItem(R.id.item_share).setVisible(true);
        } else {
            menu.findItem(R.id.item_share).setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == R.id.item_share) {
            // Before the detail reply, result is null, so a toast is shown instead of opening the
            // share screen.
            if (result == null) {
                showToast("未获取到数据");
                return super.onOptionsItemSelected(item);
            }
            Bundle b = new Bundle();
            // The video screen uses "8"; the image/text screen uses "7".
            b.putString("share_type", "8");
            b.putParcelable("item", result.getData());
            b.putString("type", "1");
            gotoActivity(ShareWxActivity.class, b);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_staff_world_video_detail;
    }
}
