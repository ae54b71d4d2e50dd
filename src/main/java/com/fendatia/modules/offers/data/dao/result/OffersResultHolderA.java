package com.fendatia.modules.offers.data.dao.result;

/**
 * Empty marker class.
 */
public final class OffersResultHolderA{
}
