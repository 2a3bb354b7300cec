/*
 * Tracks the selected shop id and group id, keeping each one both in MyApplication's memory and in
 * SharedPrefUtil storage. Three request methods store a callback, call setIfShow(false) on the
 * DataBusiness and ask it to fetch data, tagging the request with a message code. Results come
 * back as Messages to one of two Handlers, which branch on msg.what. The group branch chooses a
 * default gid and reports whether any group has a shop. The valid-store branch keeps only stores
 * in state "1" and chooses a default sid. The store-info branch saves the returned StoreResult.
 * Each callback is a single field, so a newer request replaces the earlier listener.
 */
package cn.calbevik.mlfbnetplatform.core;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.lorrenia.android.util.ListUtil;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.MyApplication;
import cn.calbevik.mlfbnetplatform.core.network.core.DataBusiness;
import cn.calbevik.mlfbnetplatform.core.network.request.ValidStoreReq;
import cn.calbevik.mlfbnetplatform.core.network.request.home.AttendanceReq;
import cn.calbevik.mlfbnetplatform.core.network.response.StoreResult;
import cn.calbevik.mlfbnetplatform.core.network.response.ValidStoreResult;
import cn.calbevik.mlfbnetplatform.core.network.response.group.GroupListResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 简介：店面管理集合、获取shopID
 */

public class ShopManager {
    /**
     * Codes handed to DataBusiness and returned in msg.what: GROUP_LIST is handled by mHandler,
     * while VALID_STORE and STORE_INFO are handled by handler.
     */
    private final static int VALID_STORE = 1;
    private final static int GROUP_LIST = 2;
    private final static int STORE_INFO = 3;
    private static volatile ShopManager shopManager;

    private SharedPrefUtil prefUtil;
    private MyApplication application;
    private UcenterCallback callback;
    private String sprayWaterContent;

    /**
     * The application context is cast to MyApplication, so this only works inside that application
     * class.
     */
    private ShopManager(Context context) {
        application = (MyApplication) context.getApplicationContext();
        prefUtil = SharedPrefUtil.getInstance(context);

    }


    public static ShopManager getSingleton() {
        if (shopManager == null) {
            synchronized (ShopManager.class) {
                if (shopManager == null) {
                    shopManager = new ShopManager(MyApplication.getInstance());
                }
            }
        }
        return shopManager;
    }

    /**
     * Updates memory and storage together. getSid reads storage only, while the handlers test
     * application.getSid(), so both copies must be set here.
     */
    public void setSid(String sid) {
        application.setSid(sid);
        prefUtil.setShopId(sid);
    }

    public String getSid() {
        return prefUtil.getShopId();
    }

    public void setLink(String isLink) {
        prefUtil.setIsLink(isLink);
    }

    public String getLink() {
        return prefUtil.getIsLink();
    }

    /**
     * A null gid removes the stored group id and also clears the application's copy.
     */
    public void setGid(String gid) {
        application.setGid(gid);
        prefUtil.setGroupId(gid);
    }

    //引导页
    public void setIsIntro(Boolean isIntro) {
        prefUtil.setIsIntro(isIntro);
    }

    public boolean getIsIntro() {

        return prefUtil.getIsIntro();
    }
    public String getGid() {
        return prefUtil.getGroupId();
    }

    /**
     * Returns the saved StoreResult, which is null if none was saved, and also pushes it into
     * MyApplication.
     */
    public StoreResult getUserInfo() {
        StoreResult info = prefUtil.getStoreInfo();
        application.setStoreInfo(info);
        return info;
    }

    public void setStoreResult(StoreResult storeResult) {
        application.setStoreInfo(storeResult);
        prefUtil.setStoreInfo(storeResult);
    }

    /**
     * For a non-empty group list both overloads fire, the Boolean one first and then the full
     * result. For an empty list only the Boolean one fires, with false.
     */
    public interface UcenterCallback {
        void groupListResp(Boolean ifGroup);

        void groupListResp(GroupListResult groupListResp);
    }

    /**
     * Replaces any earlier callback, so only the most recent caller hears the answer.
     */
    public void groupListUcenter(DataBusiness business, UcenterCallback uCallback) {
        this.callback = uCallback;
        business.setIfShow(false);
        business.getGroupList(mHandler, GROUP_LIST);
    }

