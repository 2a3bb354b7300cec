/*
 * Shows one question and its replies as a single list: the question passed in through the intent
 * stays at index 0 and the replies fetched from the server follow it. Each reload (onResume, a
 * refresh, or a successful reply deletion) resets the list to just the question and asks
 * mDataBusiness for the answers. The response arrives in handleMsg, where splitData attaches staff
 * name, avatar and phone to each reply and pushes the list to the adapter. The request code sent
 * with each call picks the branch of handleMsg that handles its response.
 */
package cn.calbevik.mlfbnetplatform.modular.home.staffTest;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.lorrenia.android.ui.widget.CircleImageView;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.RecyclerViewActivity;
import cn.calbevik.mlfbnetplatform.core.network.core.BaseMicroserviceR;
import cn.calbevik.mlfbnetplatform.core.network.request.home.giftQuestionReq;
import cn.calbevik.mlfbnetplatform.core.network.response.CommonResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.giftQuestionResult;
import cn.calbevik.mlfbnetplatform.modular.home.share.AddNoteActivity;
import cn.calbevik.mlfbnetplatform.util.AppUtil;
import cn.calbevik.mlfbnetplatform.util.ImageUtil;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.dl7.recycler.helper.RecyclerViewHelper;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 功能：答题详情
 */
public class giftQuestionDetailActivity extends RecyclerViewActivity {

    protected BaseQuickAdapter mAdapter;
    protected Toolbar tool_bar;
    private giftQuestionResult giftQuestData;
    /**
     * The question shown at the top. After every reset it is the only element of getList, and
     * MyAdapter recognises its row by position 0 plus a matching id.
     */
    private giftQuestionResult.ListBean replyF;
    /**
     * Backing list handed to the adapter. Replies are appended after replyF, so its size minus one
     * is the reply count.
     */
    private List<giftQuestionResult.ListBean> getList;
    /**
     * Request codes. Each is passed with a request and comes back as msg.what, selecting the
     * matching case in handleMsg.
     */
    private final int questionListData = 1;
    private final int deleteAsk = 2;
    private final int deleteReply = 3;

    @Override
    public void initView() {
        super.initView();
        getList = new ArrayList<>();
        Bundle getGetBundle = getIntent().getExtras();
        initToolBar(tool_bar, true, "问答详情");

        // If the intent carries no extras, getGetBundle is null and this line throws a
        // NullPointerException.
        replyF = (giftQuestionResult.ListBean) getGetBundle.getSerializable("question");
        getList.add(replyF);
        mAdapter = new MyAdapter(mContext, getList);
        RecyclerViewHelper.initRecyclerViewV(mContext, rv_news_list, false, mAdapter);
    }

    @Override
    public void getData() {

    }

    @Override
    protected void updateViews(boolean isRefresh) {
        // Only a refresh reloads. Resetting to just replyF first keeps the replies from being
        // appended on top of the previous load.
        if (isRefresh) {
            getList.clear();
            getList.add(replyF);
            getDataFromeS();
        }
    }

