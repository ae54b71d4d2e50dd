/*
 * A flat set of string fields for one analytics event request, covering the interaction,
 * notification, purchase, collector, partner, app context and offer details. Every field is a
 * String, including numeric-looking ones such as latitude, quantity, offerPosition and cashValue,
 * so callers must format values before setting them. Any field left unset stays null.
 */
package com.fendatia.modules.analytics.data.dao.request;

public class AnalyticsData {
    public String interaction;
    public String timestamp;
    public String date;
    public String contentContainerId;
    public String contentContainerMessage;
    public String category;
    public String notificationID;
    public String notificationMessage;
    public String userSelection;
    public String latitude;
    public String longitude;
    public String pushOptin;
    public String deviceModel;
    public String errorMessageType;
    public String errorMessage;
    public String dranotoType;
    public String dateOfPurchase;
    public String dranotoID;
    public String value;
    public String productID;
    public String location;
    public String orderID;
    public String quantity;
    public String collectorLogin;
    public String collectorTier;
    public String language;
    public String collectorNumber;
    public String collectorGUID;
    public String partnerID;
    public String partnerName;
    public String partnerCode;
    public String awardType;
    public String locationMethod;

    /**
     * From here the fields describe app and session context: A/B variant, app name and version,
     * environment, auth scope and type.
     */
    public String abVariant;
    public String appName;
    public String environment;
    public String appVersion;
    public String authScope;
    public String type;

    /**
     * From here the fields describe an offer and the screen it was shown on.
     */
    public String aemPath;
    public String offerID;
    public String offerSkootID;
    public String offerDSI;
    public String offerType;
    public String offerContext;
    public String massOffer;
    public String offerDescription;
    public String promotionDetails;
    public String isPromotion;
    public String promotionLabel;
    public String offerPosition;
    public String deviceOS;
    public String screenName;
    public String offerTargetID;
    public String cashValue;

}
