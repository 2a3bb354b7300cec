package cn.calbevik.mlfbnetplatform.bean;

/**
 * A name/value row of the edit and report lists. sure marks a row that is fixed: EditAdapter then
 * hides its arrow.
 */
public class Edit {

    private String name;
    private String value;
    private boolean sure;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSure() {
        return sure;
    }
}
