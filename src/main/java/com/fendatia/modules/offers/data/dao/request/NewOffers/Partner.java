/*
 * Models a partner read from JSON through Gson keys and carried between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor share one field order, from numberOfOffers
 * through closestLocation, and clone runs an instance through that format to build a separate
 * copy. Several JSON keys start with a capital letter (PartnerName, PartnerId, NumberOfOffers,
 * ClosestLocation) while the others do not, and each must match the payload exactly.
 */
package com.fendatia.modules.offers.data.dao.request.NewOffers;

import android.os.Parcel;
import android.os.Parcelable;

import com.fendatia.modules.partners.data.dao.result.PartnerClosestLocation;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Partner implements Parcelable {

    @Expose
    @SerializedName("sponsorCodes")
    private List<String> sponsorCodes = null;
    @Expose
    @SerializedName("fullLogo")
    private List<FullLogo> fullLogo = null;
    @SerializedName("PartnerName")
    @Expose
    private String partnerName;
    @SerializedName("PartnerId")
    @Expose
    private String partnerId;
    /**
     * Primitive, so a missing NumberOfOffers key leaves it at 0.
     */
    @SerializedName("NumberOfOffers")
    @Expose
    private int numberOfOffers;
    @Expose
    @SerializedName("baseEarnRate")
    private String baseEarnRate;
    @Expose
    @SerializedName("type")
    private List<String> type = null;
    @Expose
    @SerializedName("maxCashMiles")

    private String maxCashMiles;
    @Expose
    @SerializedName("terms")

    private String terms;

    @Expose
    @SerializedName("ClosestLocation")
    public PartnerClosestLocation closestLocation;


    public enum Type {
        CASH,
        DREAM,
        FI
    }

    /**
     * Sets only partnerId; every other field keeps its default of null or 0.
     */
    public Partner(String partnerId) {
        this.partnerId = partnerId;
    }

    /**
     * Copies source by writing it with writeValue, which records the class before the fields. It
     * then rewinds to position 0 so readValue starts at the first byte, and reads the copy back
     * through CREATOR. The parcel is recycled only after the read, since recycling returns it to a
     * pool for reuse. Only parcelled fields are copied, and the lists in the copy are new objects.
     */
    public static Partner clone(Partner source){
        Parcel parcel = Parcel.obtain();
        parcel.writeValue(source);
        parcel.setDataPosition(0);
        Partner clone = (Partner) parcel.readValue(Partner.class.getClassLoader());
        parcel.recycle();
        return clone;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here must match the Parcel constructor read for read; writeStringList and
        // writeTypedList keep a null list as null on the reading side.
        dest.writeInt(this.numberOfOffers);
        dest.writeString(this.partnerId);
        dest.writeString(this.partnerName);
        dest.writeString(this.baseEarnRate);
        dest.writeStringList(this.sponsorCodes);
        dest.writeString(this.maxCashMiles);
        dest.writeString(this.terms);
        dest.writeTypedList(this.fullLogo);
        dest.writeStringList(this.type);

        dest.writeParcelable(this.closestLocation, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected Partner(Parcel in) {
        this.numberOfOffers = in.readInt();
        this.partnerId = in.readString();
        this.partnerName = in.readString();
        this.baseEarnRate = in.readString();
        this.sponsorCodes = in.createStringArrayList();
        this.maxCashMiles = in.readString();
        this.terms = in.readString();
        this.fullLogo = in.createTypedArrayList(FullLogo.CREATOR);
        this.type = in.createStringArrayList();

        // Read with PartnerClosestLocation's class loader so that its CREATOR can be found; it
        // comes last because it was written last.
        this.closestLocation = in.readParcelable(PartnerClosestLocation.class.getClassLoader());
    }

    public static final Creator<Partner> CREATOR = new Creator<Partner>() {
        @Override
        public Partner createFromParcel(Parcel source) {
            return new Partner(source);
        }

        @Override
        public Partner[] newArray(int size) {
            return new Partner[size];
        }
    };

    public String getBaseEarnRate() {
        return baseEarnRate;
    }

    public List<FullLogo> getFullLogo() {
        return fullLogo;
    }

    public String getMaxCashMiles() {
        return maxCashMiles;
    }

    /**
     * Boxes the primitive, so it never returns null.
     */
    public Integer getNumberOfOffers() {
        return numberOfOffers;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public List<String> getSponsorCodes() {
        return sponsorCodes;
    }

    public String getTerms() {
        return terms;
    }

    public List<String> getType() {
        return type;
    }


    public void setBaseEarnRate(String baseEarnRate) {
        this.baseEarnRate = baseEarnRate;
    }

    public void setFullLogo(List<FullLogo> fullLogo) {
        this.fullLogo = fullLogo;
    }

    public void setMaxCashMiles(String maxCashMiles) {
        this.maxCashMiles = maxCashMiles;
    }

    /**
     * Unboxes its argument, so passing null throws NullPointerException.
     */
    public void setNumberOfOffers(Integer numberOfOffers) {
        this.numberOfOffers = numberOfOffers;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public void setSponsorCodes(List<String> sponsorCodes) {
        this.sponsorCodes = sponsorCodes;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    public void setType(List<String> type) {
        this.type = type;
    }
}
