package cn.calbevik.mlfbnetplatform.modular.client.clientAdd;

import android.database.Cursor;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.AdapterView;

import cn.calbevik.mlfbnetplatform.adapter.LoadContactsAdapter;
import cn.calbevik.mlfbnetplatform.base.ListActivity;
import cn.calbevik.mlfbnetplatform.base.ListFragment;
import cn.calbevik.mlfbnetplatform.bean.LoadContact;

import java.util.ArrayList;

/**
 * Lists the phone's address book. A tap hands the chosen contact to ClientAddActivity on the bus
 * and closes the host screen.
 */
public class ContactsFragment extends ListFragment {

    private ArrayList<LoadContact> loadContacts;

    @Override
    protected void initViews() {
        super.initViews();
        swipe_refresh.setEnabled(false);
    }

    @Override
    protected void initDatas() {
        loadContacts = loadContactsData();
        if (loadContacts.isEmpty()) {
            empty_layout.setEmptyStatus(3);
        } else {
            empty_layout.hide();
        }
        lv_news_list.setAdapter(new LoadContactsAdapter(lv_news_list, loadContacts));
        lv_news_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mRxBus.post(loadContacts.get(position));
                ((ListActivity) mContext).finish();
            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {
    }

    /**
     * One entry per phone number, in the address book's name order. Spaces and dashes are taken
     * out of the numbers. A refused permission or no contacts give an empty list.
     */
    private ArrayList<LoadContact> loadContactsData() {
        ArrayList<LoadContact> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = mContext.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                    null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
        } catch (SecurityException e) {
            return list;
        }
        if (cursor == null) {
            return list;
        }
        while (cursor.moveToNext()) {
            LoadContact contact = new LoadContact();
            contact.setName(cursor.getString(0));
            String tel = cursor.getString(1);
            contact.setTel(tel == null ? "" : tel.replace(" ", "").replace("-", ""));
            list.add(contact);
        }
        cursor.close();
        return list;
    }
}
