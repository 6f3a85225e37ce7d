/*
 * Immutable route point holding latitude, longitude and a coordinate-type code, copied from its
 * Builder.
 */
package com.baidu.navisdk.adapter;

/** Stand-in for the navigation SDK's route point. */
public class BNRoutePlanNode {
    public final double latitude;
    public final double longitude;
    public final int coordinateType;

    private BNRoutePlanNode(Builder builder) {
        latitude = builder.latitude;
        longitude = builder.longitude;
        coordinateType = builder.coordinateType;
    }

    public static class Builder {
        private double latitude;
        private double longitude;
        private int coordinateType;

        public Builder latitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder longitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder coordinateType(int coordinateType) {
            this.coordinateType = coordinateType;
            return this;
        }

        public BNRoutePlanNode build() {
            return new BNRoutePlanNode(this);
        }
    }
}
