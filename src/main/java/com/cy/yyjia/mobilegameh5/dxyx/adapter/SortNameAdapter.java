/*
 * Shows a vertical list of sort-category names and marks one row as chosen. getView fills a new or
 * reused row with the name and styles it by whether its position equals selectItem. changeSelected
 * moves that mark and redraws the list. With the one-argument constructor no list is set, so
 * getCount returns 0 and no rows are drawn.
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
import com.cy.yyjia.mobilegameh5.dxyx.bean.SortInfo;

import java.util.List;

public class SortNameAdapter extends BaseAdapter {
    private List<SortInfo> sortInfoList;
    /**
     * Chosen row index; it starts at 0 by Java default, so the first name is marked until
     * changeSelected picks another.
     */
    private int selectItem;
    private Context context;

    public SortNameAdapter(Context context) {
        this.context = context;
    }

    public SortNameAdapter(Context context, List<SortInfo> list) {
        this.context = context;
        sortInfoList = list;
    }

    @Override
    public int getCount() {
        return sortInfoList == null ? 0 : sortInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return sortInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_listview_sort_name, null);
            viewHolder = new ViewHolder();
            viewHolder.rlItem = convertView.findViewById(R.id.rl_item);
            viewHolder.tvLabel = convertView.findViewById(R.id.tv_label);
            viewHolder.tvName = convertView.findViewById(R.id.tv_sort_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Each branch sets background, text size and label visibility, because a reused row view
        // keeps whatever styling its last position gave it. The chosen row gets a white
        // background, 16sp text and a visible label. The other rows get light gray, 14sp text and
        // an INVISIBLE label, which keeps its space so the row layout does not shift.
        if (selectItem == position) {
            viewHolder.rlItem.setBackgroundResource(R.color.white);
            viewHolder.tvName.setTextSize(16);
            viewHolder.tvLabel.setVisibility(View.VISIBLE);
        } else {
            viewHolder.rlItem.setBackgroundResource(R.color.bg_light_gray);
            viewHolder.tvName.setTextSize(14);
            viewHolder.tvLabel.setVisibility(View.INVISIBLE);
        }

        viewHolder.tvName.setText(sortInfoList.get(position).getName());
        return convertView;
    }

    public void changeSelected(int positon) {
        // Choosing the current row again does nothing and skips a redraw. Any other index, even
        // one outside the list, is stored as is.
        if (positon != selectItem) {
            selectItem = positon;
            notifyDataSetChanged();
        }
    }

    class ViewHolder {
        RelativeLayout rlItem;
        TextView tvLabel;
        TextView tvName;
    }


}
