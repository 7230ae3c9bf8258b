/*
 * Shows a purchase screen whose view fields and click handler are filled in by
 * PurchaseFragment_ViewBinding from the inflated layout. init keeps the host activity and creates
 * an OpenAdapter. Taps on the sort and type rows both arrive at click, which tells them apart by
 * view id. A tap on the sort row opens a SortPopupWindow under that row and passes it
 * itemClickListener to receive the popup's item taps.
 */
package com.cy.yyjia.mobilegameh5.dxyx.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.adapter.OpenAdapter;
import com.cy.yyjia.mobilegameh5.dxyx.base.BaseFragment;
import com.cy.yyjia.mobilegameh5.dxyx.utils.LogUtils;
import com.cy.yyjia.mobilegameh5.dxyx.widget.EmptyLayout;
import com.cy.yyjia.mobilegameh5.dxyx.widget.SortPopupWindow;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class PurchaseFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.empty_view)
    EmptyLayout emptyLayout;

    @BindView(R.id.ll_sort)
    LinearLayout llSort;

    @BindView(R.id.ll_head)
    LinearLayout llHead;

    private int indexPage = 1;
    private PopupWindow popupWindow;
    private OpenAdapter mAdapter;

    private Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // The view is inflated against the container without being attached to it;
        // PurchaseFragment_ViewBinding later looks up the annotated fields in this view.
        View view = inflater.inflate(R.layout.fragment_purchase, container, false);

        return view;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        activity = getActivity();
        mAdapter = new OpenAdapter();

    }

    /**
     * Given to each SortPopupWindow as its item click handler. It branches on the id of the tapped
     * popup view, and the latest-release entry is its one named case.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.tv_latest_release:
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Receives taps from both rows listed in the annotation. The cases compare against the same R
     * ids, so an id added there needs its own case here.
     */
    @OnClick({R.id.ll_sort, R.id.ll_type})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_type:

                break;
            case R.id.ll_sort:
                LogUtils.E("------showas-----");
                // A new popup is built on every tap on the sort row and anchored below llSort.
                SortPopupWindow sortPopupWindow = new SortPopupWindow(getActivity(), itemClickListener);
                sortPopupWindow.showPopupWindow(llSort);
                break;
            default:
                break;
        }
    }

}
