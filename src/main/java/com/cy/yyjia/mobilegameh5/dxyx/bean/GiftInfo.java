/*
 * Carries one gift or goods row as nine text fields with plain getters and setters. No field is
 * parsed or checked, so null or unexpected values pass straight through to whoever reads them.
 */
package com.cy.yyjia.mobilegameh5.dxyx.bean;

/**
 * A gift (or, in the welfare shop, a mall goods row). percent is the share left, as text.
 */
public class GiftInfo {

    private String id;
    private String name;
    private String content;
    private String gameIcon;
    /**
     * Stored as given with no unit conversion in this class; the reader decides how to show it.
     */
    private String dateline;
    private String percent;
    private String code;
    /**
     * pic and credit are the fields a goods row fills; a plain gift can leave them null, because
     * nothing here requires a value.
     */
    private String pic;
    private String credit;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }
}
