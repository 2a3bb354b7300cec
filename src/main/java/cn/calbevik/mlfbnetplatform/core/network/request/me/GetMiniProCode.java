/*
 * Request fields for fetching a mini-program code for one or several goods, tagged with the
 * inviter's uid.
 */
package cn.calbevik.mlfbnetplatform.core.network.request.me;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseRequest;

public class GetMiniProCode extends BaseRequest {
    public String goodsType;// "service","product","service_item","package","suite","package_case"
    public String id;
    public String inviterUid;
    public String type;  //1 单品分享 2 多个商品分享
}
