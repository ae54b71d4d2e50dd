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
            {"save_to_card_button", "app.databinding.AddToCardButtonBinding"},
            {"core_digital_card", "app.databinding.DigitalCardBindingImpl"},
            {"offer_details_fragment", "app.databinding.OfferDetailBinding"},
            {"offer_details_redemption", "app.databinding.ModelOnlyBindingImpl"},
            {"offer_barcode_info", "app.databinding.IconRowBindingImpl"},
            {"offer_plu_info", "app.databinding.MechanismValueBinding"},
            {"offer_no_action_info", "app.databinding.ContainerBinding3"},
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
            {"join_now_email_verification_fragment", "app.databinding.ButtonPairBindingImpl"},
            {"enroll_pin_setup_fragment", "app.databinding.ContentStateFormBindingImpl"},
            {"email_optin_fragment", "app.databinding.MelvaVikFragmentBindingImpl"},
            {"onboarding_province_fragment", "app.databinding.RecyclerListBinding2Impl"},
            {"onboarding_current_location_row", "app.databinding.BannerBindingImpl"},
            {"onboarding_location_province_row", "app.databinding.ProvinceBinding"},
            {"province_view", "app.databinding.ProvinceViewBindingImpl"},
            {"location_fetching_fragment", "app.databinding.LocationFetchingBindingImpl"},
            {"location_fetching_view", "databinding.LocationFetchingBinding"},
            {"location_provinces_fragment", "app.databinding.LocationProvincesFragmentBindingImpl"},
            {"location_my_location_row", "app.databinding.LocationMyLocationRowBinding"},
            {"location_province_row", "app.databinding.LocationProvinceRowBinding"},
            {"location_icon_custom_view", "app.databinding.LocationIconBinding2"},
    };

    private static final Map<String, String> CLASSES = new HashMap<>();
    static {
        for (String[] binding : BINDINGS) {
            CLASSES.put(binding[0], binding[1]);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        String layout;
        try {
            layout = view.getResources().getResourceEntryName(layoutId);
        } catch (Resources.NotFoundException e) {
            return null;
        }
        String className = CLASSES.get(layout);
        if (className == null) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (!("layout/" + layout + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + layout + " is invalid. Received: " + tag);
        }
        try {
            return (ViewDataBinding) Class.forName(className)
                    .getConstructor(DataBindingComponent.class, View.class)
                    .newInstance(component, view);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new IllegalStateException(className, e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No binding class " + className + " for layout " + layout, e);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // no layout of the app has a <merge> root
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        String layout = tag.substring("layout/".length(), tag.length() - 2);
        if (!CLASSES.containsKey(layout)) {
            return 0;
        }
        try {
            return R.layout.class.getField(layout).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        for (Field field : BR.class.getFields()) {
            try {
                if (field.getInt(null) == localId) {
                    return field.getName();
                }
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.<DataBinderMapper>singletonList(
                new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    }
}
