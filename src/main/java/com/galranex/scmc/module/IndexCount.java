/*
 * Bundles several order counts, a help flag and a tu code, all as Strings, behind independent
 * get/set pairs with no checks. Because counts arrive as text, any arithmetic or comparison needs
 * parsing, and the caller must handle a null or non-numeric value.
 */
package com.galranex.scmc.module;

public class IndexCount {

    /**
     * Every field here starts as null, and nothing ties one count to another, so setting one
     * leaves the rest unchanged.
     */
    private String orderCanBidCount;
    private String myBiddingOrderCount;

    private String orderGradingCount;
    private String orderGradCount;

    private String orderWaitTransCount;
    private String orderWaitTransingCount;

    /**
     * A flag kept as text rather than as a boolean; its accepted values are not checked here.
     */
    private String showDriverHelpFlag;

    public String getShowDriverHelpFlag() {
        return showDriverHelpFlag;
    }

    public void setShowDriverHelpFlag(String showDriverHelpFlag) {
        this.showDriverHelpFlag = showDriverHelpFlag;
    }

    public String getMyBiddingOrderCount() {
        return myBiddingOrderCount;
    }

    public void setMyBiddingOrderCount(String myBiddingOrderCount) {
        this.myBiddingOrderCount = myBiddingOrderCount;
    }

    public String getOrderCanBidCount() {
        return orderCanBidCount;
    }

    public void setOrderCanBidCount(String orderCanBidCount) {
        this.orderCanBidCount = orderCanBidCount;
    }

    public String getOrderGradCount() {
        return orderGradCount;
    }

    public void setOrderGradCount(String orderGradCount) {
        this.orderGradCount = orderGradCount;
    }

    public String getOrderGradingCount() {
        return orderGradingCount;
    }

    public void setOrderGradingCount(String orderGradingCount) {
        this.orderGradingCount = orderGradingCount;
    }

    public String getOrderWaitTransCount() {
        return orderWaitTransCount;
    }

    public void setOrderWaitTransCount(String orderWaitTransCount) {
        this.orderWaitTransCount = orderWaitTransCount;
    }

    public String getOrderWaitTransingCount() {
        return orderWaitTransingCount;
    }

    public void setOrderWaitTransingCount(String orderWaitTransingCount) {
        this.orderWaitTransingCount = orderWaitTransingCount;
    }

    /**
     * Declared after the accessors above but behaves like the other fields; its position has no
     * effect on the class.
     */
    private String tuCode;

    public String getTuCode() {
        return tuCode;
    }

    public void setTuCode(String tuCode) {
        this.tuCode = tuCode;
    }
}
