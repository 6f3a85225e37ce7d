/*
 * Carries an order type, a truck number and a QR code string as a Serializable value object with
 * plain get/set pairs; all three start as null.
 */
package com.galranex.scmc.module;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, the serialization id is derived from the class shape.
 */
public class SmartWarehouseVo implements Serializable {


    private String orderType;
    private String truckNum;
    private String qrCode;

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getTruckNum() {
        return truckNum;
    }

    public void setTruckNum(String truckNum) {
        this.truckNum = truckNum;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }
}
