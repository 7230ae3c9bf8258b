/*
 * Shows a grid of recharge amounts from a list of RechargeInfo and highlights one chosen cell.
 * getView builds or reuses a cell view, writes the amount into it and picks its background by
 * comparing the position with selectItem. selectItem(int) moves that mark and redraws the grid.
 * The list is kept by reference, so its size and contents at draw time decide what appears.
 */
package com.cy.yyjia.mobilegameh5.dxyx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.bean.RechargeInfo;

import java.util.List;

public class RechargeItemAdapter extends BaseAdapter {

    private List<RechargeInfo> list;
    private Context mContext;
    /**
     * Index of the highlighted cell; it starts at 0 by Java default, so the first amount is
     * highlighted until selectItem is called with another index.
     */
    private int selectItem;

    public RechargeItemAdapter(Context mContext, List<RechargeInfo> list) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gridview_recharge, null);
            holder.tvValue = convertView.findViewById(R.id.tv_value);
            holder.itemView = convertView.findViewById(R.id.item_view);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // If getMoney returns 50, the cell reads "￥ 50元".
        holder.tvValue.setText("￥ " + list.get(position).getMoney() + "元");
        // Both branches set a background because a reused cell may still carry the highlight of
        // the row it showed before.
        if (selectItem == position) {
            holder.itemView.setBackgroundResource(R.drawable.shape_stroke_base_solid_gray);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.shape_stroke_gray_solid_white);
        }
        return convertView;
    }

    public void selectItem(int index) {
        //如果点击的是同一项，不做操作
        if (index != selectItem) {
            selectItem = index;
            // Redraws every visible cell so the old cell loses its highlight and the new one gains
            // it.
            notifyDataSetChanged();
        }
    }

    class ViewHolder {
        private TextView tvValue;
        private RelativeLayout itemView;
    }

}
