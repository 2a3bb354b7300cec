/*
 * Feeds a contact list view with one row per Contact and also serves as its SectionIndexer. adType
 * picks one of two orders. For 1, each item gets pinyin fields and a last_bir day parsed from its
 * birth string, and the list is sorted by that day. For any other value, only pinyin is set and
 * the list is sorted by Contact's own ordering. refreshData and refreshBirData swap in a new list
 * in these same two ways. Row binding, header detection and the section methods all index the
 * datas field, so it must stay in the same order as the list the base adapter shows.
 */
package cn.calbevik.mlfbnetplatform.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.lorrenia.android.util.StringUtils;
import cn.lorrenia.android.util.ToastUtil;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.bean.Contact;
import cn.calbevik.mlfbnetplatform.modular.home.weekorder.AddWeekOrderActivity;
import cn.calbevik.mlfbnetplatform.util.AppUtil;
import cn.calbevik.mlfbnetplatform.util.HanziToPinyin;
import cn.calbevik.mlfbnetplatform.util.ImageLoader;
import cn.calbevik.mlfbnetplatform.util.PhoneUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.kymjs.kjframe.widget.AdapterHolder;
import org.kymjs.kjframe.widget.KJAdapter;

public class ContactAdapter extends KJAdapter<Contact> implements SectionIndexer {
    private Context mContext;
    /**
     * Replaced by the refresh methods; header comparisons and section lookups read positions from
     * it.
     */
    private List<Contact> datas;
    /**
     * Mode flag: 1 means birthday order with no catalog headers, any other value means pinyin
     * order with headers. It is unboxed in comparisons, so it must not be null.
     */
    private Integer adType;
    public ToastUtil toastUtil;

    public ContactAdapter(Context ctx, AbsListView view, List<Contact> mDatas, Integer adTypes) {
        super(view, mDatas, R.layout.item_list_contact);
        this.mContext = ctx;
        this.datas = mDatas;
        this.adType = adTypes;
        toastUtil = new ToastUtil(ctx);
        // In mode 1 the list is used without a null check, so the caller must pass a non-null
        // list.
        if (adType == 1) {
            int len = datas.size();
            for (int i = 0; i < len; i++) {
                Contact c = datas.get(i);
                datas.get(i).setPinyin(HanziToPinyin.getFirstPinYin(datas.get(i).getName()));
                datas.get(i).setFn_pinyin(HanziToPinyin.getFirstPinYin(datas.get(i).getFn()));
                // Birth is read as yyyyMMdd: for "19900315" the substring 6..8 is "15", so
                // last_bir becomes 15. Strings of 7 chars or fewer leave last_bir unchanged, and
                // non-digit characters in that slice make parseInt throw NumberFormatException.
                if (StringUtils.isNotNull(c.getBirth())) {
                    if (c.getBirth().length() > 7) {
                        c.setLast_bir(Integer.parseInt(c.getBirth().substring(6, 8)));
                    }
                }
            }
            // Sorts in place by last_bir, so the caller's list object is reordered too.
            listSorting(this.datas);
        } else {
            // Unlike mode 1, a null list is replaced by an empty one here.
            if (this.datas == null) {
                this.datas = new ArrayList<>();
            }
            int len = datas.size();
            for (int i = 0; i < len; i++) {
                datas.get(i).setPinyin(HanziToPinyin.getFirstPinYin(datas.get(i).getName()));
                datas.get(i).setFn_pinyin(HanziToPinyin.getFirstPinYin(datas.get(i).getFn()));
            }
            // Headers appear only where the first char changes between neighbouring rows, so each
            // letter gets a single header only if this ordering keeps equal first chars together.
            Collections.sort(this.datas);
        }
    }

    public void refreshData(Collection<Contact> collection) {
        // The collection must actually be a List, or the cast throws ClassCastException; null
        // becomes an empty list.
        this.datas = (List) collection;
        if (this.datas == null) {
            this.datas = new ArrayList<>();
        }
        int len = datas.size();
        for (int i = 0; i < len; i++) {
            datas.get(i).setPinyin(HanziToPinyin.getFirstPinYin(datas.get(i).getName()));
            datas.get(i).setFn_pinyin(HanziToPinyin.getFirstPinYin(datas.get(i).getFn()));
        }
        Collections.sort(datas);
        // The same sorted list goes to the base adapter, so row positions match the indexes used
        // on datas.
        super.refresh(datas);
    }

