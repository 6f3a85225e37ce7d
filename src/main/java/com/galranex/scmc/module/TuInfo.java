/*
 * Summarizes one tu through plain get/set pairs: appointment and planned load times as text, a
 * status name, limit, start, order count, tu code and a list of OrderInfo.
 */
package com.galranex.scmc.module;

import java.util.List;

public class TuInfo {

    private String appointLoadDateTimeStr;
    private String statusName;
    private int limit;
    /**
     * Set independently of orderList, so nothing keeps it equal to orderList.size(); a caller that
     * wants them to agree must set both.
     */
    private int orderCount;
    /**
     * Dates are held as strings, so comparing or ordering them as times needs parsing first.
     */
    private String planLoadDate;
    private int start;
    private String tuCode;
    /**
     * Null until set, with no empty default, so callers should check before iterating; the getter
     * returns the stored list itself.
     */
    private List<OrderInfo> orderList;

    public String getAppointLoadDateTimeStr() {
        return appointLoadDateTimeStr;
    }

    public void setAppointLoadDateTimeStr(String appointLoadDateTimeStr) {
        this.appointLoadDateTimeStr = appointLoadDateTimeStr;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public String getPlanLoadDate() {
        return planLoadDate;
    }

    public void setPlanLoadDate(String planLoadDate) {
        this.planLoadDate = planLoadDate;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public String getTuCode() {
        return tuCode;
    }

    public void setTuCode(String tuCode) {
        this.tuCode = tuCode;
    }

    public List<OrderInfo> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderInfo> orderList) {
        this.orderList = orderList;
    }
}
