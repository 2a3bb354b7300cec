/*
 * Paged request on BaseMicroserviceR; page and page_size are 0 unless set.
 */
package cn.calbevik.mlfbnetplatform.core.network.request.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseMicroserviceR;

public class staffExamReq extends BaseMicroserviceR{
    public int page;
    public int page_size;
}
