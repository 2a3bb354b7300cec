/*
 * Paged request bean. count defaults to 10 and offset to 0, and both are sent as parameters.
 */
package cn.calbevik.mlfbnetplatform.core.network.core;

/**
 * 自动添加分页数据
 */
public class PagingRequest extends BaseRequest {

    public int count = 10;
    public int offset;

}
