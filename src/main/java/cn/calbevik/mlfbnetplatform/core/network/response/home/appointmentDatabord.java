/*
 * Describes a reply that lists DataBean groups. Each group has a consume type and title, a people
 * value and a people_info list of ListBean entries holding uid, realname, customer type text and
 * appoint_id. State is private behind getters and setters that store and return what they are
 * given, with no copying, checks or defaults beyond null.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

public class appointmentDatabord extends BaseResponse{
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String  consume_type;
        private String  consume_title;
        /**
         * people is a String kept apart from people_info. Nothing here derives it from the list
         * size or checks that the two agree, and parsing it as a number fails on null or empty
         * text.
         */
        private String people;
        private List<ListBean> people_info;



        public void setConsume_type(String consume_type){
            this.consume_type = consume_type;
        }
        public String getConsume_type(){
            return this.consume_type;
        }
        public void setConsume_title(String consume_title){
            this.consume_title = consume_title;
        }
        public String getConsume_title(){
            return this.consume_title;
        }
        public void setPeople(String people){
            this.people = people;
        }
        public String getPeople(){
            return this.people;
        }
        public void setPeople_info(List<ListBean> people_info){
            this.people_info = people_info;
        }
        /**
         * Returns the bean's own list, so adding or removing entries through it changes this
         * DataBean.
         */
        public List<ListBean> getPeople_info(){
            return this.people_info;
        }

        public static class ListBean {
          private String uid;
          private String realname;
          private String customer_type_desc;
          private String appoint_id;

            public void setAppoint_id(String appoint_id){
                this.appoint_id = appoint_id;
            }
            public String getAppoint_id(){
                return this.appoint_id;
            }
            public void setUid(String uid){
                this.uid = uid;
            }
            public String getUid(){
                return this.uid;
            }
            public void setRealname(String realname){
                this.realname = realname;
            }
            public String getRealname(){
                return this.realname;
            }
            public void setCustomer_type_desc(String customer_type_desc){
                this.customer_type_desc = customer_type_desc;
            }
            public String getCustomer_type_desc(){
                return this.customer_type_desc;
            }

        }
    }
}
