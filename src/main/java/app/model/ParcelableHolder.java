/*
 * Pairs a label with a list of FilterOption values and makes the holder Parcelable.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.screens.FilterOption;

/**
 * Parcelable holder in which only the label is written to the parcel; the items are not preserved.
 */
public class ParcelableHolder implements Parcelable {

    public ArrayList<FilterOption> items = new ArrayList<>();
    public String label;

    public ParcelableHolder() {
    }

    /**
     * A holder read from a parcel gets its list from the field initializer, so items is empty, not
     * null.
     */
    public ParcelableHolder(Parcel in) {
        label = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // One string is written and the Parcel constructor reads exactly one back; the two must
        // change together.
        dest.writeString(label);
    }

    /**
     * The Parcelable framework uses CREATOR to rebuild holders and arrays of them.
     */
    public static final Creator<ParcelableHolder> CREATOR = new Creator<ParcelableHolder>() {
        @Override
        public ParcelableHolder createFromParcel(Parcel in) {
            return new ParcelableHolder(in);
        }

        @Override
        public ParcelableHolder[] newArray(int size) {
            return new ParcelableHolder[size];
        }
    };
}
