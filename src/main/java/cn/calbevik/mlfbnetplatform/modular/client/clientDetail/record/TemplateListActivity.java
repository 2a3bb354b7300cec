/*
 * Shows the reply templates of one category and hands the tapped one back through the RxBus. The
 * "type" extra picks the toolbar title and is sent in the retVisitTplList request. The reply
 * reaches handleMsg, which builds the TemplateAdapter for the ListView. A tap posts the adapter's
 * item at that position and closes the screen.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail.record;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.TemplateAdapter;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.core.network.request.ClientListReq;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientTemplateResult;
import cn.calbevik.mlfbnetplatform.rxbus.event.ClientEvent;

import java.util.List;

public class TemplateListActivity extends BaseActivity {

    ListView client_detail_listview;
    private final int RETVISIT_LIST = 1;
    Toolbar title_toolbar;
    private TemplateAdapter adapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_add_nurse_diary;
    }

    @Override
    public void initView() {
    }

    @Override
    public void getData() {
        // The intent must carry extras. Bundle.getInt returns 0 when "type" is missing, so no
        // title case matches, but the request still goes out with type 0.
        int type = getIntent().getExtras().getInt("type");
        switch (type) {
            // Types 1 and 5 share the same title. A type outside 1–5 leaves the toolbar
            // uninitialised.
            case 1:
                initToolBar(title_toolbar, true, "促销活动");
                break;
            case 2:
                initToolBar(title_toolbar, true, "美生美容");
                break;
            case 3:
                initToolBar(title_toolbar, true, "常识科普");
                break;
            case 4:
                initToolBar(title_toolbar, true, "节日祝福");
                break;
            case 5:
                initToolBar(title_toolbar, true, "促销活动");
                break;
        }

        ClientListReq listReq = new ClientListReq();
        listReq.type = type;
        mDataBusiness.retVisitTplList(handler,RETVISIT_LIST,listReq);

        client_detail_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Event code 406 carries the chosen template, the adapter's item at that
                // position.
                mRxBus.post(new ClientEvent<>(ClientEvent.CLIENT_TEMPLATE_UPDATA, adapter.getItem(position)));
                finish();
            }
        });

    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case RETVISIT_LIST:
                List<ClientTemplateResult.ListBean> list = ((ClientTemplateResult) msg.obj).getData().getList();
                // The adapter exists only after this reply. Until then the list has no items to
                // tap, so the click handler never sees a null adapter.
                adapter = new TemplateAdapter(client_detail_listview, list);
                client_detail_listview.setAdapter(adapter);
                break;
        }
    }

}
