/*
 * Describes a floating-ball menu as an overall status string plus four entries: gift packs,
 * customer service, recharge log and personal centre. Each entry has a value string and an icon
 * string. The class only stores these, so callers must pair each entry with its icon themselves:
 * gift with giftUrl, kefu with kefUrl, paylog with paylogUrl, and my with myUrl.
 */
package com.cy.yyjia.mobilegameh5.dxyx.bean;

public class FloatBallInfo {

    /**
     * Status is kept as a string, and its allowed values are neither checked nor interpreted here.
     */
    private String status;

    private String gift;//礼包
    private String giftUrl;//图标
    private String kefu;//客服
    private String kefUrl;//图标
    private String paylog;//充值记录
    private String paylogUrl;//图标
    private String my;//个人中心
    private String myUrl;//图标

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getGift() {
        return gift;
    }

    public void setGift(String gift) {
        this.gift = gift;
    }

    public String getKefu() {
        return kefu;
    }

    public void setKefu(String kefu) {
        this.kefu = kefu;
    }

    public String getPaylog() {
        return paylog;
    }

    public void setPaylog(String paylog) {
        this.paylog = paylog;
    }

    public String getMy() {
        return my;
    }

    public void setMy(String my) {
        this.my = my;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public String getKefUrl() {
        return kefUrl;
    }

    public void setKefUrl(String kefUrl) {
        this.kefUrl = kefUrl;
    }

    public String getPaylogUrl() {
        return paylogUrl;
    }

    public void setPaylogUrl(String paylogUrl) {
        this.paylogUrl = paylogUrl;
    }

    public String getMyUrl() {
        return myUrl;
    }

    public void setMyUrl(String myUrl) {
        this.myUrl = myUrl;
    }
}
