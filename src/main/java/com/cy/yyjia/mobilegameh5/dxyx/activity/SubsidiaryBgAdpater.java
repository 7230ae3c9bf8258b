/*
 * Shows a list of sub-account rows in a RecyclerView and lets the user delete them. Only rows
 * whose status is "no" are filled: they show the name, the formatted creation time and a delete
 * icon. Tapping the icon opens a confirmation dialog. Confirming calls HttpModel.subsidiaryAccount
 * with the "delete" action, then drops the row from the local list and redraws. The list is held
 * by reference and changed in place by removal, clearData and addData, so its owner sees every
 * change.
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.bean.SubsidiaryInfo;
import com.cy.yyjia.mobilegameh5.dxyx.dialog.SubsidiaryDeleteDialog;
import com.cy.yyjia.mobilegameh5.dxyx.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.dxyx.model.HttpModel;
import com.cy.yyjia.mobilegameh5.dxyx.model.SPModel;
import com.cy.yyjia.mobilegameh5.dxyx.utils.DateUtils;
import com.cy.yyjia.mobilegameh5.dxyx.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SubsidiaryBgAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Backing list, which is the caller's own list object when one is passed; getItemCount and
     * binding read it directly.
     */
    private List<SubsidiaryInfo> mList;

    /**
     * A null list becomes an empty list, so getItemCount returns 0 instead of failing.
     */
    public SubsidiaryBgAdpater(Context mContext, List<SubsidiaryInfo> list) {
        this.mContext = mContext;
        if (list == null) {
            mList = new ArrayList<>();
        } else {
            mList = list;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyceleview_subsidiary_bg, null, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ItemHolder) {

            // Only status "no" fills the row and arms the delete icon; every other status goes to
            // the branch below.
            if (mList.get(position).getStatus().equals("no")) {
                ItemHolder itemHolder = (ItemHolder) holder;
                itemHolder.subsidiaryName.setText(mList.get(position).getName());

                // The raw dateline value is turned into display text by DateUtils.formatDates
                // before it is shown.
                String createTime = DateUtils.formatDates(mList.get(position).getDateline());
                itemHolder.subsidiaryCreateTime.setText(createTime);

                itemHolder.deleteSubsidiary.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The stored context is cast to Activity for the dialog, so this adapter
                        // must be built with an Activity as its context.
                        new SubsidiaryDeleteDialog((Activity) mContext, new SubsidiaryDeleteDialog.OnSelectClickListener() {
                            @Override
                            public void sure() {

                                // For a delete, only the row id and the stored user id matter; the
                                // three empty strings fill the remaining parameters.
                                HttpModel.subsidiaryAccount(mContext, "delete", mList.get(position).getId(), SPModel.getUserId(mContext), "", "", "", new CodeDataResult() {
                                    @Override
                                    public void onSuccess(String resultData) {
                                        // Removes the row at the position captured when the row
                                        // was bound, then redraws the whole list rather than
                                        // notifying a single removal.
                                        mList.remove(position);
                                        updateAdapter();
                                        ToastUtils.showLongToast(mContext, "小号删除成功");
                                    }

                                    @Override
                                    public void onError(int errorCode, String errorMsg, Exception e) {
                                        ToastUtils.showShortToast(mContext, errorMsg);
                                    }
                                });
                            }

                            @Override
                            public void cancel() {

                            }
                        }).show();
                    }
                });
            } else {
                // A recycled holder may show another row: other statuses stay blank, with no delete.
                ItemHolder itemHolder = (ItemHolder) holder;
                itemHolder.subsidiaryName.setText("");
                itemHolder.subsidiaryCreateTime.setText("");
                itemHolder.deleteSubsidiary.setOnClickListener(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        private TextView subsidiaryName;
        private TextView subsidiaryCreateTime;
        private ImageView deleteSubsidiary;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            subsidiaryName = itemView.findViewById(R.id.subsidiary_bg_name);
            subsidiaryCreateTime = itemView.findViewById(R.id.subsidiary_bg_time);
            deleteSubsidiary = itemView.findViewById(R.id.subsidiary_bg_delete);
        }
    }


    /**
     * Empties the list without notifying the view; call updateAdapter or addData afterwards so the
     * screen matches the data.
     */
    public void clearData() {
        mList.clear();
    }

    public void updateAdapter() {
        notifyDataSetChanged();
    }

    /**
     * Appends the new rows after the existing ones and redraws, so calling clearData first gives a
     * full replacement.
     */
    public void addData(List<SubsidiaryInfo> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }
}
