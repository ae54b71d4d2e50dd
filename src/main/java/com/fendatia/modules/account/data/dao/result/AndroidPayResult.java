package com.fendatia.modules.account.data.dao.result;

import validation.RequiredField;

/**
 * Response carrying a single token, marked as a required field.
 */
public class AndroidPayResult {
    @RequiredField
    public String token;

}
