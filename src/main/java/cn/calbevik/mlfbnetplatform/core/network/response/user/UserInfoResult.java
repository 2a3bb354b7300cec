/*
 * Response type that adds a UserInfo payload in the public data field to BaseResponse; toString
 * prints only that payload, which may be null.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.user;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

/**
 * 用户详细信息返回数据
 */
public class UserInfoResult extends BaseResponse {
    public UserInfo data;

    @Override
    public String toString() {
        return "UserInfoResult{" +
                "data=" + data +
                '}';
    }
}
