/*
 * Holds an offer state's name and value as plain strings, set by Gson from the JSON keys name and
 * value. The nested enums name the expected names and values, but the fields are never checked
 * against them. setValue changes a state in place, for example from SAVED to UNSAVED.
 */
package com.fendatia.modules.offers.data.dao.request.NewOffers;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One named state of an offer for the member, e.g. SAVE = SAVED (on the card) or UNSAVED.
 */
public class State implements Parcelable {

    public enum StateNameEnum { SAVE, OPT_IN }

    public enum StateValueEnum { SAVED, UNSAVED, OPTED_IN }

    @SerializedName("name")
    private String name;

    @SerializedName("value")
    private String value;

    public State(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    protected State(Parcel in) {
        // Fields are read in the order writeToParcel writes them, name then value; changing one
        // order without the other swaps the two.
        name = in.readString();
        value = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<State> CREATOR = new Creator<State>() {
        @Override
        public State createFromParcel(Parcel in) {
            return new State(in);
        }

        @Override
        public State[] newArray(int size) {
            return new State[size];
        }
    };
}
