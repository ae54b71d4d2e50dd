/*
 * Shows a bottom sheet where the user chooses vendor filters. It builds the option list either
 * from stored groups that are linked to general vendors or from the SDK's vendor list, and hands
 * it to FilterListAdapter along with the current selections. The cancel text, apply button and
 * backgrounds are styled from ThemeData, with any gaps filled from the preference center data.
 * Applying, through the button or an adapter action of type 1, sends the adapter's selections to
 * the callback; cancelling or pressing back points selectedFilters back at originalFilters. The
 * caller must set sdkInstance and the other public fields before the sheet is shown.
 */
package app.consent;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.onetrust.otpublishers.headless.Internal.Log.OTLogger;
import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import common.CommonUtils;
import common.JsonUtils;

import util.ParseUtils;

import java.util.Map;

import filters.FilterHelper;

import listeners.FilterSelectionListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import prefs.PreferenceStore;
import prefs.ProfilePreferences;

import theme.ButtonStyle;
import theme.ConsentGroup;
import theme.FontProperties;
import theme.ThemeData;
import theme.ThemeProvider;

import adapters.FilterListAdapter;

import dialogs.OtUtils;

import resources.R;

/**
 * Displays the vendor filter bottom sheet.
 */
public class VendorListFilterFragment extends BottomSheetDialogFragment implements FilterListAdapter.FilterActionListener, View.OnClickListener, FilterSelectionListener {

    /**
     * Receives the chosen filters and is called from both onFilterAction and onClick, so the
     * caller must assign it before any apply action can happen.
     */
    public FilterCallback callback;
    public Context context;
    
    /**
     * Built in onCreateView from the theme id and then merged with preference center colors; it
     * stays null if the preference center data cannot be read, and in that case no styling is
     * applied.
     */
    public ThemeData themeData;
    
    public Button applyFilterButton;
    public TextView cancelFilterView;
    public RecyclerView filterList;
    public FilterListAdapter adapter;
    public BottomSheetDialog bottomSheet;
    /**
     * Passed to the adapter as the initial selection; cancel and back assign originalFilters to
     * this field by reference, without copying it.
     */
    public Map<String, String> selectedFilters;
    public Map<String, String> originalFilters;
    public RelativeLayout footerLayout, filterLayout;
    public OTConfiguration otConfiguration;
    public OTPublishersHeadlessSDK sdkInstance;
    /**
     * The value "general", in any letter case, switches the option source to general vendor
     * groups; any other value, including null, uses the vendor list.
     */
    public String vendorGroupType;
    public View cancelDivider;
    /**
     * Created in onCreateView and used later by setupDialog and onConfigurationChanged, so both of
     * those rely on the view having been created first.
     */
    public OtUtils dialogHelper;

    @Override
    public void onFilterAction(int buttonType) {
        // Only button type 1 counts as apply; every other value is ignored and the sheet stays
        // open.
        if (buttonType == 1) {
            callback.onFiltersApplied(adapter.getSelectedFilters());
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        
        int selctedOption = v.getId();
        if(selctedOption ==R.id.btn_apply_filter){
            callback.onFiltersApplied(adapter.getSelectedFilters());
            dismiss();
        }else if(selctedOption ==R.id.ot_cancel_filter){
            // Cancel does not call the callback, so the adapter's pending selections are dropped
            // and the field falls back to originalFilters.
            selectedFilters = originalFilters;
            dismiss();
        }
    }

    /**
     * Registered as the dialog's key listener in setupDialog, because the dialog is made
     * non-cancelable there. Returning false leaves the event unconsumed even after the sheet has
     * been dismissed.
     */
    private boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (OtUtils.isBackKey(keyCode, event)) {
            selectedFilters = originalFilters;
            dismiss();
        }
        return false;
    }

    public interface FilterCallback {
        void onFiltersApplied(@NonNull Map<String, String> filters);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance across configuration changes, so the public fields the
        // caller assigned, such as sdkInstance and callback, survive re-creation.
        setRetainInstance(true);
        
