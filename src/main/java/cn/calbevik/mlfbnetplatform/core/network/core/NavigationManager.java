/*
 * Switches tab fragments inside one container view of a FragmentActivity. Each fragment is found
 * by a tag that is its tab id as text, is created by BaseFragment.createFragmentByTag when
 * missing, and must implement NavInterface. switchContent keeps visited fragments added and hides
 * or shows them, tracking the visible one in currentF and currentNavId. switchContentReplace
 * instead replaces the container's content without updating that state.
 */
package cn.calbevik.mlfbnetplatform.core.network.core;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;

import java.util.List;

public class NavigationManager {

	public Context context;
	public FragmentManager fm;
	public FragmentActivity activity;
	public ViewGroup container;
	public int container_id, type;
	private NavInterface currentF;
	private int currentNavId;
	public final static int NAV_ID_EMPTY = -1;
	public final static int NAV_ID_HOME = 0;
	public final static int NAV_ID_CLIENT = 1;
	public final static int NAV_ID_MARKETING = 2;

	public final static int NAV_ID_ME = 4;
	public final static int NAV_ID_CLIENT_TAB = 5;
	public final static int NAV_ID_SCREENING = 6;

	/**
	 * The context is cast to FragmentActivity, and the container must have an id, because
	 * transactions target container_id.
	 */
	public NavigationManager(Context context, ViewGroup container, int Type) {
		this.context = context;
		this.activity = (FragmentActivity) context;
		this.container = container;
		this.type = Type;
		this.container_id = container.getId();
		this.fm = activity.getSupportFragmentManager();
	}

	/**
	 * Here "to" is the fragment currently in the container and "from" is the target. replace adds
	 * no tag, so a later lookup by tab id does not find the fragment and creates a new one.
	 */
	public void switchContentReplace(int tabId, Object object) {
		NavInterface to = getCurrentNav();
		NavInterface from = getNavByTag(tabId, object);

		if (to != null && to.getFragment() == from.getFragment()) {
			return;
		}

		fm.beginTransaction().setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.fade_out).replace(container_id, from.getFragment()).commit();
	}

	/**
	 * On the first call, when currentF is null, the target is added if it is not already added. On
	 * later calls the current fragment is hidden and the target is added or shown. Animation
	 * direction comes from the ids: going from 0 to 4 uses push_right_in and push_left_out.
	 * commitAllowingStateLoss is used so the commit does not throw after the state has been saved.
	 */
	public void switchContent(int tabId, Object object, boolean isNeedAnimation) {

		NavInterface current = getCurrentF();
		NavInterface target = getNavByTag(tabId, object);
		if (current == null) {
			Fragment from = target.getFragment();
			if (!from.isAdded()) {
				fm.beginTransaction().add(container_id, from, changeTag(tabId)).commitAllowingStateLoss();
			}
		} else {
			Fragment to = current.getFragment();
			Fragment from = target.getFragment();
			if (to != from) {
				FragmentTransaction transaction = fm.beginTransaction();
				if (isNeedAnimation) {
					if (getCurrentNavId() < tabId) {
						transaction.setCustomAnimations(R.anim.push_right_in, R.anim.push_left_out);
					} else {
						transaction.setCustomAnimations(R.anim.push_left_in, R.anim.push_right_out);
					}
				}
				if (!from.isAdded()) {
					transaction.hide(to).add(container_id, from, changeTag(tabId)).commitAllowingStateLoss();
				} else {
					transaction.hide(to).show(from).commitAllowingStateLoss();
				}
			}
		}
		setCurrentF(target);
		setCurrentNavId(tabId);
	}

	/**
	 * hideFragment:隐藏指定的fragment
	 */
	public void hideFragment(int tabId, Object object) {
		Fragment from = getNavByTag(tabId, object).getFragment();
		fm.beginTransaction().hide(from).commit();
	}

	/**
	 * This does nothing while currentF is null. A non-current target that is added is only
	 * detached. For the current target, detach, add and show are queued in one transaction.
	 */
	public void deleteFragment(int tabId, Object object) {
		FragmentTransaction transaction = fm.beginTransaction();
		NavInterface current = getCurrentF();
		NavInterface target = getNavByTag(tabId, object);
		if (current != null) {
			Fragment to = current.getFragment();
			Fragment from = target.getFragment();
			if (to != from) {
				if (from.isAdded()) {
					transaction.detach(from).commit();
				}

			} else {
				if (from.isAdded()) {
					transaction.detach(from).add(container_id, from, changeTag(tabId)).show(from).commit();
				}
			}
		}
	}

	public Fragment getCurrentFragment() {
		return this.activity.getSupportFragmentManager().findFragmentById(container_id);
	}

	public NavInterface getCurrentNav() {
		return (NavInterface) getCurrentFragment();
	}

	public NavInterface getNavByTag(int tabId, Object object) {
		return (NavInterface) getFragmentByTag(tabId, object);
	}

	/**
	 * An existing fragment gets the new object through setObject, and a new fragment receives it
	 * when it is created. A fragment that does not implement NavInterface throws
	 * ClassCastException.
	 */
	public Fragment getFragmentByTag(int tabId, Object object) {
		Fragment frag = this.activity.getSupportFragmentManager().findFragmentByTag(changeTag(tabId));
		if (frag == null) {
			frag = BaseFragment.createFragmentByTag(tabId, object);
		} else {
			((NavInterface) frag).setObject(object);
		}
		return frag;
	}

	/**
	 * Tags are plain decimal text, so tab 5 becomes "5".
	 */
	public String changeTag(int tabId) {
		return tabId + "";
	}

	public NavInterface getCurrentF() {
		return currentF;
	}

	public List<Fragment> getFragments() {
		return fm.getFragments();
	}

	public void setCurrentF(NavInterface currentF) {
		this.currentF = currentF;
	}

	public int getCurrentNavId() {
		return currentNavId;
	}

	public void setCurrentNavId(int currentNavId) {
		this.currentNavId = currentNavId;
	}

}
