/*
 * Registration payload: phone, verification code, password, real name and a registration id, all
 * plain strings.
 */
package cn.calbevik.mlfbnetplatform.core.network.request.user;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseRequest;

public class RegistRequest extends BaseRequest {

    public String tel;
    public String code;
    public String password;
    public String realname;
    public String registration_id; //登录返回
}
