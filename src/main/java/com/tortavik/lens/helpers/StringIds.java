/*
 * Mirrors the SDK's R.string ids as public constants, so code can refer to those strings through
 * this class. Each constant is read from R.string once, when this class is initialised, and keeps
 * that value.
 */
package com.tortavik.lens.helpers;

import com.tortavik.lens.R;

/** Strings of the capture SDK's dialogs and notifications: com.tortavik.lens.R.string. */
public final class StringIds {
    public static final int tortavik_lens_cancel = R.string.tortavik_lens_cancel;
    public static final int tortavik_lens_extract = R.string.tortavik_lens_extract;
    public static final int tortavik_lens_extract_in_process = R.string.tortavik_lens_extract_in_process;
    public static final int tortavik_lens_partner_body = R.string.tortavik_lens_partner_body;
    public static final int tortavik_lens_partner_ok = R.string.tortavik_lens_partner_ok;
    public static final int tortavik_lens_partner_title = R.string.tortavik_lens_partner_title;
    public static final int tortavik_lens_upload = R.string.tortavik_lens_upload;
    public static final int tortavik_lens_uploading_document_in_process = R.string.tortavik_lens_uploading_document_in_process;
}
