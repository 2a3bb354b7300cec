/*
 * Question request on BaseMicroserviceR with op_type, coin settings and page/page_size paging;
 * unset int fields, including page, are 0.
 */
package cn.calbevik.mlfbnetplatform.core.network.request.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseMicroserviceR;

public class giftQuestionReq extends BaseMicroserviceR {
    public int op_type;
    public int question_id;
    public int   need_coin;
    public int  is_need_coin;
    public  String content ;
    public int page ;
    public int page_size;
    public int state;
}
