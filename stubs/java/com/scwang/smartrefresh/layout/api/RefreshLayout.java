// Stand-in for SmartRefreshLayout's layout interface (com.scwang.smartrefresh.layout.api.RefreshLayout):
// the load-more calls the app makes.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public interface RefreshLayout {
    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout finishLoadMore();
}
