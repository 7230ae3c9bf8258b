package com.cy.yyjia.mobilegameh5.dxyx.bean;

/**
 * A home banner: its picture and the game it opens.
 */
public class BannerInfo {

    private String pic;
    private String gameId;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }
}
