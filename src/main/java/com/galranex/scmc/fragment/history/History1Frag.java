/*
 * Inflates the frag_history_1 layout, with nothing bound, fetched or updated. getInstance stores
 * the given index in the arguments Bundle under "index", but nothing in this class reads it back.
 */
package com.galranex.scmc.fragment.history;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galranex.scmc.R;
import com.galranex.scmc.base.BaseFragment;

public class History1Frag extends BaseFragment {

    public static History1Frag getInstance(int index) {
        History1Frag frag = new History1Frag();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        frag.setArguments(bundle);
        return frag;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_history_1, container,false);
    }
}
