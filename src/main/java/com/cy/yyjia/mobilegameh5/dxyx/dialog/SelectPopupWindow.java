/*
 * Inflates the option grid into a focusable popup that fills the width and wraps its height. The
 * adapter gets the current option name for marking. Taps come in through the adapter's position
 * callback and are passed to this class's listener together with the SortInfo at that position.
 * The listener can be set at any time before a tap; while none is set, taps are ignored.
 */
package com.cy.yyjia.mobilegameh5.dxyx.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.adapter.SelectWindowAdapter;
import com.cy.yyjia.mobilegameh5.dxyx.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.dxyx.bean.SortInfo;

import java.util.List;

/**
 * Category options as a grid under an anchor; the option named like the current one is marked.
 * A tapped option goes to the item listener with its position.
 */
public class SelectPopupWindow extends PopupWindow {
    private SelectWindowAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(SortInfo info, int position);
    }

    public SelectPopupWindow(Activity activity, List<SortInfo> options, String option) {
        // The last argument makes the popup focusable, so it receives touches and the back key.
        super(LayoutInflater.from(activity).inflate(R.layout.popup_select, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setOutsideTouchable(true);
        // A non-null background is set together with outside touch so that a tap outside can close
        // the popup; transparent keeps the layout's own look.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        RecyclerView recyclerView = getContentView().findViewById(R.id.rv_select_option);
        // Four options per row: nine options fill rows of 4, 4 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        mAdapter = new SelectWindowAdapter(option);
        recyclerView.setAdapter(mAdapter);
        mAdapter.refreshItem(options);
        mAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                if (mOnItemClickListener != null) {
                    // getItem reads the adapter's own list, which refreshItem filled above.
                    mOnItemClickListener.onItemClick(mAdapter.getItem(pos), pos);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void showPopupWindow(View anchor) {
        showAsDropDown(anchor);
    }
}
