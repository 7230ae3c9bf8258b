/*
 * One credit task: its name, the credit and experience it gives, and its status, all text.
 */
package com.cy.yyjia.mobilegameh5.dxyx.bean;

/**
 * A credit task: what it gives and whether it is done.
 */
public class WelfareTaskInfo {

    private String name;
    private String credit;
    private String experience;
    /**
     * A raw string; this class defines no set of allowed values, and a null status stays null.
     */
    private String status;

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

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
