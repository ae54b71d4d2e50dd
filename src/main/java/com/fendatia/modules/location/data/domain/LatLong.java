/*
 * Plain holder for a latitude and longitude pair; either coordinate may be null because boxed
 * Doubles are used.
 */
package com.fendatia.modules.location.data.domain;

public class LatLong {
    public Double latitude;
    public Double longitude;

    public LatLong(Double latitude, Double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
