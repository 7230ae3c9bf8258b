/*
 * Holds a user's profile and balances: id, nickname, contact details, avatar, money, credit and
 * experience totals, and an identity card number. Each is text with a plain getter and setter.
 */
package com.cy.yyjia.mobilegameh5.dxyx.bean;

public class UserInfo {

    /**
     * Identifier kept as text; nothing here checks that it is set.
     */
    private String uid;
    private String nickName;
    private String email;
    private String telphone;
    private String avatar;
    /**
     * money, allCredit and allExperience are totals stored as strings. To change one, parse it,
     * add, and store the result back: "12" plus 3 is stored as "15".
     */
    private String money;
    private String allCredit;
    private String allExperience;
    /**
     * Stores an ID number exactly as given; this class neither masks nor validates it.
     */
    private String idCard;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getAllCredit() {
        return allCredit;
    }

    public void setAllCredit(String allCredit) {
        this.allCredit = allCredit;
    }

    public String getAllExperience() {
        return allExperience;
    }

    public void setAllExperience(String allExperience) {
        this.allExperience = allExperience;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }
}
