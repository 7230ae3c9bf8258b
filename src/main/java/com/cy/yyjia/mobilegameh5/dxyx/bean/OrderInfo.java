/*
 * One payment order: the game, server and role it was for, the amount, and its pay state, all as
 * text.
 */
package com.cy.yyjia.mobilegameh5.dxyx.bean;

/**
 * payStatus is "no" (unpaid), "success" (paid) or anything else (failed).
 */
public class OrderInfo {

    private String orderId;
    /**
     * Compare against "no" and "success" with equals; any other value, null included, counts as
     * the failed case.
     */
    private String payStatus;
    private String gameName;
    private String gameIcon;
    private String service;
    private String roleName;
    /**
     * Amount as text; no currency or decimal handling is done here.
     */
    private String money;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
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

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
