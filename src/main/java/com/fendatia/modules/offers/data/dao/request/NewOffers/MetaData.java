/*
 * Metadata for an offers response: the activity and experience names, applied filters, partners,
 * sort, and total counts. It is a plain Gson-mapped bean with getters and setters and no
 * parceling.
 */
package com.fendatia.modules.offers.data.dao.request.NewOffers;

import com.fendatia.modules.offers.data.dao.request.Filter;
import com.fendatia.modules.offers.data.dao.request.Sort;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MetaData {

    @SerializedName("activityName")
    @Expose
    private String activityName;
    @SerializedName("experienceName")
    @Expose
    private String experienceName;
    /**
     * The lists start as null, so a response without these arrays leaves them null rather than
     * empty, and callers must check before iterating.
     */
    @SerializedName("filters")
    @Expose
    private List<Filter> filters = null;
    @SerializedName("partners")
    @Expose
    private List<Partner> partners = null;
    @SerializedName("sort")
    @Expose
    private Sort sort;
    /**
     * The counts are boxed Integers, so a missing count stays null instead of becoming 0, and
     * unboxing one without a check throws.
     */
    @SerializedName("totalOffers")
    @Expose
    private Integer totalOffers;
    @SerializedName("totalPartners")
    @Expose
    private Integer totalPartners;

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getExperienceName() {
        return experienceName;
    }

    public void setExperienceName(String experienceName) {
        this.experienceName = experienceName;
    }

    public List<Filter> getFilters() {
        return filters;
    }

    public void setFilters(List<Filter> filters) {
        this.filters = filters;
    }

    public List<Partner> getPartners() {
        return partners;
    }

    public void setPartners(List<Partner> partners) {
        this.partners = partners;
    }

    public Sort getSort() {
        return sort;
    }

    public void setSort(Sort sort) {
        this.sort = sort;
    }

    public Integer getTotalOffers() {
        return totalOffers;
    }

    public void setTotalOffers(Integer totalOffers) {
        this.totalOffers = totalOffers;
    }

    public Integer getTotalPartners() {
        return totalPartners;
    }

    public void setTotalPartners(Integer totalPartners) {
        this.totalPartners = totalPartners;
    }
}
