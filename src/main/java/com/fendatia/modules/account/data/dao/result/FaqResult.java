/*
 * Response wrapper for a list of FAQ items; unlike FaqItem's fields, the list carries no
 * RequiredField mark.
 */
package com.fendatia.modules.account.data.dao.result;

import java.util.List;

public class FaqResult {
    public List<FaqItem> faqs;
}
