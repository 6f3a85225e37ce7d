package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * Replacement for the pull-to-refresh library: a frame around the list. autoRefresh starts a
 * refresh after the delay, on the main thread, and calls the listener's onRefresh; finishRefresh
 * ends it.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRefreshLoadmoreListener listener;
    private boolean refreshing;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean autoRefresh(int delayed) {
        handler.postDelayed(() -> {
            refreshing = true;
            if (listener != null) {
                listener.onRefresh(this);
            }
        }, delayed);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore() {
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }
}
