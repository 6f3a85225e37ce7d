/*
 * Unload-start screen that reuses the load-start screen and its arguments, changing only the
 * button text.
 */
package com.galranex.scmc.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * 开始卸货：与开始装货相同，上报本步骤
 */
public class UnloadingStartFrag extends LoadingStartFrag {

    public static UnloadingStartFrag getInstance(String tuCode, String process, String sourceCode, String lat, String lng, String sourceName) {
        UnloadingStartFrag frag = new UnloadingStartFrag();
        // A throwaway LoadingStartFrag builds the bundle, so the argument order here must match
        // its getInstance, which takes sourceName last.
        frag.setArguments(LoadingStartFrag.getInstance(tuCode, process, sourceCode, lat, lng, sourceName).getArguments());
        return frag;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set after super so it replaces the text the parent's onViewCreated put into this view.
        tvStartLoading.setText("开始卸货");
    }
}
