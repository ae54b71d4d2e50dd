package com.adobe.target.mobile;

import androidx.annotation.Keep;

/**
 * Holds a product id and an optional category id. The one-argument constructor leaves categoryId
 * null.
 */
@Keep
public class TargetProduct {
    private String id;
    private String categoryId;


    public TargetProduct(String paramString) {
        this.id = paramString;
    }


    public TargetProduct(String paramString1, String paramString2) {
        this.id = paramString1;
        this.categoryId = paramString2;
    }


    public String getCategoryId() {
        return this.categoryId;
    }


    public String getId() {
        return this.id;
    }


    public void setCategoryId(String paramString) {
        this.categoryId = paramString;
    }


    public void setId(String paramString) {
        this.id = paramString;
    }
}
