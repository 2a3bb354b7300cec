/*
 * Login payload of phone number, password and a registration id, all plain strings.
 */
package cn.calbevik.mlfbnetplatform.core.network.request.user;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseRequest;

public class LoginRequest extends BaseRequest {

    public String tel;
    public String password;
    public String registration_id;

}
