/*
 * Code request holding a phone number and an int type, 0 when unset.
 */
package cn.calbevik.mlfbnetplatform.core.network.request;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseRequest;

public class GetCodeReq extends BaseRequest{
    public String tel;
    public int type;
}
