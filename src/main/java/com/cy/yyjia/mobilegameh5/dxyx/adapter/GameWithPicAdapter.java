package com.cy.yyjia.mobilegameh5.dxyx.adapter;

import com.cy.yyjia.mobilegameh5.dxyx.adapter.Holder.GameWithPicHolder;
import com.cy.yyjia.mobilegameh5.dxyx.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.dxyx.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.dxyx.bean.DownloadEvent;
import com.cy.yyjia.mobilegameh5.dxyx.bean.GameInfo;

/**
 * GameInfo rows with screenshots, as GameWithPicHolders for the named list.
 */
public class GameWithPicAdapter extends BaseListAdapter<GameInfo> {
    private String name;

    public GameWithPicAdapter(String name) {
        this.name = name;
    }

    @Override
    protected IViewHolder<GameInfo> createViewHolder(int viewType) {
        return new GameWithPicHolder(name);
    }

    /**
     * Rebinds the row whose game holds the event's task; the holder reads the task's new state
     * when bound. The payload keeps the same view, so no change animation flickers.
     */
    public void updateDownload(DownloadEvent event) {
        for (int i = 0; i < getItemCount(); i++) {
            if (getItem(i).getTaskId() == event.getTaskId()) {
                notifyItemChanged(i, event);
            }
        }
    }
}
