/*
 * Contract for fragments switched by NavigationManager. getFragment returns the fragment itself,
 * and setObject receives data when a tagged fragment is reused.
 */
package cn.calbevik.mlfbnetplatform.core.network.core;

import androidx.fragment.app.Fragment;

/**
 * Nav的接口，标识了Fragment class，并定义了新建Fragment的接口，和设置初始化Fragment的接口
 */
public interface NavInterface {
    /**
     * getFragment:获取Fragment
     */
    Fragment getFragment();

    /**
     * getUID:获取Fragment的指定ID
     */
    int getUID();

    void setObject(Object object);

}
