/*
 * Carries customer-service contact details (a chat name, a phone number, QQ and WeChat account
 * strings, and a player QQ field), each with a plain getter and setter.
 */
package com.cy.yyjia.mobilegameh5.dxyx.bean;

public class CustomerInfo {
    private String chatname;

    /**
     * Every field starts as null until set, and no format is checked for the phone or account
     * values.
     */
    private String telphone;
    private String customerqq;
    private String customerweixin;
    private String playerqq;

    public String getChatname() {
        return chatname;
    }

    public void setChatname(String chatname) {
        this.chatname = chatname;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getCustomerqq() {
        return customerqq;
    }

    public void setCustomerqq(String customerqq) {
        this.customerqq = customerqq;
    }

    public String getCustomerweixin() {
        return customerweixin;
    }

    public void setCustomerweixin(String customerweixin) {
        this.customerweixin = customerweixin;
    }

    public String getPlayerqq() {
        return playerqq;
    }

    public void setPlayerqq(String playerqq) {
        this.playerqq = playerqq;
    }
}
