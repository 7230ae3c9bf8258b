/*
 * Shows the stored credit and experience, a sign button and the task list, with
 * IntegralDetailFragment holding the credit log. Signing calls the server, writes the new totals
 * to SPModel, redraws the credit line, posts a CreditEvent and then reloads the tasks. Tasks
 * arrive in groups. Each group adds a header row with its type, then one row per task, all into
 * the same LinearLayout.
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.dxyx.bean.AllWelfareTaskInfo;
import com.cy.yyjia.mobilegameh5.dxyx.bean.WelfareTaskInfo;
import com.cy.yyjia.mobilegameh5.dxyx.event.CreditEvent;
import com.cy.yyjia.mobilegameh5.dxyx.fragment.IntegralDetailFragment;
import com.cy.yyjia.mobilegameh5.dxyx.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.dxyx.model.HttpModel;
import com.cy.yyjia.mobilegameh5.dxyx.model.SPModel;
import com.cy.yyjia.mobilegameh5.dxyx.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.dxyx.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Daily sign, the credit tasks and the credit log.
 */
public class EarnIntegralActivity extends BaseActivity {
    /**
     * Its text comes only from SPModel, so it changes only when showCredit runs after the stored
     * values change.
     */
    private TextView mTvCredit;
    private LinearLayout mLlTasks;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_earn_integral;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle("赚取积分");
        mTvCredit = findViewById(R.id.tv_credit);
        mLlTasks = findViewById(R.id.ll_tasks);
        showCredit();
        findViewById(R.id.tv_sign).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sign();
            }
        });
        // After recreation the fragment manager restores the fragment itself, and adding it again
        // would put a second copy in fl_detail.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_detail, new IntegralDetailFragment()).commit();
        }
        requestTasks();
    }

    private void showCredit() {
        mTvCredit.setText("积分：" + SPModel.getUserCredit(mActivity) + "  经验：" + SPModel.getUserExperience(mActivity));
    }

    private void sign() {
        HttpModel.userSign(mActivity, SPModel.getUserId(mActivity), new CodeDataResult() {
            @Override
            public void onSuccess(String data) {
                // The totals from the answer replace the stored ones before showCredit reads them
                // back, so these lines must stay in this order.
                SPModel.setUserCredit(mActivity, JsonUtils.getObjectJson(data, "allCredit"));
                SPModel.setUserExperience(mActivity, JsonUtils.getObjectJson(data, "allExperience"));
                showCredit();
                // Lets any subscriber on the default EventBus react to the changed credit.
                EventBus.getDefault().post(new CreditEvent());
                ToastUtils.showShortToast(mActivity, "签到成功");
                requestTasks();
            }

            @Override
            public void onError(int code, String msg, Exception e) {
                ToastUtils.showShortToast(mActivity, msg);
            }
        });
    }

    private void requestTasks() {
        HttpModel.getTaskList(mActivity, SPModel.getUserId(mActivity), new CodeDataResult() {
            @Override
            public void onSuccess(String data) {
                // Clears the old rows so that a reload after signing does not append a second copy
                // of the list.
                mLlTasks.removeAllViews();
                for (AllWelfareTaskInfo group : JsonUtils.jsonToList(data, AllWelfareTaskInfo.class)) {
                    addRow(group.getTaskType());
                    // A group with no tasks still shows its header row.
                    if (group.getTaskinfos() == null) continue;
                    for (WelfareTaskInfo task : group.getTaskinfos()) {
                        // Only status "1" reads as done, and any other value, null included, reads
                        // as not done; credit 5, experience 10 and status "1" give "<name>  积分+5
                        // 经验+10  已完成".
                        addRow(task.getName() + "  积分+" + task.getCredit() + "  经验+" + task.getExperience()
                                + "  " + ("1".equals(task.getStatus()) ? "已完成" : "未完成"));
                    }
                }
            }

            @Override
            public void onError(int code, String msg, Exception e) {
                ToastUtils.showShortToast(mActivity, msg);
            }
        });
    }

    private void addRow(String text) {
        TextView row = new TextView(mActivity);
        // setPadding takes pixels, so this is 8 px above and below each row, not 8 dp.
        row.setPadding(0, 8, 0, 8);
        row.setText(text);
        mLlTasks.addView(row);
    }
}
