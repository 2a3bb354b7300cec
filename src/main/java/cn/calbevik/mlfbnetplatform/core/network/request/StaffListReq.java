package cn.calbevik.mlfbnetplatform.core.network.request;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseRequest;

public class StaffListReq extends BaseRequest {

    /**
     * 默认不配置
     * 当配置时：
     * 1为店长列表
     * 2为技师列表：包括店长、老板娘
     * 3 护理接待技师列表
     * 4 员工，老板娘 职位相关人员
     * 5 内部员工 （包括 副店长）
     * 6 专家
     * 7 产品经理
     * 8 助理经理
     * 9 美容顾问
     * 10 客交部
     * type == 5 时，不展示老板娘，其他人员均可展示
     * type == 4 时，只展示老板娘，其他人不展示
     */
    public String type;
    public String keyword;
    public String state;

    public String date;
    public String leader_id;//	大区经理、美容顾问两个职位的人员联动添加旗下员工和老板娘使用 大区经理或美容顾问ID
    public String is_beautician;
    public String is_boss;
    public String is_receptionist;
    public String is_blauer;
    public String tids;
    public String target_uid;
    public String tel;
    public String tid;
    public String realname;

    /**
     * Arguments are (keyword, type, state). type takes the codes above as Strings, e.g. "5".
     */
    public StaffListReq(String keyword, String type, String state) {
        this.keyword = keyword;
        this.type = type;
        this.state = state;
    }

    /**
     * Leaves type null, which is the unconfigured default described above.
     */
    public StaffListReq() {
    }
}
