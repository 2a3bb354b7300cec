package cn.calbevik.mlfbnetplatform.core.network.response;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * What the upload callback server answers: data holds the stored file's address first.
 */
public class OSSCallBackResult extends BaseResponse {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
