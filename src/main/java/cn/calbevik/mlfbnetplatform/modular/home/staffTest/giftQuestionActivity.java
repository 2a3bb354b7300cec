/*
 * Shows a searchable, paged list of questions with the asker's details, and lets the user open
 * one, reply to one or add a new one. onResume, the search key and scan_tv each reset the page to
 * 1, clear getList and raise listWhat, then request page 1 through getDataWithType. Scrolling to
 * the end asks for the next page under the same listWhat. handleMsg accepts only the reply tagged
 * with the current listWhat, updates isMore from total_page and hands off to splitData, which
 * appends the merged rows to getList for the adapter.
 */
package cn.calbevik.mlfbnetplatform.modular.home.staffTest;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorrenia.android.ui.widget.CircleImageView;
import cn.lorrenia.android.util.ListUtil;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.core.network.request.home.giftQuestionReq;
import cn.calbevik.mlfbnetplatform.core.network.response.home.giftQuestionResult;
import cn.calbevik.mlfbnetplatform.modular.home.share.AddNoteActivity;
import cn.calbevik.mlfbnetplatform.util.ImageUtil;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;
import cn.calbevik.mlfbnetplatform.widget.CustomEditText;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.dl7.recycler.helper.RecyclerViewHelper;
import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;
import com.dl7.recycler.listener.OnRequestDataListener;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class giftQuestionActivity extends BaseActivity {
    CustomEditText client_search;
    TextView scan_tv;
    View client_search_view;
    RecyclerView staff_answer;
    protected Toolbar tool_bar;

    /**
     * Where listWhat, the what code of the CoinSetting requests, starts.
     */
    private final int questionListData = 1;
    /**
     * The what code that matches the CoinSetting reply of the current list in handleMsg; changed on
     * every new search or reload, so replies to earlier lists are not handled.
     */
    private int listWhat = questionListData;
    /**
     * Page number for the next request; set to 1 on every reset and raised by one per load-more.
     */
    private int getPage;
    private List<giftQuestionResult.ListBean> getList;
    /**
     * Set to false once the last page has arrived; from then on, load-more only calls noMoreData.
     */
    private boolean isMore;
    /**
     * Latest accepted reply; splitData reads the questions and staff map from it.
     */
    private giftQuestionResult giftQuestData;
    protected BaseQuickAdapter mAdapter;

    @Override
    public void handleMsg(Message message) {
        // Example: if onResume sends page 1 with listWhat 2 and a search follows at once with
        // listWhat 3, a late reply tagged 2 fails this test and adds nothing to the cleared list.
        if (message.what == listWhat){
            giftQuestData = (giftQuestionResult) message.obj;
            // Example: with total_page 3, pages 1 and 2 keep isMore true, and the reply for page 3
            // (3 >= 3) ends paging. total_page 0 means an empty result and ends paging at once.
            if (giftQuestData.getData().getTotal_page() == 0 || getPage >= giftQuestData.getData().getTotal_page()){
                isMore = false;
                mAdapter.noMoreData();
            }
            mAdapter.loadComplete();
            splitData();
        }
    }

    @Override
    public void initView() {
        // getList is created once and only cleared afterwards. Item clicks index into it, so its
        // positions follow the order splitData appended the rows.
        getList = new ArrayList<>();
        getPage = 1;
        isMore = true;
        initToolBar(tool_bar,true,"有奖问答");
        mAdapter = new MyAdapter(mContext, getList);
        RecyclerViewHelper.initRecyclerViewV(mContext, staff_answer, false, mAdapter);
        mAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // The clicked question goes to giftQuestionDetailActivity as a Serializable,
                // together with detail = 1.
                giftQuestionResult.ListBean bean = getList.get(i);
                Bundle b = new Bundle();
                b.putInt("detail",1);
                b.putSerializable("question",bean);
                gotoActivity(giftQuestionDetailActivity.class,b);
            }
        });
        mAdapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                if (isMore) {
                    getPage++;
                    // The next page goes out under the unchanged listWhat, so handleMsg accepts
                    // its reply and appends it to the rows already shown.
                    getDataWithType(null);
                } else {
                    mAdapter.noMoreData();
                }
            }
        });
        client_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both branches do the same reset and differ only in sending null or the typed
                // text as content. Other editor actions return false and are left to the default
                // handling.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    if (StringUtils.isNull(client_search.getText().toString())){
                        getPage = 1;
                        isMore = true;
                        getList.clear();
                        ++listWhat;
                        getDataWithType(null);
                        return true;
                    }else {
                        getPage = 1;
                        isMore = true;
                        getList.clear();
                        ++listWhat;
                        getDataWithType(client_search.getText().toString());
                        return true;
                    }
                }
                return false;
            }
        });
        scan_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same reset as the search key, followed by the same choice between null and the
                // typed text as content.
                getPage = 1;
                isMore = true;
                getList.clear();
                ++listWhat;
                if (StringUtils.isNull(client_search.getText().toString())){
                    getDataWithType(null);
                }else {
                    getDataWithType(client_search.getText().toString());
                }
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        getPage = 1;
        isMore = true;
        getList.clear();
        ++listWhat;
        getDataWithType(null);
    }
    @Override
    public void getData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_giftquestion;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_giftquestion, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Selecting the add item opens AddNoteActivity for a result under request code 0x0FFE with
        // isGift 1, while the row's reply button passes isGift 2 plus a question id.
        item.setChecked(true);
        switch (item.getItemId()) {
            case R.id.item_add_note:
                Bundle b = new Bundle();
                b.putInt("isGift",1);
                gotoResultActivity(AddNoteActivity.class,b,0x0FFE);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Merges staff details into each question by tid, looked up as a string key in getStaffs. A
     * question with no matching tid keeps its own realname, image and tel. An empty or null list
     * adds nothing, and the adapter is still refreshed with getList.
     */
    public void splitData(){
        if (ListUtil.isNotNull(giftQuestData.getData().getList())){
            for (int i = 0; i < giftQuestData.getData().getList().size(); i++){
                giftQuestionResult.ListBean bean = giftQuestData.getData().getList().get(i);
                // The staff map comes from the same reply for every question, so each question
                // with a matching tid takes its details from that one map.
                Map map = giftQuestData.getData().getStaffs();
                if (map.containsKey(String.valueOf(bean.getTid()))){
                    Map staffMap = (Map)map.get(String.valueOf(bean.getTid()));

                    bean.setRealname((String) staffMap.get("realname"));
                    bean.setImage((String) staffMap.get("image"));
                    bean.setTel((String) staffMap.get("tel"));
                }
                getList.add(bean);
            }
        }
        mAdapter.updateItems(getList);
    }
    public void getDataWithType(String content){

        // Each call builds a fresh request with page size 10, page taken from getPage, and content
        // null for an unfiltered list.
        giftQuestionReq req = new giftQuestionReq();
        req.page = getPage;
        req.page_size = 10;
        req.content = content;
        // Tagging the request with the current listWhat is what lets handleMsg tell this reply
        // from replies for earlier lists.
        mDataBusiness.CoinSetting(handler, listWhat, req);
    }

    public class MyAdapter extends BaseQuickAdapter<giftQuestionResult.ListBean>{
        public MyAdapter(Context context, List<giftQuestionResult.ListBean> data) {
            super(context, data);
        }
        /**
         * Runs for each row shown, and rows may be reused, so the background, the hidden reply
         * layout and the grid visibility are set on every call rather than carried over from a
         * previous item.
         */
        protected void convert(BaseViewHolder holder, giftQuestionResult.ListBean item) {
            LinearLayout layout = holder.getView(R.id.item_gift_question);
            RelativeLayout contentLayout = holder.getView(R.id.gift_bottom);
            LinearLayout replyLayout = holder.getView(R.id.gift_bottom_h);
            CircleImageView gift_top_headimg = holder.getView(R.id.gift_top_headimg);
            TextView gift_name = holder.getView(R.id.gift_name);
            TextView gift_tel = holder.getView(R.id.gift_tel);
            TextView gift_content = holder.getView(R.id.gift_content);
            NineGridView imageContent = holder.getView(R.id.add_nine_grid_view);
            TextView gift_reply = holder.getView(R.id.gift_reply);
            TextView gift_coinCount = holder.getView(R.id.gift_coinCount);
            TextView gift_answer = holder.getView(R.id.gift_answer);
            TextView gift_date = holder.getView(R.id.gift_date);

            layout.setBackgroundResource(R.drawable.gift_question_back);
            replyLayout.setVisibility(View.GONE);

            // A new listener is set on each bind so that it captures this row's question id.
            gift_reply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle b = new Bundle();
                    b.putInt("isGift",2);
                    b.putInt("questionid",item.getId());
                    gotoActivity(AddNoteActivity.class,b);
                }
            });
            gift_coinCount.setText(String.valueOf(item.getReply_coin()));
            gift_answer.setText(String.valueOf(item.getReply_times()));
            ImageUtil.setImg(mContext, gift_top_headimg,item.getImage(), R.drawable.userpic,null);
            gift_name.setText(item.getRealname());
            gift_tel.setText(item.getTel());
            gift_content.setText(item.getContent());
            String str = TimeUtils.timeStamp2Date(item.getCreated());
            gift_date.setText(str);
            // images holds URLs separated by commas. For example, "a.jpg,b.jpg" gives two
            // ImageInfo entries, each using the same URL for the thumbnail and the full-size
            // image.
            if (StringUtils.isNotNull(item.getImages())) {
                String str1 = item.getImages();
                String[] strall = str1.split(",");
                final ArrayList<ImageInfo> imageInfo = new ArrayList<ImageInfo>();
                for (String str2 : strall) {
                    ImageInfo info = new ImageInfo();
                    info.setThumbnailUrl(str2);
                    info.setBigImageUrl(str2);
                    imageInfo.add(info);
                }
                imageContent.setVisibility(View.VISIBLE);
                imageContent.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo));
            } else {
                // Without images the grid is hidden, which also clears a grid left visible by a
                // reused row.
                imageContent.setVisibility(View.GONE);
            }
        }
        protected int attachLayoutRes() {
            return R.layout.item_list_giftquestion;
        }
    }

}
