/*
 * Groups view data rather than a server response: it does not extend BaseResponse, and ListBean
 * and DataBean have only constructors with arguments, so they are created by calling those
 * constructors.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.home;

import androidx.core.util.Pair;

import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientNurseDiaryResult;

import java.util.List;

public class GuestResult {

    public HeadBean headBean;
    public DataBean dataBean;
    public List<ListBean> list;

    public static class HeadBean {

        public List<Pair<String, String>> pairList;
    }

    public static class ListBean {

        public ListBean(String sub_title, int image) {
            this.sub_title = sub_title;
            this.image = image;
        }

        public String sub_title;
        public int image;
        public ClientNurseDiaryResult.ListBean replay;
        public List<Pair<String, String>> pairList;
    }

    public static class DataBean {

        public String main_title;
        public int image;

        /**
         * Arguments run image then title, the reverse of ListBean, and the int and String types
         * make a swapped call fail to compile.
         */
        public DataBean(int image, String main_title) {
            this.main_title = main_title;
            this.image = image;
        }
    }
}
