/*
 * Stores one search keyword as a table row, using the save and query support inherited from
 * LitePalSupport.
 */
package com.cy.yyjia.mobilegameh5.dxyx.bean;

import org.litepal.crud.LitePalSupport;

/**
 * A search history keyword (LitePal table).
 */
public class SearchInfo extends LitePalSupport {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
