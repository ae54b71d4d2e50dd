/*
 * Collects twenty layout IDs of the capture SDK as constants in app.resource.ids, one field per
 * layout, each holding the SDK's R.layout value unchanged. Code here can then name any of these
 * layouts when inflating without importing the SDK's R class.
 */
package app.resource.ids;

import com.tortavik.lens.R;

/** Layouts of the capture SDK: com.tortavik.lens.R.layout under the names its binding classes read. */
public final class LayoutIds {
    /**
     * Each constant is the same ID that R.layout would give directly. If a layout is dropped or
     * renamed in the SDK, its line here stops compiling.
     */
    public static final int activity_capture_lens = R.layout.activity_capture_lens;
    public static final int activity_document_browser_lens = R.layout.activity_document_browser_lens;
    public static final int activity_gallery_lens = R.layout.activity_gallery_lens;
    public static final int dialog_fragment_tip_lens = R.layout.dialog_fragment_tip_lens;
    public static final int dialog_multiple_upload_confirm = R.layout.dialog_multiple_upload_confirm;
    public static final int fragment_capture_lens = R.layout.fragment_capture_lens;
    public static final int fragment_crop_confirm_lens = R.layout.fragment_crop_confirm_lens;
    public static final int fragment_finger_crop_lens = R.layout.fragment_finger_crop_lens;
    public static final int fragment_notes_lens = R.layout.fragment_notes_lens;
    public static final int fragment_select_and_add_tags_lens = R.layout.fragment_select_and_add_tags_lens;
    public static final int fragment_select_category_lens = R.layout.fragment_select_category_lens;
    public static final int fragment_select_customer_project_lens = R.layout.fragment_select_customer_project_lens;
    public static final int fragment_select_for_cost_codes_lens = R.layout.fragment_select_for_cost_codes_lens;
    /**
     * Fields follow the alphabetical order of the resource names, grouped by the prefixes
     * activity_, dialog_, fragment_, list_item_ and view_.
     */
    public static final int list_item_current_category_lens = R.layout.list_item_current_category_lens;
    public static final int list_item_current_contact_lens = R.layout.list_item_current_contact_lens;
    public static final int list_item_current_cost_code_lens = R.layout.list_item_current_cost_code_lens;
    public static final int list_item_current_tag_lens = R.layout.list_item_current_tag_lens;
    public static final int list_item_document_type_lens = R.layout.list_item_document_type_lens;
    public static final int list_item_photo_lens = R.layout.list_item_photo_lens;
    public static final int view_filter_category_lens = R.layout.view_filter_category_lens;
}
