/*
 * Evening request carrying a single date String, null until a caller sets it.
 */
package cn.calbevik.mlfbnetplatform.core.network.request.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseRequest;

public class HomeNightReq extends BaseRequest{
    public String date;
}
