/*
 * Holds the mobile SDK configuration as read by Gson, where each setting can arrive either as a
 * nested object or as a flat dotted key. The org and client-code getters prefer the nested object
 * whenever the input had one and fall back to the flat key, and isValidConfig combines their
 * results.
 */
package com.adobe.target.mobile.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class ADBMobileConfig {
    @SerializedName("experienceCloud")
    private ExperienceCloudConfig experienceCloud;
    /**
     * Gson matches this dotted name as one literal top-level key, not as a path into
     * experienceCloud.
     */
    @SerializedName("experienceCloud.org")
    private String experienceCloudOrg;
    @SerializedName("marketingCloud")
    private MarketingCloudConfig marketingCloud;
    @SerializedName("marketingCloud.org")
    private String marketingCloudOrg;
    @SerializedName("target")
    private TargetConfig target;
    @SerializedName("target.clientCode")
    private String targetClientCode;

    public class ExperienceCloudConfig {
        public String getOrg() {
            throw null;
        }
    }

    public class MarketingCloudConfig {
        public String getOrg() {
            throw null;
        }
    }

    public class TargetConfig {
        public String getClientCode() {
            throw null;
        }
    }

    public ADBMobileConfig() {

    }

    public ExperienceCloudConfig getExperienceCloud() {
        return experienceCloud;
    }

    public String getExperienceCloudOrg() {
        if (experienceCloud != null) {
            return experienceCloud.getOrg();
        }
        return experienceCloudOrg;
    }

    public MarketingCloudConfig getMarketingCloud() {
        return marketingCloud;
    }

    public String getMarketingCloudOrg() {
        if (marketingCloud != null) {
            return marketingCloud.getOrg();
        }
        return marketingCloudOrg;
    }

    public TargetConfig getTarget() {
        return target;
    }

    public String getTargetClientCode() {
        if (target != null) {
            return target.getClientCode();
        }
        return targetClientCode;
    }

    /**
     * True when either cloud org and the Target client code resolve non-null; e.g. only
     * marketingCloud.org and target.clientCode set gives true, while a client code alone gives
     * false.
     */
    public boolean isValidConfig() {
        return ((getExperienceCloudOrg() != null || getMarketingCloudOrg() != null) && getTargetClientCode() != null);
    }

}
