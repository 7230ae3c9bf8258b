/*
 * Two requests run in a chain. First, an edit request sends this account id, the stored user id
 * and the typed name. Only after it succeeds does a list request fetch all accounts, which are
 * parsed into SubsidiaryInfo objects and passed to the AccountMgr if one is set. Both requests
 * show a toast with the message and close the dialog on error, and a finished reload closes it
 * too, so one tap on sure always ends with the dialog closed.
 */
package com.cy.yyjia.mobilegameh5.dxyx.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.bean.SubsidiaryInfo;
import com.cy.yyjia.mobilegameh5.dxyx.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.dxyx.interfaces.AccountMgr;
import com.cy.yyjia.mobilegameh5.dxyx.model.HttpModel;
import com.cy.yyjia.mobilegameh5.dxyx.model.SPModel;
import com.cy.yyjia.mobilegameh5.dxyx.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.dxyx.utils.ToastUtils;

import java.util.List;

/**
 * Renames an alt account, then reloads the account list and hands it to the AccountMgr.
 */
public class SubsidiaryModifyDialog extends Dialog {
    private Activity mActivity;
    private String mId;
    private EditText mEdtName;
    private AccountMgr mAccountMgr;

    public SubsidiaryModifyDialog(Activity activity, String name, String id) {
        super(activity);
        mActivity = activity;
        mId = id;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_subsidiary_modify);
        mEdtName = findViewById(R.id.edt_subsidiary_name);
        mEdtName.setText(name);
        // Puts the cursor after the current name, so typing appends to it.
        mEdtName.setSelection(mEdtName.length());
        findViewById(R.id.tv_tip_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_tip_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modify();
            }
        });
    }

    /**
     * Optional, but it has to be set before the reload answers, or the new list is not passed on.
     */
    public void setAccountMgr(AccountMgr accountMgr) {
        mAccountMgr = accountMgr;
    }

    private void modify() {
        // Surrounding spaces are removed before sending, so " A1 " is sent as "A1".
        String newName = mEdtName.getText().toString().trim();
        // The first argument picks the request: "edit" with this id and name here, "list" with
        // empty id and name in reloadList. Both leave the last two arguments empty.
        HttpModel.subsidiaryAccount(mActivity, "edit", mId, SPModel.getUserId(mActivity), newName, "", "", new CodeDataResult() {
            @Override
            public void onSuccess(String data) {
                // The dialog stays open until the reload answers.
                reloadList();
            }

            @Override
            public void onError(int code, String msg, Exception e) {
                ToastUtils.showShortToast(mActivity, msg);
                dismiss();
            }
        });
    }

    private void reloadList() {
        HttpModel.subsidiaryAccount(mActivity, "list", "", SPModel.getUserId(mActivity), "", "", "", new CodeDataResult() {
            @Override
            public void onSuccess(String data) {
                List<SubsidiaryInfo> list = JsonUtils.jsonToList(data, SubsidiaryInfo.class);
                if (mAccountMgr != null) {
                    mAccountMgr.createAccount(list);
                }
                dismiss();
            }

            @Override
            public void onError(int code, String msg, Exception e) {
                ToastUtils.showShortToast(mActivity, msg);
                dismiss();
            }
        });
    }
}
