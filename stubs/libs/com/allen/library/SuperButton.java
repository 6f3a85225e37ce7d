package com.allen.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** Replacement for the styled button library: a plain Button, which is all the app's layouts use. */
public class SuperButton extends Button {
    public SuperButton(Context context) {
        super(context);
    }

    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
