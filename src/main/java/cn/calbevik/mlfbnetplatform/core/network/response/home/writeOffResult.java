package cn.calbevik.mlfbnetplatform.core.network.response.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

/**
 * 金币兑换 (microservice); only code is read.
 */
public class writeOffResult extends BaseResponse {
}
