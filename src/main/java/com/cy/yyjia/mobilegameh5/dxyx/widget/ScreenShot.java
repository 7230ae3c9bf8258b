package com.cy.yyjia.mobilegameh5.dxyx.widget;

import java.io.Serializable;
import java.util.List;

/**
 * A game's screenshot URLs and the tapped one's index, sent to AppScreenActivity as "phone".
 */
public class ScreenShot implements Serializable {
    private List<String> photeUrls;
    private int position;

    public List<String> getPhoteUrls() {
        return photeUrls;
    }

    public void setPhoteUrls(List<String> photeUrls) {
        this.photeUrls = photeUrls;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
