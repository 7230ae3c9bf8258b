package com.cy.yyjia.mobilegameh5.dxyx.http.result;

/**
 * Answer of a request whose caller wants only the "msg" part on success. Errors as in
 * CodeDataResult.
 */
public interface CodeMsgResult {
    void onSuccess(String msg);

    void onError(int code, String msg, Exception e);
}