        // Without an SDK instance there is no data to show; onCreateView also returns null in this
        // case.
        if (sdkInstance == null) {
            dismiss();
        }
        
        
        Context context = getActivity();
        // The theme override only applies when the OT_VENDOR_FILTER flag is enabled. An empty
        // stored theme counts as no override, and either of the two accepted theme values switches
        // the sheet to OTSDKTheme.
        if (OtUtils.isEnabled(context, "OT_VENDOR_FILTER")) {
            String currentTheme = context.getSharedPreferences("com.onetrust.otpublishers.headless.preference" + "OT_SDK_APP_CONFIGURATION", 0).getString("OT_UX_SDK_THEME", "NO_SDK_THEME_OVERRIDE");
            if (CommonUtils.isNullOrEmpty(currentTheme)) {
                currentTheme = "NO_SDK_THEME_OVERRIDE";
            }

            if (currentTheme.equals("OT_SDK_UI_THEME") || context.getSharedPreferences("com.onetrust.otpublishers.headless.preference" + "OT_SDK_APP_CONFIGURATION", 0)
                    .getString("OT_UX_SDK_THEME", "NO_SDK_THEME_OVERRIDE")
                    .equals("OT_THEME_APP_COMPACT_LIGHT_NO_ACTION_BAR_LANDSCAPE_FULL_SCREEN")) {

                OTLogger.a(Log.DEBUG, "OneTrust", "set theme to OT defined theme ");
                setStyle(STYLE_NORMAL, R.style.OTSDKTheme);
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Cached here because the configuration-change and dialog-show handlers use this field
        // rather than calling getContext again.
        context = getContext();
        dialogHelper = new OtUtils();
        if (sdkInstance == null) {
            return null;
        }

        View view;
        // In dark mode the inflater is cloned with a light AppCompat theme, so the layout always
        // inflates with light theme attributes.
        if (!new CommonUtils().isDarkMode(context)) {
            view = inflater.inflate(R.layout.fragment_ot_purpose_list, container, false);
        } else {
            ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, R.style.Theme_AppCompat_Light_NoActionBar);
            LayoutInflater localInflater = inflater.cloneInContext(contextThemeWrapper);
            view = localInflater.inflate(R.layout.fragment_ot_purpose_list, container, false);
        }
        int themeId = FilterHelper.getThemeId(context, otConfiguration);
        themeData = null;

        JSONObject preferenceCenterData = null;
        // The order matters for failure handling: if getPreferenceCenterData throws, themeData
        // stays null and no styling happens; if the merge step throws, themeData exists but is
        // only partly merged.
        try {
            preferenceCenterData = sdkInstance.getPreferenceCenterData();
            themeData = new ThemeProvider(context).getTheme(themeId);
            updateColorsFromSDKData(preferenceCenterData, themeData, themeId);
        } catch (JSONException e) {
            OTLogger.a(Log.ERROR, "VendorListFilter", "failed to initialize SDK list filter data, e: " + e);
        }

        filterList = view.findViewById(R.id.filter_list);
        filterList.setHasFixedSize(true);
        filterList.setLayoutManager(new LinearLayoutManager(getActivity()));
        cancelFilterView = view.findViewById(R.id.ot_cancel_filter);
        footerLayout = view.findViewById(R.id.footer_layout);
        applyFilterButton = view.findViewById(R.id.btn_apply_filter);
        footerLayout = view.findViewById(R.id.footer_layout);
        filterLayout = view.findViewById(R.id.filter_layout);
        cancelDivider = view.findViewById(R.id.cancel_divider);

        applyFilterButton.setOnClickListener(this);
        cancelFilterView.setOnClickListener(this);
        
        JSONArray options;
        // Picks the data source for the filter rows; the adapter receives whichever JSONArray
        // results.
        if ("general".equalsIgnoreCase(vendorGroupType)) {
            options = fetchGeneralVendorLinkedGroups(context);
        } else {
            options = new FilterHelper().filterVendors(ParseUtils.getVendorList(preferenceCenterData));
        }
        
        adapter = new FilterListAdapter(options, selectedFilters, themeData, otConfiguration, this);
        filterList.setAdapter(adapter);
        
        if (themeData != null) {
            // Color.parseColor is safe to call here because updateColorsFromSDKData always fills
            // backgroundColor with a non-empty value, using a hard-coded hex colour as the last
            // resort.
            filterLayout.setBackgroundColor(Color.parseColor(themeData.backgroundColor));
            footerLayout.setBackgroundColor(Color.parseColor(themeData.backgroundColor));
            ConsentGroup cancelGroup = themeData.cancelGroup;
            TextView cancelView = cancelFilterView;
            cancelView.setText(cancelGroup.text);
            applyFontStyles(cancelView, cancelGroup.fontStyle, otConfiguration);

            if (!CommonUtils.isNullOrEmpty(cancelGroup.textColor)) {
                cancelView.setTextColor(Color.parseColor(cancelGroup.textColor));
            }

            if (!CommonUtils.isNullOrEmpty(cancelGroup.fontWeight)) {
                // The font weight is stored as a numeric string, for example "700", and is parsed
                // into an int before it is applied.
                FilterHelper.applyTextWeight(cancelView, Integer.parseInt(cancelGroup.fontWeight));
            }

            ButtonStyle buttonStyle = themeData.buttonStyle;
            if (!CommonUtils.isNullOrEmpty(themeData.dividerColor)) {
                cancelDivider.setBackgroundColor(Color.parseColor(themeData.dividerColor));
            }

            Button applyButton = applyFilterButton;
            applyButton.setText(buttonStyle.getText());
            applyFontStyles(applyButton, buttonStyle.fontStyle, otConfiguration);
            if (!CommonUtils.isNullOrEmpty(buttonStyle.getTextColor())) {
                applyButton.setTextColor(Color.parseColor(buttonStyle.getTextColor()));
            }
            // Both colours may come from the preference center, because updateColorsFromSDKData
            // filled any that the theme left empty.
            FilterHelper.applyButtonStyle(context, applyButton, buttonStyle, buttonStyle.textColor, buttonStyle.backgroundColor);
        }
        return view;
    }

