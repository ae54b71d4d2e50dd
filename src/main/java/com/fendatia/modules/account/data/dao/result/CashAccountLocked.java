/*
 * Wraps a single flag saying whether cash redemption is locked, as a Parcelable so it can travel
 * between Android components. The flag is written and read through the ParcelUtils helpers, so
 * writeToParcel and the Parcel constructor have to stay paired.
 */
package com.fendatia.modules.account.data.dao.result;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelUtils;

public class CashAccountLocked implements Parcelable {

    public boolean cashRedemptionLocked;

    public CashAccountLocked(boolean cashRedemptionLocked) {
        this.cashRedemptionLocked = cashRedemptionLocked;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must use the helper that matches ParcelUtils.readBoolean in the Parcel constructor, or
        // the value read back will not match the value written.
        ParcelUtils.writeBoolean(dest, this.cashRedemptionLocked);
    }

    public CashAccountLocked(Parcel in) {
        this.cashRedemptionLocked = ParcelUtils.readBoolean(in);
    }

    public static final Parcelable.Creator<CashAccountLocked> CREATOR = new Parcelable.Creator<CashAccountLocked>() {
        @Override
        public CashAccountLocked createFromParcel(Parcel source) {
            return new CashAccountLocked(source);
        }

        @Override
        public CashAccountLocked[] newArray(int size) {
            return new CashAccountLocked[size];
        }
    };
}
