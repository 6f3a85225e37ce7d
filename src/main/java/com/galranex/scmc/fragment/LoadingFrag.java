/*
 * Shows the fixed loading layout with no arguments, bound views or actions, and getInstance only
 * calls the constructor.
 */
package com.galranex.scmc.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galranex.scmc.R;

//装货
public class LoadingFrag extends Fragment {
    public static LoadingFrag getInstance(){
        return new LoadingFrag();
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.frag_loading,container,false);
    }
}
