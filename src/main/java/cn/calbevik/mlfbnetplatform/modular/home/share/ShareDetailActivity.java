/*
 * Lists notes in a RecyclerView through MyAdapter and fetches them again from the server in
 * onResume, sending an empty BaseRequest. The reply reaches handleMsg under THEME_LIST, which
 * swaps the adapter's items for the new list. Each row shows a title, the content, a date and,
 * when the note has images, a nine-image grid.
 */
package cn.calbevik.mlfbnetplatform.modular.home.share;

import android.content.Context;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorrenia.android.util.ListUtil;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.core.network.core.BaseRequest;
import cn.calbevik.mlfbnetplatform.core.network.response.home.ShareNoticeResult;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.dl7.recycler.helper.RecyclerViewHelper;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 笔记: the store's notes, newest first as the server sends them. The menu adds one through
 * AddNoteActivity, and every resume reloads the list.
 */
public class ShareDetailActivity extends BaseActivity {

    /**
     * Neither field is assigned in this class, so both must be bound before initView uses them.
     */
    Toolbar tool_bar;
    RecyclerView rv_news_list;

    private final int THEME_LIST = 1;

    /**
     * The adapter uses a raw type, which is why handleMsg carries the unchecked suppression.
     */
    private BaseQuickAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_detail;
    }

    @Override
    public void initView() {
        initToolBar(tool_bar, true, "笔记");
        // The adapter starts empty, and rows appear only after the first THEME_LIST reply.
        mAdapter = new MyAdapter(mContext, new ArrayList<ShareNoticeResult.ListBean>());
        RecyclerViewHelper.initRecyclerViewV(mContext, rv_news_list, false, mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, the first one included, which is why getData sends nothing.
        mDataBusiness.getThemeList(handler, THEME_LIST, new BaseRequest());
    }

    @Override
    public void getData() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleMsg(Message msg) {
        if (msg.what == THEME_LIST) {
            ShareNoticeResult result = (ShareNoticeResult) msg.obj;
            // A reply without data, or a list that ListUtil.isNull flags, shows an empty list. The
            // rows from the earlier load are cleared.
            List<ShareNoticeResult.ListBean> list = result.getData() == null ? null : result.getData().getList();
            mAdapter.updateItems(ListUtil.isNull(list) ? new ArrayList<ShareNoticeResult.ListBean>() : list);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_giftquestion, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_add_note) {
            // The new note is picked up by the onResume reload when the user comes back.
            gotoActivity(AddNoteActivity.class);
        }
        return super.onOptionsItemSelected(item);
    }

    public class MyAdapter extends BaseQuickAdapter<ShareNoticeResult.ListBean> {

        public MyAdapter(Context context, List<ShareNoticeResult.ListBean> data) {
            super(context, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, ShareNoticeResult.ListBean item) {
            holder.setText(R.id.note_title_tv, item.getTitle());
            holder.setText(R.id.note_content_tv, item.getContent());
            holder.setText(R.id.note_date_tv, TimeUtils.timeStamp2Date(item.getCreated()));
            // Each image url is both the thumbnail and the full image.
            NineGridView nineGridView = holder.getView(R.id.add_nine_grid_view);
            // Rows are recycled, so the grid is shown or hidden on every bind, which keeps one
            // note's images from showing on another.
            if (ListUtil.isNotNull(item.getMulti_imgs())) {
                ArrayList<ImageInfo> imageInfo = new ArrayList<ImageInfo>();
                for (String url : item.getMulti_imgs()) {
                    ImageInfo info = new ImageInfo();
                    info.setThumbnailUrl(url);
                    info.setBigImageUrl(url);
                    imageInfo.add(info);
                }
                nineGridView.setVisibility(View.VISIBLE);
                nineGridView.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo));
            } else {
                nineGridView.setVisibility(View.GONE);
            }
        }

        @Override
        protected int attachLayoutRes() {
            return R.layout.item_list_share_note;
        }
    }
}
