/*
 * Base class for a game detail tab that shows one list. createView inflates the layout, keeps the
 * empty view and builds an adapter whose rows come from the subclass's createHolder; init then
 * shows the loading state and calls load. A subclass's load either fills mAdapter directly or
 * passes result(beanClass) to an HTTP call, whose callback parses the answer and switches the
 * empty view. createView must run before init, because init uses mEmptyLayout.
 */
package com.cy.yyjia.mobilegameh5.dxyx.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.base.BaseFragment;
import com.cy.yyjia.mobilegameh5.dxyx.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.dxyx.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.dxyx.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.dxyx.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.dxyx.widget.EmptyLayout;

import java.util.List;

/**
 * A GameDetailActivity tab: rows of createHolder in fragment_detail_list, loading until load() fills them.
 */
public abstract class DetailListFragment<T> extends BaseFragment {
    /**
     * Set by the subclass constructors that take a game id; their load methods read it.
     */
    protected String mGameId;
    protected EmptyLayout mEmptyLayout;
    protected BaseListAdapter<T> mAdapter;

    protected abstract IViewHolder<T> createHolder();

    protected abstract void load();

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_detail_list, container, false);
        mEmptyLayout = view.findViewById(R.id.empty_view);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Each row asks the subclass for a new holder; viewType is ignored, so one kind of holder
        // serves every row.
        mAdapter = new BaseListAdapter<T>() {
            @Override
            protected IViewHolder<T> createViewHolder(int viewType) {
                return createHolder();
            }
        };
        recyclerView.setAdapter(mAdapter);
        return view;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // 2 is the state shown before any answer arrives; result later changes it to 4 or 5.
        mEmptyLayout.setShowType(2);
        load();
    }

    // Fills the list from the "list" of the answer.
    protected CodeDataResult result(final Class<T> beanClass) {
        return new CodeDataResult() {
            @Override
            public void onSuccess(String data) {
                // Only the "list" field of data is parsed, into items of beanClass.
                List<T> list = JsonUtils.jsonToList(JsonUtils.getObjectJson(data, "list"), beanClass);
                // Shows 4 when rows arrived and 5 when the list is empty; onError also sets 5, so
                // an empty answer and a failed request look the same.
                mEmptyLayout.setShowType(list.isEmpty() ? 5 : 4);
                mAdapter.refreshItem(list);
            }

            @Override
            public void onError(int code, String msg, Exception e) {
                mEmptyLayout.setShowType(5);
            }
        };
    }
}
