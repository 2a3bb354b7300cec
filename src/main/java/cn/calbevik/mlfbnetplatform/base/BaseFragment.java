package cn.calbevik.mlfbnetplatform.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import cn.lorrenia.android.util.ListUtil;
import cn.lorrenia.android.util.ToastUtil;
import cn.calbevik.mlfbnetplatform.MyApplication;
import cn.calbevik.mlfbnetplatform.core.ShopManager;
import cn.calbevik.mlfbnetplatform.core.UserManager;
import cn.calbevik.mlfbnetplatform.core.network.core.DataBusiness;
import cn.calbevik.mlfbnetplatform.core.network.core.NavInterface;
import cn.calbevik.mlfbnetplatform.core.network.core.NavigationManager;
import cn.calbevik.mlfbnetplatform.modular.client.AllClientFragment;
import cn.calbevik.mlfbnetplatform.modular.client.ClientTabFragment;
import cn.calbevik.mlfbnetplatform.modular.client.ScreeningFragment;
import cn.calbevik.mlfbnetplatform.modular.home.HomeFragment;
import cn.calbevik.mlfbnetplatform.modular.me.MeHomeFragment;
import cn.calbevik.mlfbnetplatform.modular.me.marketing.MarketingFragment;
import cn.calbevik.mlfbnetplatform.rxbus.RxBus;
import cn.calbevik.mlfbnetplatform.util.SwipeRefreshHelper;
import cn.calbevik.mlfbnetplatform.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Base for the app's fragments, the counterpart of BaseActivity. Subclasses supply the layout
 * (attachLayoutRes), initViews, initDatas and updateViews, and take server replies in handleMsg.
 * <p>
 * The view is built once, the first time it is asked for: the layout is inflated, views are bound,
 * a swipe_refresh in the layout (mSwipeRefresh) is wired to updateViews(true), then initViews,
 * initDatas and updateViews(false) run in that order. A pager that destroys the page's view and
 * adds the page again later gets the same view back, with its lists and the paging state the
 * fragment keeps in fields. When the view is destroyed every bus subscription of this fragment is
 * released; those made while the view was built are made again when the kept view is reused.
 *
 * @param <T> the presenter type a subclass names; the fragments act as their own presenter.
 */
public abstract class BaseFragment<T> extends Fragment implements View.OnClickListener, IRxBusPresenter, NavInterface {

    public MyApplication application;

    public Context mContext;

    public DataBusiness mDataBusiness;

    public UserManager userManager;

    public ShopManager shopManager;

    public RxBus mRxBus;

    public ToastUtil toastUtil;

    /**
     * Empty or loading placeholder, a free view that subclasses hand to their lists.
     */
    protected EmptyLayout mEmptyLayout;

    /**
     * The layout's swipe_refresh, or null when it has none.
     */
    protected SwipeRefreshLayout mSwipeRefresh;

    protected View mRootView;

    /**
     * True while onCreateView builds the view; the bus subscriptions made then are kept here to be
     * made again for the reused view.
     */
    private boolean mBuildingView;
    private final List<Runnable> mViewSubscriptions = new ArrayList<>();

    /**
     * Tab id this fragment was created for by createFragmentByTag, and the object handed to it.
     */
    private int mUID;
    protected Object mObject;

