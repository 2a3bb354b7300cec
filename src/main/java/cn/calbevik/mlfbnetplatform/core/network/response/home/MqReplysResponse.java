/*
 * Wraps a list of MqReplyBean replies under data.list; MqReplysData is an inner class bound to its
 * enclosing response.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

public class MqReplysResponse extends BaseResponse{
    public MqReplysData data;

    public class MqReplysData {
        public List<MqReplyBean> list;
    }
}
