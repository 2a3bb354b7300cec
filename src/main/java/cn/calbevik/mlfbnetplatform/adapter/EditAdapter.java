/*
 * Binds the name/value rows of an edit form and holds two values pushed over the app-wide RxBus.
 * The constructor subscribes to LabelEvent, whose labels replace the label list, and to String
 * events, which become the mirror data; each event triggers a redraw. When a row is bound, the
 * "标签" row renders those labels and writes their ids into the row's value. The "魔镜数据" row takes
 * the mirror data as its value. unregisterRxBus must be called when the adapter is done, to drop
 * the subscriptions keyed by this adapter.
 */
package cn.calbevik.mlfbnetplatform.adapter;

import android.view.View;
import android.widget.AbsListView;

import cn.calbevik.mlfbnetplatform.MyApplication;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.IRxBusPresenter;
import cn.calbevik.mlfbnetplatform.bean.Edit;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientLabelResult;
import cn.calbevik.mlfbnetplatform.rxbus.event.LabelEvent;

import com.donkingliang.labels.LabelsView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.widget.AdapterHolder;
import org.kymjs.kjframe.widget.KJAdapter;

import rx.Subscription;
import rx.functions.Action1;

public class EditAdapter extends KJAdapter<Edit> implements IRxBusPresenter {

    public ArrayList<ClientLabelResult.DataBean> labels;
    public StringBuffer stringBuffer;
    public String mirrorData;

    public EditAdapter(AbsListView view, List<Edit> mDatas) {
        super(view, mDatas, R.layout.me_listitem_view);
        // Each event replaces the whole label list rather than merging into it.
        registerRxBus(LabelEvent.class, new Action1<LabelEvent>() {
            @Override
            public void call(LabelEvent labelEvent) {
                labels = labelEvent.Labels;
                notifyDataSetChanged();
            }
        });
        // Any String posted on the bus is taken as mirror data.
        registerRxBus(String.class, new Action1<String>() {
            @Override
            public void call(String data) {
                mirrorData = data;
                notifyDataSetChanged();
            }
        });


    }

    public StringBuffer getStringBuffer() {
        // Created lazily so label binding can clear and reuse one buffer.
        if (stringBuffer == null) {
            stringBuffer = new StringBuffer();
        }
        return stringBuffer;
    }

    public void setStringBuffer(StringBuffer stringBuffer) {
        this.stringBuffer = stringBuffer;
    }

    public ArrayList<ClientLabelResult.DataBean> getLabels() {
        if (labels == null) {
            labels = new ArrayList<>();
        }
        return labels;
    }

    public void setLabels(ArrayList<ClientLabelResult.DataBean> labels) {
        this.labels = labels;
    }

    public String getMirrorData() {
        if (mirrorData == null) {
            mirrorData = "";
        }
        return mirrorData;
    }

    public void setMirrorData(String mirrorData) {
        this.mirrorData = mirrorData;
    }

    @Override
    public void convert(AdapterHolder holder, final Edit item, boolean isScrolling) {
        holder.setText(R.id.listitem_left_tv, item.getName());
        holder.setText(R.id.listitem_right_tv, item.getValue());
        if(item.isSure()){
            holder.getView(R.id.listitem_right_img).setVisibility(View.INVISIBLE);
        }else{
            holder.getView(R.id.listitem_right_img).setVisibility(View.VISIBLE);
        }
        // Both views are reset on each bind because a recycled view may come from a row of another
        // kind.
        holder.getView(R.id.listitem_right_tv).setVisibility(View.VISIBLE);
        holder.getView(R.id.labels).setVisibility(View.GONE);
        if (item.getName().equals("标签")) {
            LabelsView labelsView = holder.getView(R.id.labels);
            holder.getView(R.id.listitem_right_tv).setVisibility(View.GONE);
            if (!getLabels().isEmpty()) {
                setLabels(getLabels(), labelsView);
                // The buffer is cleared, then label ids are joined with commas and stored as the
                // item's value; for example, ids 3, 7, 9 give "3,7,9".
                int stringBufferLen = getStringBuffer().length();
                getStringBuffer().delete(0,stringBufferLen);
                for (int i = 0; i < getLabels().size(); i++) {
                    if (i != getLabels().size() - 1) {
                        getStringBuffer().append(getLabels().get(i).getId()).append(",");
                    } else {
                        getStringBuffer().append(getLabels().get(i).getId());
                    }
                }
                item.setValue(getStringBuffer().toString());

            } else {
                // With no labels, this row shows neither the label view nor the right text.
                labelsView.setVisibility(View.GONE);
            }
        } else if (item.getName().equals("魔镜数据")) {
            holder.setText(R.id.listitem_right_tv,"详细数据");
            // Reads the field directly, so the value stays null until a String event arrives.
            item.setValue(mirrorData);

        }
    }


    @Override
    public <T> void registerRxBus(Class<T> eventType, Action1<T> action) {
        // Bus errors are only logged.
        Subscription mSubscription = MyApplication.mRxBus.doSubscribe(eventType, action, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.e(throwable.toString());
            }
        });

        // The subscription is keyed by this adapter so unregisterRxBus can remove all of them at
        // once.
        MyApplication.mRxBus.addSubscription(this, mSubscription);

    }

    @Override
    public void unregisterRxBus() {
        MyApplication.mRxBus.unSubscribe(this);
    }

    /**
     * Copies only each bean's label text into the view; a null view is skipped.
     */
    private void setLabels(ArrayList<ClientLabelResult.DataBean> listData, LabelsView labelsView) {
        ArrayList<String> list = new ArrayList<>();
        for (ClientLabelResult.DataBean bean : listData) {
            list.add(bean.getLabel());
        }
        if (null != labelsView) {
            labelsView.setVisibility(View.VISIBLE);
            labelsView.setLabels(list);
        }
    }
}
