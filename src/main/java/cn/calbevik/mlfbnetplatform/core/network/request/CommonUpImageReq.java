/*
 * Image upload request whose single img field follows the placeholder convention noted beside it.
 */
package cn.calbevik.mlfbnetplatform.core.network.request;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseRequest;

public class CommonUpImageReq extends BaseRequest{
    public String img;//二进制图片，多张标识：httpFile#+下标占位 接收时，二进制用httpFile[]接收
}
