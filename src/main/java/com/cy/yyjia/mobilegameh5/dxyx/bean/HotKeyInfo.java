/*
 * Wraps one hot search keyword in its single name field.
 */
package com.cy.yyjia.mobilegameh5.dxyx.bean;

public class HotKeyInfo {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
