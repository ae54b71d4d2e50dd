/*
 * Holds one tier of an offer's qualifier and award text and values, read from JSON through Gson
 * keys and carried inside Offer's parcel as a typed list. The four strings are written and read in
 * the same order: qualifierLong, qualifierValue, awardLong, awardValue.
 */
package com.fendatia.modules.offers.data.dao.request.NewOffers;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Tier implements Parcelable {
    @Expose
    @SerializedName("qualifierLong")
    private String qualifierLong;
    @Expose
    @SerializedName("qualifierValue")
    private String qualifierValue;
    @Expose
    @SerializedName("awardLong")
    private String awardLong;
    @Expose
    @SerializedName("awardValue")
    private String awardValue;

    /**
     * Reads the next four strings in the order writeToParcel wrote them; any change in order would
     * move values into the wrong fields. It is the only constructor declared.
     */
    protected Tier(Parcel in) {
        this.qualifierLong = in.readString();
        this.qualifierValue = in.readString();
        this.awardLong = in.readString();
        this.awardValue = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.qualifierLong);
        parcel.writeString(this.qualifierValue);
        parcel.writeString(this.awardLong);
        parcel.writeString(this.awardValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Offer's Parcel constructor passes this to createTypedArrayList to rebuild its tiers list, so
     * it must keep the name CREATOR.
     */
    public static final Parcelable.Creator<Tier> CREATOR = new Parcelable.Creator<Tier>() {
        @Override
        public Tier createFromParcel(Parcel parcel) {
            return new Tier(parcel);
        }

        @Override
        public Tier[] newArray(int i) {
            return new Tier[i];
        }
    };

    public String getAwardLong() {
        return awardLong;
    }

    public String getAwardValue() {
        return awardValue;
    }

    public String getQualifierLong() {
        return qualifierLong;
    }

    public String getQualifierValue() {
        return qualifierValue;
    }

    public void setAwardLong(String awardLong) {
        this.awardLong = awardLong;
    }

    public void setAwardValue(String awardValue) {
        this.awardValue = awardValue;
    }

    public void setQualifierLong(String qualifierLong) {
        this.qualifierLong = qualifierLong;
    }

    public void setQualifierValue(String qualifierValue) {
        this.qualifierValue = qualifierValue;
    }
}
