/*
 * Lists the user's alt accounts in a RecyclerView, keeping only those whose status is "no". The
 * title bar's right text opens SubsidiaryMgrActivity. A single "list" request in onCreate fills
 * the list. The EmptyLayout's show type follows that request: 2 before the answer, 4 when rows
 * remain, and 5 when the filtered list is empty or the request fails.
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.dxyx.bean.SubsidiaryInfo;
import com.cy.yyjia.mobilegameh5.dxyx.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.dxyx.model.HttpModel;
import com.cy.yyjia.mobilegameh5.dxyx.model.SPModel;
import com.cy.yyjia.mobilegameh5.dxyx.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.dxyx.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.dxyx.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.dxyx.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's alt accounts not for sale, each with delete; the title bar leads to their management.
 */
public class AllSubsidiaryActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle("我的小号");
        TextView tvRight = findViewById(R.id.tv_right);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(R.string.alt_account_management);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.Jump2OtherActivity(mActivity, SubsidiaryMgrActivity.class);
            }
        });
        final RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        final EmptyLayout emptyLayout = findViewById(R.id.empty_view);
        emptyLayout.setShowType(2);
        // Only the action and the user id are filled in; every other argument is sent empty.
        HttpModel.subsidiaryAccount(mActivity, "list", "", SPModel.getUserId(mActivity), "", "", "", new CodeDataResult() {
            @Override
            public void onSuccess(String data) {
                // SubsidiaryBgAdpater fills only the rows not for sale ("no").
                List<SubsidiaryInfo> list = new ArrayList<>();
                for (SubsidiaryInfo info : JsonUtils.jsonToList(data, SubsidiaryInfo.class)) {
                    // Any other status, null included, drops the row, and the constant-first
                    // equals needs no null check; statuses "no", "yes", "no" leave two rows.
                    if ("no".equals(info.getStatus())) list.add(info);
                }
                recyclerView.setAdapter(new SubsidiaryBgAdpater(mActivity, list));
                // An answer whose rows are all filtered out gets the same type 5 as a failed
                // request.
                emptyLayout.setShowType(list.isEmpty() ? 5 : 4);
            }

            @Override
            public void onError(int code, String msg, Exception e) {
                emptyLayout.setShowType(5);
                ToastUtils.showShortToast(mActivity, msg);
            }
        });
    }
}
