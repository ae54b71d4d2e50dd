/*
 * Closest partner location: a distance, a coordinate pair and an address, parcelled as a unit.
 * writeToParcel writes the distance, then the nested PartnerLocation, then the PartnerAddress. The
 * private constructor reads them back in that order, using each nested class's loader to resolve
 * its CREATOR.
 */
package com.fendatia.modules.partners.data.dao.result;

import android.os.Parcel;
import android.os.Parcelable;

public class PartnerClosestLocation implements Parcelable {
    /**
     * Boxed Double; writeDouble unboxes it when the object is parcelled.
     */
    public Double distance;
    public PartnerLocation location;
    public PartnerAddress address;

    /**
     * Read order must match writeToParcel: distance, location, address.
     */
    private PartnerClosestLocation(Parcel in) {
        distance = in.readDouble();
        location = in.readParcelable(PartnerLocation.class.getClassLoader());
        address = in.readParcelable(PartnerAddress.class.getClassLoader());
    }

    /**
     * Leaves all three fields null for callers to fill in.
     */
    public PartnerClosestLocation() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(distance);
        dest.writeParcelable(location, flags);
        dest.writeParcelable(address, flags);
    }

    public static final Parcelable.Creator<PartnerClosestLocation> CREATOR
            = new Parcelable.Creator<PartnerClosestLocation>() {
        public PartnerClosestLocation createFromParcel(Parcel in) {
            return new PartnerClosestLocation(in);
        }

        public PartnerClosestLocation[] newArray(int size) {
            return new PartnerClosestLocation[size];
        }
    };
}
