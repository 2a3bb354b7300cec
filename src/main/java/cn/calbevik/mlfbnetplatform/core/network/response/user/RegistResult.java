/*
 * Register response; its payload is held in data as a RegistResultData.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.user;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

/**
 * 注册
 */
public class RegistResult extends BaseResponse {

    private RegistResultData data;
}
