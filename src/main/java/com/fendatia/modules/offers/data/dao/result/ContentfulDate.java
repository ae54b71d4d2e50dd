/*
 * Wraps a single Date so it can travel inside an Android Parcel. Writing and reading both delegate
 * to ParcelUtils, and the private parcel constructor reads back exactly what writeToParcel wrote.
 * CREATOR is the entry point Android uses to rebuild instances from a parcel.
 */
package com.fendatia.modules.offers.data.dao.result;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import parcel.ParcelUtils;

/**
 * Parcelable wrapper around a Contentful date.
 */
public class ContentfulDate implements Parcelable {

    public Date date;

    public ContentfulDate(Date date){
        this.date = date;
    }

    /**
     * Used only by CREATOR; it must read the date with the ParcelUtils call that matches
     * writeDate.
     */
    private ContentfulDate(Parcel in){
        date = ParcelUtils.readDate(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeDate(dest, date);
    }

    public static final Parcelable.Creator<ContentfulDate> CREATOR
            = new Parcelable.Creator<ContentfulDate>() {
        public ContentfulDate createFromParcel(Parcel in) {
            return new ContentfulDate(in);
        }

        public ContentfulDate[] newArray(int size) {
            return new ContentfulDate[size];
        }
    };
}
