/*
 * Commodity query filter with state and type, both Strings defaulting to null.
 */
package cn.calbevik.mlfbnetplatform.core.network.request.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseRequest;

public class CommodityReq extends BaseRequest{
    public String state;
    public String type;
}
