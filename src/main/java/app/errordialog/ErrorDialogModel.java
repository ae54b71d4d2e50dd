/*
 * Builds the title, message, icon, buttons and cancel behaviour of an error dialog from a
 * FendatiaException, and can be passed in a Parcel. The exception constructor records the error
 * code. applyErrorContent then sets defaults (generic title, the exception message or generic
 * text, an OK button that ignores, the generic icon, cancelable) and a switch on the code
 * overrides parts of them. The parcel form omits errorCode, so a model restored from a Parcel
 * returns null from getErrorCode. The write order and the read order must match field by field.
 */
package app.errordialog;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fendatia.R;
import com.fendatia.core.errorhandling.exception.FendatiaException;

import app.resources.AppResources;
import app.errors.ErrorAction;
import app.errors.ErrorCode;
import app.resources.ResourcesProvider;
import parcel.ParcelUtils;

@SuppressWarnings({"WeakerAccess"})
public class ErrorDialogModel implements Parcelable {

    // Part of the Parcelable contract; it delegates to the protected parcel constructor.
    public static final Creator<ErrorDialogModel> CREATOR = new Creator<ErrorDialogModel>() {
        @Override
        public ErrorDialogModel createFromParcel(final Parcel in) {
            return new ErrorDialogModel(in);
        }

        @Override
        public ErrorDialogModel[] newArray(final int size) {
            return new ErrorDialogModel[size];
        }
    };

    // Set only by the exception constructor; it is not written to or read from the Parcel.
    private ErrorCode errorCode;

    private String title;
    private String message;
    private int iconResId;

    // Null means no text for that button. Several cases below set one or both to null.
    private String positiveButtonText;
    private String negativeButtonText;

    // Both constructors overwrite these initial values.
    private ErrorAction positiveButtonAction = ErrorAction.IGNORE;
    private ErrorAction negativeButtonAction = ErrorAction.IGNORE;

    private boolean cancelable = true;

    public ErrorDialogModel(final FendatiaException exception) {
        // This must happen before applyErrorContent because the switch reads this field, not the
        // exception. A null code would make the switch throw NullPointerException.
        errorCode = exception.getErrorCode();

        applyErrorContent(exception, AppResources.getResourcesProvider());
    }

