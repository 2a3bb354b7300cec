package cn.calbevik.mlfbnetplatform.bean;

/**
 * One choice of an action sheet: the id sent back and the text shown.
 */
public class DialogBean {

    private String id;
    private String value;

    public DialogBean(String id, String value) {
        this.id = id;
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }
}
