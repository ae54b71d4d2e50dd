/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.fendatia.modules.offers.data.dao.request.NewOffers;

public class Properties {
}
