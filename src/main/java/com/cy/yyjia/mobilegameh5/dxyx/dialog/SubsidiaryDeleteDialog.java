package com.cy.yyjia.mobilegameh5.dxyx.dialog;

import android.app.Activity;

/**
 * Asks before deleting an alt account; the buttons call the listener and close the dialog.
 */
public class SubsidiaryDeleteDialog extends NetWorkTipDialog {

    public SubsidiaryDeleteDialog(Activity activity, OnSelectClickListener listener) {
        super(activity, "确定删除这个小号吗？", listener);
    }
}
