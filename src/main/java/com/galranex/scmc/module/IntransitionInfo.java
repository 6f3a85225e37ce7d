/*
 * Holds one in-transit record with plain get/set pairs: appointment and barcode flags, a QR
 * string, position, dc and source identifiers, queue and status data, a process list and a nested
 * TuBase. JpushInfo declares nearly the same fields. The two differ in the type of orderCount and
 * in the TuBase reference, which only this class has.
 */
package com.galranex.scmc.module;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the id used for the serialized form is computed from the
 * class shape and changes when fields are added or removed.
 */
public class IntransitionInfo implements Serializable {

    /**
     * This flag and the show-barcode pair are Strings, so a caller tests their text; null means
     * unset.
     */
    private String unloadApplointFlag;// 是否预约
    private String showBarCodeOnUnloadSign;
    private String showBarCodeOnLoadSign;
    private String qrCodeForWhUnloading;
    /**
     * lat and lng are kept as text, so any numeric use must parse them and cope with null or
     * malformed values.
     */
    private String lat;
    private String lng;

    private String dcCode;
    private String dcName;
    private String sourceCode;
    private String sourceName;

    private String dcInfo;
    private String sourceInfo;
    /**
     * Primitive fields default to 0, so an unset orderCount, frontLineUpCount or statusCode can't
     * be told apart from a real zero.
     */
    private int orderCount;
    /**
     * Also defaults to 0 when not set; this class fixes no unit or epoch for it.
     */
    private long intoFacotryTime;
    private String wharfName; // string
    private int frontLineUpCount; // number
    private String tuCode;// string
    /**
     * Held by reference; getTuBase returns the same object that was set, so changes made through
     * it show up here.
     */
    private TuBase tuBase;
    private int statusCode;
    private String statusName;// string
    /**
     * Stored and returned as the same list reference, with no copy and no null check, so a caller
     * that edits the list edits this record's state.
     */
    private List<String> processList;
    private String pdaQrCode;
    /**
     * Another text flag; the class does not check its values.
     */
    private String canReviewOfflineOrder;

    public String getUnloadApplointFlag() {
        return unloadApplointFlag;
    }

    public void setUnloadApplointFlag(String unloadApplointFlag) {
        this.unloadApplointFlag = unloadApplointFlag;
    }

    public String getShowBarCodeOnUnloadSign() {
        return showBarCodeOnUnloadSign;
    }

    public void setShowBarCodeOnUnloadSign(String showBarCodeOnUnloadSign) {
        this.showBarCodeOnUnloadSign = showBarCodeOnUnloadSign;
    }

    public String getShowBarCodeOnLoadSign() {
        return showBarCodeOnLoadSign;
    }

    public void setShowBarCodeOnLoadSign(String showBarCodeOnLoadSign) {
        this.showBarCodeOnLoadSign = showBarCodeOnLoadSign;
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

    public String getDcName() {
        return dcName;
    }

    public void setDcName(String dcName) {
        this.dcName = dcName;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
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

    public String getSourceCode() {
        return sourceCode;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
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

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public long getIntoFacotryTime() {
        return intoFacotryTime;
    }

    public void setIntoFacotryTime(long intoFacotryTime) {
        this.intoFacotryTime = intoFacotryTime;
    }

    public int getFrontLineUpCount() {
        return frontLineUpCount;
    }

    public void setFrontLineUpCount(int frontLineUpCount) {
        this.frontLineUpCount = frontLineUpCount;
    }

    public TuBase getTuBase() {
        return tuBase;
    }

    public void setTuBase(TuBase tuBase) {
        this.tuBase = tuBase;
    }

    public String getTuCode() {
        return tuCode;
    }

    public void setTuCode(String tuCode) {
        this.tuCode = tuCode;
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

    public List<String> getProcessList() {
        return processList;
    }

    public void setProcessList(List<String> processList) {
        this.processList = processList;
    }

    public String getWharfName() {
        return wharfName;
    }

    public void setWharfName(String wharfName) {
        this.wharfName = wharfName;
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