    public void refreshBirData(Collection<Contact> collection) {
        this.datas = (List) collection;
        // Sorts by the last_bir already stored on each item; neither pinyin nor last_bir is
        // recomputed here.
        listSorting(datas);
        super.refresh(datas);
    }

    @Override
    public void convert(AdapterHolder holder, final Contact item, boolean isScrolling) {

    }

    /**
     * Binding happens in this position-aware overload because headers need the previous item.
     */
    @Override
    public void convert(final AdapterHolder holder, final Contact item, boolean isScrolling, int position) {

        // The checkbox icon appears only while the item is in selection mode, and its image
        // reflects isChecked.
        if (item.isShowChecked()) {
            ImageView contactCheckedIv = holder.getView(R.id.contact_checkedIv);
            contactCheckedIv.setVisibility(View.VISIBLE);
            if (item.isChecked()) {
                contactCheckedIv.setImageResource(R.drawable.ic_check_true);
            } else {
                contactCheckedIv.setImageResource(R.drawable.ic_check_false);
            }
        } else {
            holder.getView(R.id.contact_checkedIv).setVisibility(View.GONE);
        }
        holder.setText(R.id.contact_title, item.getName());
        holder.setText(R.id.client_fnTv, item.getFn());
        holder.setText(R.id.client_techTv, item.getTech_name());
        // "19700101" is treated as a placeholder date and shown as blank.
        if (StringUtils.isNotNull(item.getLast_reach_date())) {
            holder.setText(R.id.client_timeTv, item.getLast_reach_date().equals("19700101") ? "" : item.getLast_reach_date());
        } else {
            holder.setText(R.id.client_timeTv, "");
        }

        ImageView iv = holder.getView(R.id.contact_head);
        TextView customerType = holder.getView(R.id.customer_type_tv);

        // userpic is the placeholder drawable passed for the head image.
        ImageLoader.loadFitCenter(mContext, item.getImage(), iv, R.drawable.userpic);
        ImageView customer_lock_iv = holder.getView(R.id.customer_lock_iv);
        // A state of "0" shows the lock icon; null or any other state hides it.
        if (StringUtils.isNotNull(item.getState()) && item.getState().equals("0")) {
            customer_lock_iv.setVisibility(View.VISIBLE);
        } else {
            customer_lock_iv.setVisibility(View.GONE);
        }
        if (StringUtils.isNotNull(item.getType_desc())) {
            customerType.setVisibility(View.VISIBLE);
            customerType.setText(item.getType_desc());
        } else {
            customerType.setVisibility(View.GONE);
        }
        LinearLayout client_birthday_layout = holder.getView(R.id.client_birthday_layout);
        TextView client_birthday = holder.getView(R.id.client_birthday);
        // The day badge shows only for a birth string of at least 8 chars whose month equals the
        // current month; for example, birth "19900315" shows "15" during March.
        if (StringUtils.isNotNull(item.getBirth()) && item.getBirth().length() > 7) {
            if (isShowBrithday(item.getBirth()) == 1) {
                client_birthday_layout.setVisibility(View.VISIBLE);
                client_birthday.setText(item.getBirth().substring(6, 8));
            } else {
                client_birthday_layout.setVisibility(View.GONE);
            }
        } else {
            client_birthday_layout.setVisibility(View.GONE);
        }

        TextView catalog = holder.getView(R.id.contact_catalog);
        TextView tvLine = holder.getView(R.id.contact_line);

        if (adType != 1) {
            // A header with the first char shows on row 0 and wherever the first char differs from
            // the previous row in datas; for example, A, A, B shows headers on rows 0 and 2.
            if (position == 0) {
                catalog.setVisibility(View.VISIBLE);
                catalog.setText("" + item.getFirstChar());
                tvLine.setVisibility(View.VISIBLE);
            } else {
                Contact preContact = datas.get(position - 1);
                if (item.getFirstChar() != preContact.getFirstChar()) {
                    catalog.setVisibility(View.VISIBLE);
                    catalog.setText("" + item.getFirstChar());
                    tvLine.setVisibility(View.VISIBLE);
                } else {
                    catalog.setVisibility(View.GONE);
                    tvLine.setVisibility(View.GONE);
                }
            }
        } else {
            // Birthday order does not group by letter, so the catalog header is hidden.
            catalog.setVisibility(View.GONE);
        }

        // Listeners are reattached on every bind because a recycled view may have held another
        // item.
        holder.getView(R.id.client_telIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                //拨打电话
                PhoneUtil.goToPhone(mContext, item.getTel());
            }
        });

        LinearLayout client_appoint_Lay = holder.getView(R.id.client_appoint_Lay);
        client_appoint_Lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Non-boss users open AddWeekOrderActivity with a new Contact carrying only uid,
                // tel, name, image and type_desc. SINGLE_TOP reuses that activity if it is already
                // on top. Boss users get a toast instead.
                if (!AppUtil.isBoss()) {
                    Bundle bundle = new Bundle();
                    Contact contact = new Contact();
                    contact.setUid(item.getUid());
                    contact.setTel(item.getTel());
                    contact.setName(item.getName());
                    contact.setImage(item.getImage());
                    contact.setType_desc(item.getType_desc());
                    bundle.putSerializable("contact", contact);
                    Intent intent = new Intent();
                    intent.setClass(mContext, AddWeekOrderActivity.class);
                    intent.putExtras(bundle);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    mContext.startActivity(intent);

                } else {
                    toastUtil.showToast("请选择美容师身份!");
                }


            }
        });

        ImageView client_appointIv = holder.getView(R.id.client_appointIv);
        TextView client_appointText = holder.getView(R.id.client_appointText);
        // Boss users get the alternate appoint icon and the rgb113 text color.
        if (AppUtil.isBoss()) {
            client_appointIv.setImageResource(R.drawable.ic_client_appoint_bg);
            client_appointText.setTextColor(mContext.getResources().getColor(R.color.rgb113));
        }

        TextView is_arrival_one_month = holder.getView(R.id.appoint_one_month);
        if (item.getIs_arrival_one_month() == 1) {
            is_arrival_one_month.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the badge's space in the row layout.
            is_arrival_one_month.setVisibility(View.INVISIBLE);
        }


    }

    @Override
    public int getSectionForPosition(int position) {
        // The section index is the numeric value of the item's first char, so
        // getPositionForSection must be queried with that same value.
        return datas.get(position).getFirstChar();
    }

    @Override
    public int getPositionForSection(int section) {
        // Linear scan that returns the first row whose first char equals section, or -1 when no
        // row matches.
        for (int i = 0; i < getCount(); i++) {
            if (datas.get(i).getFirstChar() == section) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public Object[] getSections() {
        // No section labels are supplied.
        return null;
    }

    /**
     * Returns 1 when the month part (chars 4..6) of a yyyyMMdd date equals the current month, and
     * 0 otherwise, including for "19700101". For example, "19900315" yields 1 during March. date
     * must be non-null and at least 6 chars long.
     */
    public int isShowBrithday(String date) {
        int istrue = 0;
        if (date.equals("19700101")) {
            istrue = 0;
        } else {
            // Locale.ENGLISH keeps the formatted digits ASCII so the substring comparison can
            // match.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
            String toDay = sdf.format(new Date());
            String toDayMonth = toDay.substring(4, 6);
            String birMonth = date.substring(4, 6);
            if (toDayMonth.equals(birMonth)) {
                istrue = 1;
            } else {
                istrue = 0;
            }
        }
        return istrue;
    }

    /**
     * 按生日大小排序
     */
    public static List listSorting(List hostServerList) {
        // Ascending by day of month: days 28, 3, 15 become 3, 15, 28. Collections.sort is stable,
        // so equal days keep their prior order. Elements must be Contact or the comparator throws
        // ClassCastException. The list is sorted in place and the same reference is returned.
        Collections.sort(hostServerList, new Comparator<Contact>() {
            @Override
            public int compare(Contact item, Contact t1) {
                return Integer.compare(item.getLast_bir(), t1.getLast_bir());
            }
        });
        return hostServerList;
    }

}
