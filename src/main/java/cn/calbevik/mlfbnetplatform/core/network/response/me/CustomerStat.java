package cn.calbevik.mlfbnetplatform.core.network.response.me;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.Map;

/**
 * 员工日报的顾客数: each kind (frequent_customer ...) as {day, month}, customer_type_list as [{id,
 * title}], and customer_type_<id> as {day, month}.
 */
public class CustomerStat extends BaseResponse {

    private Map<String, Object> data;

    public Map<String, Object> getData() {
        return data;
    }
}
