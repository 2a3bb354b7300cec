package cn.calbevik.mlfbnetplatform.core.network.response.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

/**
 * 有奖问答的分类 (microservice); nothing of it is read.
 */
public class giftQuestionClassifies extends BaseResponse {
}
