package cn.calbevik.mlfbnetplatform.bean;

import java.io.Serializable;

/**
 * One client as the client lists return it. pinyin, fn_pinyin, last_bir and the two check flags
 * are filled on the phone (the adapters set them); the rest comes from the server. Serializable,
 * so screens pass it in a Bundle.
 */
public class Contact implements Serializable, Comparable<Contact> {

    private int id;
    private String uid;
    private String name;
    private String tel;
    private String fn;
    private String image;
    private String birth;
    private String state;
    private String type;
    private String type_desc;
    private String customer_type_desc;
    private String tech_name;
    private String last_reach_date;
    private String[] operator_name;
    private int can_access;
    private int is_arrival_one_month;

    private String pinyin;
    private String fn_pinyin;
    private int last_bir;
    private boolean checked;
    private boolean showChecked;

    /**
     * The section letter: the upper-case first letter of pinyin, or '#' when pinyin is empty or
     * does not start with a letter. SideBar letters and the adapters' sections are compared
     * with it.
     */
    public char getFirstChar() {
        if (pinyin != null && pinyin.length() > 0) {
            char c = Character.toUpperCase(pinyin.charAt(0));
            if (c >= 'A' && c <= 'Z') {
                return c;
            }
        }
        return '#';
    }

    /**
     * Letters A to Z in order with '#' last, then by pinyin within a letter.
     */
    @Override
    public int compareTo(Contact another) {
        char a = getFirstChar();
        char b = another.getFirstChar();
        if (a != b) {
            if (a == '#') return 1;
            if (b == '#') return -1;
            return a - b;
        }
        String p1 = pinyin == null ? "" : pinyin;
        String p2 = another.pinyin == null ? "" : another.pinyin;
        return p1.compareTo(p2);
    }

    public int getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getFn() {
        return fn;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getBirth() {
        return birth;
    }

    public String getState() {
        return state;
    }

    public String getType() {
        return type;
    }

    public String getType_desc() {
        return type_desc;
    }

    public void setType_desc(String type_desc) {
        this.type_desc = type_desc;
    }

    public String getCustomer_type_desc() {
        return customer_type_desc;
    }

    public String getTech_name() {
        return tech_name;
    }

    public String getLast_reach_date() {
        return last_reach_date;
    }

    public String[] getOperator_name() {
        return operator_name;
    }

    public int getCan_access() {
        return can_access;
    }

    public int getIs_arrival_one_month() {
        return is_arrival_one_month;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getFn_pinyin() {
        return fn_pinyin;
    }

    public void setFn_pinyin(String fn_pinyin) {
        this.fn_pinyin = fn_pinyin;
    }

    public int getLast_bir() {
        return last_bir;
    }

    public void setLast_bir(int last_bir) {
        this.last_bir = last_bir;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isShowChecked() {
        return showChecked;
    }

    public void setShowChecked(boolean showChecked) {
        this.showChecked = showChecked;
    }
}
