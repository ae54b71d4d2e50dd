/*
 * Carries one image path. Gson fills it from the JSON key path; Expose includes it when Gson is
 * set up to honour that annotation. CREATOR rebuilds it from a parcel.
 */
package com.fendatia.modules.offers.data.dao.request.NewOffers;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An offer's picture: the address of the image file.
 */
public class Image implements Parcelable {
    @Expose
    @SerializedName("path")
    private String path;

    public Image(String path) {
        this.path = path;
    }

    protected Image(Parcel in) {
        // Reads back the single string that writeToParcel writes; a null path survives the round
        // trip.
        path = in.readString();
    }

    public String getPath() {
        return path;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
