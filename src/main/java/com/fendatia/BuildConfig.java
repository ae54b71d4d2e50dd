package com.fendatia;

/**
 * Build constants of this build (a non-prod flavour: the server environment is chosen at run time,
 * see com.fendatia.Application).
 */
public final class BuildConfig {
    public static final String FLAVOR = "dev";

    /** The encrypted sign-in checksum secrets; empty, as this tree does not hold them. */
    public static final String REQUEST_INFO = "";
    public static final String REQUEST_INFO_MESSAGE = "";

    private BuildConfig() {
    }
}
