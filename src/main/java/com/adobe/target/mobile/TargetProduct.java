/*
 * Holds a product identifier and an optional category identifier as mutable fields; the
 * one-argument constructor leaves the category null, and the getters return exactly what was
 * stored.
 */
package com.adobe.target.mobile;

import androidx.annotation.Keep;

@Keep
public class TargetProduct {
    private String id;
    private String categoryId;


    public TargetProduct(String id) {
        this.id = id;
    }


    public TargetProduct(String id, String categoryId) {
        this.id = id;
        this.categoryId = categoryId;
    }


    public String getCategoryId() {
        return this.categoryId;
    }


    public String getId() {
        return this.id;
    }


    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }


    public void setId(String id) {
        this.id = id;
    }
}
