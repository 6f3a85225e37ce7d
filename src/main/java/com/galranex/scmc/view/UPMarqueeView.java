/*
 * The whole row set is replaced by setViews, and the view flips on its own only while it holds
 * more than one row.
 */
package com.galranex.scmc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

import java.util.List;

/** Shows the given rows one after another, flipping every 3 seconds. */
public class UPMarqueeView extends ViewFlipper {

    public UPMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
    }

    public void setViews(List<View> views) {
        // Stopping before the children are cleared keeps the timer off the old rows. With zero or
        // one new view it stays stopped.
        stopFlipping();
        removeAllViews();
        for (View view : views) {
            addView(view);
        }
        if (views.size() > 1) {
            startFlipping();
        }
    }
}
