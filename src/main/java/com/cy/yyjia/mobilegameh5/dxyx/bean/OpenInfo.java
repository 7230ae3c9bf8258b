/*
 * Holds one server opening for a game, tied to that game by gameId, with its name, icon and server
 * label as text.
 */
package com.cy.yyjia.mobilegameh5.dxyx.bean;

/**
 * A server opening. startTime is seconds as text; day and time are its display parts.
 */
public class OpenInfo {

    /**
     * gameId is a string, so compare it with equals rather than ==.
     */
    private String gameId;
    private String name;
    private String icon;
    private String server;
    private String day;
    private String time;
    /**
     * Holds the same moment as day and time combined into one value; parse it and multiply by 1000
     * for Java milliseconds, e.g. "90" becomes 90000.
     */
    private String startTime;

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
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

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
