/*
 * Holds one game's data as plain text fields, a list of screenshot URLs and one int. Each field
 * has a getter and setter pair with no checks or conversion, so a read returns exactly the value
 * last set, null included.
 */
package com.cy.yyjia.mobilegameh5.dxyx.bean;

import java.util.List;

/**
 * A game as the game list and detail answers give it. taskId is not sent by the server: it is
 * the local download task id, set when a download starts.
 */
public class GameInfo {

    private String id;
    private String name;
    private String icon;
    private String type;
    private String catagoryName;
    private String shortDesc;
    private String description;
    /**
     * Values that look numeric, such as score, play count and size, stay text, so no parsing or
     * rounding happens in this class.
     */
    private String score;
    private String playNum;
    private String androidSize;
    private String androidPackage;
    private String download;
    private String play;
    private String showDisscount;
    private String favorite;
    /**
     * The list is not copied: setGamePic keeps the caller's reference and getGamePic returns that
     * same list, so changes made through either one show up in this object.
     */
    private List<String> gamePic;
    /**
     * Stays 0, the int default, until setTaskId runs.
     */
    private int taskId;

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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCatagoryName() {
        return catagoryName;
    }

    public void setCatagoryName(String catagoryName) {
        this.catagoryName = catagoryName;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getPlayNum() {
        return playNum;
    }

    public void setPlayNum(String playNum) {
        this.playNum = playNum;
    }

    public String getAndroidSize() {
        return androidSize;
    }

    public void setAndroidSize(String androidSize) {
        this.androidSize = androidSize;
    }

    public String getAndroidPackage() {
        return androidPackage;
    }

    public void setAndroidPackage(String androidPackage) {
        this.androidPackage = androidPackage;
    }

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public String getPlay() {
        return play;
    }

    public void setPlay(String play) {
        this.play = play;
    }

    public String getShowDisscount() {
        return showDisscount;
    }

    public void setShowDisscount(String showDisscount) {
        this.showDisscount = showDisscount;
    }

    public String getFavorite() {
        return favorite;
    }

    public void setFavorite(String favorite) {
        this.favorite = favorite;
    }

    public List<String> getGamePic() {
        return gamePic;
    }

    /**
     * Null is accepted and later returned as is by getGamePic.
     */
    public void setGamePic(List<String> gamePic) {
        this.gamePic = gamePic;
    }

    public int getTaskId() {
        return taskId;
    }

    /**
     * Overwrites any earlier id, so a game holds at most one task id at a time.
     */
    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }
}
