// Stand-in for SmartRefreshLayout 1.1.x (not served by any registry): a small working refresh / load-more container.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    /** 显示或取消“没有更多数据”；返回是否支持 */
    boolean setNoMoreData(boolean noMoreData);
}
