package cn.calbevik.mlfbnetplatform.core.network.response;

/**
 * A page's request to open a screen of the app: key names the screen, data its arguments.
 */
public class SkipPageResult {

    private String key;
    private DataBean data;

    public String getKey() {
        return key;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String uid;
        private String tel;
        private String realname;

        public String getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public String getTel() {
            return tel;
        }

        public String getRealname() {
            return realname;
        }
    }
}
