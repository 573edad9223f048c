// Stand-in for SmartRefreshLayout 1.1.x (not served by any registry): a small working refresh / load-more container.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshFooterCreator {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
