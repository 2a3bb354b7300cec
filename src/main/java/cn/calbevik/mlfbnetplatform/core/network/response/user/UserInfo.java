/*
 * Serializable bag of user profile fields, mostly public strings plus integer role flags, read
 * directly or through a few accessors. The getters for init_boss and owner substitute "0" whenever
 * StringUtils.isNull reports the stored value as missing. They also write that "0" back into the
 * field, so after the first such call the field itself holds "0".
 */
package cn.calbevik.mlfbnetplatform.core.network.response.user;

import cn.lorrenia.android.util.StringUtils;

import java.io.Serializable;

/**
 * 用户基本信息
 */

public class UserInfo implements Serializable {

    public String uid;
    public String username;
    public String nickname;
    public String realname;
    public String sex;
    public String tel;
    public String image;
    public String store_title;
    public int now_role;
    public String h5_url;

    public int is_boss;
    public int is_blauer;
    public int is_beautician;
    public String init_boss;
    public String owner;


    /**
     * Only the first nine fields are printed; the three int flags, h5_url, init_boss and owner are
     * left out, and now_role is wrapped in quotes even though it is an int.
     */
    @Override
    public String toString() {
        return "UserInfo{" +
                "uid='" + uid + '\'' +
                ", username='" + username + '\'' +
                ", nickname='" + nickname + '\'' +
                ", realname='" + realname + '\'' +
                ", sex='" + sex + '\'' +
                ", tel='" + tel + '\'' +
                ", image='" + image + '\'' +
                ", store_title='" + store_title + '\'' +
                ", now_role='" + now_role + '\'' +
                '}';
    }


    public int getNow_role() {
        return now_role;
    }

    public int getIs_boss() {
        return is_boss;
    }

    public void setIs_boss(int is_boss) {
        this.is_boss = is_boss;
    }

    public int getIs_blauer() {
        return is_blauer;
    }

    public void setIs_blauer(int is_blauer) {
        this.is_blauer = is_blauer;
    }

    public int getIs_beautician() {
        return is_beautician;
    }

    public void setIs_beautician(int is_beautician) {
        this.is_beautician = is_beautician;
    }

    /**
     * Lazily defaults to "0" and stores it, so this getter changes the object the first time it
     * sees a missing value.
     */
    public String getInit_boss() {
        if (StringUtils.isNull(init_boss)){
            init_boss = "0";
        }
        return init_boss;
    }

    public String getOwner() {
        if (StringUtils.isNull(owner)){
            owner = "0";
        }
        return owner;
    }

    /**
     * Setting init_boss to null is undone by the next getInit_boss call, which stores "0" again;
     * owner has no setter here and is written through its public field.
     */
    public void setInit_boss(String init_boss) {
        this.init_boss = init_boss;
    }
}
