/*
 * Shows a list of sort names backed by a SortNameAdapter and lets a tap select one row. createView
 * inflates fragment_listview, and init attaches the adapter and the click handling. The listView
 * field must already be bound by @BindView before init runs.
 */
package com.cy.yyjia.mobilegameh5.dxyx.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.adapter.SortNameAdapter;
import com.cy.yyjia.mobilegameh5.dxyx.base.BaseFragment;

public class ListViewFragment extends BaseFragment {

    @BindView(R.id.listView)
    ListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.fragment_listview, parent, false);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The adapter is final so that the anonymous listener below reaches the same instance the
        // list shows.
        final SortNameAdapter sortNameAdapter = new SortNameAdapter(mContext);
        listView.setAdapter(sortNameAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the tapped position is passed on, and the adapter keeps the selection. The
                // id argument is not used.
                sortNameAdapter.changeSelected(position);
            }
        });
    }
}
