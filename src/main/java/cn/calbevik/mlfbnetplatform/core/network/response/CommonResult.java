package cn.calbevik.mlfbnetplatform.core.network.response;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

/**
 * Answer with no body beyond a plain text data (a message, a key, an image address or a flag).
 */
public class CommonResult extends BaseResponse {

    private String data;

    public String getData() {
        return data;
    }
}