    /**
     * Replies of mDataBusiness arrive here and go to handleMsg once the view is built.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mRootView != null) {
                handleMsg(msg);
            }
        }
    };

    /**
     * The tab fragments of NavigationManager by tab id: 0 home, 1 clients, 2 marketing, 4 me, and
     * inside the clients tab 5 the client lists and 6 the screening.
     */
    public static Fragment createFragmentByTag(int tabId, Object object) {
        BaseFragment<?> fragment;
        switch (tabId) {
            case NavigationManager.NAV_ID_HOME:
                fragment = new HomeFragment();
                break;
            case NavigationManager.NAV_ID_CLIENT:
                fragment = new AllClientFragment();
                break;
            case NavigationManager.NAV_ID_MARKETING:
                fragment = new MarketingFragment();
                break;
            case NavigationManager.NAV_ID_ME:
                fragment = new MeHomeFragment();
                break;
            case NavigationManager.NAV_ID_CLIENT_TAB:
                fragment = new ClientTabFragment();
                break;
            case NavigationManager.NAV_ID_SCREENING:
                fragment = new ScreeningFragment();
                break;
            default:
                return null;
        }
        fragment.mUID = tabId;
        fragment.setObject(object);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.mContext = getActivity();
        this.application = (MyApplication) context.getApplicationContext();
        this.mDataBusiness = DataBusiness.getInstance(mContext);
        this.userManager = UserManager.getSingleton();
        this.shopManager = ShopManager.getSingleton();
        this.mRxBus = MyApplication.mRxBus;
        this.toastUtil = new ToastUtil(mContext);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(attachLayoutRes(), container, false);
            ButterKnife.bind(this, mRootView);
            mEmptyLayout = new EmptyLayout(mContext);
            mBuildingView = true;
            initSwipeRefresh();
            initViews();
            initDatas();
            updateViews(false);
            mBuildingView = false;
        } else {
            for (Runnable subscribe : mViewSubscriptions) {
                subscribe.run();
            }
        }
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unregisterRxBus();
    }

    private void initSwipeRefresh() {
        if (mSwipeRefresh != null) {
            SwipeRefreshHelper.init(mSwipeRefresh, new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    updateViews(true);
                }
            });
        }
    }

    protected abstract int attachLayoutRes();

    protected abstract void initViews();

    protected abstract void initDatas();

    /**
     * Loads the data: false once after initDatas, true on a pull to refresh.
     */
    protected abstract void updateViews(boolean isRefresh);

    public void handleMsg(Message msg) {
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public <E> void registerRxBus(Class<E> eventType, Action1<E> action) {
        Subscription subscription = mRxBus.doSubscribe(eventType, action, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                com.orhanobut.logger.Logger.e(throwable.toString());
            }
        });
        mRxBus.addSubscription(this, subscription);
        if (mBuildingView) {
            mViewSubscriptions.add(() -> registerRxBus(eventType, action));
        }
    }

    @Override
    public void unregisterRxBus() {
        if (mRxBus != null) {
            mRxBus.unSubscribe(this);
        }
    }

    public void showToast(String msg) {
        toastUtil.showToast(msg);
    }

    public void showLoading() {
        mEmptyLayout.setEmptyStatus(EmptyLayout.STATUS_LOADING);
        if (mSwipeRefresh != null) {
            SwipeRefreshHelper.controlRefresh(mSwipeRefresh, true);
        }
    }

    public void hideLoading() {
        mEmptyLayout.hide();
        if (mSwipeRefresh != null) {
            SwipeRefreshHelper.controlRefresh(mSwipeRefresh, false);
        }
    }

    /**
     * Puts mEmptyLayout in the no-data state for an empty list and hides it otherwise.
     */
    public void setmEmptyLayout(List list) {
        if (ListUtil.isNull(list)) {
            mEmptyLayout.setEmptyStatus(EmptyLayout.STATUS_NO_DATA);
        } else {
            mEmptyLayout.setEmptyStatus(EmptyLayout.STATUS_HIDE);
        }
    }

    /**
     * Shows emptyView in place of the list while the list's adapter is empty. The view is added
     * beside the list the first time.
     */
    public void setEmptyView(AbsListView listView, View emptyView) {
        if (emptyView.getParent() == null && listView.getParent() instanceof ViewGroup) {
            ((ViewGroup) listView.getParent()).addView(emptyView,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        listView.setEmptyView(emptyView);
    }

    public Drawable getResourcesDrawable(int id) {
        return ContextCompat.getDrawable(mContext, id);
    }

    /**
     * Makes the toolbar the hosting activity's action bar.
     */
    protected void initToolBar(Toolbar toolbar, boolean homeAsUpEnabled, String title) {
        toolbar.setTitle(title);
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(homeAsUpEnabled);
        }
    }

    public void gotoActivity(Class<?> target) {
        Intent intent = new Intent(mContext, target);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    public void gotoActivity(Class<?> target, Bundle bundle) {
        Intent intent = new Intent(mContext, target);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    public void gotoNormalActivity(Class<?> target, Bundle bundle) {
        Intent intent = new Intent(mContext, target);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public int getUID() {
        return mUID;
    }

    @Override
    public void setObject(Object object) {
        this.mObject = object;
    }
}
