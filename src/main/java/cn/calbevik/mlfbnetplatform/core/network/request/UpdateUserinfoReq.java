/*
 * User profile edit fields, all Strings, so unset ones stay null rather than taking default
 * values.
 */
package cn.calbevik.mlfbnetplatform.core.network.request;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseRequest;

//编辑用户信息参数
public class UpdateUserinfoReq extends BaseRequest {
    public String nickname;
    public String sex;
    public String image;
    public String realname;
    public String password;
}
