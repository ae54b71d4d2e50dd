/*
 * Partner record that Android can parcel, holding display data, logos, sponsor codes, an optional
 * closest location and offer paging counts. writeToParcel and the protected parcel constructor
 * must walk the twelve fields in the same order and with matching read and write calls. clone
 * builds on that pair, copying a partner by writing it to a scratch parcel and reading it back.
 * Nested values are carried through their own Parcelable code: Image lists through Image.CREATOR
 * and closestLocation through PartnerClosestLocation.
 */
package com.fendatia.modules.partners.data.dao.result;

import annotations.RequiredField;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Partner implements Parcelable {

    public String id;

    @RequiredField
    public String name;
    public String baseEarnRate;

    public List<String> type;
    public List<Image> fullLogo;

    public String maxCashMiles;
    public List<String> sponsorCodes;
    public PartnerClosestLocation closestLocation;

    public int totalOffersCount;
    public int offersOffset;
    public int offersLimit;

    public String terms;

    /**
     * No code here reads or writes this enum; type holds plain strings.
     */
    public enum Type {
        CASH,
        DREAM,
        FI;

    }

    public Partner(String id) {
        this.id = id;
    }

    /**
     * Copies a partner by running it through a parcel, so lists and nested parcelables come back
     * as new objects. writeValue stores a type tag and the class name before the data, and
     * readValue uses them with the given class loader to find CREATOR.
     */
    public static Partner clone(Partner partner) {
        Parcel p = Parcel.obtain();
        p.writeValue(partner);
        // Moves back to the start; without it readValue would begin after the written data.
        p.setDataPosition(0);
        Partner copy = (Partner) p.readValue(Partner.class.getClassLoader());
        // Returns the parcel to the system pool once the copy has been read.
        p.recycle();
        return copy;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the wire format that Partner(Parcel) reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(baseEarnRate);
        dest.writeStringList(type);
        dest.writeTypedList(fullLogo);
        dest.writeString(maxCashMiles);
        dest.writeStringList(sponsorCodes);
        dest.writeParcelable(closestLocation, flags);
        dest.writeInt(totalOffersCount);
        dest.writeInt(offersOffset);
        dest.writeInt(offersLimit);
        dest.writeString(terms);
    }

    protected Partner(Parcel in) {
        id = in.readString();
        name = in.readString();
        baseEarnRate = in.readString();
        type = in.createStringArrayList();
        fullLogo = in.createTypedArrayList(Image.CREATOR);
        maxCashMiles = in.readString();
        sponsorCodes = in.createStringArrayList();
        // The class loader lets readParcelable resolve the class name that writeParcelable stored.
        closestLocation = in.readParcelable(PartnerClosestLocation.class.getClassLoader());
        totalOffersCount = in.readInt();
        offersOffset = in.readInt();
        offersLimit = in.readInt();
        terms = in.readString();
    }

    public static final Creator<Partner> CREATOR = new Creator<Partner>() {
        @Override
        public Partner createFromParcel(Parcel in) {
            return new Partner(in);
        }

        @Override
        public Partner[] newArray(int size) {
            return new Partner[size];
        }
    };
}
