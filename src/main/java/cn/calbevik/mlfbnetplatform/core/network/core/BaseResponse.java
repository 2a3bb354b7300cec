package cn.calbevik.mlfbnetplatform.core.network.core;

/**
 * 所有返回类的基类: code 0 is success, any other code is a failure whose text is in msg.
 */
public class BaseResponse {

    public int code;
    public String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
