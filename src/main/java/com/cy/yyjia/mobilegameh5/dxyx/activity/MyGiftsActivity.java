/*
 * Shows the user's claimed gifts by reusing MyPlayedActivity's one-page list, with GiftInfo rows
 * drawn by GiftHolder.
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.adapter.Holder.GiftHolder;
import com.cy.yyjia.mobilegameh5.dxyx.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.dxyx.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.dxyx.bean.GiftInfo;

/**
 * The gifts the user claimed; their rows copy the code.
 */
public class MyGiftsActivity extends MyPlayedActivity {

    public MyGiftsActivity() {
        // Uses type "gift" with an empty action, and builds the adapter inline because no gift
        // adapter class is used here.
        super(R.string.my_gifts, "gift", "", GiftInfo.class, new BaseListAdapter<GiftInfo>() {
            @Override
            protected IViewHolder<GiftInfo> createViewHolder(int viewType) {
                // The viewType is ignored, so every row gets the same GiftHolder layout.
                return new GiftHolder();
            }
        });
    }
}
