package cn.calbevik.mlfbnetplatform.core.network.response.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

/**
 * Answer of the share-notice path; nothing of it is read.
 */
public class ShareNoticeResult extends BaseResponse {
}
