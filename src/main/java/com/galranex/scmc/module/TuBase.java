/*
 * Describes one tu entry, each field behind a plain get/set pair: creation and modification times,
 * driver name and phone, supplier code and name, vehicle number and type, load type, queue code,
 * next process, and the numeric limit, start and weight. No field is checked or derived from
 * another. Keeping pairs such as loadType and loadTypeName consistent rests on whoever fills the
 * object.
 */
package com.galranex.scmc.module;

public class TuBase {

    /**
     * Dates are primitive longs, so an absent value reads as 0 and can't be told from a real 0; no
     * time unit is fixed here.
     */
    private long createDate;// date
    private String driverName;// string
    /**
     * Kept as text, so leading zeros or a plus sign survive; no format is checked.
     */
    private String driverTel;// string
    /**
     * A text value, not a boolean; its accepted values are not checked.
     */
    private String heatInsulation;// string
    /**
     * id and tuCode are separate fields; setting one leaves the other unchanged.
     */
    private String id;// string
    /**
     * limit and start are plain ints that default to 0; nothing here checks their range or their
     * relation to each other.
     */
    private int limit;// number
    private String lineUpCode;// string
    private String loadType;// string
    /**
     * Stored apart from loadType, so changing one does not update the other.
     */
    private String loadTypeName;// string
    private long modifyDate;// date
    private String nextProcess;// string
    private int start;// number
    private String supplierCode;// string
    private String supplierName;// string
    private String tuCode;
    private String vehicleNumber;// string
    private String vehicleTypeName;// string
    /**
     * An int, so it can't hold fractional values and an unset weight reads 0; its unit is not
     * stated.
     */
    private int weight;// number

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverTel() {
        return driverTel;
    }

    public void setDriverTel(String driverTel) {
        this.driverTel = driverTel;
    }

    public String getHeatInsulation() {
        return heatInsulation;
    }

    public void setHeatInsulation(String heatInsulation) {
        this.heatInsulation = heatInsulation;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public String getLineUpCode() {
        return lineUpCode;
    }

    public void setLineUpCode(String lineUpCode) {
        this.lineUpCode = lineUpCode;
    }

    public String getLoadType() {
        return loadType;
    }

    public void setLoadType(String loadType) {
        this.loadType = loadType;
    }

    public String getLoadTypeName() {
        return loadTypeName;
    }

    public void setLoadTypeName(String loadTypeName) {
        this.loadTypeName = loadTypeName;
    }

    public long getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(long modifyDate) {
        this.modifyDate = modifyDate;
    }

    public String getNextProcess() {
        return nextProcess;
    }

    public void setNextProcess(String nextProcess) {
        this.nextProcess = nextProcess;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getTuCode() {
        return tuCode;
    }

    public void setTuCode(String tuCode) {
        this.tuCode = tuCode;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String getVehicleTypeName() {
        return vehicleTypeName;
    }

    public void setVehicleTypeName(String vehicleTypeName) {
        this.vehicleTypeName = vehicleTypeName;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
