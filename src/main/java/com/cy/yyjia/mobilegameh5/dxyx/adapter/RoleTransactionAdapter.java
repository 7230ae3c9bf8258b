/*
 * Lists role-trade offers as RecyclerView rows. Each row shows a game name, listing time, icon,
 * description, asking price and amount spent, with a purchase button that opens
 * TransactionDetailActivity for that offer's id. onCreateViewHolder inflates the row, and
 * ItemHolder binds its views through ButterKnife; onBindViewHolder then fills them from mList.
 * clearData and addData change mList in place and redraw all rows, so a caller can reset the list
 * and then append pages to it.
 */
package com.cy.yyjia.mobilegameh5.dxyx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.activity.TransactionDetailActivity;
import com.cy.yyjia.mobilegameh5.dxyx.bean.SellSubsidiaryInfo;
import com.cy.yyjia.mobilegameh5.dxyx.widget.glideconfig.GlideTool;

import java.util.ArrayList;
import java.util.List;

public class RoleTransactionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SellSubsidiaryInfo> mList;
    private Context mContext;

    public RoleTransactionAdapter(Context context, List<SellSubsidiaryInfo> list) {
        mContext = context;
        // A null list becomes an empty ArrayList so getItemCount and addData work. A non-null list
        // is kept by reference, so clearData and addData also change the caller's list.
        if (list == null) {
            mList = new ArrayList<>();
        } else {
            mList = list;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recyclerview_role_transaction, null, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // onCreateViewHolder returns nothing but ItemHolder, so this check passes for every row
        // here.
        if (viewHolder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) viewHolder;
            itemHolder.rtGameName.setText(mList.get(position).getGameName());
            itemHolder.rtShelvesTime.setText(mList.get(position).getStartTime());

            GlideTool.getInstance().loadImage(mContext, mList.get(position).getGameIcon(), itemHolder.rlRoleImage, 16);
            itemHolder.rtRoleName.setText(mList.get(position).getDescription());
            itemHolder.rtRolePrice.setText(mList.get(position).getSellMoney());
            itemHolder.rtRoleConsumed.setText(mList.get(position).getTotalMoney());
            itemHolder.btnPurchase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The id is read from mList when the button is tapped, using the position
                    // captured when the row was bound.
                    TransactionDetailActivity.activityStart(mContext, mList.get(position).getId());
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_role_image)
        ImageView rlRoleImage;
        @BindView(R.id.rt_game_name)
        TextView rtGameName;
        @BindView(R.id.rt_shelves_time)
        TextView rtShelvesTime;
        @BindView(R.id.btn_purchase)
        Button btnPurchase;
        @BindView(R.id.rt_role_name)
        TextView rtRoleName;
        @BindView(R.id.rt_district_service)
        TextView rtDistrictService;
        @BindView(R.id.rt_role_price)
        TextView rtRolePrice;
        @BindView(R.id.rt_role_consumed)
        TextView rtRoleConsumed;

        public ItemHolder(View itemView) {
            super(itemView);

            // Fills the @BindView fields through RoleTransactionAdapter$ItemHolder_ViewBinding;
            // the fields are null until this call runs.
            ButterKnife.bind(this, itemView);
        }
    }


    public void clearData() {
        mList.clear();
        notifyDataSetChanged();
    }

    public void addData(List<SellSubsidiaryInfo> list) {
        // Appends after the current rows. The argument must not be null, because List.addAll
        // throws NullPointerException on a null collection.
        mList.addAll(list);
        notifyDataSetChanged();
    }
}
