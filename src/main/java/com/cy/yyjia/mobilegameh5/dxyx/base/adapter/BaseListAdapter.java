/*
 * Keeps the items in mList and leaves row creation to the IViewHolder objects made by the
 * subclass. onCreateViewHolder has the holder inflate its view and find its children, then wraps
 * both in ViewHolder. refreshItem replaces the list with a copy, addItems appends and clear
 * empties it; each of them notifies the whole data set.
 */
package com.cy.yyjia.mobilegameh5.dxyx.base.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over IViewHolders made by createViewHolder. A tap on a row calls the
 * holder's onClick with its item, then the item-click listener if one is set.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<BaseListAdapter.ViewHolder<T>> {

    /**
     * Replaced by refreshItem with a copy, so a list passed in by a caller never becomes the
     * adapter's own list.
     */
    protected List<T> mList = new ArrayList<>();
    private OnItemClickListener mListener;

    protected abstract IViewHolder<T> createViewHolder(int viewType);

    @NonNull
    @Override
    public ViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        IViewHolder<T> holder = createViewHolder(viewType);
        View view = holder.createItemView(parent);
        holder.initView();
        return new ViewHolder<>(view, holder);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<T> holder, int position) {
        holder.holder.onBind(mList.get(position), position);
        // A new listener is set on each bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind, so a row that has
                // moved since it was bound still reports its current item; NO_POSITION, a row
                // being removed, is ignored.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                // The holder's own handling runs first, then the outside listener gets the same
                // position.
                holder.holder.onClick(mList.get(pos));
                if (mListener != null) {
                    mListener.onItemClick(v, pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void refreshItem(List<T> list) {
        // Copies the given list; a null list throws here.
        mList = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void addItems(List<T> list) {
        // Appends to the current list, which after refreshItem is the adapter's own copy.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    public T getItem(int pos) {
        return mList.get(pos);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    public static class ViewHolder<T> extends RecyclerView.ViewHolder {
        final IViewHolder<T> holder;

        ViewHolder(View itemView, IViewHolder<T> holder) {
            super(itemView);
            this.holder = holder;
        }
    }
}
