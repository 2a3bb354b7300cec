package cn.calbevik.mlfbnetplatform.bean;

/**
 * One entry of the phone's address book: name and number.
 */
public class LoadContact {

    private String name;
    private String tel;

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
}
