package com.cy.yyjia.mobilegameh5.dxyx.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.cy.yyjia.mobilegameh5.dxyx.R;

/**
 * Sort options shown under an anchor; a tapped option goes to the listener, then the popup closes.
 */
public class SortPopupWindow extends PopupWindow {

    public SortPopupWindow(Activity activity, final View.OnClickListener listener) {
        super(LayoutInflater.from(activity).inflate(R.layout.widget_popup_sort, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getContentView().findViewById(R.id.tv_latest_release).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dismiss();
            }
        });
    }

    public void showPopupWindow(View anchor) {
        showAsDropDown(anchor);
    }
}
