package com.cy.yyjia.mobilegameh5.dxyx.bean;

// One cookie of the login answer's "cookies" list.
public class CookiesInfo {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
