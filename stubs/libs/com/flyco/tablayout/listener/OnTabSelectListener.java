package com.flyco.tablayout.listener;

/** Replacement for the tab library's listener (see SegmentTabLayout). */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
