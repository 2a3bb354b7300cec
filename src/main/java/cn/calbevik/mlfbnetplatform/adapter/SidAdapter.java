/*
 * Fills each item_list_sid row with the title of one BossSidListResult entry, using KJAdapter's
 * three-argument convert.
 */
package cn.calbevik.mlfbnetplatform.adapter;

import android.widget.AbsListView;
import android.widget.TextView;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.core.network.response.user.BossSidListResult;

import java.util.List;

import org.kymjs.kjframe.widget.AdapterHolder;
import org.kymjs.kjframe.widget.KJAdapter;

public class SidAdapter extends KJAdapter<BossSidListResult.DataBean> {

	public SidAdapter(AbsListView view, List<BossSidListResult.DataBean> mDatas) {
		super(view, mDatas, R.layout.item_list_sid);
	}

	@Override
	public void convert(AdapterHolder helper, BossSidListResult.DataBean item,
                        boolean isScrolling) {
		// sid_title_tv is the only view bound, so the row shows nothing but the title.
		TextView sid_title_tv = helper.getView(R.id.sid_title_tv);
		sid_title_tv.setText(item.getTitle());
	}

}
