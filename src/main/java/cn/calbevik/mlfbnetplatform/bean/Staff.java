package cn.calbevik.mlfbnetplatform.bean;

import java.io.Serializable;

/**
 * One staff member of the store as the staff list returns it. The is_* flags are "1" for a role
 * held. pinyin and checked are set on the phone. Serializable, so screens pass it in a Bundle.
 */
public class Staff implements Serializable, Comparable<Staff> {

    private String uid;
    private String realname;
    private String tel;
    private String image;
    private String state;
    private String is_boss;
    private String is_blauer;
    private String is_beautician;
    private String is_receptionist;
    private String leader_name;

    private String pinyin;
    private boolean checked;

    /**
     * The section letter: the upper-case first letter of pinyin, or '#' when there is none.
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
    public int compareTo(Staff another) {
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

    public String getUid() {
        return uid;
    }

    public String getRealname() {
        return realname;
    }

    public String getTel() {
        return tel;
    }

    public String getImage() {
        return image;
    }

    public String getState() {
        return state;
    }

    public String getIs_boss() {
        return is_boss;
    }

    public String getIs_blauer() {
        return is_blauer;
    }

    public String getIs_beautician() {
        return is_beautician;
    }

    public String getIs_receptionist() {
        return is_receptionist;
    }

    public String getLeader_name() {
        return leader_name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
