/*
 * Holds int constants in one final class with no methods or instance state, so callers only read
 * its static fields. Names are grouped by prefix and sorted alphabetically, and the values rise in
 * that same order. Each field is static final and set from a literal, so it is a compile-time
 * constant that Java copies into every class reading it. Changing a value here therefore takes
 * effect in a caller only after that caller is recompiled.
 */
package app.resources;

/**
 * Final with no declared members beyond fields, so it serves purely as a namespace for the values
 * below.
 */
public final class DimenRes {
    /**
     * The abc_ group starts here, and each later value in it is one more than the last unless a
     * gap is noted.
     */
    public static final int abc_action_bar_content_inset_material = 2131165844;
    public static final int abc_action_bar_content_inset_with_nav = 2131165845;
    public static final int abc_action_bar_default_height_material = 2131165846;
    public static final int abc_action_bar_default_padding_end_material = 2131165847;
    public static final int abc_action_bar_default_padding_start_material = 2131165848;
    public static final int abc_action_bar_elevation_material = 2131165849;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165850;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165851;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165852;
    public static final int abc_action_bar_stacked_max_height = 2131165853;
    public static final int abc_action_bar_stacked_tab_max_width = 2131165854;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165855;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165856;
    public static final int abc_action_button_min_height_material = 2131165857;
    public static final int abc_action_button_min_width_material = 2131165858;
    public static final int abc_action_button_min_width_overflow_material = 2131165859;
    /**
     * A gap follows: this is 2131165860 and the next field is 2131165862, so 2131165861 has no
     * field in this class.
     */
    public static final int abc_alert_dialog_button_bar_height = 2131165860;
    public static final int abc_button_inset_horizontal_material = 2131165862;
    public static final int abc_button_inset_vertical_material = 2131165863;
    public static final int abc_button_padding_horizontal_material = 2131165864;
    public static final int abc_button_padding_vertical_material = 2131165865;
    public static final int abc_cascading_menus_min_smallest_width = 2131165866;
    public static final int abc_config_prefDialogWidth = 2131165867;
    public static final int abc_control_corner_material = 2131165868;
    public static final int abc_control_inset_material = 2131165869;
    public static final int abc_control_padding_material = 2131165870;
    /**
     * Skips 2131165871 after 2131165870 above, the second gap in the abc_ group.
     */
    public static final int abc_dialog_fixed_height_major = 2131165872;
    public static final int abc_dialog_fixed_height_minor = 2131165873;
    public static final int abc_dialog_fixed_width_major = 2131165874;
    public static final int abc_dialog_fixed_width_minor = 2131165875;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165876;
    public static final int abc_dialog_list_padding_top_no_title = 2131165877;
    public static final int abc_dialog_min_width_major = 2131165878;
    public static final int abc_dialog_min_width_minor = 2131165879;
    public static final int abc_dialog_padding_material = 2131165880;
    public static final int abc_dialog_padding_top_material = 2131165881;
    public static final int abc_dialog_title_divider_material = 2131165882;
    public static final int abc_disabled_alpha_material_dark = 2131165883;
    public static final int abc_disabled_alpha_material_light = 2131165884;
    public static final int abc_dropdownitem_icon_width = 2131165885;
    public static final int abc_dropdownitem_text_padding_left = 2131165886;
    public static final int abc_dropdownitem_text_padding_right = 2131165887;
    public static final int abc_edit_text_inset_bottom_material = 2131165888;
    public static final int abc_edit_text_inset_horizontal_material = 2131165889;
    public static final int abc_edit_text_inset_top_material = 2131165890;
    public static final int abc_floating_window_z = 2131165891;
    /**
     * Jumps from 2131165891 to 2131165895, so three values in between have no field here.
     */
    public static final int abc_list_item_padding_horizontal_material = 2131165895;
    public static final int abc_panel_menu_list_width = 2131165896;
    public static final int abc_progress_bar_height_material = 2131165897;
    public static final int abc_search_view_preferred_height = 2131165898;
    public static final int abc_search_view_preferred_width = 2131165899;
    public static final int abc_seekbar_track_background_height_material = 2131165900;
    public static final int abc_seekbar_track_progress_height_material = 2131165901;
    public static final int abc_select_dialog_padding_start_material = 2131165902;
    /**
     * Jumps from 2131165902 to 2131165906, leaving three values unnamed before this one.
     */
    public static final int abc_switch_padding = 2131165906;
    public static final int abc_text_size_body_1_material = 2131165907;
    public static final int abc_text_size_body_2_material = 2131165908;
    public static final int abc_text_size_button_material = 2131165909;
    public static final int abc_text_size_caption_material = 2131165910;
    public static final int abc_text_size_display_1_material = 2131165911;
    public static final int abc_text_size_display_2_material = 2131165912;
    public static final int abc_text_size_display_3_material = 2131165913;
    public static final int abc_text_size_display_4_material = 2131165914;
    public static final int abc_text_size_headline_material = 2131165915;
    public static final int abc_text_size_large_material = 2131165916;
    public static final int abc_text_size_medium_material = 2131165917;
    public static final int abc_text_size_menu_header_material = 2131165918;
    public static final int abc_text_size_menu_material = 2131165919;
    public static final int abc_text_size_small_material = 2131165920;
    public static final int abc_text_size_subhead_material = 2131165921;
    public static final int abc_text_size_subtitle_material_toolbar = 2131165922;
    public static final int abc_text_size_title_material = 2131165923;
    public static final int abc_text_size_title_material_toolbar = 2131165924;
    /**
     * The compat_ group begins after a larger jump from 2131165924, and its five values are
     * consecutive.
     */
    public static final int compat_button_inset_horizontal_material = 2131165944;
    public static final int compat_button_inset_vertical_material = 2131165945;
    public static final int compat_button_padding_horizontal_material = 2131165946;
    public static final int compat_button_padding_vertical_material = 2131165947;
    public static final int compat_control_corner_material = 2131165948;
    /**
     * The next groups sit in separate ranges: 2131166018 to 2131166019, then 2131166038 to
     * 2131166044 with no gaps.
     */
    public static final int disabled_alpha_material_dark = 2131166018;
    public static final int disabled_alpha_material_light = 2131166019;
    public static final int highlight_alpha_material_colored = 2131166038;
    public static final int highlight_alpha_material_dark = 2131166039;
    public static final int highlight_alpha_material_light = 2131166040;
    public static final int hint_alpha_material_dark = 2131166041;
    public static final int hint_alpha_material_light = 2131166042;
    public static final int hint_pressed_alpha_material_dark = 2131166043;
    public static final int hint_pressed_alpha_material_light = 2131166044;
    /**
     * The notification_ group runs without gaps from 2131166580 to 2131166594, fifteen consecutive
     * values.
     */
    public static final int notification_action_icon_size = 2131166580;
    public static final int notification_action_text_size = 2131166581;
    public static final int notification_big_circle_margin = 2131166582;
    public static final int notification_content_margin_start = 2131166583;
    public static final int notification_large_icon_height = 2131166584;
    public static final int notification_large_icon_width = 2131166585;
    public static final int notification_main_column_padding_top = 2131166586;
    public static final int notification_media_narrow_margin = 2131166587;
    public static final int notification_right_icon_size = 2131166588;
    public static final int notification_right_side_padding_top = 2131166589;
    public static final int notification_small_icon_background_padding = 2131166590;
    public static final int notification_small_icon_size_as_large = 2131166591;
    public static final int notification_subtext_size = 2131166592;
    public static final int notification_top_pad = 2131166593;
    public static final int notification_top_pad_large_text = 2131166594;
    /**
     * The stpi_ group is thirteen consecutive values, from 2131166748 to 2131166760.
     */
    public static final int stpi_default_bottom_indicator_height = 2131166748;
    public static final int stpi_default_bottom_indicator_margin_top = 2131166749;
    public static final int stpi_default_bottom_indicator_width = 2131166750;
    public static final int stpi_default_circle_radius = 2131166751;
    public static final int stpi_default_circle_stroke_width = 2131166752;
    public static final int stpi_default_indicator_radius = 2131166753;
    public static final int stpi_default_label_margin_top = 2131166754;
    public static final int stpi_default_label_size = 2131166755;
    public static final int stpi_default_line_margin = 2131166756;
    public static final int stpi_default_line_stroke_width = 2131166757;
    public static final int stpi_default_text_size = 2131166758;
    public static final int stpi_done_icon_size = 2131166759;
    public static final int stpi_two_dp = 2131166760;
    /**
     * The tooltip_ group closes the class with eight consecutive values ending at 2131166774, the
     * largest value here. Because every value is a distinct literal, no two fields share an int,
     * so a value identifies exactly one field name.
     */
    public static final int tooltip_corner_radius = 2131166767;
    public static final int tooltip_horizontal_padding = 2131166768;
    public static final int tooltip_margin = 2131166769;
    public static final int tooltip_precise_anchor_extra_offset = 2131166770;
    public static final int tooltip_precise_anchor_threshold = 2131166771;
    public static final int tooltip_vertical_padding = 2131166772;
    public static final int tooltip_y_offset_non_touch = 2131166773;
    /**
     * The last constant; any field added here should keep the ascending, name-sorted order the
     * rest of the class follows.
     */
    public static final int tooltip_y_offset_touch = 2131166774;
}
