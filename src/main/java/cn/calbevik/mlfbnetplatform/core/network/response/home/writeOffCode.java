package cn.calbevik.mlfbnetplatform.core.network.response.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

/**
 * 兑换码 (microservice); nothing of it is read.
 */
public class writeOffCode extends BaseResponse {
}
