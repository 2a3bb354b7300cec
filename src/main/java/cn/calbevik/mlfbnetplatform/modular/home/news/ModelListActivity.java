/*
 * Shows a list of message categories and opens the notices of a tapped category. Each onResume
 * asks mDataBusiness for the model list with what-code MODEL_LIST. The reply arrives in handleMsg,
 * which builds a fresh MyAdapter over the returned entries and sets it on lv_news_list with a
 * click listener. The clicked DataBean is passed as the Parcelable "item" to NoticeListActivity,
 * which reads it under that same key. MyAdapter fills each row with title, content, an unread
 * badge and an icon chosen by the entry id.
 */
package cn.calbevik.mlfbnetplatform.modular.home.news;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.ListViewActivity;
import cn.calbevik.mlfbnetplatform.core.network.response.home.ModelListResult;
import cn.calbevik.mlfbnetplatform.util.AppUtil;
import cn.calbevik.mlfbnetplatform.widget.BadgeView;

import java.util.List;

import org.kymjs.kjframe.widget.AdapterHolder;
import org.kymjs.kjframe.widget.KJAdapter;

public class ModelListActivity extends ListViewActivity {
    /**
     * Request code passed to getModelList and matched against msg.what in handleMsg.
     */
    private final int MODEL_LIST = 1;

    private MyAdapter mAdapter;

    @Override
    public void getData() {
    }

    @Override
    public void initView() {
        initToolBar(tool_bar, true, "消息中心");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not only at creation, so the list and its counts
        // are reloaded after coming back from NoticeListActivity.
        mDataBusiness.getModelList(handler, MODEL_LIST);
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == MODEL_LIST) {
            ModelListResult result = (ModelListResult) msg.obj;
            List<ModelListResult.DataBean> dataList = result.getData();
            // For boss users, a reply of exactly seven entries loses its last one (index 6); a
            // reply of any other size is shown unchanged.
            if (AppUtil.isBoss()) {
                if (dataList.size() == 7) {
                    dataList.remove(6);
                }
            }

            // A new adapter and listener replace the previous ones on each reply, so repeated
            // onResume calls rebuild the list instead of adding rows to it.
            mAdapter = new MyAdapter(lv_news_list, dataList);
            lv_news_list.setAdapter(mAdapter);
            lv_news_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Bundle bundle = new Bundle();
                    // The item is read from mAdapter at click time, and the key "item" must match
                    // what NoticeListActivity.getData reads.
                    ModelListResult.DataBean item = mAdapter.getItem(position);
                    bundle.putParcelable("item", item);
                    gotoActivity(NoticeListActivity.class, bundle);
                }
            });
        }
    }

    public class MyAdapter extends KJAdapter<ModelListResult.DataBean> {

        private BadgeView badgeMsg;

        public MyAdapter(AbsListView view, List<ModelListResult.DataBean> list) {
            super(view, list, R.layout.view_model_list_item);

        }

        @Override
        public void convert(AdapterHolder helper, ModelListResult.DataBean item, boolean isScrolling) {
            helper.setText(R.id.title_tv, item.getTitle());
            helper.setText(R.id.hint_tv, item.getContent());
            ImageView iconIv = helper.getView(R.id.icon_iv);
            // A badge is attached to the icon view on every bind; it shows the count only when
            // getRead_count is above zero, e.g. 3 shows "3" and 0 hides it.
            badgeMsg = new BadgeView(ModelListActivity.this.mContext, iconIv, 0);
            if (item.getRead_count() > 0) {
                badgeMsg.setText(String.valueOf(item.getRead_count()));
                badgeMsg.show();
            } else {
                badgeMsg.hide();
            }
            // Ids "1" to "7" each select an icon, though the drawable numbering differs from the
            // id for "3", "4" and "5"; any other id sets no image here.
            switch (item.getId()) {
                case "1":
                    iconIv.setImageResource(R.drawable.ic_model_1);
                    break;
                case "2":
                    iconIv.setImageResource(R.drawable.ic_model_2);
                    break;
                case "3":
                    iconIv.setImageResource(R.drawable.ic_model_4);
                    break;
                case "4":
                    iconIv.setImageResource(R.drawable.ic_model_5);
                    break;
                case "5":
                    iconIv.setImageResource(R.drawable.ic_model_3);
                    break;
                case "6":
                    iconIv.setImageResource(R.drawable.ic_model_6);
                    break;
                case "7":
                    iconIv.setImageResource(R.drawable.ic_model_7);
                    break;
            }
        }
    }
}
