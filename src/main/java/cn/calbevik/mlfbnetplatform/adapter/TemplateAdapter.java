/*
 * Shows the content text of each client template in an item_list_template row, using KJAdapter's
 * three-argument convert.
 */
package cn.calbevik.mlfbnetplatform.adapter;

import android.widget.AbsListView;
import android.widget.TextView;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientTemplateResult;

import java.util.List;

import org.kymjs.kjframe.widget.AdapterHolder;
import org.kymjs.kjframe.widget.KJAdapter;

public class TemplateAdapter extends KJAdapter<ClientTemplateResult.ListBean> {

	public TemplateAdapter(AbsListView view, List<ClientTemplateResult.ListBean> mDatas) {
		super(view, mDatas, R.layout.item_list_template);
	}

	@Override
	public void convert(AdapterHolder helper, ClientTemplateResult.ListBean item,
                        boolean isScrolling) {
		// Setting this text is the row's only binding, so the template's other fields are not
		// shown.
		TextView revisit_content_et = helper.getView(R.id.content);
		revisit_content_et.setText(item.getContent());
	}

}
