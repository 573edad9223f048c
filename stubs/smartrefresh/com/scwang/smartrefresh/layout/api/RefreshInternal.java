// Stand-in for SmartRefreshLayout 1.1.x (not served by any registry): a small working refresh / load-more container.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.listener.OnStateChangedListener;

/**
 * 头部和尾部的共同接口：由刷新布局通知移动、开始和结束。
 */
public interface RefreshInternal extends OnStateChangedListener {
    View getView();

    /** colors[0] 是背景色，colors[1] 是文字颜色 */
    void setPrimaryColors(int... colors);

    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** 结束刷新或加载；返回结束提示需要停留的毫秒数 */
    int onFinish(RefreshLayout refreshLayout, boolean success);
}
