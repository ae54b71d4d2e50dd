package com.tortavik.lens.helpers;

import com.tortavik.lens.R;

/** View ids of the SDK's custom dialog layout: com.tortavik.lens.R.id. */
public final class DialogIds {
    public static final int dialog_button = R.id.dialog_button;
    public static final int dialog_message = R.id.dialog_message;
    public static final int dialog_title = R.id.dialog_title;
}
