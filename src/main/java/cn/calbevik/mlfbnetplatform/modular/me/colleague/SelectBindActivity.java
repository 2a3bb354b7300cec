/*
 * Loads a staff list from the server and shows it as a single-choice list, then binds the checked
 * staff member to the ids passed in through the intent. Both network replies come back through the
 * handler: STAFF_LIST fills staffList and the adapter, and BIND reports success, posts a MeEvent
 * and closes the screen. The staffList field is shared by the row click listener, which toggles
 * checked flags, and the OK menu handler, which reads them. The OK button does nothing until the
 * list has arrived.
 */
package cn.calbevik.mlfbnetplatform.modular.me.colleague;

import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;

import cn.lorrenia.android.ui.widget.CircleImageView;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.ListViewActivity;
import cn.calbevik.mlfbnetplatform.bean.Staff;
import cn.calbevik.mlfbnetplatform.core.network.request.StaffListReq;
import cn.calbevik.mlfbnetplatform.core.network.response.StaffResult;
import cn.calbevik.mlfbnetplatform.rxbus.event.MeEvent;
import cn.calbevik.mlfbnetplatform.util.AppUtil;
import cn.calbevik.mlfbnetplatform.util.ImageLoader;
import cn.calbevik.mlfbnetplatform.util.PhoneUtil;

import java.util.List;

import org.kymjs.kjframe.widget.AdapterHolder;
import org.kymjs.kjframe.widget.KJAdapter;

public class SelectBindActivity extends ListViewActivity {
	private List<Staff> staffList;
	private MyAdapter mAdapter;
	private final int STAFF_LIST = 1;
	private final int BIND = 2;
	private String tids;

	@Override
	public void initView() {
		initToolBar(tool_bar, true, "选择院长");
	}

	@Override
	public void getData() {
		// The value stored in tids is read from getExtras() without a null check, so the activity
		// must be started with extras.
		tids = getIntent().getExtras().getString("date");
		// The reply is delivered to handleMsg with what set to STAFF_LIST.
		requestData("2");
	}

	@Override
	public void handleMsg(Message msg) {
		switch (msg.what) {
			case STAFF_LIST:
				StaffResult staffResult = ((StaffResult) msg.obj);
				// Each reply replaces staffList and builds a new adapter over it, so checked flags
				// from an earlier list are not kept.
				staffList = staffResult.getData().getList();
				mAdapter = new MyAdapter(lv_news_list, staffList);
				lv_news_list.setAdapter(mAdapter);
				lv_news_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
						Staff staff = mAdapter.getItem(position);
						// single selection: clear the others before checking a new one
						if (!staff.isChecked()) {
							for (Staff s : staffList) {
								s.setChecked(false);
							}
						}
						// Tapping an unchecked row first clears every row and then checks it.
						// Tapping the checked row only unchecks it, so zero rows may end up
						// selected. For example, with A checked, tapping B leaves only B checked,
						// and tapping B again leaves none.
						staff.setChecked(!staff.isChecked());
						if (mAdapter != null) {
							// The flags are changed on the Staff objects themselves, so the list
							// is refreshed to redraw the check icons.
							mAdapter.refresh(staffList);
						}
					}
				});
				break;
			case BIND:
				showToast("绑定成功");
				// Notifies MeEvent subscribers before the activity finishes.
				mRxBus.post(new MeEvent<>(MeEvent.COLLEAGUE_BIND));
				finish();
				break;
			default:
				break;
		}
	}

	public void requestData(String type) {
		StaffListReq staffListReq = new StaffListReq();
		staffListReq.keyword = "";
		staffListReq.type = type;
		mDataBusiness.clientStaffList(handler, STAFF_LIST, staffListReq);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_client_ok, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// Until the list has loaded, staffList is null and the OK item falls through without
		// sending a request.
		if (id == R.id.item_ok && staffList != null) {
			StringBuilder sb = new StringBuilder();
			// Joins the uids of the checked rows with a trailing comma. For example, uids 12 and
			// 15 give "12,15,".
			for (Staff data1 : staffList) {
				if (data1.isChecked()) {
					sb.append(data1.getUid());
					sb.append(",");
				}
			}
			if (StringUtils.isNull(sb.toString())) {
				showToast("未选择院长");
				return super.onOptionsItemSelected(item);
			}
			// Removes the trailing comma. This is reached only when the builder is non-empty, so
			// the index is valid.
			sb.deleteCharAt(sb.length() - 1);
			StaffListReq staffListReq = new StaffListReq();
			staffListReq.tids = tids;
			staffListReq.leader_id = sb.toString();
			staffListReq.type = "1";
			mDataBusiness.setRelbind(handler, BIND, staffListReq);
		}
		return super.onOptionsItemSelected(item);
	}

	public class MyAdapter extends KJAdapter<Staff> {
		public MyAdapter(AbsListView view, List<Staff> mDatas) {
			super(view, mDatas, R.layout.item_list_colleague);
		}

		@Override
		public void convert(AdapterHolder holder, Staff item, boolean isScrolling, int position) {
			holder.setText(R.id.realname_tv, item.getRealname());
			holder.setText(R.id.tel_tv, item.getTel());
			ImageView rightIv = holder.getView(R.id.right_back_iv);
			ImageView checkedIv = holder.getView(R.id.contact_checkedIv);
			ImageView telIv = holder.getView(R.id.client_telIv);

			checkedIv.setVisibility(View.VISIBLE);
			telIv.setVisibility(View.GONE);
			rightIv.setVisibility(View.GONE);

			if (item.isChecked()) {
				checkedIv.setImageResource(R.drawable.ic_client_press);
			} else {
				checkedIv.setImageResource(R.drawable.ic_client_defult);
			}
			// Each role whose flag is "1" appends its label plus "/", and the last slash is cut
			// off below. For example, a boss who is not the initial boss and is also a director
			// gives "管理员/ 院长/", shown as "管理员/ 院长".
			String identity = "";
			if (item.getIs_boss().equals("1")) {
				if (AppUtil.isInitBoss(item.getUid())) {
					identity = identity + "店老板/";
				} else {
					identity = identity + "管理员/";
				}
			}
			if (item.getIs_blauer().equals("1")) {
				identity = identity + " 院长/";
			}
			if (item.getIs_beautician().equals("1")) {
				identity = identity + " 美容师/";
			}
			if (item.getIs_receptionist().equals("1")) {
				identity = identity + " 前台/";
			}
			// If no flag matched, the label is empty and "未分配" is shown instead.
			if (!StringUtils.isNull(identity)) {
				holder.setText(R.id.identity_tv, identity.substring(0, identity.length() - 1));
			} else {
				holder.setText(R.id.identity_tv, "未分配");
			}
			CircleImageView contactHead = holder.getView(R.id.contact_head);
			ImageLoader.loadFitCenter(mCxt, item.getImage(), contactHead, R.drawable.userpic);
			telIv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					PhoneUtil.goToPhone(SelectBindActivity.this.mContext, item.getTel());
				}
			});
		}

		@Override
		public void convert(AdapterHolder holder, Staff item, boolean isScrolling) {

		}
	}


}
