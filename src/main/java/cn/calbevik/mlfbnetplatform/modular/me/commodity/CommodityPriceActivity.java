/*
 * Shows a tabbed price list with three fragments: projects, products and care programmes. The
 * filter is kept in the CommoditySelectState singleton, which this activity sets before it calls
 * the fragments' update(). On start it asks the server whether adding goods is allowed, which
 * decides whether the add button is shown. It also subscribes to MeEvent so that it can refresh
 * the matching fragment after an item is added. Only a boss who is also the initial boss gets the
 * filter menu, which changes the state and refreshes all three fragments.
 */
package cn.calbevik.mlfbnetplatform.modular.me.commodity;

import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.ViewPagerAdapter;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.base.IRxBusPresenter;
import cn.calbevik.mlfbnetplatform.core.network.response.me.BonusTabResult;
import cn.calbevik.mlfbnetplatform.modular.me.commodity.add.AddProductActivity;
import cn.calbevik.mlfbnetplatform.modular.me.commodity.add.AddProgrammeActivity;
import cn.calbevik.mlfbnetplatform.modular.me.commodity.add.AddProjectActivity;
import cn.calbevik.mlfbnetplatform.modular.me.commodity.add.CommoditySelectState;
import cn.calbevik.mlfbnetplatform.modular.me.commodity.add.storedCardActivity;
import cn.calbevik.mlfbnetplatform.rxbus.event.MeEvent;
import cn.calbevik.mlfbnetplatform.util.AppUtil;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.orhanobut.logger.Logger;
import com.zaaach.toprightmenu.TopRightMenu;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class CommodityPriceActivity extends BaseActivity implements IRxBusPresenter {
	/**
	 * These views are not assigned in this class; the CommodityPriceActivity_ViewBinder binding
	 * fills them in.
	 */
	Toolbar mToolBar;
	SlidingTabLayout mTabLayout;
	ViewPager mViewPager;
	FloatingActionButton add_fab;
	/**
	 * Used as the message what for checkAddGoodsSwitch. handleMsg casts every message to
	 * BonusTabResult without checking what.
	 */
	private static final int CHECK_ADD_GOODSSWITCH = 1;
	private ArrayList<Fragment> fragments;
	private ViewPagerAdapter mPagerAdapter;
	/**
	 * 项目
	 */
	private ProjectFragment projectFragment;
	/**
	 * 产品
	 */
	private ProductFragment productFragment;
	/**
	 * 护理方案
	 */
	private ProgrammeFragment programmeFragment;
	/**
	 * state
	 */
	private CommoditySelectState commoditySelectState;
	/**
	 * 右上角菜单
	 */
	private TopRightMenu mTopRightMenu;

	@Override
	public int getLayoutId() {
		return R.layout.activity_client_distance;
	}

	@Override
	public void initView() {
		initToolBar(mToolBar, true, "商品价目表");
		fragments = new ArrayList<>();
		commoditySelectState = CommoditySelectState.getSingleton();
		// The initial boss starts at "-1", the value of the menu's "全部" entry. Everyone else
		// starts at "1", the "上架商品" entry, and cannot change it, because the filter menu is
		// inflated under the same condition.
		if (AppUtil.isBoss() && (AppUtil.isInitBoss())) {
			commoditySelectState.setState("-1");
		} else {
			commoditySelectState.setState("1");
		}
		projectFragment = new ProjectFragment();
		productFragment = new ProductFragment();
		programmeFragment = new ProgrammeFragment();
		fragments.add(projectFragment);
		fragments.add(productFragment);
		fragments.add(programmeFragment);
		// The tab titles must stay in the same order as the fragments added above.
		String[] titles = new String[]{"项目", "产品", "护理方案"};
		mPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
		mPagerAdapter.setItems(fragments, titles);
		mViewPager.setAdapter(mPagerAdapter);
		mTabLayout.setViewPager(mViewPager);
		add_fab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActionSheetDialogNoTitle();
			}
		});
	}

	@Override
	public void getData() {
		// The switch result arrives in handleMsg. The bus subscription is added to this activity's
		// subscriptions and released by unregisterRxBus.
		mDataBusiness.checkAddGoodsSwitch(handler, CHECK_ADD_GOODSSWITCH);
		registerRxBus(MeEvent.class, new Action1<MeEvent>() {
			@Override
			public void call(MeEvent meEvent) {
				if (meEvent.checkStatus == MeEvent.ADD_COMMIDITY_IPDATA) {
					// The payload is cast to int. PROJECT and PRODUCT refresh their own fragment,
					// and any other value refreshes the programme fragment.
					if ((int) meEvent.item == MeEvent.PROJECT) {
						projectFragment.update();
					} else if ((int) meEvent.item == MeEvent.PRODUCT) {
						productFragment.update();
					} else {
						programmeFragment.update();
					}
				}
			}
		});
	}

	@Override
	public void handleMsg(Message msg) {
		BonusTabResult bonusTabResult = (BonusTabResult) msg.obj;
		// The add button is shown only when the flag is "1" and the user is the initial boss;
		// otherwise it is hidden. If the data is null, the visibility is left as the layout set
		// it.
		if (bonusTabResult.getData() != null) {
			if (bonusTabResult.getData().getIs_forbid_add_goods() != null && bonusTabResult.getData().getIs_forbid_add_goods().equals("1")) {//0 不允许商品录入权限 1 允许
				if (AppUtil.isBoss() && (AppUtil.isInitBoss())) {
					add_fab.setVisibility(View.VISIBLE);
				} else {
					add_fab.setVisibility(View.GONE);
				}
			} else {
				add_fab.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if (AppUtil.isBoss() && (AppUtil.isInitBoss())) {
			getMenuInflater().inflate(R.menu.menu_commodity, menu);
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int i = item.getItemId();
		if (i == R.id.item_screen) {
			mTopRightMenu = new TopRightMenu(this);
			List<com.zaaach.toprightmenu.MenuItem> menuItems = new ArrayList<>();
			menuItems.add(new com.zaaach.toprightmenu.MenuItem(0, "全部"));
			menuItems.add(new com.zaaach.toprightmenu.MenuItem(0, "上架商品"));
			menuItems.add(new com.zaaach.toprightmenu.MenuItem(0, "下架商品"));
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			// The dropdown is 300 px wide and offset by screenWidth - 320 from the toolbar's left
			// edge. On a 1080 px screen that is 760 px, so the menu sits near the right edge.
			int screenWidth = dm.widthPixels;
			mTopRightMenu
					.setHeight(480)
					.setWidth(300)
					.showIcon(false)
					.dimBackground(false)
					.needAnimationStyle(true)
					.setAnimationStyle(R.style.TRM_ANIM_STYLE)
					.addMenuList(menuItems)
					.setOnMenuItemClickListener(new TopRightMenu.OnMenuItemClickListener() {
						@Override
						public void onMenuItemClick(int position) {
							// Menu positions map to states: 0 gives "-1", 1 gives "1" and 2 gives
							// "0". Each one refreshes every fragment so they all use the new
							// filter.
							switch (position) {
								case 0:
									commoditySelectState.setState("-1");
									update();
									break;
								case 1:
									commoditySelectState.setState("1");
									update();
									break;
								case 2:
									commoditySelectState.setState("0");
									update();
									break;
								default:
									break;
							}
						}
					})
					.showAsDropDown(mToolBar, screenWidth - 320, 0);
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public <T> void registerRxBus(Class<T> eventType, Action1<T> action) {
		// Errors from the subscription are only logged. The subscription is stored under this
		// activity so that unregisterRxBus can remove it.
		Subscription mSubscription = mRxBus.doSubscribe(eventType, action, new Action1<Throwable>() {
			@Override
			public void call(Throwable throwable) {
				Logger.e(throwable.toString());
			}
		});
		mRxBus.addSubscription(this, mSubscription);
	}

	@Override
	public void unregisterRxBus() {
		mRxBus.unSubscribe(this);
	}

	private void ActionSheetDialogNoTitle() {
		final String[] stringItems = {"项目", "产品", "护理方案", "储值卡"};
		final ActionSheetDialog dialog = new ActionSheetDialog(mContext, stringItems, null);
		dialog.title("选择一个类别添加").show();
		dialog.setOnOperItemClickL(new OnOperItemClickL() {
			@Override
			public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
				dialog.dismiss();
				// Positions follow the order of stringItems, and each one opens the matching add
				// screen.
				switch (position) {
					case 0:
						gotoActivity(AddProjectActivity.class);
						break;
					case 1:
						gotoActivity(AddProductActivity.class);
						break;
					case 2:
						gotoActivity(AddProgrammeActivity.class);
						break;
					case 3:
						gotoActivity(storedCardActivity.class);
						break;
					default:
						break;
				}
			}
		});
	}

	private void update() {
		// isAdded() keeps update() from running on a fragment that is not attached to this
		// activity.
		if (projectFragment != null && projectFragment.isAdded()) {
			projectFragment.update();
		}
		if (productFragment != null && productFragment.isAdded()) {
			productFragment.update();
		}
		if (programmeFragment != null && programmeFragment.isAdded()) {
			programmeFragment.update();
		}
	}
}
