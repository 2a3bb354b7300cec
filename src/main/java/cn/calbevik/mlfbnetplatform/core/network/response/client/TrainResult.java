/*
 * Plain bean of eight private string fields, each with a getter and setter, with no superclass and
 * no logic of its own.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.client;

public class TrainResult {

    /**
     * effect : 日本无方研发，爽肤水一瓶解决客户水乳卵四个问题，深层清洁，乳液卵精，解决客户不同肌肤问题。
     * process : 爽肤+精华+乳液营养输加
     * groups : 面部排浊
     * analyse : 吸附脏湿角质+细胞排湿+达到肌肤营养+保护肌肤
     * principle : 无二无三，一瓶可以解决肌肤多重问题、专注多延
     * starproduct : 员工最爱产品，客户见效快，次年产品价值是99倍
     * name : 内容整体
     * mainpoints : 皇冠
     */

    private String effect;
    /**
     * The sample values above are free text for every field, so nothing here parses, trims or
     * checks them.
     */
    private String process;
    private String groups;
    private String analyse;
    private String principle;
    private String starproduct;
    private String name;
    private String mainpoints;

    /**
     * Each getter returns the field as stored, null for any value that was never set or was absent
     * in the source data.
     */
    public String getEffect() {
        return effect;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public String getProcess() {
        return process;
    }

    public void setProcess(String process) {
        this.process = process;
    }

    public String getGroups() {
        return groups;
    }

    public void setGroups(String groups) {
        this.groups = groups;
    }

    public String getAnalyse() {
        return analyse;
    }

    public void setAnalyse(String analyse) {
        this.analyse = analyse;
    }

    public String getPrinciple() {
        return principle;
    }

    public void setPrinciple(String principle) {
        this.principle = principle;
    }

    public String getStarproduct() {
        return starproduct;
    }

    public void setStarproduct(String starproduct) {
        this.starproduct = starproduct;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMainpoints() {
        return mainpoints;
    }

    /**
     * Setters overwrite with no checks, so null or empty strings are stored as given.
     */
    public void setMainpoints(String mainpoints) {
        this.mainpoints = mainpoints;
    }
}
