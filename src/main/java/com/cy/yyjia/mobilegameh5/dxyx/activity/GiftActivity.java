/*
 * Builds a paged gift list from three parts. A PageLoader is given the decor view as the root for
 * its views. A BaseListAdapter makes a GiftHolder for each row. A request method is called by the
 * loader for each page. load starts the first request.
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import android.os.Bundle;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.adapter.Holder.GiftHolder;
import com.cy.yyjia.mobilegameh5.dxyx.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.dxyx.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.dxyx.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.dxyx.bean.GiftInfo;
import com.cy.yyjia.mobilegameh5.dxyx.constants.Constants;
import com.cy.yyjia.mobilegameh5.dxyx.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.dxyx.model.HttpModel;
import com.cy.yyjia.mobilegameh5.dxyx.model.SPModel;
import com.cy.yyjia.mobilegameh5.dxyx.utils.PageLoader;

/**
 * All games' gifts as GiftHolder rows (claim or copy the code, a tap opens the gift), more pages
 * on load-more.
 */
public class GiftActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.layout_title_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle(getText(R.string.gifts));
        new PageLoader<GiftInfo>(mActivity, getWindow().getDecorView(), new BaseListAdapter<GiftInfo>() {
            @Override
            protected IViewHolder<GiftInfo> createViewHolder(int viewType) {
                return new GiftHolder();
            }
        }, GiftInfo.class, R.dimen.item_line, R.color.spacing_line) {
            @Override
            protected void request(String page, CodeDataResult result) {
                // The loader supplies the page as a string and its own callback. This call adds
                // the user id and Constants.PER_PAGE and leaves the game and gift ids empty.
                HttpModel.getGiftList(mActivity, "list", SPModel.getUserId(mActivity), "", "", "", page, Constants.PER_PAGE, result);
            }
        }.load();
    }
}
