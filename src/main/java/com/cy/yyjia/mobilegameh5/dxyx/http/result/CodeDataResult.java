package com.cy.yyjia.mobilegameh5.dxyx.http.result;

/**
 * Answer of a request whose caller wants the "data" part: its JSON text (a string value as
 * itself, null as null). Any code but 1, or no answer at all (code -1), goes to onError.
 */
public interface CodeDataResult {
    void onSuccess(String data);

    void onError(int code, String msg, Exception e);
}
