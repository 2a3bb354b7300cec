/*
 * Parses region lists as three flat arrays, not a tree: provinces, cities and areas. Each city
 * carries province_id and each area carries city_id, so building a picker means filtering the next
 * list by the chosen parent's id. For example, picking a province whose id is "11" keeps only the
 * cities whose getProvince_id equals "11". All ids are strings and must be compared with equals.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.user;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * 省市区 lists; city and area rows name their parent.
 */
public class AreaListResult extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The three lists are independent; nothing here checks that every parent id exists.
         */
        private List<ProvinceBean> province;
        private List<CityBean> city;
        private List<AreaBean> area;

        public List<ProvinceBean> getProvince() {
            return province;
        }

        public List<CityBean> getCity() {
            return city;
        }

        public List<AreaBean> getArea() {
            return area;
        }
    }

    /**
     * id is what child rows point to, while code is a separate value kept as text.
     */
    public static class ProvinceBean {

        private String id;
        private String code;
        private String name;
        /**
         * state, created and updated are returned as text and not interpreted here.
         */
        private String state;
        private String created;
        private String updated;

        public String getId() {
            return id;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getState() {
            return state;
        }

        public String getCreated() {
            return created;
        }

        public String getUpdated() {
            return updated;
        }
    }

    public static class CityBean {

        private String id;
        /**
         * Matches ProvinceBean.getId of the province this city belongs to.
         */
        private String province_id;
        private String code;
        private String name;
        private String state;
        private String created;
        private String updated;

        public String getId() {
            return id;
        }

        public String getProvince_id() {
            return province_id;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getState() {
            return state;
        }

        public String getCreated() {
            return created;
        }

        public String getUpdated() {
            return updated;
        }
    }

    /**
     * The last level, which no other list points to.
     */
    public static class AreaBean {

        private String id;
        /**
         * Matches CityBean.getId of the city this area belongs to.
         */
        private String city_id;
        private String code;
        private String name;
        private String state;
        private String created;
        private String updated;

        public String getId() {
            return id;
        }

        public String getCity_id() {
            return city_id;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getState() {
            return state;
        }

        public String getCreated() {
            return created;
        }

        public String getUpdated() {
            return updated;
        }
    }
}
