/*
 * Binds an OrderInfo into an order row with its number, payment status, game, service, role and
 * amount, and opens OrderDetailActivity on tap. The constructor's title decides how the amount is
 * laid out. getStatus turns the raw pay status into the text shown and also feeds the layout
 * decision.
 */
package com.cy.yyjia.mobilegameh5.dxyx.adapter.Holder;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.activity.OrderDetailActivity;
import com.cy.yyjia.mobilegameh5.dxyx.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.dxyx.bean.OrderInfo;
import com.cy.yyjia.mobilegameh5.dxyx.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.dxyx.widget.glideconfig.GlideTool;

    public class OrderDisplayHolder extends IViewHolderImpl<OrderInfo> {
        private Button republish;
        private Button editOrder;
        private Button undercarriage;
        private LinearLayout orderSelling;
        private TextView orderNumber;
        private TextView orderStatus;
        private ImageView roleImage;
        private TextView gameName;
        private TextView districtService;
        private TextView roleName;
        private TextView rolePrice;
        private TextView paymentPrice;
        private Button cancelOrder;
        /**
         * Tab title fixed at construction. Only the literal "购买" enables the pending-payment
         * layout in onBind.
         */
        private String title;
        /**
         * Price and pay blocks, shown only for unpaid rows on the "购买" tab.
         */
        private RelativeLayout displayPrice,displayPay;

        /**
         * The title is compared with equals in every bind, so passing null makes onBind throw
         * NullPointerException.
         */
        public OrderDisplayHolder(String title) {
            this.title = title;
        }

        @Override
        public void initView() {
            republish = findById(R.id.btn_republish_order);
            editOrder = findById(R.id.btn_edit_order);
            undercarriage = findById(R.id.btn_undercarriage_order);
            orderSelling = findById(R.id.btn_order_selling);
            orderNumber = findById(R.id.pc_order_number);
            orderStatus = findById(R.id.pc_order_status);
            roleImage = findById(R.id.rl_role_image);
            gameName = findById(R.id.pc_game_name);
            districtService = findById(R.id.rt_district_service);
            roleName = findById(R.id.pc_role_name);
            rolePrice = findById(R.id.pc_role_price);
            paymentPrice = findById(R.id.pc_payment_price);
            cancelOrder = findById(R.id.btn_cancel_order);
            displayPrice = findById(R.id.display_price);
            displayPay = findById(R.id.display_pay);
        }

        @Override
        public void onBind(OrderInfo data, int position) {
            orderNumber.setText(data.getOrderId());
            // getStatus is evaluated here and again in the condition below. Both calls return the
            // same text for the same input.
            orderStatus.setText(getStatus(data.getPayStatus()));
            gameName.setText(data.getGameName());
            districtService.setText(data.getService());
            roleName.setText(data.getRoleName());
            GlideTool.getInstance().loadImage(getContext(),data.getGameIcon(),roleImage,16);
            // Takes the first branch only when title is "购买" and the pay status is "no" (mapped to
            // "待付款"). Then the amount goes into paymentPrice and rolePrice is hidden. Any other
            // combination, such as status "success" or a different tab, hides both blocks and puts
            // the amount in rolePrice. Each branch sets all three visibilities, so a recycled row
            // never keeps the previous item's layout.
            if(title.equals("购买")&&getStatus(data.getPayStatus()).equals("待付款")){
                displayPrice.setVisibility(View.VISIBLE);
                displayPay.setVisibility(View.VISIBLE);
                paymentPrice.setText(data.getMoney());
                rolePrice.setVisibility(View.GONE);
            }else{
                displayPay.setVisibility(View.GONE);
                displayPrice.setVisibility(View.GONE);
                rolePrice.setVisibility(View.VISIBLE);
                rolePrice.setText(data.getMoney());
            }
        }


        @Override
        public void onClick(OrderInfo data) {
            super.onClick(data);
            Bundle bundle = new Bundle();
            // The detail screen receives the order id under the key "orderId". The context must be
            // an Activity because of the cast below.
            bundle.putString("orderId",data.getOrderId());
            JumpUtils.Jump2OtherActivity((Activity) getContext(), OrderDetailActivity.class,bundle);
        }

        /**
         * Maps "no" to "待付款" and "success" to "已付款". Every other value, including an empty string,
         * gives "付款失败". equals is called on the argument, so a null status throws
         * NullPointerException.
         */
        public static String getStatus(String status){
            if(status.equals("no")){
                return "待付款";
            }else if(status.equals("success")){
                return "已付款";
            }else{
                return "付款失败";
            }
        }
        @Override
        protected int getItemLayoutId() {
            return R.layout.item_recycelview_order;
        }

}
