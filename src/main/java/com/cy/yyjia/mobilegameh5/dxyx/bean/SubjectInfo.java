/*
 * One subject entry with an id, a name, text content, a picture and a dateline, all strings with
 * plain accessors.
 */
package com.cy.yyjia.mobilegameh5.dxyx.bean;

/**
 * dateline is shown as given (display text).
 */
public class SubjectInfo {

    private String id;
    private String name;
    /**
     * Body text; nothing here trims it or limits its length.
     */
    private String content;
    private String pic;
    private String dateline;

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

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }
}
