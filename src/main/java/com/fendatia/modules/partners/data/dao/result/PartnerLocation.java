/*
 * Latitude and longitude pair that can be parcelled. writeToParcel writes lat then lon as doubles,
 * and the private constructor reads them back in that order for CREATOR.
 */
package com.fendatia.modules.partners.data.dao.result;

import android.os.Parcel;
import android.os.Parcelable;

public class PartnerLocation implements Parcelable {
    public double lat;
    public double lon;

    /**
     * Swapping these two reads would exchange latitude and longitude.
     */
    private PartnerLocation(Parcel in) {
        lat = in.readDouble();
        lon = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(lat);
        dest.writeDouble(lon);
    }

    public static final Parcelable.Creator<PartnerLocation> CREATOR
            = new Parcelable.Creator<PartnerLocation>() {
        public PartnerLocation createFromParcel(Parcel in) {
            return new PartnerLocation(in);
        }

        public PartnerLocation[] newArray(int size) {
            return new PartnerLocation[size];
        }
    };
}
