/*
 * Runs a daily sign-in screen with a coin tree. On load it asks the server for the sign-in state
 * and, separately, for the store list. The signInData reply sets the tier thresholds, builds six
 * day cells for the RecyclerView, shows one coin button per pending take log and picks the tree
 * background from the coin total. Tapping the one pending day cell sends a sign-in request that
 * carries the current store's city. Tapping a coin button sends a take request whose message code
 * holds the button's index. handleMsg applies each reply to the local coin total, the cells and
 * the buttons, and reloads everything after six coins are collected.
 */
package cn.calbevik.mlfbnetplatform.modular.home.staffTest;

import android.content.Context;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.core.ShopManager;
import cn.calbevik.mlfbnetplatform.core.network.core.BaseMicroserviceR;
import cn.calbevik.mlfbnetplatform.core.network.response.CommonResult;
import cn.calbevik.mlfbnetplatform.core.network.response.ValidStoreResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.signInEnterResult;
import cn.calbevik.mlfbnetplatform.modular.home.pointsmall.pointsMallActivity;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.dl7.recycler.helper.RecyclerViewHelper;
import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class signInActivity extends BaseActivity{

    /**
     * These view fields are package-private because the generated binding assigns them directly
     * and nulls them in unbind.
     */
    TextView signUserIcon;
    LinearLayout signInBack;
    RecyclerView signInBottom;
    ImageView sign_home;
    LinearLayout coin_detail;
    TextView signcoin1;
    TextView signcoin2;
    TextView signcoin3;
    TextView signcoin4;
    TextView signcoin5;
    TextView signcoin6;
    TextView sign_exchange;
    /**
     * Message codes passed with each request and dispatched in handleMsg. The three values must
     * stay distinct. A coin request is sent as getCoinButn * 10 plus its button's index.
     */
    private final int signInData=1;
    private final int signInButn=2;
    private final int getCoinButn=3;
    /**
     * The last sign-in state reply. It is null until the first signInData message, and
     * refreshData, registButton, getCoinWithIndex and the coin reply all read it, so they need
     * that reply to have arrived first.
     */
    private signInEnterResult signInResult;
    /**
     * The coin total shown at the top. refreshData resets it from the server, each successful
     * sign-in or coin take raises it locally, and changeTreeImage compares it against the tier
     * thresholds.
     */
    private int userCoin;
    /**
     * Becomes true when the latest sign log is dated today or after a successful sign-in reply.
     * While it is true, a tap on a day cell only shows a toast.
     */
    private boolean isSignIn;
    /**
     * The coins of the day cell whose sign-in request is in flight. They are added to userCoin
     * when the reply succeeds.
     */
    private int sendCoin;
    /**
     * The one-based position of the first unsigned day cell, which is the only cell whose sindex
     * is not 99.
     */
    private int signIndex;
    /**
     * The coin button (0 to 5) whose collect reply arrived last. removeButn hides that button.
     */
    private int signCoinIndex;
    private List<ValidStoreResult.DataBean> storeList=new ArrayList<>();
    /**
     * The day cells for the RecyclerView. Each map holds String values under date, icon (the
     * coins), type (0 signed, 1 pending) and sindex (99, or the cell's one-based position when it
     * is the next cell to sign).
     */
    public ArrayList<Map> signInSetData;
    protected BaseQuickAdapter mAdapter;
    /**
     * The coin thresholds of the tree tiers whose status is 1, 2 and 3. changeTreeImage needs all
     * three to be set.
     */
    private  signInEnterResult.cointreeDataBean first;
    private  signInEnterResult.cointreeDataBean second;
    private  signInEnterResult.cointreeDataBean third;
    /**
     * Counts the coin buttons hidden since the last reload. Only its size is read.
     */
    public ArrayList butnArray= new ArrayList();

    @Override
    public void initView() {

        // These are reset at each view setup, so the screen starts unsigned until the first reply
        // says otherwise.
        isSignIn=false;
        sendCoin=0;
        signInSetData=new ArrayList<Map>();
        // Button signcoinN stands for waiting_take_logs entry N-1. The tree redraw in each
        // listener runs before any reply arrives, so the coin total is still unchanged.
        signcoin1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This sends the request. Its reply sets signCoinIndex to this button again.
                getCoinWithIndex(0);
                 signCoinIndex=0;
                changeTreeImage();
            }
        });
        signcoin2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCoinWithIndex(1);
                signCoinIndex=1;
                changeTreeImage();
            }
        });
        signcoin3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCoinWithIndex(2);
                signCoinIndex=2;
                changeTreeImage();
            }
        });
        signcoin4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCoinWithIndex(3);
                signCoinIndex=3;
                changeTreeImage();
            }
        });
        signcoin5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCoinWithIndex(4);
                signCoinIndex=4;
                changeTreeImage();
            }
        });
        signcoin6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCoinWithIndex(5);
                signCoinIndex=5;
                changeTreeImage();
            }
        });

        // 初始化Adapter
        mAdapter = new signInActivity.MyAdapter(mContext, signInSetData);
        RecyclerViewHelper.initRecyclerViewSV(mContext,signInBottom,mAdapter,6);
        mAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if(isSignIn){
                    //签到过别点了
                    showToast("今天已签到，请明天再来！");
                }else {
                    // Only the first unsigned cell has an sindex equal to its position plus one,
                    // so taps on every other cell do nothing.
                    Map infoM=signInSetData.get(position);
                    int signIcon=Integer.parseInt((String) infoM.get("sindex"));
                    if(signIcon==position+1){
                        // This is kept until the reply arrives, so that handleMsg can add this
                        // cell's coins.
                        sendCoin=Integer.parseInt((String) infoM.get("icon"));
                        BaseMicroserviceR  mBaseMicroserviceR=new BaseMicroserviceR();
                        // This is an empty string when the store list has not arrived yet or holds
                        // no store matching the current sid.
                        mBaseMicroserviceR.city=checkStore();
                        mDataBusiness.setIfShow(false);
                        mDataBusiness.SignIn(handler, signInButn, mBaseMicroserviceR);
                    }
                }
            }
        });

        sign_exchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(pointsMallActivity.class);
            }
        });
        sign_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        coin_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(coinDetailListActivity.class);
            }
        });

    }


    //进入页面先请求数据
    @Override
    public void getData() {
        // The two requests run independently. The store list only matters once the user taps a day
        // cell.
        requestData();
        getStoreList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_signin;
    }

    @Override
    public void handleMsg(Message msg) {
        // A coin reply carries the index of the button it was sent for.
        if (msg.what / 10 == getCoinButn) {
            signCoinIndex = msg.what % 10;
            // Codes 1 and 2 divide to 0, so only coin replies are rewritten here. Setting what
            // back to 3 lets the switch reach the coin case. The button index must stay below 10
            // for this split to work.
            msg.what = getCoinButn;
        }
        switch (msg.what){
            case signInData:
                hideLoading();
                signInResult=(signInEnterResult) msg.obj;
                // The order matters. The tiers must be set before changeTreeImage runs, and
                // refreshData sets the userCoin that changeTreeImage compares.
                makeTreeBack();
                refreshData();
                registButton();
                changeTreeImage();
                break;
            case signInButn:
                hideLoading();
                CommonResult signReply = (CommonResult) msg.obj;
                if (signReply.getCode() == 0) {
                    showToast("签到成功!");
                    isSignIn=true;
                    userCoin=userCoin+sendCoin;
                    signUserIcon.setText(userCoin+" | 金币数目 ");
                    changeTreeImage();
                    // signIndex is the tapped cell's position plus one, so this line marks that
                    // cell as signed and redraws it.
                    Map wwsetMap = signInSetData.get(signIndex-1);
                    wwsetMap.put("type",String.valueOf(0));
                    mAdapter.updateItems(signInSetData);
                }
                break;
            case getCoinButn:
                hideLoading();
                CommonResult coinReply = (CommonResult) msg.obj;
                if (coinReply.getCode() == 0) {
                    showToast("领金币成功!");
                    // The coins of the button this reply was sent for.
                    userCoin=userCoin+signInResult.getData().getWaiting_take_logs().get(signCoinIndex).getCoin();
                    signUserIcon.setText(userCoin+" | 金币数目 ");
                    changeTreeImage();
                    // This hides the button whose reply just arrived, using the signCoinIndex
                    // decoded above.
                    removeButn();
                }
                break;
        }
    }

    /**
     * Hides the button whose reply arrived last and counts it. After the sixth hide the counter
     * resets and the whole state is reloaded, so registButton then shows the new pending logs.
     */
    public void removeButn(){
        switch (signCoinIndex){
            case 5:
                signcoin6.setVisibility(View.GONE);
                butnArray.add("1");
                break;
            case 4:
                signcoin5.setVisibility(View.GONE);
                butnArray.add("1");
                break;
            case 3:
                signcoin4.setVisibility(View.GONE);
                butnArray.add("1");
                break;
            case 2:
                signcoin3.setVisibility(View.GONE);
                butnArray.add("1");
                break;
            case 1:
                signcoin2.setVisibility(View.GONE);
                butnArray.add("1");
                break;
            case 0:
                signcoin1.setVisibility(View.GONE);
                butnArray.add("1");
                break;
        }
        if(butnArray.size()==6){
            butnArray.clear();
            requestData();
        }
    }

    /**
     * Asks for the full sign-in state. The reply arrives as signInData and rebuilds the screen.
     */
    public void requestData(){
        BaseMicroserviceR  mBaseMicroserviceR=new BaseMicroserviceR();
        mDataBusiness.setIfShow(false);
        mDataBusiness.SignInEnter(handler, signInData, mBaseMicroserviceR);
    }

    /**
     * Shows and labels one coin button per pending take log, up to six. Entries past the sixth get
     * no button, and buttons beyond the list length keep whatever visibility they already had.
     */
    public void registButton(){
        List<signInEnterResult.waitingTakeLogs> waiting_take_logs=signInResult.getData().getWaiting_take_logs();
        if(waiting_take_logs!=null&&waiting_take_logs.size()>0){
            for(int n=0;n<waiting_take_logs.size();n++){
                signInEnterResult.waitingTakeLogs position=waiting_take_logs.get(n);
                if(n==0){
                    signcoin1.setVisibility(View.VISIBLE);
                    signcoin1.setText(String.valueOf(position.getCoin()));
                }
                if(n==1){
                    signcoin2.setVisibility(View.VISIBLE);
                    signcoin2.setText(String.valueOf(position.getCoin()));
                }
                if(n==2){
                    signcoin3.setVisibility(View.VISIBLE);
                    signcoin3.setText(String.valueOf(position.getCoin()));
                }
                if(n==3){
                    signcoin4.setVisibility(View.VISIBLE);
                    signcoin4.setText(String.valueOf(position.getCoin()));
                }
                if(n==4){
                    signcoin5.setVisibility(View.VISIBLE);
                    signcoin5.setText(String.valueOf(position.getCoin()));
                }
                if(n==5){
                    signcoin6.setVisibility(View.VISIBLE);
                    signcoin6.setText(String.valueOf(position.getCoin()));
                }
            }
        }
    }

    /**
     * Picks the tier settings by status 1, 2 and 3. A later entry with the same status replaces an
     * earlier one. A status missing from the reply leaves that tier as it was.
     */
    public void makeTreeBack(){
        for (int n=0;n<signInResult.getData().getCointree_settings().size();n++){
            signInEnterResult.cointreeDataBean position=signInResult.getData().getCointree_settings().get(n);
            if(position.getStatus()==1){
                //初级
                first=position;
            }
            if(position.getStatus()==2){
                //中级
                second=position;
            }
            if(position.getStatus()==3){
                //高级
                third=position;
            }
        }
    }


    /**
     * Rebuilds the six day cells from the sign logs and the sign settings, and resets the coin
     * total from the reply.
     */
    public void refreshData(){
        // 重新请求时先清掉旧的条目
        signInSetData.clear();
        userCoin=signInResult.getData().getCoin();
        signUserIcon.setText(signInResult.getData().getCoin()+" | 金币数目 ");
        List<signInEnterResult.signLogBean> signBack=signInResult.getData().getSign_logs().getList();
        //判断是否签过到了
        if(signBack.size()>0){
            // The first log is treated as the latest one for today's check.
            isSignIn=checkTodaySign(signBack.get(0).getCreated());
        }

        //签到配置中的金币
        List<signInEnterResult.settingsBean> settBackArr=signInResult.getData().getSign_setting().getSettings();

        // With no logs yet, the settings are read from the end backwards, with the index held at 0
        // once it goes below. With three settings, cells 1 to 6 use indexes 2, 1, 0, 0, 0, 0, and
        // cell 1 is the one to sign.
        if(signBack.size()==0){
            if(settBackArr==null||settBackArr.size()<=0){
                return;
            }
            for (int n=0;n<6;n++){
                int index=settBackArr.size()-1-n;
                if(index<0){
                    index=0;
                }
                signInEnterResult.settingsBean position=settBackArr.get(index);
                Map wwsetMap = new HashMap();
                wwsetMap.put("date",String.valueOf(n+1));
                wwsetMap.put("icon",String.valueOf(position.getCoin()));
                wwsetMap.put("type",String.valueOf(1));
                wwsetMap.put("sindex",String.valueOf(99));
                if(n==0){
                    signIndex=1;
                    wwsetMap.put("sindex",String.valueOf(1));
                }
                signInSetData.add(wwsetMap);
            }
        }else{
            //有签到数据  取数组的前四位 或 设置
            int lastDay=signInResult.getData().getSign_setting().getDays();
            if(isSignIn){
                lastDay=lastDay+1;
            }
            int signLogCount=signBack.size();

            // There are at most four signed cells, which leaves at least two pending. The count
            // comes from lastDay, not from the number of logs.
            if(lastDay<4){
                signLogCount=lastDay;
            }else{
                signLogCount=4;
            }

            for (int n=0;n<signLogCount;n++){
                // Reads the first signLogCount logs in reverse order, so the oldest of them fills
                // the leftmost cell.
                signInEnterResult.signLogBean position=signBack.get(signLogCount-1-n);
                Map wwsetMap = new HashMap();
                wwsetMap.put("date",String.valueOf(position.getDay()));
                wwsetMap.put("icon",String.valueOf(position.getCoin()));
                wwsetMap.put("type",String.valueOf(0));
                wwsetMap.put("sindex",String.valueOf(99));
                signInSetData.add(wwsetMap);
            }

            int lastNumber= 6-signLogCount;

            // Past the last setting, every pending cell uses the first setting's coins and is
            // numbered from lastDay + 1.
            if(lastDay>(settBackArr.size()-1)){
                for (int n=0;n<lastNumber;n++){
                    signInEnterResult.settingsBean position=settBackArr.get(0);
                    Map wwsetMap = new HashMap();
                    wwsetMap.put("date",String.valueOf(lastDay+n+1));
                    wwsetMap.put("icon",String.valueOf(position.getCoin()));
                    wwsetMap.put("type",String.valueOf(1));
                    wwsetMap.put("sindex",String.valueOf(99));
                    if(n==0){
                        signIndex=signLogCount+1;
                        wwsetMap.put("sindex",String.valueOf(signIndex));
                    }
                    signInSetData.add(wwsetMap);
                }
            }else {
                for (int n=0;n<lastNumber;n++){
                    // Example: with seven settings, days 2 and today not signed, signLogCount is
                    // 2. The four pending cells then read indexes 4, 3, 2 and 1, and cell 3 gets
                    // sindex 3.
                    int index=settBackArr.size()-1-signLogCount-n;
                    Map wwsetMap = new HashMap();
                    // A negative index falls back to the first setting, and the day is numbered
                    // from the cell's position.
                    if(index<0){
                        signInEnterResult.settingsBean position=settBackArr.get(0);
                        wwsetMap.put("date",String.valueOf(signLogCount+n+1));
                        wwsetMap.put("icon",String.valueOf(position.getCoin()));
                        wwsetMap.put("type",String.valueOf(1));
                        wwsetMap.put("sindex",String.valueOf(99));
                    }else {
                        signInEnterResult.settingsBean position=settBackArr.get(index);
                        wwsetMap.put("date",String.valueOf(position.getDay()));
                        wwsetMap.put("icon",String.valueOf(position.getCoin()));
                        wwsetMap.put("type",String.valueOf(1));
                        wwsetMap.put("sindex",String.valueOf(99));
                    }
                    // The first pending cell is the only tappable one. signIndex records it for
                    // the sign-in reply.
                    if(n==0){
                        signIndex=signLogCount+1;
                        wwsetMap.put("sindex",String.valueOf(signIndex));
                    }
                    signInSetData.add(wwsetMap);
                }
            }
        }
        mAdapter.updateItems(signInSetData);
    }


    /**
     * Returns the city of the store whose sid equals the app's current sid. It returns an empty
     * string if no store matches or the list has not loaded yet.
     */
    public String checkStore() {
        for (ValidStoreResult.DataBean store : storeList) {
            if (store.getSid().equals(application.getSid())) {
                return store.getCity();
            }
        }
        return "";
    }


    /**
     * The callback replaces storeList each time it fires. Until then, storeList is the empty list
     * set at construction.
     */
    private void getStoreList() {
        shopManager.storeListUcenter(mDataBusiness, new ShopManager.StoreCallback() {
            @Override
            public void storeListResp(List<ValidStoreResult.DataBean> dataBeanList) {
                storeList = dataBeanList;
            }
        });
    }


    /**
     * Picks the background from the tier ranges: up to first, above first up to second, above
     * second up to third, and above third. With thresholds 100, 500 and 1000, a total of 600 coins
     * gives signbackt. If the thresholds are not ascending, some totals match no branch and the
     * background stays as it was.
     */
    public void changeTreeImage(){
            if(userCoin<=first.getCoin()){
                signInBack.setBackgroundResource(R.drawable.signbackf);
            }else if(userCoin<=second.getCoin()&&userCoin>first.getCoin()){
                signInBack.setBackgroundResource(R.drawable.signbacks);
            }else if(userCoin<=third.getCoin()&&userCoin>second.getCoin()){
                signInBack.setBackgroundResource(R.drawable.signbackt);
            }else if(userCoin>third.getCoin()){
                signInBack.setBackgroundResource(R.drawable.signbackfo);
            }
    }


    /**
     * Treats numberD as seconds since the epoch, and appending three zeros turns it into
     * milliseconds: 1700000000 becomes 1700000000000. The date is formatted as yyyyMMdd in GMT+8
     * and compared with the current time string from TimeUtils, so both formats must match for a
     * true result. A non-numeric value makes Long.valueOf throw NumberFormatException.
     */
    public boolean checkTodaySign(String numberD){
        String  idtime= TimeUtils.getCurTimeString(TimeUtils.DEFAULT_SDF3);

        SimpleDateFormat mFormat = new SimpleDateFormat("yyyyMMdd");
        //设置时区 北京时间
        mFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        long l = Long.valueOf(numberD+"000");
        Date mDate = new Date(l);
        String remsg = mFormat.format(mDate);
        if(idtime.equals(remsg)){
            return true;
        }else {
            return false;
        }
    }

    /**
     * The parameter shadows the field of the same name, and it must be a valid index into
     * waiting_take_logs. The request goes out as getCoinButn * 10 + signCoinIndex, so its reply
     * finds this button again.
     */
    public void getCoinWithIndex(int signCoinIndex){
        // The take log's id is the only parameter the request carries.
        signInEnterResult.waitingTakeLogs position=signInResult.getData().getWaiting_take_logs().get(signCoinIndex);
        BaseMicroserviceR  mBaseMicroserviceR=new BaseMicroserviceR();
        mBaseMicroserviceR.id=position.getId();
        mDataBusiness.setIfShow(false);
        mDataBusiness.SignTakecoin(handler, getCoinButn * 10 + signCoinIndex, mBaseMicroserviceR);
    }


    /**
     * Draws one day cell per map. Type "0" shows the check mark and the coins earned, and any
     * other type shows the coins still to be earned. Both kinds label the day from date.
     */
    public static class MyAdapter extends BaseQuickAdapter<Map> {

        public MyAdapter(Context context, List<Map> list) {
            super(context, list);
        }
        @Override
        protected void convert(BaseViewHolder holder, Map item) {
            RelativeLayout bg_signItem =holder.getView(R.id.sign_item);
            TextView sbotl_m = holder.getView(R.id.sign_botm_t);
            ImageView sback = holder.getView(R.id.sign_right);
            TextView sCoin = holder.getView(R.id.sign_coin);
            TextView sCoinget = holder.getView(R.id.sign_get_coin);

            // Each map must contain a type, or this equals call throws.
            if(item.get("type").equals("0")){
                sCoin.setVisibility(View.INVISIBLE);
                sback.setVisibility(View.VISIBLE);
                sCoinget.setVisibility(View.VISIBLE);
                bg_signItem.setBackgroundResource(R.drawable.signuin);
                sCoinget.setText("+"+item.get("icon"));
                sbotl_m.setText("第"+item.get("date")+"天");
            }else {
                sback.setVisibility(View.INVISIBLE);
                sCoinget.setVisibility(View.INVISIBLE);
                bg_signItem.setBackgroundResource(R.drawable.signin);
                sCoin.setText("+"+item.get("icon"));
                sbotl_m.setText("第"+item.get("date")+"天");
            }
        }

        @Override
        protected int attachLayoutRes() {
            return R.layout.item_signin_button;
        }
    }
}
