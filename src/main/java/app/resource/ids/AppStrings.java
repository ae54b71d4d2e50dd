/*
 * Gives the capture SDK's string resource IDs a place in app.resource.ids, one public static field
 * per string, each holding the SDK's R.string value unchanged. The fields carry IDs, not text: the
 * words are looked up later through a Context or a view, in whatever locale is active then. Thirty
 * strings are listed, in alphabetical order of their resource names.
 */
package app.resource.ids;

import com.tortavik.lens.R;

/** Strings of the capture SDK: com.tortavik.lens.R.string under the names its screens read. */
public final class AppStrings {
    /**
     * Every field name repeats its SDK resource name exactly, so if the SDK drops or renames a
     * string, the matching line here stops compiling.
     */
    public static final int tortavik_lens_add_extra_data_scanner = R.string.tortavik_lens_add_extra_data_scanner;
    public static final int tortavik_lens_bank_statements_label = R.string.tortavik_lens_bank_statements_label;
    public static final int tortavik_lens_barcode_label = R.string.tortavik_lens_barcode_label;
    public static final int tortavik_lens_bill_label = R.string.tortavik_lens_bill_label;
    public static final int tortavik_lens_business_card_label = R.string.tortavik_lens_business_card_label;
    public static final int tortavik_lens_camera_snackbar_landscape = R.string.tortavik_lens_camera_snackbar_landscape;
    public static final int tortavik_lens_check_label = R.string.tortavik_lens_check_label;
    public static final int tortavik_lens_code_label = R.string.tortavik_lens_code_label;
    public static final int tortavik_lens_credit_card_label = R.string.tortavik_lens_credit_card_label;
    public static final int tortavik_lens_crop_confirm_fragment_glare_detected_text = R.string.tortavik_lens_crop_confirm_fragment_glare_detected_text;
    public static final int tortavik_lens_external_id = R.string.tortavik_lens_external_id;
    public static final int tortavik_lens_gallery_helper_title = R.string.tortavik_lens_gallery_helper_title;
    public static final int tortavik_lens_hint_filter_list_by_customer_name = R.string.tortavik_lens_hint_filter_list_by_customer_name;
    public static final int tortavik_lens_long_receipt_label = R.string.tortavik_lens_long_receipt_label;
    /**
     * The six money_ entries are separate resources, each with its own ID, even where their names
     * look alike.
     */
    public static final int tortavik_lens_money_cost = R.string.tortavik_lens_money_cost;
    public static final int tortavik_lens_money_expense = R.string.tortavik_lens_money_expense;
    public static final int tortavik_lens_money_in = R.string.tortavik_lens_money_in;
    public static final int tortavik_lens_money_income = R.string.tortavik_lens_money_income;
    public static final int tortavik_lens_money_out = R.string.tortavik_lens_money_out;
    public static final int tortavik_lens_money_refund = R.string.tortavik_lens_money_refund;
    public static final int tortavik_lens_notes = R.string.tortavik_lens_notes;
    public static final int tortavik_lens_other_label = R.string.tortavik_lens_other_label;
    /**
     * The permission title and body are separate strings, so a caller that shows both reads two
     * IDs.
     */
    public static final int tortavik_lens_permissions_body_photos = R.string.tortavik_lens_permissions_body_photos;
    public static final int tortavik_lens_permissions_title = R.string.tortavik_lens_permissions_title;
    public static final int tortavik_lens_receipt_label = R.string.tortavik_lens_receipt_label;
    public static final int tortavik_lens_submit = R.string.tortavik_lens_submit;
    public static final int tortavik_lens_title_crop = R.string.tortavik_lens_title_crop;
    public static final int tortavik_lens_version = R.string.tortavik_lens_version;
    public static final int tortavik_lens_w2_label = R.string.tortavik_lens_w2_label;
    public static final int tortavik_lens_w9_label = R.string.tortavik_lens_w9_label;
}