    public void getDataFromeS() {
        giftQuestionReq giftquestionR = new giftQuestionReq();
        giftquestionR.question_id = replyF.getId();
        mDataBusiness.AskAnswers(handler, questionListData, giftquestionR);
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case questionListData:
                hideLoading();
                giftQuestData = (giftQuestionResult) msg.obj;
                splitData();
                break;
            case deleteAsk:
                CommonResult baseCommonResult = (CommonResult) msg.obj;
                // Code 0 is success. Any other code leaves the screen open and shows nothing.
                if (baseCommonResult.getCode() == 0) {
                    showToast("删除问题成功!");
                    onBackPressed();
                }
                break;
            case deleteReply:
                baseCommonResult = (CommonResult) msg.obj;
                if (baseCommonResult.getCode() == 0) {
                    showToast("删除回复成功!");
                    // After a reply is deleted, the same reset and reload as in onResume rebuilds
                    // the list from the server.
                    getList.clear();
                    getList.add(replyF);
                    getDataFromeS();

                }
                break;
            default:
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is fetched again whenever the screen comes back to the front, for example after
        // returning from AddNoteActivity opened by the reply button.
        getList.clear();
        getList.add(replyF);
        getDataFromeS();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        String Uid = AppUtil.getUid();
        // The delete menu appears only when the question's tid equals the current user id.
        // Integer.parseInt throws NumberFormatException if the uid is null or not numeric.
        if (replyF.getTid() == Integer.parseInt(Uid)) {
            getMenuInflater().inflate(R.menu.menu_giftquestion_delete, menu);
        }
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        item.setChecked(true);
        switch (item.getItemId()) {
            case R.id.item_gift_delete:
                BaseMicroserviceR baseR = new BaseMicroserviceR();
                baseR.id = replyF.getId();
                // The result comes back as deleteAsk; on success handleMsg closes this screen.
                mDataBusiness.DeleteAsk(handler, deleteAsk, baseR);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void splitData() {
        // Walks the replies in server order. staffs is keyed by staff id as a string, so a reply
        // with tid 7 reads the entry under "7" and copies its realname, image and tel onto the
        // reply. A reply with no matching entry keeps its own fields.
        for (int i = 0; i < this.giftQuestData.getData().getList().size(); i++) {
            giftQuestionResult.ListBean onbt = this.giftQuestData.getData().getList().get(i);
            Map map = this.giftQuestData.getData().getStaffs();
            if (map.containsKey(String.valueOf(onbt.getTid()))) {
                Map staffMap = (Map) map.get(String.valueOf(onbt.getTid()));
                onbt.setRealname((String) staffMap.get("realname"));
                onbt.setImage((String) staffMap.get("image"));
                onbt.setTel((String) staffMap.get("tel"));
            }
            // Every reply is appended, whether or not a staff entry was found.
            this.getList.add(onbt);
        }
        // Example: with the question plus 3 replies, getList holds 4 items and reply_times becomes
        // 3. The question row shows this count in giftAnswerH.
        replyF.setReply_times(this.getList.size() - 1);
        this.mAdapter.updateItems(this.getList);
    }

    public class MyAdapter extends BaseQuickAdapter<giftQuestionResult.ListBean> {
        public MyAdapter(Context context, List<giftQuestionResult.ListBean> mData) {
            super(context, mData);

        }

        @Override
        protected void convert(BaseViewHolder holder, final giftQuestionResult.ListBean item) {
            final LinearLayout itemQuestion = holder.getView(R.id.item_gift_question);
            final RelativeLayout giftBottom = holder.getView(R.id.gift_bottom);
            final LinearLayout giftBottomH = holder.getView(R.id.gift_bottom_h);
            CircleImageView giftTopHeadimg = holder.getView(R.id.gift_top_headimg);
            TextView giftName = holder.getView(R.id.gift_name);
            TextView giftTel = holder.getView(R.id.gift_tel);
            TextView giftContent = holder.getView(R.id.gift_content);
            NineGridView giftContentImg = holder.getView(R.id.add_nine_grid_view);
            TextView giftReplyH = holder.getView(R.id.gift_replyh);
            TextView giftAnswerH = holder.getView(R.id.gift_answerh);
            ImageView giftDeleat = holder.getView(R.id.gift_deleat);
            TextView giftDate = holder.getView(R.id.gift_date);
            final LinearLayout giftQuestionContent = holder.getView(R.id.gift_question_content);
            final LinearLayout giftContentView = holder.getView(R.id.gift_content_view);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Subtracts the header views, so 0 is the first data row.
            int mposition = holder.getAdapterPosition() - getHeaderViewsCount();

            // The question row needs both position 0 and replyF's id. Every other row is styled as
            // a reply.
            if (mposition == 0 && replyF.getId() == item.getId()) {
                layoutParams.setMargins(0, 0, 0, 0);
                giftQuestionContent.setLayoutParams(layoutParams);
                giftQuestionContent.setBackgroundResource(R.color.white);
                itemQuestion.setBackgroundResource(R.drawable.gift_question_back);
                giftContentView.setBackgroundResource(R.color.white);
                // The reply button opens AddNoteActivity with isGift 2 and this question's id.
                giftReplyH.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //提交按钮的操作
                        Bundle bundle = new Bundle();
                        bundle.putInt("isGift", 2);
                        bundle.putInt("questionid", item.getId());
                        gotoActivity(AddNoteActivity.class, bundle);
                    }
                });
                giftBottom.setVisibility(View.GONE);
                giftBottomH.setVisibility(View.VISIBLE);
                giftDeleat.setVisibility(View.GONE);

                giftAnswerH.setText(String.valueOf(item.getReply_times()));
            } else {
                // Reply rows are inset with margins of 15 and 10. LayoutParams margins are in
                // pixels.
                layoutParams.setMargins(15, 10, 15, 10);
                giftQuestionContent.setLayoutParams(layoutParams);

                giftQuestionContent.setBackgroundResource(R.color.rgb240);
                giftContentView.setBackgroundResource(R.drawable.background_mygrades);
                giftBottomH.setVisibility(View.GONE);//如果为回复，直接隐藏
                giftBottom.setVisibility(View.GONE);//如果为回复，直接隐藏
                String Uid = AppUtil.getUid();
                // The delete icon is visible only to the reply's author. The click listener below
                // is attached either way, but a hidden icon can't be tapped.
                if (item.getTid() == Integer.parseInt(Uid)) {
                    giftDeleat.setVisibility(View.VISIBLE);
                } else {
                    giftDeleat.setVisibility(View.GONE);
                }
                giftDeleat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            BaseMicroserviceR baseR=new BaseMicroserviceR();
                            baseR.id = item.getId();
                            // The result comes back as deleteReply, which reloads the list on
                            // success.
                            mDataBusiness.DeleteReply(handler, deleteReply, baseR);
                    }
                });
            }
            ImageUtil.setImg(mContext, giftTopHeadimg, item.getImage(), R.drawable.userpic, null);
            giftName.setText(item.getRealname());
            giftTel.setText(item.getTel());
            giftContent.setText(item.getContent());
            giftDate.setText(TimeUtils.timeStamp2Date(item.getCreated()));
            // images holds comma-separated URLs, and each URL serves as both thumbnail and full
            // image. For example, "a.jpg,b.jpg" gives two tiles. The grid is hidden when isNotNull
            // fails.
            if (StringUtils.isNotNull(item.getImages())) {
                String[] giftImages = item.getImages().split(",");
                ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                for (String url : giftImages) {
                    ImageInfo info = new ImageInfo();
                    info.setThumbnailUrl(url);
                    info.setBigImageUrl(url);
                    imageInfo.add(info);
                }
                giftContentImg.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo));
                giftContentImg.setVisibility(View.VISIBLE);
            } else {
                giftContentImg.setVisibility(View.GONE);
            }
        }

        @Override
        protected int attachLayoutRes() {
            return R.layout.item_list_giftquestion;
        }
    }


}
