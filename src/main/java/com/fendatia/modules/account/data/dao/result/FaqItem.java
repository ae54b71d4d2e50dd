/*
 * One FAQ entry: question and answer are required, while the accessibility label may be null.
 */
package com.fendatia.modules.account.data.dao.result;

import annotations.RequiredField;

import androidx.annotation.Nullable;

public class FaqItem {
    @RequiredField
    public String question;
    @RequiredField
    public String answer;
    @Nullable
    public String accessibilityLabel;
}
