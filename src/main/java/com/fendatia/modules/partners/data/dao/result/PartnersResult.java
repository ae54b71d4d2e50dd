/*
 * Wraps a list of Partner objects so a whole result set can be parcelled at once. The list is
 * written and read through ParcelUtils helpers, and the private constructor is reached only
 * through CREATOR.
 */
package com.fendatia.modules.partners.data.dao.result;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import parcel.ParcelUtils;

public class PartnersResult implements Parcelable {

    public List<Partner> results;

    public PartnersResult() {}

    private PartnersResult(Parcel in) {
        // Passes Partner.class so the helper can rebuild list elements as Partner; it must match
        // writeList.
        results = ParcelUtils.readList(in, Partner.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeList(dest, results);
    }

    public static final Parcelable.Creator<PartnersResult> CREATOR
            = new Parcelable.Creator<PartnersResult>() {
        public PartnersResult createFromParcel(Parcel in) {
            return new PartnersResult(in);
        }

        public PartnersResult[] newArray(int size) {
            return new PartnersResult[size];
        }
    };
}
