/*
 * Shows an OpenInfo entry as a short row with its start time, formatted as a date, and its server
 * text.
 */
package com.cy.yyjia.mobilegameh5.dxyx.adapter.Holder;

import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.dxyx.bean.OpenInfo;
import com.cy.yyjia.mobilegameh5.dxyx.utils.DateUtils;
import com.cy.yyjia.mobilegameh5.dxyx.utils.Utils;

public class OpenServerHolder extends IViewHolderImpl<OpenInfo> {
    private TextView tvName;
    private TextView tvServerArea;

    @Override
    public void initView() {
        tvName = findById(R.id.tv_name);
        tvServerArea = findById(R.id.tv_server_area);
    }

    @Override
    public void onBind(OpenInfo data, int position) {
        // startTime holds seconds as a string and is scaled to milliseconds. For example "1000"
        // becomes 1,000,000 ms. A value that is not numeric makes Long.valueOf throw
        // NumberFormatException.
        tvName.setText(DateUtils.formatTime(Long.valueOf(data.getStartTime()) * 1000));
        tvServerArea.setText(Utils.checkEmpty(data.getServer()));
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_recyclerview_open_server;
    }
}
