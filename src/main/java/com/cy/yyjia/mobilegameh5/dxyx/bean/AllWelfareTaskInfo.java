/*
 * Groups welfare tasks under one type string, keeping the list it is given and handing back that
 * same list reference without copying or checking it.
 */
package com.cy.yyjia.mobilegameh5.dxyx.bean;

import java.util.List;

public class AllWelfareTaskInfo {

    private String taskType;
    private List<WelfareTaskInfo> taskinfos;

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public List<WelfareTaskInfo> getTaskinfos() {
        return taskinfos;
    }

    public void setTaskinfos(List<WelfareTaskInfo> taskinfos) {
        this.taskinfos = taskinfos;
    }
}
