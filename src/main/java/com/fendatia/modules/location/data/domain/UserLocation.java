package com.fendatia.modules.location.data.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The member's province, with the coordinates it was found from when it came from the device's
 * location (null for a chosen or default province). Parcelable, so a screen can hand an unsaved
 * location to the region selection screen.
 */
public class UserLocation implements Parcelable {
    public final Double latitude;
    public final Double longitude;
    public final ProvinceCode provinceCode;

    public UserLocation(Double latitude, Double longitude, ProvinceCode provinceCode) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.provinceCode = provinceCode;
    }

    protected UserLocation(Parcel in) {
        latitude = (Double) in.readValue(Double.class.getClassLoader());
        longitude = (Double) in.readValue(Double.class.getClassLoader());
        String province = in.readString();
        provinceCode = province == null ? null : ProvinceCode.valueOf(province);
    }

    public boolean isCurrentLocationAvailable() {
        return latitude != null && longitude != null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeString(provinceCode == null ? null : provinceCode.name());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserLocation> CREATOR = new Creator<UserLocation>() {
        @Override
        public UserLocation createFromParcel(Parcel in) {
            return new UserLocation(in);
        }

        @Override
        public UserLocation[] newArray(int size) {
            return new UserLocation[size];
        }
    };
}
