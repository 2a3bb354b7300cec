/*
 * Process-wide holder for a state string. The volatile field plus double-checked locking builds
 * one instance, even when the first calls to getSingleton come from several threads at once. The
 * instance keeps the application context. getState supplies a default on first read, and setState
 * overrides it.
 */
package cn.calbevik.mlfbnetplatform.modular.me.commodity.add;

import android.content.Context;

import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.MyApplication;
import cn.calbevik.mlfbnetplatform.util.AppUtil;

/**
 * 用于获取商城跳转状态
 */

public class CommoditySelectState {


    private static volatile CommoditySelectState groupManage;

    private Context context;
    private MyApplication application;
    private String state;

    public static CommoditySelectState getSingleton() {
        if (groupManage == null) {
            synchronized (CommoditySelectState.class) {
                if (groupManage == null) {
                    groupManage = new CommoditySelectState(MyApplication.getInstance());
                }
            }
        }
        return groupManage;
    }

    private CommoditySelectState(Context context) {
        this.context = context;
        application = (MyApplication) this.context.getApplicationContext();
    }

    public  String getState() {
        // When StringUtils.isNull(state) holds, state becomes "-1" if AppUtil.isBoss() and
        // AppUtil.isInitBoss() both return true, and "1" otherwise. The value is kept until
        // setState replaces it, and if setState stores a value that isNull accepts, the next read
        // computes the default again.
        if (StringUtils.isNull(state)) {
            if (AppUtil.isBoss()&&AppUtil.isInitBoss()) {
                state = "-1";
            } else {
                state = "1";
            }
        }
        return state;
    }
    public  void  setState( String state){
        this.state = state;
    }


}