    // Applies the configured typeface (OT typeface map first, then family and style) and text size.
    private void applyFontStyles(TextView textView, FontProperties fontStyle, OTConfiguration otConfiguration) {
        String fontName = fontStyle.fontName;
        Typeface otTypeFace;
        // The typeface map wins only when all three conditions hold: the font name is non-empty, a
        // configuration exists, and the map returns a typeface for that name.
        if (!CommonUtils.isNullOrEmpty(fontName) && otConfiguration != null && (otTypeFace = otConfiguration.getOtTypeFaceMap(fontName)) != null) {
            textView.setTypeface(otTypeFace);
        } else {
            int style = fontStyle.textStyle;
            // A text style of -1 means "inherit": the current typeface's style is used if the view
            // has one.
            if (style == -1) {
                Typeface typeface = textView.getTypeface();
                if (typeface != null) {
                    style = typeface.getStyle();
                }
            }
            // A named font family is created with the resolved style; otherwise the view's current
            // typeface is restyled.
            textView.setTypeface(!CommonUtils.isNullOrEmpty(fontStyle.fontFamily) ? Typeface.create(fontStyle.fontFamily, style) : Typeface.create(textView.getTypeface(), style));
        }
        if (!CommonUtils.isNullOrEmpty(fontStyle.fontSize)) {
            // The font size string is parsed as a float and applied in setTextSize's default unit,
            // scaled pixels.
            textView.setTextSize(Float.parseFloat(fontStyle.fontSize));
        }
    }

    /**
     * Returns the stored culture domain groups whose GeneralVendorsIds array is non-empty, or an
     * empty array when the data is missing or malformed.
     */
    private JSONArray fetchGeneralVendorLinkedGroups(Context context) {
        JSONArray linkedGroups = new JSONArray();
        SharedPreferences defaultUserPreferences = context.getSharedPreferences("com.onetrust.otpublishers.headless.preference" + "OTT_DEFAULT_USER", 0);
        SharedPreferences preferences = defaultUserPreferences;
        // When multi-profile support parses as true, keys are read through ProfilePreferences for
        // the active profile id; otherwise the default user preferences are read directly.
        if (ParseUtils.parseBoolean(new PreferenceStore(context, "OTT_DEFAULT_USER", false).getPreferences()
                .getString("OT_ENABLE_MULTI_PROFILE", Boolean.FALSE.toString()), false)) {
            String profileId = defaultUserPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
            preferences = new ProfilePreferences(context, defaultUserPreferences, profileId);
        }
        String cultureDomainData = preferences.getString("OTT_CULTURE_DOMAIN_DATA", "");
        JSONObject cultureDomain = new JSONObject();
        if (!CommonUtils.isNullOrEmpty(cultureDomainData)) {
            try {
                // Malformed JSON is logged and leaves cultureDomain as an empty object, so the
                // method returns an empty array.
                cultureDomain = new JSONObject(cultureDomainData);
            } catch (JSONException e) {
                OTLogger.a(Log.ERROR, "OneTrust", "error while returning culture domain data, err: " + e.getMessage());
            }
        }
        if (!JsonUtils.isNullOrEmpty(cultureDomain) && cultureDomain.has("Groups")) {
            try {
                JSONArray groups = cultureDomain.getJSONArray("Groups");
                for (int i = 0; i < groups.length(); i++) {
                    JSONObject group = groups.getJSONObject(i);
                    // A group without GeneralVendorsIds makes getJSONArray throw, which ends the
                    // loop while keeping the groups already added. For example, groups [A with
                    // ids, B without the key, C with ids] yield [A].
                    if (!JsonUtils.isNullOrEmpty(group.getJSONArray("GeneralVendorsIds"))) {
                        linkedGroups.put(group);
                    }
                }
            } catch (JSONException e) {
                OTLogger.a(Log.ERROR, "GeneralVendors", "error while filtering groups: " + e);
            }
        }
        OTLogger.a(Log.INFO, "GeneralVendors", "General Vendor Linked Groups on Filter: " + linkedGroups);
        return linkedGroups;
    }

