/*
 * Parcelable pair of two strings, qualifierLong and awardLong, marked with RequiredField. The only
 * constructor is private and reads from a parcel, so instances are made through CREATOR.
 */
package com.fendatia.modules.offers.data.dao.result;

import annotations.RequiredField;

import android.os.Parcel;
import android.os.Parcelable;

public class Redemption implements Parcelable {

    @RequiredField
    public String qualifierLong;

    @RequiredField
    public String awardLong;

    /**
     * Reads the strings in the order writeToParcel writes them (qualifierLong first, then
     * awardLong); changing one order without the other swaps the two values.
     */
    private Redemption(Parcel in) {
        qualifierLong = in.readString();
        awardLong = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(qualifierLong);
        dest.writeString(awardLong);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Redemption> CREATOR
            = new Parcelable.Creator<Redemption>() {
        public Redemption createFromParcel(Parcel in) {
            return new Redemption(in);
        }

        public Redemption[] newArray(int size) {
            return new Redemption[size];
        }
    };
}
