/*
 * Maps Canadian region codes to fixed English names and localized string resource ids, and looks
 * up a code either by its full name or by its two-letter acronym. Both lookups scan values() in
 * declaration order and return null when nothing matches.
 */
package com.fendatia.modules.location.data.domain;

import com.fendatia.R;

public enum ProvinceCode {
    AB("Alberta", R.string.partners_label_regionAlberta),
    BC("British Columbia", R.string.partners_label_regionBritishColumbia),
    MB("Manitoba", R.string.partners_label_regionManitoba),
    NB("New Brunswick", R.string.partners_label_regionNewBrunswick),
    NL("Newfoundland and Labrador", R.string.partners_label_regionNewfoundland),
    NT("Northwest Territories", R.string.partners_label_regionNorthwestTerritories),
    NS("Nova Scotia", R.string.partners_label_regionNovaScotia),
    NU("Nunavut", R.string.partners_label_regionNunavut),
    ON("Ontario", R.string.partners_label_regionOntario),
    TB("Thunder Bay", R.string.partners_label_regionThunderBay_name),
    PE("Prince Edward Island", R.string.partners_label_regionPrinceEdward),
    QC("Québec", R.string.partners_label_regionQuebec),
    SK("Saskatchewan", R.string.partners_label_regionSaskatchewan),
    YT("Yukon", R.string.partners_label_regionYukon);

    private final String province;
    private final int provinceResId;

    ProvinceCode(String province, int provinceResId) {
        this.province = province;
        this.provinceResId = provinceResId;
    }

    /**
     * Compares case-insensitively against the English name, so "ontario" gives ON;
     * equalsIgnoreCase does not fold accents, so "Quebec" finds nothing. A null or unmatched input
     * returns null.
     */
    public static ProvinceCode mapString(String provinceString) {
        if (provinceString != null) {
            for (ProvinceCode e : values()) {
                if (provinceString.equalsIgnoreCase(e.province)) {
                    return e;
                }
            }
        }
        return null;
    }

    /**
     * Matches the constant's own name rather than the display name, ignoring case: "qc" gives QC,
     * while "Québec" gives null.
     */
    public static ProvinceCode mapStringWithAcronym(String provinceString) {
        if (provinceString != null) {
            for (ProvinceCode e : values()) {
                if (provinceString.equalsIgnoreCase(e.name())) {
                    return e;
                }
            }
        }
        return null;
    }

    /**
     * Resource id for the localized region label, as opposed to the fixed English name that only
     * mapString reads.
     */
    public int getProvinceResId() {
        return provinceResId;
    }
}
