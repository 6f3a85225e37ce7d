/*
 * Pairs one OrderInfo with a list of OrderDetailInfo entries under the names deliverySplit and
 * deliverySplitDetail; both fields are package-private and null until set.
 */
package com.galranex.scmc.module;

import java.util.List;

public class OrderInfoResponse {

    OrderInfo deliverySplit;
    /**
     * The list is stored and returned by reference, not copied.
     */
    List<OrderDetailInfo> deliverySplitDetail;

    public OrderInfo getDeliverySplit() {
        return deliverySplit;
    }

    public void setDeliverySplit(OrderInfo deliverySplit) {
        this.deliverySplit = deliverySplit;
    }

    public List<OrderDetailInfo> getDeliverySplitDetail() {
        return deliverySplitDetail;
    }

    public void setDeliverySplitDetail(List<OrderDetailInfo> deliverySplitDetail) {
        this.deliverySplitDetail = deliverySplitDetail;
    }
}
