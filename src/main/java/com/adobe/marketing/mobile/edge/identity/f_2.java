package com.adobe.marketing.mobile.edge.identity;

import com.adobe.marketing.mobile.Extension;

/**
 * The Edge Identity extension entry com.fendatia.Application registers, under its shrunk name.
 */
public final class f_2 {
    public static final Class<? extends Extension> a = Identity.EXTENSION;

    private f_2() {
    }
}
