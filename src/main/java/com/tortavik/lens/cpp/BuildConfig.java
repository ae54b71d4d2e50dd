package com.tortavik.lens.cpp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.tortavik.lens.cpp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "lensLongReceipts";
  public static final int VERSION_CODE = 658;
  public static final String VERSION_NAME = "1.7.2.1";
  public static final String CAF_MODEL = "cafv27.tortavik";
  public static final String CA_MODEL = "cav28.tortavik";
  public static final String CCAH_MODEL = "ccahv26.tortavik";
  public static final String CCA_MODEL = "ccav26.tortavik";
  public static final String CCFA_MODEL = "ccfav26.tortavik";
  public static final String CHA_MODEL = "chav1.tortavik";
  public static final String CHFA_MODEL = "chfav1.tortavik";
  public static final String CS_MODEL = "csv18.tortavik";
  public static final String LD_MODEL = "ldv11.tortavik";
  public static final String OD_MODEL = "odv1.tortavik";
  public static final String PD_MODEL = "pdv3.tortavik";
  public static final String RCF_MODEL = "rcfv29.tortavik";
  public static final String RCH_MODEL = "rchv18.tortavik";
  public static final String RCN_MODEL = "rcnv19.tortavik";
  public static final String RDC_MODEL = "rdcv7.tortavik";
  public static final String RW_MODEL = "rwv10.tortavik";
  public static final String SO_MODEL = "sov4.tortavik";
  public static final String TFULL51K_MODEL = "tfull51k.tortavik";
}
