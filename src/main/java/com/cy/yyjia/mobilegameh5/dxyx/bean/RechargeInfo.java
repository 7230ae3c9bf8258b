/*
 * One recharge amount, kept as text in its single money field.
 */
package com.cy.yyjia.mobilegameh5.dxyx.bean;

public class RechargeInfo {

    private String money;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
