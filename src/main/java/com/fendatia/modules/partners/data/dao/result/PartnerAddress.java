/*
 * Parcelable address holding one text line. The private constructor reads the single string that
 * writeToParcel writes, and CREATOR uses it to rebuild instances.
 */
package com.fendatia.modules.partners.data.dao.result;

import android.os.Parcel;
import android.os.Parcelable;

public class PartnerAddress implements Parcelable {
    public String addressLine1;

    /**
     * Builds an address directly from a string, for callers that are not reading a parcel.
     */
    public PartnerAddress(String addr) {
        addressLine1 = addr;
    }

    /**
     * Reads the one string written by writeToParcel.
     */
    private PartnerAddress(Parcel in) {
        addressLine1 = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(addressLine1);
    }

    public static final Parcelable.Creator<PartnerAddress> CREATOR
            = new Parcelable.Creator<PartnerAddress>() {
        public PartnerAddress createFromParcel(Parcel in) {
            return new PartnerAddress(in);
        }

        public PartnerAddress[] newArray(int size) {
            return new PartnerAddress[size];
        }
    };
}
