/*
 * One credit reward entry: what earned it, how much, and when.
 */
package com.cy.yyjia.mobilegameh5.dxyx.bean;

/**
 * dateline is seconds as text.
 */
public class RewardCreditInfo {

    private String name;
    private String credit;
    /**
     * Parse it and multiply by 1000 for Java milliseconds, e.g. "5" becomes 5000.
     */
    private String dateline;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }
}
