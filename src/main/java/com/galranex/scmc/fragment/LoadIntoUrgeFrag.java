/*
 * Loading-side version of DeliveryIntoUrgeFrag with the same arguments and behaviour; only the
 * wharf label is reworded.
 */
package com.galranex.scmc.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.view.View;

/**
 * 催促进厂（装货）：与卸货的 DeliveryIntoUrgeFrag 做同一件事——TU的二维码与条形码、码头、进厂时间的轮询
 */
public class LoadIntoUrgeFrag extends DeliveryIntoUrgeFrag {

    public static LoadIntoUrgeFrag getInstance(String tuCode, String process, String intoFactoryTime, String wharfCode, String sourceCode) {
        LoadIntoUrgeFrag frag = new LoadIntoUrgeFrag();
        // A throwaway DeliveryIntoUrgeFrag is built only to reuse its argument bundle, so both
        // classes store identical keys.
        frag.setArguments(DeliveryIntoUrgeFrag.getInstance(tuCode, process, intoFactoryTime, wharfCode, sourceCode).getArguments());
        return frag;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Must run first so tvWharf holds the parent's text. The replacement then overwrites its
        // first four characters, whatever they are, so that text has to begin with 卸货码头.
        super.onViewCreated(view, savedInstanceState);
        // 装货的码头：标签换成装货码头，码头号的样式不变
        tvWharf.setText(new SpannableStringBuilder(tvWharf.getText()).replace(0, "卸货码头".length(), "装货码头"));
    }
}
