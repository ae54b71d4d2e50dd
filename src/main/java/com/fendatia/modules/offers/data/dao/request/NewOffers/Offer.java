/*
 * Models one offer as mapped from JSON through Gson's @Expose and @SerializedName keys, and makes
 * it Parcelable so it can pass between Android components. writeToParcel and the Parcel
 * constructor share one fixed field order, and any field added to one must be added at the same
 * position in the other. getSaveState and isOptinOfferSavedForFirstTime read the states list, and
 * getSaveState also writes to it, so calling it changes what getStates returns. experienceName and
 * activityName have no JSON key and are not in the parcel format, so they are set only through
 * their setters.
 */
package com.fendatia.modules.offers.data.dao.request.NewOffers;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import parcel.ParcelUtils;

public class Offer implements Parcelable {

    @Expose
    @SerializedName("qualifierShort")
    private String qualifierShort;
    @Expose
    @SerializedName("baseCashRedemption")
    private String baseCashRedemption;
    @Expose
    @SerializedName("offerType")
    private String offerType;
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("image")
    private Image image;

    @Expose
    @SerializedName("qualifier")
    private String qualifier;
    @Expose
    @SerializedName("partnerId")
    private String partnerId;
    @Expose
    @SerializedName("awardShort")
    private String awardShort;
    @Expose
    @SerializedName("startDate")
    private Date startDate;
    @Expose
    @SerializedName("endDate")
    private Date endDate;



    @Expose
    @SerializedName("awardType")
    private String awardType;
    @Expose
    @SerializedName("legalText")
    private String legalText;
    @Expose
    @SerializedName("massOffer")
    private Boolean massOffer;
    @Expose
    @SerializedName("description")
    private String description;



    /**
     * The three lists start null and stay null when the JSON lacks their keys, so
     * getFirstMechanism and getSaveState test for null before using them.
     */
    @Expose
    @SerializedName("tiers")
    private List<Tier> tiers = null;
    @Expose
    @SerializedName("mechanisms")
    private List<Mechanism> mechanisms = null;
    @Expose
    @SerializedName("states")
    private List<State> states = null;
    @Expose
    @SerializedName("promotionLabel")
    private String promotionLabel;
    
    private String experienceName;
    private String activityName;


    /**
     * Leaves every field at its default; Gson can use this constructor before it fills the exposed
     * fields.
     */
    public Offer() {
    }


    /**
     * Android looks up this static field by the name CREATOR when it rebuilds an Offer from a
     * parcel, including inside typed lists and readParcelable calls.
     */
    public static final Parcelable.Creator<Offer> CREATOR = new Parcelable.Creator<Offer>() {
        @Override
        public Offer createFromParcel(Parcel parcel) {
            return new Offer(parcel);
        }

        @Override
        public Offer[] newArray(int i) {
            return new Offer[i];
        }
    };

    /**
     * Returns null when mechanisms is null or empty.
     */
    public Mechanism getFirstMechanism() {
        if (null != mechanisms && !mechanisms.isEmpty()) {
            return mechanisms.get(0);
        } else {
            return null;
        }
    }

    /**
     * Returns the first state named SAVE, or creates one with value UNSAVED and adds it to states
     * so that later calls return that same object. The default State is built on every call but
     * discarded when a match is found. Example: a null states becomes a new one-element ArrayList
     * holding SAVE=UNSAVED, and an ArrayList [OPT_IN] becomes [OPT_IN, SAVE=UNSAVED].
     */
    public State getSaveState() {
        State saveState = new State(State.StateNameEnum.SAVE.name(), State.StateValueEnum.UNSAVED.name());
        if (null == states) {
            states = new ArrayList<>();
            states.add(saveState);

            return saveState;
        }

        for (State saved : states) {
            if (State.StateNameEnum.SAVE.name().equals(saved.getName())) {
                return saved;
            }
        }

        // add is called only on an ArrayList, because other List types, such as fixed-size or
        // unmodifiable lists passed to setStates, can throw UnsupportedOperationException;
        // otherwise states is replaced by a new list that holds just the save state, and the
        // earlier entries are no longer in it.
        if (states instanceof ArrayList) {
            states.add(saveState);
        } else {
            states = new ArrayList<>();
            states.add(saveState);
        }

        return saveState;

    }

    /**
     * True only when the first mechanism is OPT_IN and no OPT_IN state has a non-empty value.
     * states must be non-null when the first mechanism is OPT_IN, or this throws NullPointerException.
     */
    public boolean isOptinOfferSavedForFirstTime() {
        Mechanism mechanism = getFirstMechanism();
        if (mechanism != null && mechanism.getMechanismType() == Mechanism.MechanismType.OPT_IN) {
            // Example: states [OPT_IN with an empty value, SAVE] gives true, any OPT_IN state with
            // a non-empty value gives false, and an empty states list gives true.
            for (State state : this.states) {
                if (State.StateNameEnum.OPT_IN.name().equals(state.getName())) {
                    if (state.getValue() != null && !state.getValue().isEmpty()) {
                        return false;
                    }
                }
            }
        } else {
            return false;
        }

        return true;
    }

