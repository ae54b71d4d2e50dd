/*
 * Data model for one offer, read from JSON through Gson and passed between Android components as a
 * Parcelable. Enum constants are matched to their JSON strings by @SerializedName, so a payload
 * value of "load+go" becomes MechanismType.LOAD_AND_GO. The private Parcel constructor and
 * writeToParcel form a pair that must move every field in one fixed sequence, and CREATOR is how
 * Android rebuilds an Offer from a Parcel.
 */
package com.fendatia.modules.offers.data.dao.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.fendatia.modules.partners.data.dao.result.Image;
import com.google.gson.annotations.SerializedName;

import app.main.core.contentful.annotation.ContentfulField;
import app.main.core.contentful.annotation.ContentfulRelation;
import parcel.ParcelUtils;

import java.util.List;

public class Offer implements Parcelable {

    /**
     * Barcode symbologies. The lowercase strings are the JSON values, and Gson leaves the field
     * null for a string that matches none of them.
     */
    public enum BarcodeType {
        @SerializedName("upc")
        UPC,
        @SerializedName("ean")
        EAN,
        @SerializedName("code128")
        CODE128,
        @SerializedName("code39")
        CODE39
    }

    /**
     * Ways an offer is acted on. Gson maps each JSON string, such as "couponCode" or "noAction",
     * to the constant below it.
     */
    public enum MechanismType {
        @SerializedName("plu")
        PLU,
        @SerializedName("couponCode")
        COUPON_CODE,
        @SerializedName("barcode")
        BARCODE,
        @SerializedName("load+go")
        LOAD_AND_GO,
        @SerializedName("noAction")
        NO_ACTION,
        @SerializedName("noIntent")
        NO_INTENT,
        @SerializedName("button")
        BUTTON
    }

    @ContentfulField
    public String id;

    public String description;

    @ContentfulField
    public String qualifierShort;

    @ContentfulField
    public String awardShort;

    @ContentfulField
    public ContentfulDate startDate;

    @ContentfulField
    public ContentfulDate endDate;

    @ContentfulField
    public Image image;

    @ContentfulField
    public String termsAndCond;

    @ContentfulField
    public String partnerId;

    @ContentfulField
    public MechanismType mechanismType;

    public String mechanismValue;

    @ContentfulField
    public Target target;

    public Offer.BarcodeType barcodeType;

    @ContentfulRelation
    public List<Redemption> redemption;

    public String dsi;

    public String skootId;

    public String buttonTitle;

    public List<String> labels;

    public Boolean massOffer;

    public String offerType;

    public String awardType;

    /**
     * Public no-argument constructor, which Gson uses when present to create an instance before
     * filling its fields.
     */
    public Offer() {}

    /**
     * A Parcel is read back sequentially, so these reads must follow writeToParcel field for
     * field. Adding or moving a field on only one side shifts every later value onto the wrong
     * field.
     */
    private Offer(Parcel in) {
        id = in.readString();
        description = in.readString();
        qualifierShort = in.readString();
        awardShort = in.readString();
        // Nested Parcelables need a class loader to find their CREATOR, so each one uses the
        // loader of its own class.
        startDate = in.readParcelable(ContentfulDate.class.getClassLoader());
        endDate = in.readParcelable(ContentfulDate.class.getClassLoader());
        image = in.readParcelable(Image.class.getClassLoader());
        termsAndCond = in.readString();
        partnerId = in.readString();
        mechanismType = ParcelUtils.readEnum(in, MechanismType.class);
        mechanismValue = in.readString();
        target = in.readParcelable(Target.class.getClassLoader());
        barcodeType = ParcelUtils.readEnum(in, BarcodeType.class);
        redemption = ParcelUtils.readList(in, Redemption.class);
        dsi = in.readString();
        skootId = in.readString();
        buttonTitle = in.readString();
        labels = ParcelUtils.readList(in, String.class);

        // 0 = null, 1 = true, anything else = false
        byte byteValue = in.readByte();
        massOffer = (byteValue == 0) ? null : (byteValue == 1);
        offerType = in.readString();
        awardType = in.readString();
    }

    /**
     * Writes in exactly the order the Parcel constructor reads.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(description);
        out.writeString(qualifierShort);
        out.writeString(awardShort);
        out.writeParcelable(startDate, flags);
        out.writeParcelable(endDate, flags);
        out.writeParcelable(image, flags);
        out.writeString(termsAndCond);
        out.writeString(partnerId);
        ParcelUtils.writeEnum(out, mechanismType);
        out.writeString(mechanismValue);
        out.writeParcelable(target, flags);
        ParcelUtils.writeEnum(out, barcodeType);
        ParcelUtils.writeList(out, redemption);
        out.writeString(dsi);
        out.writeString(skootId);
        out.writeString(buttonTitle);
        ParcelUtils.writeList(out, labels);
        // Packs the Boolean into one byte so that null survives: null writes 0, TRUE writes 1 and
        // FALSE writes 2. The reader turns 2 back into false because it is neither 0 nor 1.
        out.writeByte((byte) (massOffer == null ? 0 : massOffer ? 1 : 2));
        out.writeString(offerType);
        out.writeString(awardType);
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    /**
     * Android calls this to unparcel Offers; createFromParcel delegates to the private Parcel
     * constructor.
     */
    public static final Parcelable.Creator<Offer> CREATOR = new Parcelable.Creator<Offer>() {
        @Override
        public Offer createFromParcel(Parcel in) {
            return new Offer(in);
        }

        @Override
        public Offer[] newArray(int size) {
            return new Offer[size];
        }
    };
}
