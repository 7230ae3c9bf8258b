/*
 * Lists subjects through a PageLoader that fetches pages from getSubject and shows them with
 * SubjectAdapter.
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import android.os.Bundle;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.adapter.SubjectAdapter;
import com.cy.yyjia.mobilegameh5.dxyx.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.dxyx.bean.SubjectInfo;
import com.cy.yyjia.mobilegameh5.dxyx.constants.Constants;
import com.cy.yyjia.mobilegameh5.dxyx.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.dxyx.model.HttpModel;
import com.cy.yyjia.mobilegameh5.dxyx.utils.PageLoader;

/**
 * The subjects as SubjectAdapter cards (a tap opens the subject), more pages on load-more.
 */
public class SubjectActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.layout_title_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle(getText(R.string.subject));
        // Uses the window's decor view as the root, so the loader finds its list views anywhere in
        // layout_title_list, with white spacing between cards.
        new PageLoader<SubjectInfo>(mActivity, getWindow().getDecorView(), new SubjectAdapter(), SubjectInfo.class,
                R.dimen.item_separate, R.color.white) {
            @Override
            protected void request(String page, CodeDataResult result) {
                // Action "list" with an empty id; the loader supplies the page string.
                HttpModel.getSubject(mActivity, "list", "", page, Constants.PER_PAGE, result);
            }
        }.load();
    }
}
