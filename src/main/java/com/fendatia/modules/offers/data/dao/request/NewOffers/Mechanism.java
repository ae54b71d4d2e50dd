/*
 * Describes how an offer is redeemed: a mechanism type plus an optional value and label. Gson
 * fills it from JSON using the SerializedName keys. It parcels its three fields in a fixed order,
 * and the enum goes through ParcelUtils.
 */
package com.fendatia.modules.offers.data.dao.request.NewOffers;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import parcel.ParcelUtils;

public class Mechanism implements Parcelable {

    @SerializedName("mechanismType")
    @Expose
    private MechanismType mechanismType;
    @SerializedName("mechanismValue")
    @Expose
    private String mechanismValue;
    @SerializedName("mechanismLabel")
    @Expose
    private String mechanismLabel;

    /**
     * Only the type is set here; value and label stay null until their setters run or JSON
     * supplies them.
     */
    public Mechanism(MechanismType mechanismType) {
        this.mechanismType = mechanismType;
    }

    public String getMechanismLabel() {
        return mechanismLabel;
    }

    public void setMechanismLabel(String mechanismLabel) {
        this.mechanismLabel = mechanismLabel;
    }

    public MechanismType getMechanismType() {
        return mechanismType;
    }

    public void setMechanismType(MechanismType mechanismType) {
        this.mechanismType = mechanismType;
    }

    public String getMechanismValue() {
        return mechanismValue;
    }

    public void setMechanismValue(String mechanismValue) {
        this.mechanismValue = mechanismValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order is type, value, label, and the Parcel constructor must read them in the same
        // sequence.
        ParcelUtils.writeEnum(parcel, this.mechanismType);
        parcel.writeString(this.mechanismValue);
        parcel.writeString(this.mechanismLabel);
    }

    protected Mechanism(Parcel in) {
        this.mechanismType = ParcelUtils.readEnum(in, MechanismType.class);
        this.mechanismValue = in.readString();
        this.mechanismLabel = in.readString();
    }

    public static final Parcelable.Creator<Mechanism> CREATOR = new Parcelable.Creator<Mechanism>() {
        @Override public Mechanism createFromParcel(Parcel source) {
            return new Mechanism(source);
        }

        @Override public Mechanism[] newArray(int size) {
            return new Mechanism[size];
        }
    };

    /**
     * JSON strings map to constants through SerializedName, e.g. "load+go" becomes LOAD_AND_GO and
     * "barcodeCODE128" becomes BARCODE_CODE128.
     */
    public enum MechanismType {
        @SerializedName("plu")
        PLU,

        @SerializedName("couponCode")
        COUPON_CODE,

        @SerializedName("barcodeUPC")
        BARCODE_UPC,

        @SerializedName("barcodeEAN")
        BARCODE_EAN,

        @SerializedName("barcodeCODE128")
        BARCODE_CODE128,

        @SerializedName("barcodeCODE39")
        BARCODE_CODE39,

        @SerializedName("load+go")
        LOAD_AND_GO,

        @SerializedName("noAction")
        NO_ACTION,

        @SerializedName("noIntent")
        NO_INTENT,

        @SerializedName("button")
        BUTTON,

        @SerializedName("optIn")
        OPT_IN
    }
}
