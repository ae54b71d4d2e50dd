package com.adobe.marketing.mobile;

/**
 * The Edge extension entry com.fendatia.Application registers, under its shrunk name.
 */
public final class m_2 {
    public static final Class<? extends Extension> a = Edge.EXTENSION;

    private m_2() {
    }
}
