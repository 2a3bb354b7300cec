/*
 * Holds one process-wide group date and sort value, created lazily against the application
 * instance. Getters fall back when nothing usable is stored: both date getters use the current
 * time string, one of them through TimeUtils.dayFormat, and the sort value defaults to "1".
 */
package cn.calbevik.mlfbnetplatform.modular.group;

import android.content.Context;

import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.MyApplication;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

public class GroupManager {

    private volatile static GroupManager groupManage;
    private Context context;
    private MyApplication application;
    private String mGroupDate;
    private String mGroupSort;

    /**
     * Double-checked locking on the volatile field creates one instance even when first calls run
     * concurrently.
     */
    public static GroupManager getSingleton() {
        if (groupManage == null) {
            synchronized (GroupManager.class) {
                if (groupManage == null) {
                    groupManage = new GroupManager(MyApplication.getInstance());
                }
            }
        }
        return groupManage;
    }

    private GroupManager(Context context) {
        this.context = context;
        this.application = (MyApplication) context.getApplicationContext();
    }

    /**
     * Fallback is today's DEFAULT_SDF3 time string passed through dayFormat; a stored date is
     * returned as set, without dayFormat.
     */
    public String getmGroupDate() {
        if (StringUtils.isNull(mGroupDate)) {
            return TimeUtils.dayFormat(TimeUtils.getCurTimeString(TimeUtils.DEFAULT_SDF3));
        }
        return mGroupDate;
    }
    /**
     * Returns the same stored value as getmGroupDate, but falls back to the unformatted
     * DEFAULT_SDF3 string.
     */
    public String getmGroupTodayDate() {
        if (StringUtils.isNull(mGroupDate)) {
            return TimeUtils.getCurTimeString(TimeUtils.DEFAULT_SDF3);
        }
        return mGroupDate;
    }
    /**
     * Storing a value that StringUtils.isNull rejects brings back the date fallbacks.
     */
    public void setmGroupDate(String mGroupDate) {
        this.mGroupDate = mGroupDate;
    }

    public String getmGroupSort() {
        if(StringUtils.isNull(mGroupSort)){
            return "1";
        }
        return mGroupSort;
    }

    public void setmGroupSort(String mGroupSort) {
        this.mGroupSort = mGroupSort;
    }
}
