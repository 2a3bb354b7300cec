/*
 * Store profile payload: title, image, three levels of region ids, address, phone and intro, plus
 * a type category code left empty for one endpoint.
 */
package cn.calbevik.mlfbnetplatform.core.network.request.user;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseRequest;

public class SetStoreInfoRequest extends BaseRequest {

    public String title;
    public String image;
    public String province_id;
    public String city_id;
    public String area_id;
    public String addr;
    public String tel;
    public String intro;
    //下面的是w接口用的 up接口传空值
    public String type; //（大小类别，总部5xx（5001,5002,5003），门店（40xx（4001,4002））
}
