package cn.calbevik.mlfbnetplatform.core.network.response.user;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

/**
 * Answer of v1/setting/version; nothing of it is read.
 */
public class SettingVersionResult extends BaseResponse {
}
