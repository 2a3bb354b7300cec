package cn.calbevik.mlfbnetplatform.core.network.request;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseRequest;

public class ClientAddNurseDiary extends BaseRequest{

    public String target_uid;
    public String content;//类容
    /**
     * The type codes are held as a String, so pass "0", "1" or "2" rather than an int.
     */
    public String type;//消费类型int 0:其它消费(链接) 1:购卡 2:消耗
    public String id;//卡id
    public String level_tech;//技师评级
    public String level_doctor;//医生评级
    public String level_nursing;//护理评级
    public String replay_label;//唤起标签
    public String replay_project;//项目回访
    public String replay_plan;//护理计划内容父項目
    public String replay_memo;//原因
    public String replay_img;//日记图片
    public String send_channel;//发送渠道
    public String replay_channel;//回访渠道
    /**
     * An int, so it is 0 unless assigned. It has no null state like the String fields.
     */
    public int is_syn;//是否同步护理日记 0
}
