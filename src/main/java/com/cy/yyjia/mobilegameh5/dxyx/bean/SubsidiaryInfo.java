package com.cy.yyjia.mobilegameh5.dxyx.bean;

/**
 * An alt account of the user. status "no" means not sold.
 */
public class SubsidiaryInfo {

    private String id;
    private String name;
    private String status;
    private String sellMoney;
    private long dateline;// milliseconds

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSellMoney() {
        return sellMoney;
    }

    public void setSellMoney(String sellMoney) {
        this.sellMoney = sellMoney;
    }

    /**
     * Milliseconds, as the server sends it, ready for DateUtils.
     */
    public long getDateline() {
        return dateline;
    }
}