    /**
     * Created with no Looper argument, so this Handler is bound to the looper of the thread that
     * builds the singleton.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            GroupListResult groupListResult;
            switch (msg.what) {
                case GROUP_LIST:
                    if (msg.obj != null) {
                        groupListResult = (GroupListResult) msg.obj;
                        if (groupListResult == null) {
                            return;
                        }
                        Boolean isExist = false;
                        List<GroupListResult.DataBean> list = groupListResult.getData();
                        if (ListUtil.isNotNull(list)) {
                            //设置初始的gid
                            if (StringUtils.isNull(application.getGid())) {
                                shopManager.setGid(list.get(0).getGid());
                                application.setGid_image(list.get(0).getImage());
                            }

                            //有店面则返回true
                            for (GroupListResult.DataBean itemData : list) {
                                if (StringUtils.isNotNull(itemData.getExist_sid()) && itemData.getExist_sid().equals("1")) {
                                    isExist = true;
                                    break;
                                }
                            }
                            if (null != callback) {
                                callback.groupListResp(isExist);
                                callback.groupListResp(groupListResult);
                            }
                        } else {
                            //当集团列表为空，gid置空
                            shopManager.setGid(null);
                            if (null != callback) {
                                callback.groupListResp(isExist);
                            }
                        }

                    }
                    break;
            }
        }
    };

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ValidStoreResult validStoreRes;
            StoreResult attendanceRes;
            switch (msg.what) {
                case VALID_STORE:
                    if (msg.obj != null) {
                        validStoreRes = (ValidStoreResult) msg.obj;
                        if (validStoreRes == null) {
                            return;
                        }
                        List<ValidStoreResult.DataBean> list = validStoreRes.getData();
                        // list1 keeps the entries with state "1" in their original order. For
                        // example, states ["0","1","1"] keep the second and third entries.
                        List<ValidStoreResult.DataBean> list1 = new ArrayList<>();
                        if (ListUtil.isNotNull(list)) {
                            for (ValidStoreResult.DataBean itemData : list) {
                                if (StringUtils.isNotNull(itemData.getState()) && itemData.getState().equals("1")) {
                                    list1.add(itemData);
                                }
                            }
                            //初始化无shopID则设置第一家店
                            if (StringUtils.isNull(application.getSid()) && ListUtil.isNotNull(list1)) {
                                shopManager.setSid(list1.get(0).getSid());
                                shopManager.setLink(list1.get(0).getShare_type());
                            }
                            // The callback runs even when list1 is empty, but it does not run when
                            // the returned data list itself is empty or null.
                            if (null != storeCallback) {
                                storeCallback.storeListResp(list1);
                            }
                        }
                    }
                    break;
                case STORE_INFO:
                    if (msg.obj != null) {
                        attendanceRes = (StoreResult) msg.obj;
                        // The result is saved to memory and storage before the callback runs, so
                        // the callback already sees the stored value.
                        setStoreResult(attendanceRes);
                        if (null != storeInfoCallback) {
                            storeInfoCallback.storeInfoResp(attendanceRes);
                        }
                    }
                    break;
            }
        }
    };


    private StoreCallback storeCallback;

    public interface StoreCallback {
        void storeListResp(List<ValidStoreResult.DataBean> list);
    }

    public void storeListUcenter(DataBusiness business, StoreCallback sCallback) {
        this.storeCallback = sCallback;
        business.setIfShow(false);
        ValidStoreReq validStoreReq = new ValidStoreReq();
        // The request's state field is set to 0 before the query is sent.
        validStoreReq.state = 0;
        business.getValidStore(handler, VALID_STORE, validStoreReq);
    }

    private StoreInfoCallback storeInfoCallback;

    public interface StoreInfoCallback {
        void storeInfoResp(StoreResult storeResult);
    }

    /**
     * The callback is stored even when no sid is set, but the request is sent only if the
     * application holds a sid. Without one, storeInfoResp is never called.
     */
    public void storeInfoUcenter(DataBusiness business, StoreInfoCallback sCallback) {
        this.storeInfoCallback = sCallback;
        if (StringUtils.isNotNull(application.getSid())) {
            business.setIfShow(false);
            AttendanceReq attendanceReq = new AttendanceReq();
            attendanceReq.id = application.getSid();
            business.getStoreInfo(handler, STORE_INFO, attendanceReq);
        }
    }



}
