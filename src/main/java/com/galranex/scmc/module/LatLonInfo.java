/*
 * Keeps four public String fields, each preset to a fixed lower-case literal and reachable both
 * directly and through get/set pairs, so callers may bypass the accessors.
 */
package com.galranex.scmc.module;

import java.io.Serializable;

public class LatLonInfo implements Serializable {

    public String getTU() {
        return TU;
    }

    public void setTU(String TU) {
        this.TU = TU;
    }

    /**
     * Direct writes and setTU change the same value; the literal stays until one of them replaces
     * it.
     */
    public String TU = "tu";

    public String getPHONE() {
        return PHONE;
    }

    public void setPHONE(String PHONE) {
        this.PHONE = PHONE;
    }

    public String getSIMNUM() {
        return SIMNUM;
    }

    public void setSIMNUM(String SIMNUM) {
        this.SIMNUM = SIMNUM;
    }

    // 电话
    public String PHONE = "phone";

    public String SIMNUM = "simnum";

    public String getLATLONJSON() {
        return LATLONJSON;
    }

    public void setLATLONJSON(String LATLONJSON) {
        this.LATLONJSON = LATLONJSON;
    }

    // 经纬度数据
    public String LATLONJSON = "latlonjson";

}
