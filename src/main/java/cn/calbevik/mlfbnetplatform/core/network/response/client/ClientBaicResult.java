package cn.calbevik.mlfbnetplatform.core.network.response.client;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

/**
 * Same path as BaicSettingListResult; nothing of it is read.
 */
public class ClientBaicResult extends BaseResponse {
}
