/*
 * Unload-complete screen that reuses the load-complete screen and its arguments, changing only the
 * heading text.
 */
package com.galranex.scmc.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * 卸货完成：与装货完成相同，上报本步骤；地址栏显示DC编号
 */
public class UnLoadCompleteFrag extends LoadingcompletedFrag {

    public static UnLoadCompleteFrag getInstance(String tuCode, String process, String dcCode) {
        UnLoadCompleteFrag frag = new UnLoadCompleteFrag();
        // A throwaway LoadingcompletedFrag builds the bundle, with the DC code in its third
        // argument slot, so both classes read the same keys.
        frag.setArguments(LoadingcompletedFrag.getInstance(tuCode, process, dcCode).getArguments());
        return frag;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set after super so it replaces whatever text the parent's onViewCreated put into this
        // view.
        tvCompletedLoading.setText("卸货完成");
    }
}
