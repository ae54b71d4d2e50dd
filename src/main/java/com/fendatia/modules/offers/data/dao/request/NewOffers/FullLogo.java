/*
 * Logo record with a file and a title, built from JSON or from a File, and Parcelable for passing
 * between components.
 */
package com.fendatia.modules.offers.data.dao.request.NewOffers;

import com.fendatia.modules.partners.data.dao.result.File;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FullLogo implements Parcelable {
    @SerializedName("file")
    @Expose
    private File file;
    @SerializedName("title")
    @Expose
    private String title;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Sets only the file; the title stays null until setTitle or JSON supplies it.
     */
    public FullLogo(File file) {
        this.file = file;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The title is written before the file, and the Parcel constructor reads them back in that
        // same order.
        parcel.writeString(this.title);
        parcel.writeParcelable(this.file, flags);
    }

    protected FullLogo(Parcel in) {
        this.title = in.readString();
        this.file = (File) in.readParcelable(File.class.getClassLoader());
    }

    public static final Parcelable.Creator<FullLogo> CREATOR = new Parcelable.Creator<FullLogo>() {
        @Override public FullLogo createFromParcel(Parcel source) {
            return new FullLogo(source);
        }

        @Override public FullLogo[] newArray(int size) {
            return new FullLogo[size];
        }
    };
}
