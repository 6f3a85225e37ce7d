/*
 * Groups a source point and a dc point, both SourceLatLngInfo, with a list of LonLatInfo entries
 * behind get/set pairs.
 */
package com.galranex.scmc.module;

import java.util.ArrayList;
import java.util.List;

public class PathOfParticleInfo {

    SourceLatLngInfo sourceLatLng;
    SourceLatLngInfo dcLatLng;

    public SourceLatLngInfo getSourceLatLng() {
        return sourceLatLng;
    }

    public void setSourceLatLng(SourceLatLngInfo sourceLatLng) {
        this.sourceLatLng = sourceLatLng;
    }

    public SourceLatLngInfo getDcLatLng() {
        return dcLatLng;
    }

    public void setDcLatLng(SourceLatLngInfo dcLatLng) {
        this.dcLatLng = dcLatLng;
    }

    public List<LonLatInfo> getAllLatLng() {
        return allLatLng;
    }

    public void setAllLatLng(List<LonLatInfo> allLatLng) {
        this.allLatLng = allLatLng;
    }

    /**
     * Starts as an empty list, so getAllLatLng returns non-null until setAllLatLng is given null;
     * the setter replaces the whole list rather than adding to it.
     */
    List<LonLatInfo> allLatLng = new ArrayList<>();
}
