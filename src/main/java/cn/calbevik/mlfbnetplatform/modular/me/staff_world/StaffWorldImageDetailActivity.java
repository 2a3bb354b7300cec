/*
 * Displays one staff-world article. getData takes the list item from the "item" extra, keeps its
 * news id, requests the detail and sets up the WebView. When the reply arrives, handleMsg fills in
 * the title and time and then loads the reply's url if there is one. Otherwise it loads the
 * unescaped HTML content, wrapped in a page whose style fits images to the screen width. The
 * item's is_shareable flag decides whether the share menu item shows, and the stored result is
 * what gets sent to the share screen.
 */
package cn.calbevik.mlfbnetplatform.modular.me.staff_world;

import android.os.Bundle;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.core.network.request.me.OrdersReq;
import cn.calbevik.mlfbnetplatform.core.network.response.me.StaffWorldItemDetailResult;
import cn.calbevik.mlfbnetplatform.core.network.response.me.StaffWorldItemsResult;
import cn.calbevik.mlfbnetplatform.modular.me.share.ShareWxActivity;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

import com.orhanobut.logger.Logger;

/**
 * @Description: 员工天地图片/文字详情
 */
public class StaffWorldImageDetailActivity extends BaseActivity {
    private final int GET_STAFF_WORLD_ITEM_DETAIL = 1;
    WebView wvBrowser;
    TextView name_tv, time_tv;
    Toolbar title_toolbar;
    private String newsId;
    private StaffWorldItemDetailResult result;
    private StaffWorldItemsResult.DataBean.ListBean listBean;

    @Override
    public void initView() {
        initToolBar(title_toolbar, true, "员工天地");
    }

    @Override
    public void getData() {
        // Throws if the activity starts without extras or without a Parcelable "item";
        // StaffWorldListFragment puts the tapped list item there.
        listBean = getIntent().getExtras().getParcelable("item");
        newsId = listBean.getNews_id();

        requestData();
        init();
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case GET_STAFF_WORLD_ITEM_DETAIL:
                result = (StaffWorldItemDetailResult) msg.obj;
                // 标题
                String title = result.getData().getTitle();
                // 创建时间
                String created = result.getData().getCreated();
                // 文章内容
                String content = result.getData().getContent();
                // 请求链接
                String url = result.getData().getUrl();

                name_tv.setText(title);
                time_tv.setText(TimeUtils.timeStamp3Date(created, TimeUtils.DEFAULT_SDF));

                wvBrowser.getSettings().setDefaultTextEncodingName("UTF-8");
                // A url that passes isNotNull takes precedence over content; when neither passes,
                // the WebView loads nothing and only the title and time are shown.
                if (StringUtils.isNotNull(url)) {
                    wvBrowser.loadUrl(url);
                } else if (StringUtils.isNotNull(content)) {
                    Logger.w("staffworld webview显示" + translation(content));
                    // 手机端图片适应问题
                    String newContent = "<html><head>" +
                            "<style>img{max-width:100%;width:100%;max-height:100%;height:auto;}p{margin:0}</style>" +
                            "</head><body>"
                            + translation(content) + "</body></html>";
                    // The wrapped HTML is loaded with no base URL and no history URL, as UTF-8
                    // text/html.
                    wvBrowser.loadDataWithBaseURL(null, newContent, "text/html", "UTF-8", null);
                    Logger.w("staffworld webview显示" + translation(content));
                }
                // 重绘menu
                invalidateOptionsMenu();
                break;
        }
    }

    /**
     * 初始化
     */
    private void init() {
        // JavaScript is turned off, so neither the url page nor the inline content loaded in
        // handleMsg can run scripts.
        wvBrowser.getSettings().setJavaScriptEnabled(false);
        // Appends " calbevik/" plus the app version to the default user agent.
        String ua = wvBrowser.getSettings().getUserAgentString() + " calbevik/" + application.getVersion();
        wvBrowser.getSettings().setUserAgentString(ua);
    }


    public void requestData() {

        OrdersReq request = new OrdersReq();
        // news_id is the only field this request sets; it comes from the list item's getNews_id.
        request.news_id = newsId;
        mDataBusiness.setIfShow(false);
        mDataBusiness.getStaffWorldItemDetail(handler, GET_STAFF_WORLD_ITEM_DETAIL, request);


    }

    // html转义
    private String translation(String lsstr) {
        // &amp; is replaced after &lt; and &gt;, so a double-escaped "&amp;lt;b&amp;gt;" becomes
        // "&lt;b&gt;", not "<b>".
        lsstr = lsstr.replace("&lt;", "<");
        lsstr = lsstr.replace("&gt;", ">");
        lsstr = lsstr.replace("&amp;", "&");
        // &quot; is restored last; any other entity, such as &#39;, is passed through unchanged.
        lsstr = lsstr.replace("&quot;", "\"");
        return lsstr;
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
        // The share item is visible only when the list item's is_shareable is exactly "1";
        // handleMsg calls invalidateOptionsMenu, so the check runs again once the detail arrives.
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
            // Until the detail reply arrives, result is null, so a toast is shown instead of
            // opening the share screen.
            if (result == null) {
                showToast("未获取到数据");
                return super.onOptionsItemSelected(item);
            }
            Bundle b = new Bundle();
            // This screen sends share_type "7"; the video detail screen sends "8" with the same
            // "item" and "type" extras.
            b.putString("share_type", "7");
            b.putParcelable("item", result.getData());
            b.putString("type", "1");
            gotoActivity(ShareWxActivity.class, b);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_staff_world_image_detail;
    }
}
