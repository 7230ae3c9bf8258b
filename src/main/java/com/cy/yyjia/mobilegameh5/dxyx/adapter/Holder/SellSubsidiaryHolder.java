/*
 * Binds a SellSubsidiaryInfo into a role-trade row with the game, listing time, icon, role,
 * service, selling price and total spent. The purchase button checks login state when it is
 * tapped. Logged-in users go to the transaction detail for the item's id; everyone else goes to
 * LoginActivity.
 */
package com.cy.yyjia.mobilegameh5.dxyx.adapter.Holder;

import android.app.Activity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.activity.LoginActivity;
import com.cy.yyjia.mobilegameh5.dxyx.activity.TransactionDetailActivity;
import com.cy.yyjia.mobilegameh5.dxyx.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.dxyx.bean.SellSubsidiaryInfo;
import com.cy.yyjia.mobilegameh5.dxyx.model.SPModel;
import com.cy.yyjia.mobilegameh5.dxyx.utils.DateUtils;
import com.cy.yyjia.mobilegameh5.dxyx.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.dxyx.widget.glideconfig.GlideTool;

    public class SellSubsidiaryHolder extends IViewHolderImpl<SellSubsidiaryInfo> {
        /**
         * View fields use the layout's id prefixes and match one-to-one with the lookups in
         * initView.
         */
        private TextView rtGameName;
        private TextView rtShelvesTime;
        private ImageView rlRoleImage;
        private TextView rtRoleName;
        private TextView rtDistrictService;
        private TextView rtRolePrice;
        private TextView rtRoleConsumed;
        private Button btnPurchase;

        @Override
        public void initView() {
            rtGameName = findById(R.id.rt_game_name);
            rtShelvesTime = findById(R.id.rt_shelves_time);
            rlRoleImage = findById(R.id.rl_role_image);
            rtRoleName = findById(R.id.rt_role_name);
            rtDistrictService = findById(R.id.rt_district_service);
            rtRolePrice = findById(R.id.rt_role_price);
            rtRoleConsumed = findById(R.id.rt_role_consumed);
            btnPurchase = findById(R.id.btn_purchase);
        }

        @Override
        public void onBind(SellSubsidiaryInfo data, int position) {
            rtGameName.setText(data.getGameName());
            // dateline is passed on without the seconds-to-milliseconds scaling that
            // RewardCreditHolder applies.
            rtShelvesTime.setText(DateUtils.formatDates(data.getDateline()));
            GlideTool.getInstance().loadImage(getContext(), data.getGameIcon(), rlRoleImage, 16);
            rtRoleName.setText(data.getRoleName());
            rtDistrictService.setText(data.getService());
            // Selling price and total spent are shown as the raw strings from the item.
            rtRolePrice.setText(data.getSellMoney());
            rtRoleConsumed.setText(data.getTotalMoney());
            // The listener is set on each bind so that it captures the item currently in the row.
            btnPurchase.setOnClickListener(v -> {
                // Login state is read at tap time, not at bind time, so logging in or out after
                // the list is drawn takes effect on the next tap.
                if (SPModel.getLoginStatus(getContext())) {
                    // Uses the item's own id, not a game id. TransactionDetailActivity builds its
                    // own launch.
                    TransactionDetailActivity.activityStart(getContext(), data.getId());
                } else {
                    // No extras are passed to the login screen. The cast requires an Activity
                    // context.
                    JumpUtils.Jump2OtherActivity((Activity) getContext(), LoginActivity.class);
                }

            });

        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.item_recyclerview_role_transaction;
        }
}