    /**
     * Resolves each colour in order: the theme value first, then the preference center value, then
     * a hard-coded default that depends on whether themeId is 11. For example, an empty theme
     * background with no PcBackgroundColor and themeId 11 gives "#2F2F2F". themeData is changed in
     * place.
     */
    private void updateColorsFromSDKData(JSONObject preferenceCenterData, ThemeData themeData, int themeId) {
        String themePCBG = themeData.backgroundColor;
        String themePCBTC = themeData.buttonColor;
        String themePCTC = themeData.filterHeader.textColor;

        // optString returns an empty string for missing keys, so an absent key falls through to
        // the defaults below.
        String czPCBG = preferenceCenterData.optString("PcBackgroundColor");
        String czPCBTC = preferenceCenterData.optString("PcButtonColor");
        String czPCTC = preferenceCenterData.optString("PcTextColor");

        if (CommonUtils.isNullOrEmpty(themePCBG)) {
            if (!CommonUtils.isNullOrEmpty(czPCBG)) {
                themePCBG = czPCBG;
            } else {
                if (themeId == 11) {
                    themePCBG = "#2F2F2F";
                } else {
                    themePCBG = "#FFFFFF";
                }
            }
        }

        if (CommonUtils.isNullOrEmpty(themePCBTC)) {
            if (!CommonUtils.isNullOrEmpty(czPCBTC)) {
                themePCBTC = czPCBTC;
            } else {
                if (themeId == 11) {
                    themePCBTC = "#80BE5A";
                } else {
                    themePCBTC = "#6CC04A";
                }
            }
        }

        if (CommonUtils.isNullOrEmpty(themePCTC)) {
            if (!CommonUtils.isNullOrEmpty(czPCTC)) {
                themePCTC = czPCTC;
            } else {
                if (themeId == 11) {
                    themePCTC = "#FFFFFF";
                } else {
                    themePCTC = "#696969";
                }
            }
        }

        themeData.backgroundColor = themePCBG;
        themeData.buttonColor = themePCBTC;
        themeData.filterHeader.textColor = themePCTC;

        ButtonStyle buttonStyle = themeData.buttonStyle;
        String pcButtonTextColor = preferenceCenterData.optString("PCenterApplyFiltersText");
        // The apply button text is always replaced by PCenterApplyFiltersText, even when the theme
        // already set it; a missing key leaves it empty.
        buttonStyle.text = pcButtonTextColor;
        if (CommonUtils.isNullOrEmpty(buttonStyle.getTextColor())) {
            pcButtonTextColor = preferenceCenterData.optString("PcButtonTextColor");
            buttonStyle.textColor = pcButtonTextColor;
        }
        if (CommonUtils.isNullOrEmpty(buttonStyle.backgroundColor)) {
            pcButtonTextColor = preferenceCenterData.optString("PcButtonColor");
            buttonStyle.backgroundColor = pcButtonTextColor;
        }

        ConsentGroup cancelFilterStyle = themeData.cancelGroup;
        // The cancel text and its colour are taken from the preference center only when the theme
        // left them empty.
        if (CommonUtils.isNullOrEmpty(cancelFilterStyle.text)) {
            pcButtonTextColor = preferenceCenterData.optString("PCenterCancelFiltersText");
            cancelFilterStyle.text = pcButtonTextColor;
        }
        if (CommonUtils.isNullOrEmpty(cancelFilterStyle.textColor)) {
            pcButtonTextColor = preferenceCenterData.optString("PcTextColor");
            cancelFilterStyle.textColor = pcButtonTextColor;
        }

        ConsentGroup filterHeaderStyle = themeData.filterHeader;
        if (CommonUtils.isNullOrEmpty(filterHeaderStyle.textColor)) {
            pcButtonTextColor = preferenceCenterData.optString("PcTextColor");
            filterHeaderStyle.text = pcButtonTextColor;
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Re-applies the bottom sheet styling after rotation or resizing, using the context and
        // bottomSheet fields set earlier.
        super.onConfigurationChanged(newConfig);
        
        dialogHelper.applyDialogStyle(context, bottomSheet);
    }

    @Override
    public @NonNull Dialog onCreateDialog(Bundle savedInstanceState) {
        
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Setup is deferred until the dialog is shown, so bottomSheet refers to the dialog that is
        // actually on screen.
        dialog.setOnShowListener(this::setupDialog);
        return dialog;
    }

    
    private void setupDialog(DialogInterface dialogInterface) {
        bottomSheet = (BottomSheetDialog) dialogInterface;

        dialogHelper.applyDialogStyle(context, bottomSheet);

        // Touches outside the sheet and normal cancellation are both disabled, which leaves apply,
        // cancel and the back key handled by onDialogKey as the only ways to close it.
        bottomSheet.setCancelable(false);
        bottomSheet.setCanceledOnTouchOutside(false);
        bottomSheet.setOnKeyListener(this::onDialogKey);
    }
}
