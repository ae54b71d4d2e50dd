/*
 * Maps drawable names to fixed int ids, so other code can name a drawable through a static field
 * rather than a bare number. Most fields get their value in their declaration and are compile-time
 * constants. Three are blank finals whose values are set only in the static block at the end. Read
 * top to bottom, the names are in alphabetical order and every value is larger than the one above
 * it, so no two fields share an id. The class has no methods and no instance state; each member is
 * a static final int that callers only read.
 */
package com.tortavik.lens.helpers;

/**
 * Drawable resource ids used by the library.
 */
public final class DrawableResources {
    /**
     * This field and every other one with an initializer is a constant variable, so a class
     * compiled against it gets the number copied into its own bytecode. If a value here changes,
     * such a class keeps the old number until it is recompiled too.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230777;
    public static final int abc_action_bar_item_background_material = 2131230778;
    public static final int abc_btn_borderless_material = 2131230779;
    public static final int abc_btn_check_material = 2131230780;
    public static final int abc_btn_check_material_anim = 2131230781;
    /**
     * The numeric suffixes are zero-padded, so as text _000 sorts before _015, and the ids
     * 2131230782 and 2131230783 keep that same order.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230782;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230783;
    public static final int abc_btn_colored_material = 2131230784;
    public static final int abc_btn_default_mtrl_shape = 2131230785;
    public static final int abc_btn_radio_material = 2131230786;
    public static final int abc_btn_radio_material_anim = 2131230787;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230788;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230789;
    /**
     * With five digits of padding, _00001 still sorts before _00012, and the ids 2131230790 and
     * 2131230791 stay in name order.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230790;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230791;
    public static final int abc_cab_background_internal_bg = 2131230792;
    public static final int abc_cab_background_top_material = 2131230793;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230794;
    public static final int abc_control_background_material = 2131230795;
    public static final int abc_dialog_material_background = 2131230796;
    public static final int abc_edit_text_material = 2131230797;
    public static final int abc_ic_ab_back_material = 2131230798;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230799;
    public static final int abc_ic_clear_material = 2131230800;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230801;
    public static final int abc_ic_go_search_api_material = 2131230802;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230803;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230804;
    public static final int abc_ic_menu_overflow_material = 2131230805;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230806;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230807;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230808;
    public static final int abc_ic_search_api_material = 2131230809;
    /**
     * Ascending order holds across prefixes as well: abc_ic_ sorts before abc_item_ because 'c'
     * precedes 't', and the ids go from 2131230810 here to 2131230811 below.
     */
    public static final int abc_ic_voice_search_api_material = 2131230810;
    public static final int abc_item_background_holo_dark = 2131230811;
    public static final int abc_item_background_holo_light = 2131230812;
    public static final int abc_list_divider_material = 2131230813;
    public static final int abc_list_divider_mtrl_alpha = 2131230814;
    public static final int abc_list_focused_holo = 2131230815;
    public static final int abc_list_longpressed_holo = 2131230816;
    public static final int abc_list_pressed_holo_dark = 2131230817;
    public static final int abc_list_pressed_holo_light = 2131230818;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230819;
    public static final int abc_list_selector_background_transition_holo_light = 2131230820;
    public static final int abc_list_selector_disabled_holo_dark = 2131230821;
    public static final int abc_list_selector_disabled_holo_light = 2131230822;
    public static final int abc_list_selector_holo_dark = 2131230823;
    public static final int abc_list_selector_holo_light = 2131230824;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230825;
    public static final int abc_popup_background_mtrl_mult = 2131230826;
    public static final int abc_ratingbar_indicator_material = 2131230827;
    public static final int abc_ratingbar_material = 2131230828;
    public static final int abc_ratingbar_small_material = 2131230829;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230830;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230831;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230832;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230833;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230834;
    public static final int abc_seekbar_thumb_material = 2131230835;
    public static final int abc_seekbar_tick_mark_material = 2131230836;
    public static final int abc_seekbar_track_material = 2131230837;
    public static final int abc_spinner_mtrl_am_alpha = 2131230838;
    public static final int abc_spinner_textfield_background_material = 2131230839;
    public static final int abc_star_black_48dp = 2131230840;
    public static final int abc_star_half_black_48dp = 2131230841;
    public static final int abc_switch_thumb_material = 2131230842;
    public static final int abc_switch_track_mtrl_alpha = 2131230843;
    public static final int abc_tab_indicator_material = 2131230844;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230845;
    public static final int abc_text_cursor_material = 2131230846;
    public static final int abc_text_select_handle_left_mtrl = 2131230847;
    public static final int abc_text_select_handle_middle_mtrl = 2131230848;
    public static final int abc_text_select_handle_right_mtrl = 2131230849;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230850;
    public static final int abc_textfield_default_mtrl_alpha = 2131230851;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230852;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230853;
    public static final int abc_textfield_search_material = 2131230854;
    public static final int abc_vector_test = 2131230855;
    /**
     * The ids jump from 2131230855 above to 2131230867 here, a gap of 12. Ids in this class are
     * not contiguous, so code must never derive one id from another by adding an offset.
     */
    public static final int avd_hide_password = 2131230867;
    public static final int avd_show_password = 2131230868;
    /**
     * This is a blank final with no value in its declaration, and the language requires exactly
     * one assignment to it during class initialization. The static block gives it 2131230869,
     * which falls between 2131230868 above and 2131230920 below. Unlike the constants around it,
     * another class reads this field at run time, and that first read triggers initialization of
     * this class.
     */
    public static final int background_alerts_view_tortavik_lens;
    /**
     * After 2131230869 from the static block, the next id is 2131230920, a jump of 51, so position
     * in this list says nothing about the size of a value.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230920;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230921;
    public static final int btn_checkbox_unchecked_mtrl = 2131230922;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230923;
    public static final int btn_radio_off_mtrl = 2131230924;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230925;
    public static final int btn_radio_on_mtrl = 2131230926;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230927;
    /**
     * From 2131230942 here to 2131230960 at the end of this group, 19 ids run with no gap, one for
     * each of the 19 fields on these lines.
     */
    public static final int common_full_open_on_phone = 2131230942;
    public static final int common_google_signin_btn_icon_dark = 2131230943;
    public static final int common_google_signin_btn_icon_dark_focused = 2131230944;
    public static final int common_google_signin_btn_icon_dark_normal = 2131230945;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230946;
    public static final int common_google_signin_btn_icon_disabled = 2131230947;
    public static final int common_google_signin_btn_icon_light = 2131230948;
    public static final int common_google_signin_btn_icon_light_focused = 2131230949;
    public static final int common_google_signin_btn_icon_light_normal = 2131230950;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131230951;
    public static final int common_google_signin_btn_text_dark = 2131230952;
    public static final int common_google_signin_btn_text_dark_focused = 2131230953;
    public static final int common_google_signin_btn_text_dark_normal = 2131230954;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131230955;
    public static final int common_google_signin_btn_text_disabled = 2131230956;
    public static final int common_google_signin_btn_text_light = 2131230957;
    public static final int common_google_signin_btn_text_light_focused = 2131230958;
    public static final int common_google_signin_btn_text_light_normal = 2131230959;
    public static final int common_google_signin_btn_text_light_normal_background = 2131230960;
    /**
     * The five design_ fields take the consecutive ids 2131231023 to 2131231027, after a jump of
     * 63 from 2131230960.
     */
    public static final int design_fab_background = 2131231023;
    public static final int design_ic_visibility = 2131231024;
    public static final int design_ic_visibility_off = 2131231025;
    public static final int design_password_eye = 2131231026;
    public static final int design_snackbar_background = 2131231027;
    public static final int googleg_disabled_color_18 = 2131231049;
    public static final int googleg_standard_color_18 = 2131231050;
    public static final int ic_arrow_back_black_24 = 2131231072;
    public static final int ic_clear_black_24 = 2131231097;
    public static final int ic_clock_black_24dp = 2131231098;
    public static final int ic_keyboard_black_24dp = 2131231121;
    /**
     * The three ic_m3_chip_ ids run from 2131231129 to 2131231131, and ic_mtrl_ continues at
     * 2131231138. As text, "m3" sorts before "mtrl" because '3' precedes 't'.
     */
    public static final int ic_m3_chip_check = 2131231129;
    public static final int ic_m3_chip_checked_circle = 2131231130;
    public static final int ic_m3_chip_close = 2131231131;
    public static final int ic_mtrl_checked_circle = 2131231138;
    public static final int ic_mtrl_chip_checked_black = 2131231139;
    public static final int ic_mtrl_chip_checked_circle = 2131231140;
    public static final int ic_mtrl_chip_close_circle = 2131231141;
    public static final int ic_search_black_24 = 2131231171;
    /**
     * The three ic_tortavik_lens_ entries between this one and ic_tortavik_lens_xmark still ascend by
     * name: 2131231220 here, 2131231227 and 2131231249 from the static block, then 2131231314.
     */
    public static final int ic_tortavik_lens_cancel = 2131231220;
    /**
     * This is also a blank final assigned in the static block, with the same run-time lookup as
     * background_alerts_view_tortavik_lens. It is not usable in switch labels.
     */
    public static final int ic_tortavik_lens_close_black;
    /**
     * If this field also had an initializer, the assignment in the static block would not compile,
     * because a final field may be assigned only once.
     */
    public static final int ic_tortavik_lens_file_upload;
    /**
     * The static block puts no value between this field and ic_tortavik_lens_file_upload above, so
     * 2131231314 is only compared with 2131231249 from that block.
     */
    public static final int ic_tortavik_lens_xmark = 2131231314;
    /**
     * The 11 m3_ ids here run from 2131231404 to 2131231414, and material_cursor_drawable goes on
     * at 2131231415 with no gap between the two prefixes.
     */
    public static final int m3_appbar_background = 2131231404;
    public static final int m3_avd_hide_password = 2131231405;
    public static final int m3_avd_show_password = 2131231406;
    public static final int m3_password_eye = 2131231407;
    public static final int m3_popupmenu_background_overlay = 2131231408;
    public static final int m3_radiobutton_ripple = 2131231409;
    public static final int m3_selection_control_ripple = 2131231410;
    public static final int m3_tabs_background = 2131231411;
    public static final int m3_tabs_line_indicator = 2131231412;
    public static final int m3_tabs_rounded_line_indicator = 2131231413;
    public static final int m3_tabs_transparent_background = 2131231414;
    public static final int material_cursor_drawable = 2131231415;
    public static final int material_ic_calendar_black_24dp = 2131231416;
    public static final int material_ic_clear_black_24dp = 2131231417;
    public static final int material_ic_edit_black_24dp = 2131231418;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231419;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231420;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231421;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231422;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231423;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231424;
    /**
     * After material_ic_menu_arrow_up_black_24dp at 2131231424, this id is 2131231427, a gap of 3,
     * and the mtrl_ block then stays consecutive up to 2131231463.
     */
    public static final int mtrl_bottomsheet_drag_handle = 2131231427;
    public static final int mtrl_checkbox_button = 2131231428;
    public static final int mtrl_checkbox_button_checked_unchecked = 2131231429;
    public static final int mtrl_checkbox_button_icon = 2131231430;
    /**
     * Name order decides placement, not any grouping by meaning: _icon_checked_indeterminate
     * (2131231431) comes before _icon_checked_unchecked (2131231432) because 'i' precedes 'u'.
     */
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231431;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231432;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231433;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231434;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231435;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231436;
    public static final int mtrl_checkbox_button_unchecked_checked = 2131231437;
    public static final int mtrl_dialog_background = 2131231438;
    public static final int mtrl_dropdown_arrow = 2131231439;
    public static final int mtrl_ic_arrow_drop_down = 2131231440;
    public static final int mtrl_ic_arrow_drop_up = 2131231441;
    public static final int mtrl_ic_cancel = 2131231442;
    public static final int mtrl_ic_check_mark = 2131231443;
    public static final int mtrl_ic_checkbox_checked = 2131231444;
    public static final int mtrl_ic_checkbox_unchecked = 2131231445;
    public static final int mtrl_ic_error = 2131231446;
    public static final int mtrl_ic_indeterminate = 2131231447;
    public static final int mtrl_navigation_bar_item_background = 2131231448;
    public static final int mtrl_popupmenu_background = 2131231449;
    public static final int mtrl_popupmenu_background_overlay = 2131231450;
    /**
     * The ten mtrl_switch_thumb fields hold 2131231451 to 2131231460. The bare name sorts first
     * because a string that is a prefix of another comes before it.
     */
    public static final int mtrl_switch_thumb = 2131231451;
    public static final int mtrl_switch_thumb_checked = 2131231452;
    public static final int mtrl_switch_thumb_checked_pressed = 2131231453;
    public static final int mtrl_switch_thumb_checked_unchecked = 2131231454;
    public static final int mtrl_switch_thumb_pressed = 2131231455;
    public static final int mtrl_switch_thumb_pressed_checked = 2131231456;
    public static final int mtrl_switch_thumb_pressed_unchecked = 2131231457;
    public static final int mtrl_switch_thumb_unchecked = 2131231458;
    public static final int mtrl_switch_thumb_unchecked_checked = 2131231459;
    public static final int mtrl_switch_thumb_unchecked_pressed = 2131231460;
    public static final int mtrl_switch_track = 2131231461;
    public static final int mtrl_switch_track_decoration = 2131231462;
    public static final int mtrl_tabs_default_indicator = 2131231463;
    public static final int navigation_empty_icon = 2131231467;
    /**
     * The notification_ fields and notify_panel_notification_icon_bg hold the consecutive ids
     * 2131231471 to 2131231482. "notify" sorts after "notification" because 'y' follows 'i'.
     */
    public static final int notification_action_background = 2131231471;
    public static final int notification_bg = 2131231472;
    public static final int notification_bg_low = 2131231473;
    public static final int notification_bg_low_normal = 2131231474;
    public static final int notification_bg_low_pressed = 2131231475;
    public static final int notification_bg_normal = 2131231476;
    public static final int notification_bg_normal_pressed = 2131231477;
    public static final int notification_icon_background = 2131231478;
    public static final int notification_template_icon_bg = 2131231479;
    public static final int notification_template_icon_low_bg = 2131231480;
    public static final int notification_tile_bg = 2131231481;
    public static final int notify_panel_notification_icon_bg = 2131231482;
    /**
     * This id is 2131231591, a jump of 109 from 2131231482 above, the widest gap between two
     * neighbouring fields in the class.
     */
    public static final int test_level_drawable = 2131231591;
    public static final int tooltip_frame_dark = 2131231599;
    /**
     * At 2131231600 this is the largest id here, still well below the int maximum of 2147483647,
     * so no value in the class overflows.
     */
    public static final int tooltip_frame_light = 2131231600;

    static {
        // Runs once, when the class is initialized and before any other class can read these three
        // fields. Each line is the single assignment the language allows for its blank final, and
        // removing one of them makes the class fail to compile.
        background_alerts_view_tortavik_lens = 2131230869;
        ic_tortavik_lens_close_black = 2131231227;
        // These three assignments could come in any order, because each targets a different field
        // and none of them reads another.
        ic_tortavik_lens_file_upload = 2131231249;
    }
}
