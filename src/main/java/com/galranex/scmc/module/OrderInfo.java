/*
 * Holds one shipment order as plain get/set properties; nothing is checked or converted here.
 * Times arrive in three shapes, a long, numeric strings and ready-made text, and each getter
 * returns exactly what was stored: null for an unset string, 0 for an unset number.
 */
package com.galranex.scmc.module;

/**
 * A shipment order. planLoadDate is epoch milliseconds, appoinStartTime and appointEndTime are epoch milliseconds as
 * strings, maxWeight is in kilograms; the flags are "Y" or "N".
 */
public class OrderInfo {

    private String orderCode;
    private String tuCode;
    private String statusName;
    private String sourceCode;
    private String sourceName;
    private String warehouseAddr;
    private String dcName;
    private String dcAddr;
    private String lineName;
    private String loadTypeName;
    /**
     * As a primitive long, an order with no plan load date reads as 0, the epoch start, not null;
     * DataFormatUtil.formatyMdHm takes this value directly.
     */
    private long planLoadDate;
    /**
     * These two times are strings, unlike planLoadDate, so they need Long.parseLong before
     * formatting, e.g. "1500000000000" becomes 1500000000000L; a null or non-numeric value throws
     * NumberFormatException.
     */
    private String appoinStartTime;
    private String appointEndTime;
    /**
     * These two already hold display text as the server sent it and need no formatting.
     */
    private String appointLoadDateTimeStr;
    private String appointUnloadDateTimeStr;
    /**
     * A double here, while OrderDetailInfo keeps its maxWeight as a BigDecimal; an unset value
     * reads as 0.0, so zero and unknown look the same.
     */
    private double maxWeight;
    private String belongToPlatform;
    /**
     * canUploadReceiptFlag and canReviewOfflineOrder are plain strings; a missing one stays null,
     * so testing with "Y".equals(value) counts it as not set instead of throwing.
     */
    private String canUploadReceiptFlag;
    private String canReviewOfflineOrder;
    private String receiptPhoto;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getTuCode() {
        return tuCode;
    }

    public void setTuCode(String tuCode) {
        this.tuCode = tuCode;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getWarehouseAddr() {
        return warehouseAddr;
    }

    public void setWarehouseAddr(String warehouseAddr) {
        this.warehouseAddr = warehouseAddr;
    }

    public String getDcName() {
        return dcName;
    }

    public void setDcName(String dcName) {
        this.dcName = dcName;
    }

    public String getDcAddr() {
        return dcAddr;
    }

    public void setDcAddr(String dcAddr) {
        this.dcAddr = dcAddr;
    }

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public String getLoadTypeName() {
        return loadTypeName;
    }

    public void setLoadTypeName(String loadTypeName) {
        this.loadTypeName = loadTypeName;
    }

    public long getPlanLoadDate() {
        return planLoadDate;
    }

    public void setPlanLoadDate(long planLoadDate) {
        this.planLoadDate = planLoadDate;
    }

    public String getAppoinStartTime() {
        return appoinStartTime;
    }

    public void setAppoinStartTime(String appoinStartTime) {
        this.appoinStartTime = appoinStartTime;
    }

    public String getAppointEndTime() {
        return appointEndTime;
    }

    public void setAppointEndTime(String appointEndTime) {
        this.appointEndTime = appointEndTime;
    }

    public String getAppointLoadDateTimeStr() {
        return appointLoadDateTimeStr;
    }

    public void setAppointLoadDateTimeStr(String appointLoadDateTimeStr) {
        this.appointLoadDateTimeStr = appointLoadDateTimeStr;
    }

    public String getAppointUnloadDateTimeStr() {
        return appointUnloadDateTimeStr;
    }

    public void setAppointUnloadDateTimeStr(String appointUnloadDateTimeStr) {
        this.appointUnloadDateTimeStr = appointUnloadDateTimeStr;
    }

    public double getMaxWeight() {
        return maxWeight;
    }

    public void setMaxWeight(double maxWeight) {
        this.maxWeight = maxWeight;
    }

    public String getBelongToPlatform() {
        return belongToPlatform;
    }

    public void setBelongToPlatform(String belongToPlatform) {
        this.belongToPlatform = belongToPlatform;
    }

    public String getCanUploadReceiptFlag() {
        return canUploadReceiptFlag;
    }

    public void setCanUploadReceiptFlag(String canUploadReceiptFlag) {
        this.canUploadReceiptFlag = canUploadReceiptFlag;
    }

    public String getCanReviewOfflineOrder() {
        return canReviewOfflineOrder;
    }

    public void setCanReviewOfflineOrder(String canReviewOfflineOrder) {
        this.canReviewOfflineOrder = canReviewOfflineOrder;
    }

    public String getReceiptPhoto() {
        return receiptPhoto;
    }

    public void setReceiptPhoto(String receiptPhoto) {
        this.receiptPhoto = receiptPhoto;
    }
}
