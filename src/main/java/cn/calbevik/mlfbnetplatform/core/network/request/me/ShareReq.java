/*
 * Carries the fields for share calls: offset/count paging, tenant and goods ids, posted content
 * with images, mentioned and inviting users, state filters, keyword and month.
 */
package cn.calbevik.mlfbnetplatform.core.network.request.me;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseRequest;

public class ShareReq extends BaseRequest{
    /**
     * Paging fields are ints, so when not set they are 0 rather than absent.
     */
    public int count;
    public int offset;
    public String tid;
    public String goods_id;
    public String goods_type;
    public String content;
    public String images;
    public String at_uid;
    public String share_type;
    public String share_state;//1:待审核，2：待打标，3：.已打标
    public String times_type;
    public String comment_id;
    public String inviter_uid;

    public String type;
    public String target_uid;

    public String state;
    public String title;

    public String url;

    public String ext;

    public String id;

    public String keyword;
    public String month;


}
