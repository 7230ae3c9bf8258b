/*
 * Binds a RewardCreditInfo into a credit history row with its time, type name and amount. The
 * amount's sign chooses between an add marker and a minus marker.
 */
package com.cy.yyjia.mobilegameh5.dxyx.adapter.Holder;

import android.view.View;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.dxyx.bean.RewardCreditInfo;
import com.cy.yyjia.mobilegameh5.dxyx.utils.DateUtils;

public class RewardCreditHolder extends IViewHolderImpl<RewardCreditInfo> {
    /**
     * The add and minus views are markers toggled in onBind. The score view holds the unsigned
     * amount.
     */
    private TextView integralScore,integralAdd,integralMinus,integralType,integralTime;

    @Override
    public void initView() {
        integralScore = findById(R.id.detail_integral_score);
        integralAdd = findById(R.id.detail_integral_add);
        integralMinus = findById(R.id.detail_integral_minus);
        integralType = findById(R.id.detail_integral_type);
        integralTime = findById(R.id.detail_integral_time);
    }

    @Override
    public void onBind(RewardCreditInfo rewardInfo, int position) {
        // dateline is seconds as a string, scaled by 1000 to milliseconds before formatting.
        integralTime.setText(DateUtils.formatDates(Long.valueOf(rewardInfo.getDateline())*1000));
        // A negative credit shows the minus marker and the amount without its sign; others show the add marker.
        boolean minus = rewardInfo.getCredit().startsWith("-");
        integralAdd.setVisibility(minus ? View.GONE : View.VISIBLE);
        integralMinus.setVisibility(minus ? View.VISIBLE : View.GONE);
        // For "-20", "minus" is true, so the minus marker shows with "20". For "15", the add
        // marker shows with "15". A null credit throws NullPointerException at startsWith.
        integralScore.setText(minus ? rewardInfo.getCredit().substring(1) : rewardInfo.getCredit());
        integralType.setText(rewardInfo.getName());
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_recyclerview_detail_integral;
    }
}
