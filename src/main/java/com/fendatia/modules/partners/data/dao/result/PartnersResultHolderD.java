package com.fendatia.modules.partners.data.dao.result;

/**
 * Empty marker class.
 */
public final class PartnersResultHolderD{
}
