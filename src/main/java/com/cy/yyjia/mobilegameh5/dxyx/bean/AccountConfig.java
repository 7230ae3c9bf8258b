/*
 * Holds withdrawal settings as plain strings: minimum and maximum amount, tax rate, a time limit,
 * a recharge requirement and a tip text. Each field has a plain getter and setter. Nothing is
 * checked or converted, so parsing and range checks fall to whoever reads the values.
 */
package com.cy.yyjia.mobilegameh5.dxyx.bean;

// 提现相关配置
public class AccountConfig {

    /**
     * The amounts are stored as text, not numbers, so a null or non-numeric value passes through
     * unchanged until a caller parses it.
     */
    private String moneymin;//最小提现金额
    private String moneymax;//最大提现金额

    private String profitfee;//提现扣税比例
    private String limitOfDate;//期限
    private String limitOfRecharge;//充值要求
    private String tips;//提示

    public String getMoneymin() {
        return moneymin;
    }

    public void setMoneymin(String moneymin) {
        this.moneymin = moneymin;
    }

    public String getMoneymax() {
        return moneymax;
    }

    public void setMoneymax(String moneymax) {
        this.moneymax = moneymax;
    }

    public String getProfitfee() {
        return profitfee;
    }

    public void setProfitfee(String profitfee) {
        this.profitfee = profitfee;
    }

    public String getLimitOfDate() {
        return limitOfDate;
    }

    public void setLimitOfDate(String limitOfDate) {
        this.limitOfDate = limitOfDate;
    }

    public String getLimitOfRecharge() {
        return limitOfRecharge;
    }

    public void setLimitOfRecharge(String limitOfRecharge) {
        this.limitOfRecharge = limitOfRecharge;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
