/*
 * Paged request keyed by mid; offset and count default to 0 when unset.
 */
package cn.calbevik.mlfbnetplatform.core.network.request;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseRequest;

public class  RecyclerViewReq extends BaseRequest{
    public String mid;
    public int offset;
    public int count;
}
