/*
 * Holds the identifiers for a view delivery: tntId, a marketing cloud visitor id, a third-party
 * id, a key and a list of customer-id maps. It also reports whether none of them carries a value.
 */
package com.adobe.target.mobile.networking.model;

import androidx.annotation.Keep;

import com.adobe.target.mobile.util.Utils;

import java.util.List;
import java.util.Map;

@SuppressWarnings("unused")
@Keep
public class ViewDeliveryId {
    /**
     * Each list entry is its own string map; nothing here fixes which keys they hold.
     */
    private List<Map<String, String>> customerIds;
    private String key;
    private String marketingCloudVisitorId;
    private String thirdPartyId;
    private String tntId;

    public List<Map<String, String>> getCustomerIds() {
        return customerIds;
    }

    public String getKey() {
        return key;
    }

    public String getMarketingCloudVisitorId() {
        return marketingCloudVisitorId;
    }

    public String getThirdPartyId() {
        return thirdPartyId;
    }

    public String getTntId() {
        return tntId;
    }

    /**
     * Check whether none of the ids of the view delivery ID are set
     * @return boolean
     */
    public boolean isEmpty() {
        // Returns true only when Utils.isEmpty accepts all five fields; evaluation stops at the
        // first non-empty one. Example: with only thirdPartyId set, the third check fails and the
        // result is false.
        return Utils.isEmpty(tntId) && Utils.isEmpty(marketingCloudVisitorId) && Utils.isEmpty(thirdPartyId) &&
                Utils.isEmpty(key) && Utils.isEmpty(customerIds);
    }

    public void setCustomerIds(List<Map<String, String>> customerIds) {
        this.customerIds = customerIds;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMarketingCloudVisitorId(String marketingCloudVisitorId) {
        this.marketingCloudVisitorId = marketingCloudVisitorId;
    }

    public void setThirdPartyId(String thirdPartyId) {
        this.thirdPartyId = thirdPartyId;
    }

    public void setTntId(String tntId) {
        this.tntId = tntId;
    }

}
