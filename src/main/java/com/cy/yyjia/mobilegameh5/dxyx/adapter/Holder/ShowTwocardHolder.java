/*
 * Hosts a nested two-column grid of games inside one outer list row. The games list is handed in
 * at construction, not taken from the bound item. Each bind builds a new RecommendAdapter and
 * fills it from that list.
 */
package com.cy.yyjia.mobilegameh5.dxyx.adapter.Holder;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.adapter.RecommendAdapter;
import com.cy.yyjia.mobilegameh5.dxyx.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.dxyx.bean.GameInfo;
import com.cy.yyjia.mobilegameh5.dxyx.widget.decoration.GridSpacingItemDecoration;
import com.cy.yyjia.mobilegameh5.dxyx.widget.decoration.SpacingItemDecoration;

import java.util.List;

public class ShowTwocardHolder extends IViewHolderImpl<GameInfo> {
    private RecyclerView recyclerView;
    private RecommendAdapter mAdapter;
    /**
     * Supplied once by the constructor. Every bind shows this same list, whatever item or position
     * is bound.
     */
    private List<GameInfo> mList ;

    public ShowTwocardHolder(List<GameInfo> list){
        mList = list;
    }

    @Override
    public void initView() {
        recyclerView = findById(R.id.single_recycleview);
        // The spacings are added once per holder, so rebinding does not stack them.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 30, false, false));
        recyclerView.addItemDecoration(new SpacingItemDecoration(getContext(), RecyclerView.VERTICAL, 12, R.color.white));
    }

    @Override
    public void onBind(GameInfo data, int position) {
        // The bound data and position are ignored. Only the list given at construction is shown.
        setAdapter();
    }

    /**
     * The layout manager and adapter are both recreated on every call, so the inner grid restarts
     * from scratch each time the row is bound.
     */
    private void setAdapter() {
        mAdapter = new RecommendAdapter();
        // Two columns, matching the span count of 2 given to GridSpacingItemDecoration in
        // initView.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(mAdapter);
        //重新给adapter赋值
        mAdapter.refreshItem(mList);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_single_recycleview;
    }
}
