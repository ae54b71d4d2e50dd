/*
 * Offer detail block holding an image and an optional size, filled from JSON and passed between
 * Android components as a Parcelable.
 */
package com.fendatia.modules.offers.data.dao.request.NewOffers;

import com.fendatia.modules.partners.data.dao.result.Image;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Details implements Parcelable {
    @SerializedName("image")
    @Expose
    private Image image;
    @SerializedName("size")
    @Expose
    private Integer size;

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.image, flags);
        // A presence byte comes before the int so that null survives the round trip: a size of 5
        // writes 1 then 5, while null writes only 0.
        if (this.size == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(this.size);
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; changing one side without the
     * other misreads the parcel.
     */
    protected Details(Parcel in) {
        this.image = (Image) in.readParcelable(Image.class.getClassLoader());
        if (in.readByte() == 0) {
            this.size = null;
        } else {
            this.size = Integer.valueOf(in.readInt());
        }
    }

    public static final Parcelable.Creator<Details> CREATOR = new Parcelable.Creator<Details>() {
        @Override public Details createFromParcel(Parcel source) {
            return new Details(source);
        }

        @Override public Details[] newArray(int size) {
            return new Details[size];
        }
    };
}
