package com.cy.yyjia.mobilegameh5.dxyx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.cy.yyjia.mobilegameh5.dxyx.R;

/**
 * Loading / no-data / error states over a list. Show types: 2 loading, 3 error, 4 content (the
 * layout is hidden), 5 no data. A tap on the no-data or error state calls the layout listener.
 */
public class EmptyLayout extends FrameLayout {
    private View mLoadingView;
    private View mNoDataView;
    private View mErrorView;
    private View.OnClickListener mOnLayoutClickListener;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_empty_layout, this, true);
        mLoadingView = findViewById(R.id.ll_empty_loading);
        mNoDataView = findViewById(R.id.ll_empty_no_data);
        mErrorView = findViewById(R.id.ll_empty_error);
        View.OnClickListener retry = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnLayoutClickListener != null) {
                    mOnLayoutClickListener.onClick(EmptyLayout.this);
                }
            }
        };
        mNoDataView.setOnClickListener(retry);
        mErrorView.setOnClickListener(retry);
    }

    public void setShowType(int type) {
        mLoadingView.setVisibility(type == 2 ? VISIBLE : GONE);
        mErrorView.setVisibility(type == 3 ? VISIBLE : GONE);
        mNoDataView.setVisibility(type == 5 ? VISIBLE : GONE);
        if (type == 2 || type == 3 || type == 5) {
            setVisibility(VISIBLE);
        } else if (type == 4) {
            setVisibility(GONE);
        }
    }

    public void setOnLayoutClickListener(View.OnClickListener listener) {
        mOnLayoutClickListener = listener;
    }
}
