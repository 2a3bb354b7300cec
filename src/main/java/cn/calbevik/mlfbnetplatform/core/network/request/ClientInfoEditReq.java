package cn.calbevik.mlfbnetplatform.core.network.request;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseRequest;

/**
 * Every field is a String and starts null, so a field that is never assigned stays null.
 */
public class ClientInfoEditReq extends BaseRequest{

    public String fn;//微信名
    public String realname;//真实名字
    public String image;//头像
    public String tel;//电话
    public String sex;//性别
    public String birth;//生日
    /**
     * Held as a String, so the codes are "1" for lunar and "2" for solar.
     */
    public String birth_type;//农历(1)阳历(2)
    public String skin_type;//肌肤
    public String blood_type;//血型
    public String customer_type;//顾客类型
    public String allergic_history;//过敏史
    public String mirror_data;//镜像数据
    public String remark;//顾客备注
    public String channel;//顾客来源渠道
    public String create_time;//建立时间
    public String nursing_state;//护理状态
    public String labels;
}
