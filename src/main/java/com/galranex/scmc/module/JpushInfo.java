/*
 * Carries the same kind of in-transit record as IntransitionInfo through plain get/set pairs:
 * flags, QR strings, position, dc and source fields, queue and status data, and a process list. It
 * differs in two points: there is no TuBase reference, and orderCount is a String here but an int
 * there. Code copying between the two must therefore convert orderCount, for example parsing "3"
 * to 3, and must handle null or non-numeric text.
 */
package com.galranex.scmc.module;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the serialization id is computed from the class shape and
 * shifts when fields change.
 */
public class JpushInfo implements Serializable {

    /**
     * Like the other flags below, held as text; null means it was never set.
     */
    private String unloadApplointFlag;// 是否预约
    private String showBarCodeOnLoadSign;
    private String showBarCodeOnUnloadSign;
    private String qrCodeForWhUnloading;// 二维码信息

    /**
     * Stays null until set, so unlike the int fields it can express an unknown value, but it must
     * be parsed before any counting.
     */
    private String orderCount;// 订单数量
    /**
     * Primitive, so it reads 0 both when unset and when truly zero; statusCode behaves the same
     * way.
     */
    private int frontLineUpCount;// number
    /**
     * lng and lat are strings, so they need a null check and parsing before any numeric use.
     */
    private String lng;
    private String lat;
    private String dcCode;// String dc编号
    private String sourceCode;// String 渠道商编号
    private String dcName;// String dc 供应商
    private String sourceName;// String 渠道商名称
    private String dcInfo;// String dc 供应商
    private String sourceInfo;// String 渠道商名称
    private String tuCode;// String
    /**
     * Defaults to 0 when absent; the class fixes no unit for it.
     */
    private long intoFacotryTime;//  long 入厂时间
    private int statusCode;
    private String statusName;// string
    private String wharfName; // string
    /**
     * The getter returns the very list passed to the setter, so edits made by a caller change this
     * object.
     */
    private List<String> processList;
    /**
     * Stored as given and independent of qrCodeForWhUnloading; setting one leaves the other
     * unchanged.
     */
    private String pdaQrCode;
    /**
     * A further text flag, not checked here.
     */
    private String canReviewOfflineOrder;


    public String getUnloadApplointFlag() {
        return unloadApplointFlag;
    }

    public void setUnloadApplointFlag(String unloadApplointFlag) {
        this.unloadApplointFlag = unloadApplointFlag;
    }

    public String getShowBarCodeOnLoadSign() {
        return showBarCodeOnLoadSign;
    }

    public void setShowBarCodeOnLoadSign(String showBarCodeOnLoadSign) {
        this.showBarCodeOnLoadSign = showBarCodeOnLoadSign;
    }

    public String getShowBarCodeOnUnloadSign() {
        return showBarCodeOnUnloadSign;
    }

    public void setShowBarCodeOnUnloadSign(String showBarCodeOnUnloadSign) {
        this.showBarCodeOnUnloadSign = showBarCodeOnUnloadSign;
    }

    public String getQrCodeForWhUnloading() {
        return qrCodeForWhUnloading;
    }

    public void setQrCodeForWhUnloading(String qrCodeForWhUnloading) {
        this.qrCodeForWhUnloading = qrCodeForWhUnloading;
    }

    public String getDcCode() {
        return dcCode;
    }

    public void setDcCode(String dcCode) {
        this.dcCode = dcCode;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getDcName() {
        return dcName;
    }

    public void setDcName(String dcName) {
        this.dcName = dcName;
    }

    public String getDcInfo() {
        return dcInfo;
    }

    public void setDcInfo(String dcInfo) {
        this.dcInfo = dcInfo;
    }

    public String getSourceInfo() {
        return sourceInfo;
    }

    public void setSourceInfo(String sourceInfo) {
        this.sourceInfo = sourceInfo;
    }

    public String getTuCode() {
        return tuCode;
    }

    public void setTuCode(String tuCode) {
        this.tuCode = tuCode;
    }

    public int getFrontLineUpCount() {
        return frontLineUpCount;
    }

    public void setFrontLineUpCount(int frontLineUpCount) {
        this.frontLineUpCount = frontLineUpCount;
    }

    public long getIntoFacotryTime() {
        return intoFacotryTime;
    }

    public void setIntoFacotryTime(long intoFacotryTime) {
        this.intoFacotryTime = intoFacotryTime;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getWharfName() {
        return wharfName;
    }

    public void setWharfName(String wharfName) {
        this.wharfName = wharfName;
    }

    public String getOrderCount() {
        return orderCount;
    }

    /**
     * Takes the text as is; no number format is enforced.
     */
    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public List<String> getProcessList() {
        return processList;
    }

    public void setProcessList(List<String> processList) {
        this.processList = processList;
    }

    public String getPdaQrCode() {
        return pdaQrCode;
    }

    public void setPdaQrCode(String pdaQrCode) {
        this.pdaQrCode = pdaQrCode;
    }

    public String getCanReviewOfflineOrder() {
        return canReviewOfflineOrder;
    }

    public void setCanReviewOfflineOrder(String canReviewOfflineOrder) {
        this.canReviewOfflineOrder = canReviewOfflineOrder;
    }
}
