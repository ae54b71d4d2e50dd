/*
 * Parcelable model for an offer's target: an ID plus a State, which Gson reads from the strings
 * "available" or "accepted". The parcel carries id first and then state, and both the reader and
 * the writer must keep that order.
 */
package com.fendatia.modules.offers.data.dao.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.main.core.contentful.annotation.ContentfulField;
import parcel.ParcelUtils;

public class Target implements Parcelable {

    public enum State {
        @SerializedName("available")
        AVAILABLE,
        @SerializedName("accepted")
        ACCEPTED
    }

    @ContentfulField
    public String id;

    @ContentfulField
    public State state;

    public Target(String id, State state) {
        this.id = id;
        this.state = state;
    }

    /**
     * Reads id, then state, mirroring writeToParcel. Swapping the order on either side would put
     * the values into the wrong fields.
     */
    private Target(Parcel in) {
        id = in.readString();
        state = ParcelUtils.readEnum(in, State.class);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        ParcelUtils.writeEnum(out, state);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Target> CREATOR = new Parcelable.Creator<Target>() {
        @Override
        public Target createFromParcel(Parcel in) {
            return new Target(in);
        }

        @Override
        public Target[] newArray(int size) {
            return new Target[size];
        }
    };
}
