/*
 * Carries a single store id string and nothing else.
 */
package cn.calbevik.mlfbnetplatform.core.network.request.user;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseRequest;

/**
 * 加入门店
 */

public class SidApply extends BaseRequest {
    public String store_id;
}
