/*
 * Renders one SortInfo choice in a popup list as a text chip. The chip is highlighted when its
 * name matches the option passed to the constructor, and a tap highlights it at once.
 */
package com.cy.yyjia.mobilegameh5.dxyx.adapter.Holder;

import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.dxyx.bean.SortInfo;

public class PopupWindowHolder extends IViewHolderImpl<SortInfo> {
    private TextView options;
    /**
     * Name of the currently selected option, fixed for the life of the holder and compared by
     * exact string equality.
     */
    private String option;

    public PopupWindowHolder(String option) {
        this.option = option;
    }

    @Override
    public void initView() {
        options = findById(R.id.select_option);
    }

    @Override
    public void onBind(SortInfo data, int position) {
        options.setText(data.getName());
        // Both branches set the background and the text colour, so a recycled chip never keeps the
        // previous item's highlight.
        if (option.equals(data.getName())) {
            options.setBackground(getContext().getDrawable(R.drawable.shape_round_corner_base_color));
            options.setTextColor(getContext().getResources().getColor(R.color.white));
        } else {
            options.setBackground(getContext().getDrawable(R.drawable.shape_stroke_gray_solid_gray));
            options.setTextColor(getContext().getResources().getColor(R.color.text_gray));
        }
    }

    /**
     * Only this chip is restyled here. Other chips change only when they are bound again against
     * the holder's option.
     */
    @Override
    public void onClick(SortInfo data) {
        super.onClick(data);
        options.setBackground(getContext().getDrawable(R.drawable.shape_round_corner_base_color));
        options.setTextColor(getContext().getResources().getColor(R.color.white));
    }


    @Override
    protected int getItemLayoutId() {
        return R.layout.item_recyclerview_popupwindow;
    }
}