    /**
     * A parcel stores values without names, so a read that falls out of step with these writes
     * puts every later value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeTypedList records a null list as a marker that createTypedArrayList turns back into
        // null, so null and empty lists stay distinct after the round trip.
        parcel.writeTypedList(this.tiers);
        parcel.writeTypedList(this.mechanisms);
        parcel.writeTypedList(this.states);

        parcel.writeParcelable(this.image, flags);
        parcel.writeString(this.qualifierShort);
        parcel.writeString(this.baseCashRedemption);
        parcel.writeString(this.offerType);
        parcel.writeString(this.id);
        parcel.writeString(this.qualifier);
        parcel.writeString(this.partnerId);
        parcel.writeString(this.awardShort);

        ParcelUtils.writeDate(parcel, startDate);
        ParcelUtils.writeDate(parcel, endDate);
        parcel.writeString(this.awardType);
        parcel.writeString(this.legalText);

        // 0 = null, 1 = true, 2 = false
        parcel.writeByte((byte) (this.massOffer == null ? 0 : this.massOffer ? 1 : 2));
        parcel.writeString(this.description);
        parcel.writeString(this.promotionLabel);
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds an Offer from a parcel written by writeToParcel; it is reached through CREATOR.
     */
    protected Offer(Parcel in) {
        prepare();

        this.tiers = in.createTypedArrayList(Tier.CREATOR);
        this.mechanisms = in.createTypedArrayList(Mechanism.CREATOR);
        this.states = in.createTypedArrayList(State.CREATOR);
        // Image is read with its own class loader so that Image's CREATOR can be found.
        this.image = in.readParcelable(Image.class.getClassLoader());

        this.qualifierShort = in.readString();
        this.baseCashRedemption = in.readString();
        this.offerType = in.readString();
        this.id = in.readString();
        this.qualifier = in.readString();
        this.partnerId = in.readString();
        this.awardShort = in.readString();
        startDate = ParcelUtils.readDate(in);
        endDate = ParcelUtils.readDate(in);
        this.awardType = in.readString();
        this.legalText = in.readString();

        byte tmpMassOffer = in.readByte();
        // Example: byte 0 gives null, 1 gives true, and 2, like any other non-zero byte, gives
        // false.
        this.massOffer = tmpMassOffer == 0 ? null : tmpMassOffer == 1;
        this.description = in.readString();
        this.promotionLabel = in.readString();
    }

    /**
     * Clears the three lists; the reads that follow in the Parcel constructor assign each of them
     * again.
     */
    private void prepare() {
        this.tiers = null;
        this.mechanisms = null;
        this.states = null;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getAwardShort() {
        return awardShort;
    }

    public String getAwardType() {
        return awardType;
    }

    public String getBaseCashRedemption() {
        return baseCashRedemption;
    }

    public String getDescription() {
        return description;
    }

    public Date getEndDate() {
        return endDate;
    }

    public String getExperienceName() {
        return experienceName;
    }

    public String getId() {
        return id;
    }

    public Image getImage() {
        return image;
    }

    public String getLegalText() {
        return legalText;
    }

    /**
     * Can be null when the JSON omitted massOffer or the parcel held byte 0.
     */
    public Boolean getMassOffer() {
        return massOffer;
    }

    public List<Mechanism> getMechanisms() {
        return mechanisms;
    }

    public String getOfferType() {
        return offerType;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPromotionLabel() {
        return promotionLabel;
    }

    public String getQualifier() {
        return qualifier;
    }

    public String getQualifierShort() {
        return qualifierShort;
    }

    public Date getStartDate() {
        return startDate;
    }

    /**
     * Returns the live list, which getSaveState may have extended or replaced.
     */
    public List<State> getStates() {
        return states;
    }

    public List<Tier> getTiers() {
        return tiers;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setAwardShort(String awardShort) {
        this.awardShort = awardShort;
    }

    public void setAwardType(String awardType) {
        this.awardType = awardType;
    }

    public void setBaseCashRedemption(String baseCashRedemption) {
        this.baseCashRedemption = baseCashRedemption;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setExperienceName(String experienceName) {
        this.experienceName = experienceName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public void setLegalText(String legalText) {
        this.legalText = legalText;
    }

    public void setMassOffer(Boolean massOffer) {
        this.massOffer = massOffer;
    }

    public void setMechanisms(List<Mechanism> mechanisms) {
        this.mechanisms = mechanisms;
    }

    public void setOfferType(String offerType) {
        this.offerType = offerType;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setPromotionLabel(String promotionLabel) {
        this.promotionLabel = promotionLabel;
    }

    public void setQualifier(String qualifier) {
        this.qualifier = qualifier;
    }

    public void setQualifierShort(String qualifierShort) {
        this.qualifierShort = qualifierShort;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setStates(List<State> states) {
        this.states = states;
    }

    public void setTiers(List<Tier> tiers) {
        this.tiers = tiers;
    }
}
