/*
 * Describes one mall goods item with eight text fields and plain accessors. Times, stock share and
 * price all stay strings, so any number or time work happens outside this class.
 */
package com.cy.yyjia.mobilegameh5.dxyx.bean;

/**
 * startTime and endTime are seconds as text, "0" and "0" meaning no limit.
 */
public class MallGoodsInfo {

    private String name;
    private String content;
    /**
     * Usage instructions text, kept apart from the content description.
     */
    private String howToUser;
    private String pic;
    private String percent;
    private String credit;
    /**
     * To compare these with Java millisecond clocks, parse them and multiply by 1000; for example
     * "60" seconds becomes 60000 ms. Check the "0" and "0" pair before converting.
     */
    private String startTime;
    private String endTime;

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

    public String getHowToUser() {
        return howToUser;
    }

    public void setHowToUser(String howToUser) {
        this.howToUser = howToUser;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
