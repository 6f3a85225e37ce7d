/*
 * Holds one product line of an order as plain get/set properties, with no checks or conversions.
 */
package com.galranex.scmc.module;

import java.math.BigDecimal;

/**
 * One product line of a shipment order; maxWeight is in kilograms and null when unknown.
 */
public class OrderDetailInfo {

    private String productName;
    private String productImagePath;
    private String unitMeasurement;
    /**
     * A primitive int, so a line whose count was never set reads as 0 rather than null.
     */
    private int deliveryNums;
    /**
     * BigDecimal keeps the weight exact, where OrderInfo stores its maxWeight as a double; compare
     * them only after converting one side.
     */
    private BigDecimal maxWeight;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductImagePath() {
        return productImagePath;
    }

    public void setProductImagePath(String productImagePath) {
        this.productImagePath = productImagePath;
    }

    public String getUnitMeasurement() {
        return unitMeasurement;
    }

    public void setUnitMeasurement(String unitMeasurement) {
        this.unitMeasurement = unitMeasurement;
    }

    public int getDeliveryNums() {
        return deliveryNums;
    }

    public void setDeliveryNums(int deliveryNums) {
        this.deliveryNums = deliveryNums;
    }

    public BigDecimal getMaxWeight() {
        return maxWeight;
    }

    public void setMaxWeight(BigDecimal maxWeight) {
        this.maxWeight = maxWeight;
    }
}
