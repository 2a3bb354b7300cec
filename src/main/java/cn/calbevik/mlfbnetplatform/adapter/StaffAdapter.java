/*
 * Lists staff in order, with a header above each new first character. The constructor and
 * refreshData set each Staff's pinyin from its real name with HanziToPinyin, sort the list in
 * place by Staff's own ordering, and keep it in datas. The four-argument convert compares each
 * row's getFirstChar with the previous row in datas. The SectionIndexer methods map between row
 * positions and those characters so the list can jump to a section.
 */
package cn.calbevik.mlfbnetplatform.adapter;

import android.view.View;
import android.widget.AbsListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.lorrenia.android.ui.widget.CircleImageView;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.bean.Staff;
import cn.calbevik.mlfbnetplatform.util.HanziToPinyin;
import cn.calbevik.mlfbnetplatform.util.ImageLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.kymjs.kjframe.KJBitmap;
import org.kymjs.kjframe.widget.AdapterHolder;
import org.kymjs.kjframe.widget.KJAdapter;

public class StaffAdapter extends KJAdapter<Staff> implements SectionIndexer {

    private KJBitmap kjb = new KJBitmap();
    private List<Staff> datas;

    public StaffAdapter(AbsListView view, List<Staff> list) {
        super(view, list, R.layout.item_list_staff);
        this.datas = list;
        // A null list becomes an empty one, so the loop, the sort and the SectionIndexer methods
        // work on zero items.
        if (this.datas == null) {
            this.datas = new ArrayList<Staff>();
        }
        for (int i = 0; i < datas.size(); i++) {
            datas.get(i).setPinyin(HanziToPinyin.getFirstPinYin(datas.get(i).getRealname()));
        }
        // Sorts the list that was passed in, so the caller's list changes order too.
        Collections.sort(datas);
    }

    /**
     * 重置适配器集合，更新数据。
     */
    public void refreshData(Collection<Staff> collection) {
        // The collection must be a List; any other Collection fails this cast with
        // ClassCastException.
        @SuppressWarnings("unchecked")
        List<Staff> list = (List<Staff>) collection;
        datas = list;
        if (datas == null) {
            datas = new ArrayList<Staff>();
        }
        for (int i = 0; i < datas.size(); i++) {
            datas.get(i).setPinyin(HanziToPinyin.getFirstPinYin(datas.get(i).getRealname()));
        }
        Collections.sort(datas);

        // Hands the sorted list to KJAdapter, so rows are drawn in the order that convert reads
        // from datas.
        super.refresh(datas);
    }

    @Override
    public void convert(AdapterHolder helper, Staff item,
                        boolean isScrolling, int pos) {
        helper.getView(R.id.listitem_center_tv).setVisibility(View.VISIBLE);
        helper.setText(R.id.listitem_left_tv, (CharSequence) item.getRealname());
        helper.setText(R.id.listitem_right_tv, (CharSequence) item.getTel());
        // Role checks run in order. is_boss "1" gives 管理员 even if other flags are "1", then
        // is_blauer gives 院长, then is_beautician gives 美容师; if none match, the label is empty.
        helper.setText(R.id.listitem_center_tv, (CharSequence) (item.getIs_boss().equals("1") ? "管理员" : (item.getIs_blauer().equals("1") ? "院长" :
                (item.getIs_beautician().equals("1") ? "美容师" : ""))));

        CircleImageView contact_head = helper.getView(R.id.contact_head);
        contact_head.setVisibility(View.VISIBLE);
        ImageLoader.loadFitCenter(mCxt, item.getImage(), contact_head, R.drawable.userpic);

        TextView catalog = helper.getView(R.id.contact_catalog);
        TextView lineTextView = helper.getView(R.id.contact_line);
        // For first characters A, A, B, the header shows at rows 0 and 2 and is hidden at row 1.
        if (pos == 0) {// 第一个，头部去显示分类。
            catalog.setVisibility(View.VISIBLE);
            String ss=""+item.getFirstChar();
            catalog.setText(ss);
            lineTextView.setVisibility(View.VISIBLE);
        } else {
            // Reads the previous row from datas, which relies on datas being in the same order as
            // the drawn rows.
            Staff preEntity = datas.get(pos - 1);
            char preSection = preEntity.getFirstChar();
            char section = item.getFirstChar();
            if (section != preSection) {
                catalog.setVisibility(View.VISIBLE);
                String s=""+item.getFirstChar();
                catalog.setText(s);
                lineTextView.setVisibility(View.VISIBLE);
            } else {
                catalog.setVisibility(View.GONE);
                lineTextView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getSectionForPosition(int position) {
        return datas.get(position).getFirstChar();
    }

    @Override
    public int getPositionForSection(int section) {
        // Scans linearly and returns the first row whose first character equals the section, or -1
        // when no row starts with it.
        for (int i = 0; i < getCount(); i++) {
            if (datas.get(i).getFirstChar() == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * All binding happens in the four-argument overload above.
     */
    @Override
    public void convert(AdapterHolder helper, Staff item, boolean isScrolling) {
    }

    @Override
    public Object[] getSections() {
        return null;
    }
}
