package cn.calbevik.mlfbnetplatform.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Pages of a tab screen: one fragment per tab, titled by the string at the same index. setItems
 * may be called again with new fragments; every page is then rebuilt.
 */
public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /** The titles stay backed by the array: an entry the screen rewrites shows after the tab bar's notifyDataSetChanged. */
    public void setItems(List<Fragment> fragments, String[] titles) {
        this.fragments = new ArrayList<>(fragments);
        this.titles = Arrays.asList(titles);
        notifyDataSetChanged();
    }

    public void setItems(List<Fragment> fragments, List<String> titles) {
        this.fragments = new ArrayList<>(fragments);
        this.titles = new ArrayList<>(titles);
        notifyDataSetChanged();
    }

    /**
     * Replaces one tab's title; the tab bar shows it after its own notifyDataSetChanged.
     */
    public void modifyTitle(int position, String title) {
        titles.set(position, title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position < titles.size() ? titles.get(position) : null;
    }

    /**
     * Pages are never kept across notifyDataSetChanged, so fragments handed to setItems replace
     * the ones shown.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
