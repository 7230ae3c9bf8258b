/*
 * Lists a user's sub-accounts and lets each one with status "no" be renamed through
 * SubsidiaryModifyDialog. getView reuses row views through ViewHolder and shows the account's
 * name, or a numbered fallback, together with its sell money. It also wires the modify text to
 * open the dialog for that account's id. The AccountMgr given at construction is passed to every
 * dialog this adapter opens.
 */
package com.cy.yyjia.mobilegameh5.dxyx.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.bean.SubsidiaryInfo;
import com.cy.yyjia.mobilegameh5.dxyx.dialog.SubsidiaryModifyDialog;
import com.cy.yyjia.mobilegameh5.dxyx.interfaces.AccountMgr;

import java.util.List;

public class SubsidiaryAdapter extends BaseAdapter {
    private List<SubsidiaryInfo> list;
    private Context mContext;
    private AccountMgr accountMgr;

    public SubsidiaryAdapter(Context context, List<SubsidiaryInfo> data, AccountMgr accountMgr) {
        mContext = context;
        list = data;
        this.accountMgr = accountMgr;
    }


    @Override
    public int getCount() {
        // The list is kept by reference and must be non-null, since size() is called on it
        // directly.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_listview_subsidiary_account, parent, false);
            viewHolder.tvName = convertView.findViewById(R.id.tv_name);
            viewHolder.tvModify = convertView.findViewById(R.id.tv_modify);
            viewHolder.tvPrice = convertView.findViewById(R.id.tv_price);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Status and name are compared by calling equals on them, so neither may be null for any
        // row.
        if (list.get(position).getStatus().equals("no")) {
            if(list.get(position).getName().equals("")){
                // An empty name falls back to a number taken from the position, so row 0 reads 小号1
                // and row 2 reads 小号3.
                viewHolder.tvName.setText("小号" + (position + 1));
            }else{
                viewHolder.tvName.setText(list.get(position).getName());
            }
            viewHolder.tvPrice.setText(list.get(position).getSellMoney());
            viewHolder.tvModify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog gets the name as it is currently shown, fallback included.
                    // mContext must be an Activity, or this cast throws ClassCastException.
                    SubsidiaryModifyDialog dialog = new SubsidiaryModifyDialog((Activity) mContext, viewHolder.tvName.getText().toString(), list.get(position).getId());
                    // Hands the dialog the same AccountMgr this adapter received in its
                    // constructor.
                    dialog.setAccountMgr(accountMgr);
                    dialog.show();
                }
            });
        } else {
            // A reused row view may hold another row: other statuses stay blank and unclickable.
            viewHolder.tvName.setText("");
            viewHolder.tvPrice.setText("");
            viewHolder.tvModify.setOnClickListener(null);
        }
        return convertView;
    }

    private class ViewHolder {
        TextView tvName;
        TextView tvModify;
        TextView tvPrice;
    }
}
