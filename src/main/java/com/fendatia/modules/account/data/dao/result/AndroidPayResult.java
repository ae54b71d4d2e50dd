/*
 * Result holding one token string, which RequiredField marks as required.
 */
package com.fendatia.modules.account.data.dao.result;

import annotations.RequiredField;

public class AndroidPayResult {
    @RequiredField
    public String token;

}
