/*
 * Image upload response whose data field is a single string.
 */
package cn.calbevik.mlfbnetplatform.core.network.response;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

public class UpImageResp extends BaseResponse {
    public String data; //图片地址
}
