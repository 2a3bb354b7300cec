/*
 * Generic host screen that reads a title and a fragment name from the intent extras and shows that
 * fragment in fl_container. ListActivity_ViewBinding fills the toolbar and container fields.
 * getData does all the work.
 */
package cn.calbevik.mlfbnetplatform.base;

import android.os.Bundle;
import android.os.Message;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.modular.client.clientAdd.ContactsFragment;
import cn.calbevik.mlfbnetplatform.modular.client.clientAdd.MirrorFragment;

public class ListActivity extends BaseActivity {

    FrameLayout fl_container;
    Toolbar title_toolbar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {

    }

    @Override
    public void handleMsg(Message msg) {

    }

    @Override
    public void getData() {
        // getExtras returns null when the launching intent has no extras, and the next line then
        // throws, so callers must pass "title" and "mFragment".
        Bundle extras = getIntent().getExtras();
        String title = extras.getString("title");
        initToolBar(title_toolbar,true, title);
        String mFragment = extras.getString("mFragment");
        // Switching on a null string throws NullPointerException; a name not listed here adds no
        // fragment.
        switch (mFragment){
            case "ContactsFragment":
                addFragment(R.id.fl_container,new ContactsFragment(),"");
                break;
            case "MirrorFragment":
                MirrorFragment mirrorFragment = new MirrorFragment();
                // Only MirrorFragment receives the whole extras bundle as its arguments.
                mirrorFragment.setArguments(extras);
                addFragment(R.id.fl_container,mirrorFragment,"");
                break;

        }
    }
}
