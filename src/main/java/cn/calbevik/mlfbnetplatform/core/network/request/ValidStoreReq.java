/*
 * Store validation request with one int state, which defaults to 0 when unset.
 */
package cn.calbevik.mlfbnetplatform.core.network.request;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseRequest;

//验证门店参数
public class ValidStoreReq extends BaseRequest {
    public int state;
}
