package com.galranex.scmc.fragment;

/**
 * 催促进厂（装货）：与卸货的 DeliveryIntoUrgeFrag 做同一件事——TU的二维码与条形码、码头、进厂时间的轮询
 */
public class LoadIntoUrgeFrag extends DeliveryIntoUrgeFrag {

    public static LoadIntoUrgeFrag getInstance(String tuCode, String process, String intoFactoryTime, String wharfCode, String sourceCode) {
        LoadIntoUrgeFrag frag = new LoadIntoUrgeFrag();
        frag.setArguments(DeliveryIntoUrgeFrag.getInstance(tuCode, process, intoFactoryTime, wharfCode, sourceCode).getArguments());
        return frag;
    }
}
