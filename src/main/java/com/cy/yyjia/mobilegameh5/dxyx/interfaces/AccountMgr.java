package com.cy.yyjia.mobilegameh5.dxyx.interfaces;

import com.cy.yyjia.mobilegameh5.dxyx.bean.SubsidiaryInfo;

import java.util.List;

/**
 * Takes the reloaded alt account list after an edit.
 */
public interface AccountMgr {
    void createAccount(List<SubsidiaryInfo> list);
}
