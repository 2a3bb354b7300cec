/*
 * Voucher request with a single id field, null until a caller sets it.
 */
package cn.calbevik.mlfbnetplatform.core.network.request;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseRequest;

public class ClientVoucherReq extends BaseRequest{
    public String id;//ID
}
