/*
 * Maps inflated layouts to their binding classes by name, using reflection where a generated
 * switch would sit. The static table is copied once into CLASSES. getDataBinder turns a layout id
 * into its resource entry name, finds the class, checks the root view's tag, and builds the
 * binding through its (DataBindingComponent, View) constructor. getLayoutId goes the other way,
 * from a root tag to the int id in R.layout, and convertBrIdToString scans BR for a field holding
 * a given value. The View[] overload always answers null, and the library's base-adapters mapper
 * is the one dependency this mapper names.
 */
package com.fendatia;

import android.content.res.Resources;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's layout-to-binding table, as the data-binding processor would generate it. A layout's
 * root carries the tag "layout/NAME_0"; its binding is built through the class's
 * (DataBindingComponent, View) constructor.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /** Layout name, binding class: one line a layout. */
    private static final String[][] BINDINGS = {
            {"core_paging_view", "app.databinding.SingleImageBindingImpl"},
            {"info_dialog_fragment", "app.databinding.CardButtonBindingImpl"},
            {"balance_view", "app.databinding.BalanceViewBindingImpl"},
            {"check_point_progress_bar", "app.databinding.StepperTitleBindingImpl"},
            {"core_simple_fragment_activity", "app.databinding.FrameContentBinding"},
            {"core_toast_view", "app.databinding.ToastViewBinding"},
            {"notification_icon", "app.databinding.NotificationBellBinding"},
            {"core_force_update_fragment", "app.databinding.ForcedUpdateBindingImpl"},
            {"core_content_state_empty_view", "app.databinding.IconTextBinding"},
            {"core_content_state_error_view", "app.databinding.DualButtonBindingImpl"},
            {"loyaltycard_fragment", "app.databinding.LoyaltyCardFragmentBindingImpl"},
            {"common_card_education_tile", "app.databinding.EducationBinding"},
            {"loyaltycard_offers_list_partner_offer_header", "com.fendatia.databinding.LoyaltycardOffersListPartnerOfferHeaderBinding"},
            {"loyaltycard_offers_list_partner_offer", "app.databinding.PreviewOffersBinding"},
            {"offers_list_preview_footer", "app.databinding.ImageTextViewBindingImpl"},
            {"offers_list_row", "app.databinding.OfferCardBinding"},
            {"saved_offers_item", "app.databinding.OfferItemBinding"},
            {"save_to_card_button", "app.databinding.AddToCardButtonBinding"},
            {"core_digital_card", "app.databinding.DigitalCardBindingImpl"},
            {"offer_details_fragment", "app.databinding.OfferDetailBinding"},
            {"offer_details_redemption", "app.databinding.ModelOnlyBindingImpl"},
            {"offer_barcode_info", "app.databinding.IconRowBindingImpl"},
            {"offer_plu_info", "app.databinding.MechanismValueBinding"},
            {"offer_no_action_info", "app.databinding.OfferNoActionInfoBindingImpl"},
            {"offer_optin_info", "app.databinding.LottieButtonsBindingImpl"},
            {"offer_button_info_no_button", "app.databinding.ContainerBindingImpl"},
            {"offer_button_info_with_button", "app.databinding.ButtonBinding"},
            {"offer_barcode_focus_fragment", "app.databinding.OfferBarcodeFocusFragmentBindingImpl"},
            {"member_card_flip", "app.databinding.MemberCardBindingImpl"},
            {"digital_offers_fragment", "app.databinding.LoyaltyCardOffersBinding"},
            {"account_signin_fragment", "app.databinding.SignInBinding"},
            {"animated_landing_carousel_fragment", "app.databinding.OnboardingScreenBinding"},
            {"animated_landing_carousel_first_fragment", "app.databinding.CardsHomeBinding"},
            {"animated_landing_carousel_second_fragment", "app.databinding.BrandGridBinding"},
            {"animated_landing_carousel_third_fragment", "app.databinding.PhoneScanBinding"},
            {"animated_landing_carousel_fourth_fragment", "app.databinding.PartnerGridBinding"},
            {"enroll_landing_fragment", "app.databinding.EnrollLandingBindingImpl"},
            {"enroll_ghost_login_fragment", "app.databinding.LoginFormBindingImpl"},
            {"join_now_profile_info_fragment", "app.databinding.PersonalDetailsBinding"},
            {"join_now_email_verification_fragment", "app.databinding.ButtonPairBindingImpl"},
            {"enroll_pin_setup_fragment", "app.databinding.ContentStateFormBindingImpl"},
            {"email_optin_fragment", "app.databinding.MelvaVikFragmentBindingImpl"},
            {"onboarding_province_fragment", "app.databinding.OnboardingProvinceFragmentBindingImpl"},
            {"onboarding_current_location_row", "app.databinding.BannerBindingImpl"},
            {"onboarding_location_province_row", "app.databinding.ProvinceBinding"},
            {"province_view", "app.databinding.ProvinceViewBindingImpl"},
            {"location_fetching_fragment", "app.databinding.LocationFetchingBindingImpl"},
            {"location_fetching_view", "databinding.LocationFetchingBinding"},
            {"location_provinces_fragment", "app.databinding.LocationProvincesFragmentBindingImpl"},
            {"location_my_location_row", "app.databinding.LocationMyLocationRowBinding"},
            {"location_province_row", "app.databinding.LocationProvinceRowBinding"},
            {"location_icon_custom_view", "app.databinding.LocationIconCustomViewBindingImpl"},
            {"enroll_done_fragment", "app.databinding.JoinNowBalanceBindingImpl"},
            {"more_fragment", "app.databinding.MoreFragmentBindingImpl"},
            {"more_balance_preference_card", "app.databinding.StatusBindingImpl"},
            {"more_balance_preference_card_loading", "app.databinding.MoreBalancePreferenceCardLoadingBindingImpl"},
            {"core_member_component_loading", "app.databinding.LoadingGradientBindingImpl"},
            {"more_account_lock_item_view", "app.databinding.SwitchSettingBinding"},
            {"more_profile_auth0_conversion_item_view", "app.databinding.ImageTextBindingImpl"},
            {"more_profile_info_item_view", "app.databinding.SingleButtonBindingImpl"},
            {"location_change_region_view", "app.databinding.LocationIconBinding"},
            {"more_order_new_card_item_view", "app.databinding.MoreOrderNewCardItemViewBindingImpl"},
            {"more_report_missing_miles_item_view", "app.databinding.TextContainerBinding"},
            {"more_item_view", "app.databinding.MoreItemViewBindingImpl"},
            {"more_signout_view", "app.databinding.SecondaryModelBindingImpl"},
            {"more_version_view", "app.databinding.VersionTextBinding"},
            {"more_preferences_view", "app.databinding.SettingsBaseBinding"},
            {"transactions_fragment", "app.databinding.TransactionsBinding"},
            {"transactions_list_date", "app.databinding.DateTextBinding"},
            {"transactions_list_row", "app.databinding.TransactionsListRowBindingImpl"},
            {"missing_miles_widget", "app.databinding.HeaderBindingImpl"},
            {"more_faq_fragment", "app.databinding.MoreFaqFragmentBindingImpl"},
            {"more_faq_item_row", "app.databinding.MoreFaqItemRowBinding"},
            {"more_license_fragment", "app.databinding.LicensesBinding"},
            {"more_account_deletion_fragment", "app.databinding.EmptyLinearBinding"},
            {"contact_us_fragment", "app.databinding.ContactUsFragmentBindingImpl"},
            {"profile_order_cards_fragment", "app.databinding.ProfileOrderCardsBinding"},
            {"balance_preference_fragment", "app.databinding.BalanceSeekBarBinding"},
            {"account_education_balance_preference_fragment", "app.databinding.EducationBalancePreferenceTabBinding"},
            {"account_education_dream_fragment", "app.databinding.OfferDetailBindingImpl"},
            {"account_education_grid_item", "app.databinding.ImageTitleBinding"},
            {"missing_miles_landing_fragment", "app.databinding.MelreVoLandingFragmentBindingImpl"},
            {"missing_miles_information_fragment", "app.databinding.CollectorDetailsBinding"},
            {"missing_miles_submit_fragment", "app.databinding.MelreVoSubmitFragmentBinding"},
            {"missing_miles_success_fragment", "app.databinding.MelreVoSuccessFragmentBindingImpl"},
            {"missing_miles_error_fragment", "app.databinding.MelreVoErrorFragmentBindingImpl"},
            {"core_title_divider", "app.databinding.CoreTitleDividerBindingImpl"},
            {"home_fragment", "app.databinding.ContentRefreshBindingImpl"},
            {"home_balance_info_card", "app.databinding.ConstraintCardBinding"},
            {"home_balance_tracker", "app.databinding.ButtonLayoutBindingImpl"},
            {"home_member_component_loading", "app.databinding.EmptyBaseBindingImpl"},
            {"home_partner_header_loading", "app.databinding.SimpleCardBinding"},
            {"home_offers_row_loading", "app.databinding.EmptyBindingImpl"},
            {"home_content_container_view", "app.databinding.HomeContentContainerViewBindingImpl"},
            {"home_psa_container_view", "app.databinding.HomePsaContainerViewBinding"},
            {"home_content_container_empty", "app.databinding.HomeContentContainerEmptyBinding"},
            {"home_am_shops_view_partner_logos", "app.databinding.ViewModelOnlyBindingImpl"},
            {"home_get_miles_view", "com.fendatia.databinding.HomeGetMilesViewBinding"},
            {"rewards_fragment", "app.databinding.RewardsTabBinding"},
            {"rewards_cash_tab_new", "app.databinding.TextImageViewBindingImpl"},
            {"rewards_dream_tab_new", "app.databinding.RewardsDreamTabNewBindingImpl"},
            {"rewards_dream_fragment", "app.databinding.RewardsDreamFragmentBindingImpl"},
            {"rewards_header_view", "app.databinding.DividerBindingImpl"},
            {"rewards_category_view", "app.databinding.ImpressionsFrameBindingImpl"},
            {"rewards_product_horizontal_item", "app.databinding.CardContainerBindingImpl"},
            {"rewards_product_grid_item", "app.databinding.RewardsProductGridItemBindingImpl"},
            {"rewards_product_original_price", "app.databinding.RewardsProductOriginalPriceBindingImpl"},
            {"rewards_product_row_loading", "app.databinding.RewardsProductRowLoadingBindingImpl"},
            {"rewards_empty_card", "app.databinding.RewardsEmptyCardBinding"},
            {"rewards_travel_event_view", "app.databinding.ViewModelBindingImpl"},
            {"rewards_my_orders_view", "app.databinding.RewardsMyOrdersViewBindingImpl"},
            {"rewards_category_fragment", "app.databinding.RewardsCategoryFragmentBindingImpl"},
            {"rewards_subcategory_fragment", "app.databinding.SubCategoryBinding"},
            {"rewards_sort_by_filter_view", "app.databinding.NoticeBindingImpl"},
            {"rewards_products_list_with_filter_empty_state_view", "app.databinding.OfferActionBinding"},
            {"rewards_subcategory_list", "app.databinding.RecyclerViewBindingImpl"},
            {"rewards_subcategory_item", "app.databinding.DetailBindingImpl"},
            {"rewards_all_subcategories_fragment", "app.databinding.RewardsAllSubcategoriesFragmentBindingImpl"},
            {"rewards_products_header", "app.databinding.HeaderTextBinding"},
            {"rewards_product_details_fragment", "app.databinding.RewardsDetailBinding"},
            {"rewards_product_details_image", "app.databinding.RewardsProductDetailsImageBindingImpl"},
            {"rewards_product_tags_item", "app.databinding.ProgressViewBindingImpl"},
            {"rewards_product_info_fragment", "app.databinding.RewardsProductInfoFragmentBindingImpl"},
            {"rewards_tier_qualifier_fragment", "app.databinding.RewardsTierQualifierFragmentBindingImpl"},
            {"rewards_filter_fragment", "app.databinding.RewardsFilterBinding"},
            {"rewards_filtering_option_item", "app.databinding.FilterOptionBinding"},
            {"rewards_category_filter_option_item", "app.databinding.RewardsCategoryFilterOptionItemBindingImpl"},
            {"rewards_selected_category_filter_option", "app.databinding.SelectedOptionBinding"},
            {"rewards_sorting_fragment", "app.databinding.RecyclerListBindingImpl"},
            {"rewards_sorting_option_item", "app.databinding.OptionBinding"},
            {"partner_filter_fragment", "app.databinding.FilterBottomBarBinding"},
            {"offer_sorting_fragment", "app.databinding.SortOptionsBinding"},
            {"splash_activity", "app.databinding.ContentStateImageBindingImpl"},
            {"main_launcher_activity", "app.databinding.ContentStateBindingImpl"},
            {"navigation_fragment", "app.databinding.HomeBindingImpl"},
            {"offer_sorting_item", "app.databinding.RadioButtonTextBindingImpl"},
            {"partners_term_condition_fragment", "app.databinding.OfferPartnerBinding"},
            {"partner_info_card_fragment", "app.databinding.TitleIconBinding"},
            {"partner_details_title_divider_row", "app.databinding.FinancialPartnerBindingImpl"},
            {"my_evouchers_pending_item", "app.databinding.PendingOrderBinding"},
            {"my_dranoto_order_item", "app.databinding.DranotoItemBinding"},
            {"dranoto_order_fragment", "app.databinding.MainRecyclerBindingImpl"},
            {"dranoto_order_voucher_item", "app.databinding.DranoToVoucherBinding"},
            {"dranoto_order_info_fragment", "app.databinding.LinearStateBindingImpl"},
            {"dranoto_order_info_section", "app.databinding.TextViewModelBindingImpl"},
            {"dranoto_order_success_fragment", "app.databinding.PartnerOfferBinding"},
            {"dranoto_order_review_fragment", "app.databinding.DranotoOrderReviewBindingImpl"},
            {"dranoto_order_review_error_view", "app.databinding.ErrorViewBindingImpl"},
            {"dranoto_email_input_view", "app.databinding.EmailInputBinding"},
            {"dranoto_partner_detail_fragment", "app.databinding.DranoToDetailBindingImpl"},
            {"dranoto_product_info_view", "app.databinding.PromotionItemsBinding"},
            {"dranoto_expandable_text_view", "app.databinding.ContentTitleBindingImpl"},
            {"dranoto_product_grid_cell", "app.databinding.OfferPriceBindingImpl"},
            {"cash_rewards_partners_common_fragment", "app.databinding.SortRegionBinding"},
            {"get_miles_fragment", "app.databinding.GetMilesFragmentBindingImpl"},
            {"get_miles_partners_row", "app.databinding.GetMilesPartnersRowBinding"},
            {"get_miles_partners_row_loading", "app.databinding.GetMilesPartnersRowLoadingBinding"},
            {"get_miles_partners_empty_or_error_view", "app.databinding.GetMilesPartnersEmptyOrErrorViewBindingImpl"},
            {"get_miles_all_partners_button", "app.databinding.GetMilesAllPartnersButtonBinding"},
            {"cash_balance_progress", "app.databinding.SnapProgressBaseBindingImpl"},
            {"cash_rewards_balance_loading", "app.databinding.PlainViewBindingImpl"},
            {"cash_rewards_balance_error", "app.databinding.LinearContainerBindingImpl"},
            {"cash_rewards_category_view", "app.databinding.ListContentBinding"},
            {"cash_rewards_base_grid_empty_cell", "app.databinding.FrameLayoutBindingImpl"},
            {"cash_rewards_partner_horizontal_item", "app.databinding.CardHeaderBindingImpl"},
            {"rewards_cash_partners", "app.databinding.RewardsCashPartnersBinding"},
            {"more_profile_information_fragment", "app.databinding.ProfileEmailBinding"},
            {"profile_email_status", "app.databinding.EmailStatusBinding"},
            {"profile_edit_personal_fragment", "app.databinding.ProfileBinding"},
            {"profile_edit_phones_fragment", "app.databinding.ProfileEditPhonesFragmentBindingImpl"},
            {"profile_email_update_fragment", "app.databinding.MelvaVikBinding"},
            {"profile_edit_address_fragment", "app.databinding.ProfileEditBinding"},
            {"profile_search_address_fragment", "app.databinding.ProfileSearchAddressFragmentBindingImpl"},
            {"profile_select_address_option_fragment", "app.databinding.ProfileSelectAddressOptionBindingImpl"},
            {"profile_address_suggestion_row", "app.databinding.SuggestionItemBinding"},
            {"profile_no_address_suggestions_view", "app.databinding.MessageIconBindingImpl"},
            {"profile_province_fragment", "app.databinding.ProvinceListBinding"},
            {"profile_province_row", "app.databinding.ProfileProvinceRowBindingImpl"},
            {"profile_edit_preferred_contact_language_fragment", "app.databinding.LanguageSelectionBinding"},
            {"profile_edit_email_opt_in_fragment", "app.databinding.ProfileEditMelvaVikBindingImpl"},
            {"verify_your_address_fragment", "app.databinding.VerifyAddressBindingImpl"},
            {"snap_intro_fragment", "databinding.ConfirmationDialogBindingImpl"},
            {"snap_history_details_fragment", "databinding.ReceiptDetailsBindingImpl"},
            {"snap_item_action", "app.databinding.ActionBinding"},
            {"snap_history_fragment", "app.databinding.BelriLiaFragmentBindingImpl"},
            {"snap_history_header", "app.databinding.SnapHistoryHeaderBindingImpl"},
            {"snap_claim_share_details_fragment", "app.databinding.ClaimShareDetailsFragmentBindingImpl"},
            {"snap_claim_success_fragment", "app.databinding.ClaimSuccessBindingImpl"},
            {"snap_offers_empty_state", "app.databinding.EmptyStateBindingImpl"},
            {"snap_offer_details_fragment", "app.databinding.SnapOfferDetailsFragmentBindingImpl"},
            {"fragment_onboarding_scan_receipt", "app.databinding.ReceiptPreviewBinding"},
            {"fragment_onboarding_check_offers", "app.databinding.GuidelineCardBindingImpl"},
            {"fragment_onboarding_keep_receipt", "app.databinding.GuidelineItemBindingImpl"},
            {"fragment_how_to_screen", "app.databinding.HowToScreenBindingImpl"},
            {"fragment_onboarding_intro", "app.databinding.MultiViewBindingImpl"},
            {"fragment_onboarding_earn_miles", "app.databinding.FragmentOnboardingEarnMilesBindingImpl"},
            {"snap_error_check_item", "app.databinding.TextOnlyBinding"},
            {"snap_faq_fragment", "app.databinding.FaqBinding"},
            {"snap_how_to_fragment", "app.databinding.SnapHowToBindingImpl"},
            {"snap_how_to_details_fragment", "app.databinding.SnapHowToDetailsFragmentBindingImpl"},
            {"snap_hub_fragment", "app.databinding.SnapHubBindingImpl"},
            {"snap_item_faq", "app.databinding.SnapItemFaqBindingImpl"},
            {"snap_item_history", "app.databinding.SnapItemHistoryBindingImpl"},
            {"snap_item_how_to", "app.databinding.HowToCardBinding"},
            {"snap_item_menu", "app.databinding.NameCardBinding"},
            {"snap_item_offer", "app.databinding.OfferCardBindingImpl"},
            {"snap_item_participation", "app.databinding.SnapItemParticipationBindingImpl"},
            {"snap_item_store", "app.databinding.SnapItemStoreBindingImpl"},
            {"snap_offers_fragment", "app.databinding.SnapOffersBindingImpl"},
            {"snap_onboarding_fragment", "app.databinding.IntroBinding"},
            {"snap_receipt_fragment", "app.databinding.SnapReceiptBindingImpl"},
            {"snap_receipt_error_view", "app.databinding.SnapReceiptErrorViewBindingImpl"},
            {"snap_result_footer", "app.databinding.WarningBinding"},
            {"snap_result_fragment", "app.databinding.SubmitSuccessBinding"},
            {"snap_result_item", "app.databinding.SnapResultItemBindingImpl"},
            {"snap_claim_confirm_fragment", "app.databinding.TalviNorConfirmBindingImpl"},
            {"icon_dual_button_view", "app.databinding.IconDualButtonBinding"},
            {"scrollable_buttons_view", "app.databinding.ScrollableButtonsViewBindingImpl"},
            {"icon_title_item", "app.databinding.IconTitleItemBinding"},
            {"offer_item_row", "app.databinding.OfferItemBindingImpl"},
            {"spannable_text_view", "app.databinding.SpannableTextBinding"},
            {"toolbar_flow_fragment", "app.databinding.ToolbarFlowBinding"},
            {"province_item_row", "app.databinding.ProvinceItemBindingImpl"},
            {"deal_item_card", "app.databinding.DealItemBinding"},
            {"receipt_help_view", "app.databinding.ReceiptHelpBinding"},
            {"offer_card_item", "app.databinding.OfferCardItemBindingImpl"},
            {"profile_email_verification_fragment", "app.databinding.EmailVerificationBinding"},
            {"two_button_card_view", "app.databinding.TwoButtonCardBinding"},
            {"rewards_balance_loading", "app.databinding.EmptyFrameBinding"},
            {"rewards_balance_container", "app.databinding.RewardsBalanceContainerBinding"},
            {"linear_container_view", "app.databinding.LinearContainerViewBindingImpl"},
            {"balance_card_view", "app.databinding.BalanceCardBinding"},
            {"deals_pager_view", "app.databinding.DealsBinding"},
            {"partner_logo_title_item", "app.databinding.PartnerLogoTitleItemBindingImpl"},
            {"nearby_partner_card", "app.databinding.NearbyPartnerBinding"},
            {"offer_item_card", "app.databinding.OfferItemCardBindingImpl"},
            {"partner_info_card_view", "app.databinding.PartnerInfoCardBindingImpl"},
            {"partner_details_with_sort_filter_fragment", "app.databinding.PartnerDetailsWithSortFilterFragmentBindingImpl"},
            {"partner_details_sort_filter_header", "app.databinding.FilterSortBinding"},
            {"partner_details_filter_result_empty_view", "app.databinding.ScrollButtonBindingImpl"},
            {"partner_details_fragment", "app.databinding.PartnerDetailsFragmentBindingImpl"},
    };

    /**
     * Filled once, when the class is initialised, and only read after that. HashMap.put keeps the
     * last value for a repeated key, so a layout name listed twice would map to the class on its
     * later row.
     */
    private static final Map<String, String> CLASSES = new HashMap<>();
    static {
        // Each row must hold at least two entries. A shorter row would throw
        // ArrayIndexOutOfBoundsException while the class initialises, and the class would then
        // fail to load.
        for (String[] binding : BINDINGS) {
            // Key is the layout name without folder or extension, and value is the fully qualified
            // binding class name. For example "balance_view" maps to
            // "app.databinding.BalanceViewBindingImpl".
            CLASSES.put(binding[0], binding[1]);
        }
    }

    /**
     * Builds the binding for one inflated layout root. It returns null when this mapper does not
     * know the layout. It throws when the layout is known but its root is untagged or wrongly
     * tagged, or when the binding class cannot be loaded or built.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Holds the bare entry name of layoutId. It is the key into CLASSES and the middle part of
        // the tag the root must carry.
        String layout;
        try {
            // The name is read through the view's own Resources. An id whose entry is
            // res/layout/balance_view.xml gives "balance_view", with no folder qualifier, so
            // layout and layout-land variants of one name share a single binding class.
            layout = view.getResources().getResourceEntryName(layoutId);
        } catch (Resources.NotFoundException e) {
            // An id the resources cannot resolve is treated like a layout this mapper does not
            // know: null, not an exception.
            return null;
        }
        // An exact, case-sensitive lookup of the bare name. Any layout missing from BINDINGS gets
        // null here.
        String className = CLASSES.get(layout);
        if (className == null) {
            // This return comes before the tag check, so roots of layouts outside the table never
            // throw here, whatever their tag.
            return null;
        }
        // The tag on the root is how a known layout is matched to this binding. It is read only
        // once the layout is known to be in the table.
        Object tag = view.getTag();
        if (tag == null) {
            // For a known layout, a root with no tag throws instead of returning null, since the
            // caller asked for a binding this mapper claims.
            throw new RuntimeException("view must have a tag");
        }
        // Worked example: for balance_view the expected tag is "layout/balance_view_0". A root
        // tagged "layout/balance_view_1", "balance_view" or a non-String object fails this check.
        // equals is called on the built string, so a tag of any type can be compared without a
        // cast.
        if (!("layout/" + layout + "_0").equals(tag)) {
            // The message names both the layout and the tag that was found. The thrown
            // IllegalArgumentException is unchecked and reaches the caller as is.
            throw new IllegalArgumentException("The tag for " + layout + " is invalid. Received: " + tag);
        }
        // A new reflective lookup runs on every call. Only the name table is kept between calls,
        // and neither classes nor constructors are cached.
        try {
            // Class.forName loads the class by its full name from the table. getConstructor needs
            // a public constructor taking exactly (DataBindingComponent, View), in that order. The
            // result is cast to ViewDataBinding, and a class that is not one fails with a
            // ClassCastException that no catch below handles.
            return (ViewDataBinding) Class.forName(className)
                    .getConstructor(DataBindingComponent.class, View.class)
                    .newInstance(component, view);
        } catch (InvocationTargetException e) {
            // An exception thrown inside the binding's constructor arrives wrapped in
            // InvocationTargetException. Its cause is examined so the binding's own error is what
            // the caller sees.
            if (e.getCause() instanceof RuntimeException) {
                // An unchecked cause is rethrown as it is, keeping its type and stack trace, for
                // example an IllegalArgumentException raised by the binding itself.
                throw (RuntimeException) e.getCause();
            }
            // A checked exception or an Error from the constructor is wrapped in
            // IllegalStateException, with the class name as the message and the original as the
            // cause.
            throw new IllegalStateException(className, e.getCause());
        } catch (ReflectiveOperationException e) {
            // Reached when the class is missing, has no matching public constructor, is abstract,
            // or cannot be accessed (ClassNotFoundException, NoSuchMethodException,
            // InstantiationException, IllegalAccessException). The message names both the class
            // and the layout.
            throw new IllegalStateException("No binding class " + className + " for layout " + layout, e);
        }
    }

    /**
     * This overload receives several root views at once. Here it answers null for every layout id,
     * without looking the id up in CLASSES.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // no layout of the app has a <merge> root
        return null;
    }

    /**
     * Turns a root tag back into the layout's int id, using the same "layout/NAME_0" form that
     * getDataBinder checks. Any tag it cannot resolve gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // Null, a tag without the "layout/" prefix, or one that does not end in "_0" gives 0.
        // Examples are "land/balance_view_0" and "layout/balance_view_1".
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            // 0 is the answer for every tag this method cannot map.
            return 0;
        }
        // Strips the seven-character prefix and the two-character suffix. "layout/balance_view_0"
        // has length 21, so substring(7, 19) gives "balance_view". The shortest tag that passes
        // the checks, "layout/_0", gives an empty name, which is not in the table.
        String layout = tag.substring("layout/".length(), tag.length() - 2);
        // Only layouts listed in BINDINGS are resolved, so a well-formed tag for any other layout
        // still gives 0.
        if (!CLASSES.containsKey(layout)) {
            return 0;
        }
        try {
            // Reads the static int field with that name from R.layout by reflection. getInt(null)
            // needs no instance because the field is static. The lookup works because layout file
            // names are used unchanged as the field names of R.layout.
            return R.layout.class.getField(layout).getInt(null);
        } catch (ReflectiveOperationException e) {
            // A name with no matching R.layout field (NoSuchFieldException), or a field that
            // cannot be read, gives 0 just like an unknown tag.
            return 0;
        }
    }

    /**
     * Maps a BR id back to its field name with a linear scan over BR's public fields. There is no
     * cache, so each call walks the fields again.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // getFields returns the public fields in no fixed order. If two fields held the same
        // value, whichever the scan met first would be returned.
        for (Field field : BR.class.getFields()) {
            try {
                // getInt(null) reads each field's static value, which is compared with the
                // requested id.
                if (field.getInt(null) == localId) {
                    // The field name is returned as it is, for example the name of the BR constant
                    // whose value equals localId.
                    return field.getName();
                }
            } catch (IllegalAccessException e) {
                // One field that cannot be read ends the whole search with null. The scan does not
                // skip it and go on to the next field.
                return null;
            }
        }
        // Null when no BR field holds localId.
        return null;
    }

    /**
     * Names the other mappers to consult for layouts outside this table.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The base-adapters mapper of the data-binding library is the only dependency. A new
        // instance is made on each call, and the list returned by singletonList cannot be changed.
        return Collections.<DataBinderMapper>singletonList(
                new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    }
}
