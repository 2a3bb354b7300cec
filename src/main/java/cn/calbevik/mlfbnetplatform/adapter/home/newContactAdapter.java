/*
 * Binds Contact items to rows of item_list_contact through the BaseQuickAdapter base. For each
 * item, convert shows or hides the checkbox, lock icon, type label, birthday badge and one-month
 * marker, and it sets click handlers on the phone icon and the appointment row. The appointment
 * click builds a reduced Contact and starts AddWeekOrderActivity, but only when the item allows
 * access and AppUtil.isBoss is false. isShowBrithday decides the birthday badge, and the static
 * listSorting orders contacts by their last_bir value.
 */
package cn.calbevik.mlfbnetplatform.adapter.home;

import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import cn.lorrenia.android.util.StringUtils;
import cn.lorrenia.android.util.ToastUtil;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.bean.Contact;
import cn.calbevik.mlfbnetplatform.modular.home.weekorder.AddWeekOrderActivity;
import cn.calbevik.mlfbnetplatform.util.AppUtil;
import cn.calbevik.mlfbnetplatform.util.ImageLoader;
import cn.calbevik.mlfbnetplatform.util.PhoneUtil;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class newContactAdapter extends BaseQuickAdapter<Contact> implements ListAdapter {

    private Context mContext;
    private List<Contact> datas;
    public ToastUtil toastUtil;

    public newContactAdapter(Context mContext) {
        super(mContext);
    }

    /**
     * Keeps the context and the list reference for the click handlers, and creates the ToastUtil
     * that the appointment row uses for its messages.
     */
    public newContactAdapter(Context mContext, List<Contact> datas) {
        super(mContext, datas);
        this.mContext = mContext;
        this.datas = datas;
        toastUtil = new ToastUtil(mContext);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.item_list_contact;
    }


    @Override
    protected void convert(BaseViewHolder holder, final Contact item) {
        // The checkbox appears only when the item asks for it, and its image follows isChecked. It
        // is set to GONE otherwise because recycled rows would keep the previous item's state.
        if (item.isShowChecked()){
            ImageView mImgName=holder.getView(R.id.contact_checkedIv);
            mImgName.setVisibility(View.VISIBLE);
            if (item.isChecked()){
                mImgName.setImageResource(R.drawable.ic_check_true);
            }else{
                mImgName.setImageResource(R.drawable.ic_check_false);
            }
        }else{
            holder.getView(R.id.contact_checkedIv).setVisibility(View.GONE);
        }
        holder.setText(R.id.contact_title,item.getName());
        holder.setText(R.id.client_fnTv,item.getFn());
        holder.setText(R.id.client_techTv,item.getTech_name());
        // The sentinel string compared here is shown as blank, the same as a missing date.
        if (StringUtils.isNotNull(item.getLast_reach_date())){
            holder.setText(R.id.client_timeTv,item.getLast_reach_date().equals("19700101")?"":item.getLast_reach_date());
        }else {
            holder.setText(R.id.client_timeTv,"");
        }



        ImageView header_ImgName=holder.getView(R.id.contact_head);
        TextView customer_type_tv=holder.getView(R.id.customer_type_tv);
        ImageLoader.loadFitCenter(mContext, item.getImage(),header_ImgName,R.drawable.userpic);

        // 锁住头像
        ImageView customerLockImageView = holder.getView(R.id.customer_lock_iv);
        // State "0" shows the lock overlay on the avatar; any other state, or none, hides it.
        if (StringUtils.isNotNull(item.getState()) && item.getState().equals("0")) {
            customerLockImageView.setVisibility(View.VISIBLE);
        } else {
            customerLockImageView.setVisibility(View.GONE);
        }

        if (StringUtils.isNotNull(item.getType_desc())){
            customer_type_tv.setVisibility(View.VISIBLE);
            customer_type_tv.setText(item.getType_desc());
        }else {
            customer_type_tv.setVisibility(View.GONE);
        }
        LinearLayout client_birthday_layout=holder.getView(R.id.client_birthday_layout);
        TextView client_birthday=holder.getView(R.id.client_birthday);
        // birth is read as yyyyMMdd. The length check guards substring(6,8), which is the day
        // shown in the badge, and isShowBrithday compares characters 4–5 with the current month.
        // So the badge appears only during the birth month.
        if (StringUtils.isNotNull(item.getBirth())&&item.getBirth().length()>7&&isShowBrithday(item.getBirth())==1){
            client_birthday_layout.setVisibility(View.VISIBLE);
            client_birthday.setText(item.getBirth().substring(6,8));
        }else{
            client_birthday_layout.setVisibility(View.GONE);
        }

        final TextView client_catalog=holder.getView(R.id.contact_catalog);
        // The catalog header is hidden in every row.
        client_catalog.setVisibility(View.GONE);

        holder.getView(R.id.client_telIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials the item's tel value through PhoneUtil.
                PhoneUtil.goToPhone(mContext, item.getTel());

            }
        });
        LinearLayout client_appoint_Lay=holder.getView(R.id.client_appoint_Lay);
        client_appoint_Lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There are two gates: can_access must be 1, and the user must not be the boss
                // role. Each failed gate shows its own toast instead of opening the screen.
                if (item.getCan_access() == 1){
                    if (!AppUtil.isBoss()){
                        Bundle bundle = new Bundle();
                        // Only uid, tel, name, image and type_desc are copied into a new Contact,
                        // so the serialized extra carries just these fields.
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
                        // SINGLE_TOP reuses AddWeekOrderActivity when it is already on top of the
                        // task instead of stacking a second copy.
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        mContext.startActivity(intent);
                    }else{
                        toastUtil.showToast("请选择美容师身份!");
                    }
                }else {
                    toastUtil.showToast("您无权访问该顾客!");
                }
            }
        });
        ImageView client_appointIv=holder.getView(R.id.client_appointIv);
        TextView client_appointText=holder.getView(R.id.client_appointText);
        // For the boss role, the appointment button gets a different icon and text color.
        if (AppUtil.isBoss()){
            client_appointIv.setImageResource(R.drawable.ic_client_appoint_bg);
            client_appointText.setTextColor(mContext.getResources().getColor(R.color.rgb113));
        }
        TextView last_month=holder.getView(R.id.appoint_one_month);
        // INVISIBLE rather than GONE keeps the marker's space, so the row layout does not shift
        // between items.
        if (item.getIs_arrival_one_month()==1){
            last_month.setVisibility(View.VISIBLE);
        }else{
            last_month.setVisibility(View.INVISIBLE);
        }

        // Shows only the first operator name followed by "..."; an empty array clears the text, so
        // a reused row doesn't keep another client's name.
        if(item.getOperator_name().length > 0){
            holder.setText(R.id.client_synchronizeTv, item.getOperator_name()[0] + "...");
        }else {
            holder.setText(R.id.client_synchronizeTv, "");
        }
    }
    /**
     * Returns 1 when characters 4–5 of the yyyyMMdd string equal the current month, and 0 for the
     * sentinel value or for any other month. The string must have at least 6 characters or
     * substring throws. Locale.ENGLISH keeps the formatted digits ASCII so the comparison works.
     */
    public int isShowBrithday(String brithday){
        if (brithday.equals("19700101")){
            return 0;
        }else{
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
            Date date = new Date();
            String month=sdf.format(date).substring(4,6);
            String brithMonth=brithday.substring(4,6);
            if (month.equals(brithMonth)){
                return 1;
            }else{
                return 0;
            }
        }
    }
    /**
     * Sorts the given list in place by ascending getLast_bir and returns the same list. Every
     * element must be a Contact or the comparator throws ClassCastException. Contacts with equal
     * values keep their order because Collections.sort is stable.
     */
    public static List listSorting(List list){
        Collections.sort(list, new Comparator<Contact>() {

            @Override
            public int compare(Contact contact1, Contact contact2) {
                if (contact1.getLast_bir() < contact2.getLast_bir()){
                    return -1;
                }
                if (contact1.getLast_bir() > contact2.getLast_bir()){
                    return 1;
                }
                return 0;
            }
        } );
        return list;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 0;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }
}
