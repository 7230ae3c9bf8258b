/*
 * Shows one subject, chosen by the "sub_id" extra, with a one-row head list above a game list. A
 * single getSubject "detail" request fills both lists and replaces the title with the subject's
 * name.
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.adapter.GameAdapter;
import com.cy.yyjia.mobilegameh5.dxyx.adapter.SubjectDetailHeadAdapter;
import com.cy.yyjia.mobilegameh5.dxyx.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.dxyx.bean.GameInfo;
import com.cy.yyjia.mobilegameh5.dxyx.bean.SubjectInfo;
import com.cy.yyjia.mobilegameh5.dxyx.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.dxyx.model.HttpModel;
import com.cy.yyjia.mobilegameh5.dxyx.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.dxyx.widget.EmptyLayout;

import java.util.Collections;

/**
 * A subject (the "sub_id" extra): its head, then its games.
 */
public class SubjectDetailActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subject_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts with a generic title, which becomes the subject name once the data arrives.
        final TextView tvTitle = initTitle(getText(R.string.subject));
        final EmptyLayout emptyLayout = findViewById(R.id.empty_view);
        // The head is a RecyclerView adapter fed a one-item list, so it reuses the list item
        // machinery.
        final SubjectDetailHeadAdapter headAdapter = new SubjectDetailHeadAdapter();
        RecyclerView rvHead = findViewById(R.id.rv_head);
        rvHead.setLayoutManager(new LinearLayoutManager(mActivity));
        rvHead.setAdapter(headAdapter);
        final GameAdapter gameAdapter = new GameAdapter("subject");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(gameAdapter);
        emptyLayout.setShowType(2);
        // Only the id is passed; the page and per-page arguments are empty, so the response's game
        // list is not paged.
        HttpModel.getSubject(mActivity, "detail", getIntent().getStringExtra("sub_id"), "", "", new CodeDataResult() {
            @Override
            public void onSuccess(String data) {
                // The "info" member is parsed into a SubjectInfo, and "list" is parsed separately
                // below.
                SubjectInfo info = JsonUtils.GsonToBean(JsonUtils.getObjectJson(data, "info"), SubjectInfo.class);
                // A missing or unparsable info object puts the whole screen in state 5, even if
                // games came back.
                if (info == null) {
                    emptyLayout.setShowType(5);
                    return;
                }
                emptyLayout.setShowType(4);
                tvTitle.setText(info.getName());
                // singletonList gives the head adapter exactly one row.
                headAdapter.refreshItem(Collections.singletonList(info));
                gameAdapter.refreshItem(JsonUtils.jsonToList(JsonUtils.getObjectJson(data, "list"), GameInfo.class));
            }

            @Override
            public void onError(int code, String msg, Exception e) {
                // Errors show only the empty state, with no toast.
                emptyLayout.setShowType(5);
            }
        });
    }
}
