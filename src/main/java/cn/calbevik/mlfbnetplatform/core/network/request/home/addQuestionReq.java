/*
 * Feedback submission built on BaseMicroserviceR rather than BaseRequest; classify_id, question_id
 * and terminal are ints that default to 0.
 */
package cn.calbevik.mlfbnetplatform.core.network.request.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseMicroserviceR;

/**
 *添加意见反馈
 */
public class addQuestionReq extends BaseMicroserviceR {
        public String content;
        public String images;
        public int classify_id;
        public int question_id;
        public int terminal;

}