    private void applyErrorContent(final FendatiaException aException, final ResourcesProvider resProvider) {
        // default title, message and buttons

        title = resProvider.getString(R.string.error_label_generic_title);
        // A null or empty exception message falls back to the generic text. GENERIC_ERROR,
        // UNKNOWN, INTERNAL_ERROR and unlisted codes keep this message, and every other case
        // replaces it.
        message = TextUtils.isEmpty(aException.getMessage()) ? resProvider.getString(R.string.error_label_generic_text) : aException.getMessage();
        positiveButtonText = resProvider.getString(R.string.core_button_ok);
        positiveButtonAction = ErrorAction.IGNORE;
        negativeButtonText = null;
        negativeButtonAction = ErrorAction.IGNORE;
        iconResId = R.drawable.ic_error_generic;
        cancelable = true;

        switch (errorCode) {
            // Message-only cases like this keep the default OK button, the IGNORE action, the
            // generic icon and cancelable.
            case USER_NOT_TARGETED_FOR_OFFER:
                message = resProvider.getString(R.string.user_not_targeted);
                break;
            case OFFER_NOT_LIVE:
                message = resProvider.getString(R.string.offer_not_live);
                // The offer, region and partner cases clear both button texts, while both actions
                // stay IGNORE.
                positiveButtonText = null;
                negativeButtonText = null;
                break;
            case OFFER_EXPIRED:
                message = resProvider.getString(R.string.offer_expired);
                positiveButtonText = null;
                negativeButtonText = null;
                break;
            case OFFER_NOT_FOUND:
                message = resProvider.getString(R.string.offer_does_not_exist);
                positiveButtonText = null;
                negativeButtonText = null;
                break;
            case REGION_MISMATCH:
                message = resProvider.getString(R.string.region_missmatch);
                positiveButtonText = null;
                negativeButtonText = null;
                iconResId = R.drawable.ic_alert_triangle;
                break;
            case LOCATION_TIME_OUT:
            case LOCATION_ERROR:
                message = resProvider.getString(R.string.error_label_noLocation);
                break;
            case LOCATION_OUTSIDE_CANADA:
                message = resProvider.getString(R.string.error_label_notInCanada);
                break;
            // Retry becomes the positive action, with OK as a secondary button that ignores. The
            // exception message is kept.
            case GENERIC_ERROR:
            case UNKNOWN:
                positiveButtonAction = ErrorAction.RETRY;
                positiveButtonText = resProvider.getString(R.string.core_button_retry);
                negativeButtonText = resProvider.getString(R.string.core_button_ok);
                negativeButtonAction = ErrorAction.IGNORE;
                break;
            case NO_INTERNET_CONNECTION:
                message = resProvider.getString(R.string.error_label_errorNetwork_text);
                // Settings is the positive CUSTOM action and retry moves to the negative button.
                // SERVER_UNREACHABLE below puts retry first instead.
                positiveButtonAction = ErrorAction.CUSTOM;
                positiveButtonText = resProvider.getString(R.string.core_button_settings);
                negativeButtonAction = ErrorAction.RETRY;
                negativeButtonText = resProvider.getString(R.string.core_button_retry);
                iconResId = R.drawable.ic_no_connection;
                title = resProvider.getString(R.string.error_label_errorNetwork_title);
                break;
            case SERVER_UNREACHABLE:
                message = resProvider.getString(R.string.error_label_errorNetwork_text);
                positiveButtonAction = ErrorAction.RETRY;
                positiveButtonText = resProvider.getString(R.string.core_button_retry);
                negativeButtonText = resProvider.getString(R.string.core_button_ok);
                negativeButtonAction = ErrorAction.IGNORE;
                iconResId = R.drawable.ic_no_connection;
                title = resProvider.getString(R.string.error_label_errorNetwork_title);
                break;
            case TOO_MANY_REQUESTS:
                message = resProvider.getString(R.string.error_dialog_tooManyRequests_text);
                positiveButtonAction = ErrorAction.IGNORE;
                positiveButtonText = resProvider.getString(R.string.core_button_ok);
                // The negative action is null here rather than IGNORE, so callers of
                // getNegativeButtonAction must handle null. The merged, forced sign-out,
                // missing-email and invalid-credential cases do the same.
                negativeButtonAction = null;
                negativeButtonText = null;
                cancelable = true;
                break;

            case INCOMPLETE_ENROLLMENT:
                title = resProvider.getString(R.string.error_dialog_incompleteEnrollment_title);
                message = resProvider.getString(R.string.error_dialog_incompleteEnrollment_text);

                // The incomplete enrollment, locked and inactive cases share this layout: a CUSTOM
                // positive action labelled for the web and a cancel button that ignores.
                positiveButtonAction = ErrorAction.CUSTOM;
                positiveButtonText = resProvider.getString(R.string.error_button_goToWeb);
                negativeButtonAction = ErrorAction.IGNORE;
                negativeButtonText = resProvider.getString(R.string.core_button_cancel);
                cancelable = true;
                break;
            case LOCKED_MEMBER:
                title = resProvider.getString(R.string.error_dialog_accountLocked_title);
                message = resProvider.getString(R.string.error_dialog_accountLocked_text);

                positiveButtonAction = ErrorAction.CUSTOM;
                positiveButtonText = resProvider.getString(R.string.error_button_goToWeb);
                negativeButtonAction = ErrorAction.IGNORE;
                negativeButtonText = resProvider.getString(R.string.core_button_cancel);
                cancelable = true;
                break;
            case INACTIVE_MEMBER:
                title = resProvider.getString(R.string.error_dialog_inactiveAccount_title);
                message = resProvider.getString(R.string.error_dialog_inactiveAccount_text);

                positiveButtonAction = ErrorAction.CUSTOM;
                positiveButtonText = resProvider.getString(R.string.error_button_goToWeb);
                negativeButtonAction = ErrorAction.IGNORE;
                negativeButtonText = resProvider.getString(R.string.core_button_cancel);
                cancelable = true;
                break;
            case MERGED_MEMBER:
                title = resProvider.getString(R.string.error_dialog_mergedAccount_title);
                message = resProvider.getString(R.string.error_dialog_mergedAccount_text);

                positiveButtonAction = ErrorAction.IGNORE;
                positiveButtonText = resProvider.getString(R.string.core_button_ok);
                negativeButtonAction = null;
                negativeButtonText = null;
                cancelable = true;
                break;
            case INVALID_CREDENTIALS:
                // Only the message changes. Both button texts are cleared and the negative action
                // is null, while the positive action stays IGNORE.
                message = resProvider.getString(R.string.error_label_invalidCredentials_text);

                positiveButtonAction = ErrorAction.IGNORE;
                positiveButtonText = null;
                negativeButtonAction = null;
                negativeButtonText = null;
                cancelable = true;
                break;
            case INTERNAL_ERROR:
                // Positive becomes retry, with the construction icon. The negative text stays null
                // and the exception message is kept.
                positiveButtonAction = ErrorAction.RETRY;
                positiveButtonText = resProvider.getString(R.string.core_button_retry);

                iconResId = R.drawable.ic_construction;
                break;
            case DEEPLINK_NOT_FOUND:
                message = resProvider.getString(R.string.notifications_error_deeplinkNotFound);
                break;
            case PARTNER_NOT_FOUND:
                message = resProvider.getString(R.string.error_label_partnerNotFound);
                positiveButtonText = null;
                negativeButtonText = null;
                iconResId = R.drawable.ic_alert_triangle;
                break;

            case BALANCE_UNAVAILABLE:
                message = resProvider.getString(R.string.balance_label_errorBalanceUnavaiable);
                break;

            case USER_FORCED_LOG_OUT:
                title = resProvider.getString(R.string.error_dialog_forcedSignOut_title);
                message = resProvider.getString(R.string.error_dialog_forcedSignOut_text);

                positiveButtonAction = ErrorAction.IGNORE;
                positiveButtonText = resProvider.getString(R.string.core_button_ok);
                negativeButtonAction = null;
                negativeButtonText = null;
                // The only case that makes the dialog non-cancelable.
                cancelable = false;
                break;

            case BALANCE_PREFERENCE_MISSING_EMAIL:
                title = resProvider.getString(R.string.error_label_generic_title);
                message = resProvider.getString(R.string.account_error_balancePreferenceNoEmail);

                positiveButtonAction = ErrorAction.IGNORE;
                positiveButtonText = resProvider.getString(R.string.core_button_ok);
                negativeButtonAction = null;
                negativeButtonText = null;
                cancelable = true;
                break;

            case EMAIL_OPTIN_MISSING_EMAIL:
                title = resProvider.getString(R.string.error_label_generic_title);
                message = resProvider.getString(R.string.account_error_optinNoEmail);

                positiveButtonAction = ErrorAction.IGNORE;
                positiveButtonText = resProvider.getString(R.string.core_button_ok);
                negativeButtonAction = null;
                negativeButtonText = null;
                cancelable = true;
                break;

            // Any other code keeps the defaults set above, including the exception's own message.
            default:
                break;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        // The parcel constructor reads in exactly this order: icon, four strings, two actions,
        // then cancelable. Adding a field means changing both places in the same position.
        parcel.writeInt(iconResId);
        parcel.writeString(title);
        parcel.writeString(message);
        parcel.writeString(positiveButtonText);
        parcel.writeString(negativeButtonText);
        // Enums and the boolean go through ParcelUtils, so they must be read back with its
        // matching read methods.
        ParcelUtils.writeEnum(parcel, positiveButtonAction);
        ParcelUtils.writeEnum(parcel, negativeButtonAction);
        ParcelUtils.writeBoolean(parcel, cancelable);
    }

    // Restores the fields in write order. errorCode stays null because it was never written.
    protected ErrorDialogModel(final Parcel in) {
        iconResId = in.readInt();
        title = in.readString();
        message = in.readString();
        positiveButtonText = in.readString();
        negativeButtonText = in.readString();
        positiveButtonAction = ParcelUtils.readEnum(in, ErrorAction.class);
        negativeButtonAction = ParcelUtils.readEnum(in, ErrorAction.class);
        cancelable = ParcelUtils.readBoolean(in);
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getMessage() {
        return message;
    }

    public ErrorAction getNegativeButtonAction() {
        return negativeButtonAction;
    }

    public String getNegativeButtonText() {
        return negativeButtonText;
    }

    public ErrorAction getPositiveButtonAction() {
        return positiveButtonAction;
    }

    public String getPositiveButtonText() {
        return positiveButtonText;
    }

    // Changes made through these setters after construction are carried along if the model is
    // parcelled later.
    public void setIconResId(final int aIconResId) {
        iconResId = aIconResId;
    }

    public void setMessage(final String aMessage) {
        message = aMessage;
    }
}
