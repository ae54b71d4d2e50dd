/*
 * Holds an order's identifier, an optional total and an optional list of purchased product ids as
 * plain mutable fields. They are filled through one of three constructors or the setters and read
 * back unchanged through the getters. Any field a constructor does not take stays null.
 */
package com.adobe.target.mobile;

import androidx.annotation.Keep;

import java.math.BigDecimal;
import java.util.List;

@Keep
public class TargetOrder {
    private String id;
    private List<String> purchasedProductIds;
    private BigDecimal total;


    public TargetOrder(String id) {
        this.id = id;
    }


    public TargetOrder(String id, BigDecimal total) {
        this.id = id;
        this.total = total;
    }


    public TargetOrder(String id, BigDecimal total, List<String> purchasedProductIds) {
        this.id = id;
        this.total = total;
        // The list is stored by reference, so later changes the caller makes to it show through
        // getPurchasedProductIds.
        this.purchasedProductIds = purchasedProductIds;
    }


    public String getId() {
        return this.id;
    }


    public List<String> getPurchasedProductIds() {
        return this.purchasedProductIds;
    }


    public BigDecimal getTotal() {
        return this.total;
    }


    public void setId(String id) {
        this.id = id;
    }


    public void setPurchasedProductIds(List<String> purchasedProductIds) {
        this.purchasedProductIds = purchasedProductIds;
    }


    public void setTotal(BigDecimal total) {
        this.total = total;
    }
}
