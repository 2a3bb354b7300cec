/*
 * Plain result of code, purpose type and work type strings, not a BaseResponse.
 */
package cn.calbevik.mlfbnetplatform.core.network.response;

public class CodeResult {
    public String code;
    public String type; //01:注册 02:修改密码
    public String work_type;
}
