/*
 * Describes one alt account listing: the game and role, the server, asking and total money, a
 * description, and two times. dateline has a getter but no setter in this class, so none of these
 * methods can change it; it stays 0 unless it is set some other way. Every other field has a plain
 * getter and setter.
 */
package com.cy.yyjia.mobilegameh5.dxyx.bean;

/**
 * An alt account for sale. startTime is display text.
 */
public class SellSubsidiaryInfo {

    private String id;
    private String gameName;
    private String gameIcon;
    private String roleName;
    private String service;
    /**
     * sellMoney and totalMoney are separate text amounts. Compare them only after parsing, because
     * string order is not numeric: "9" sorts after "10".
     */
    private String sellMoney;
    private String totalMoney;
    private String description;
    /**
     * Only for display; use dateline for any time arithmetic.
     */
    private String startTime;
    private long dateline;// milliseconds

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getSellMoney() {
        return sellMoney;
    }

    public void setSellMoney(String sellMoney) {
        this.sellMoney = sellMoney;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Milliseconds, as the server sends it, ready for DateUtils.
     */
    public long getDateline() {
        return dateline;
    }
}
