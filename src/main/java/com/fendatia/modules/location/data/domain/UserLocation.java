package com.fendatia.modules.location.data.domain;

/**
 * The member's province, with the coordinates it was found from when it came from the device's
 * location (null for a chosen or default province).
 */
public class UserLocation {
    public final Double latitude;
    public final Double longitude;
    public final ProvinceCode provinceCode;

    public UserLocation(Double latitude, Double longitude, ProvinceCode provinceCode) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.provinceCode = provinceCode;
    }

    public boolean isCurrentLocationAvailable() {
        return latitude != null && longitude != null;
    }
}
