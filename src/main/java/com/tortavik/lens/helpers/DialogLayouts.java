package com.tortavik.lens.helpers;

import com.tortavik.lens.R;

/** The SDK's custom dialog layout: com.tortavik.lens.R.layout. */
public final class DialogLayouts {
    public static final int dialog_custom_layout = R.layout.dialog_custom_layout;
}
