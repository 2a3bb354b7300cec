/*
 * Password change fields; each of the five Strings stays null unless a caller assigns it.
 */
package cn.calbevik.mlfbnetplatform.core.network.request;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseRequest;

/**
 * 更改密码请求参数
 */
public class SetPwdRequest extends BaseRequest {
    public String tel;
    public String code;
    public String password;
    public String oldpwd;
    public String registration_id;

}
