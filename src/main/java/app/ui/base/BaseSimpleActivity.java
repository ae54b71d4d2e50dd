/*
 * Single-fragment screen: onCreate inflates the shared layout, moves the toast view above the
 * status bar and, on first creation only, adds the subclass fragment under one fixed tag. Error
 * and success toast requests style and show the binding's toast, but do nothing unless that
 * fragment is present and visible. Location error codes also fire a location toast event and mark
 * that toast as shown in the location manager.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.ContentFrameLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.fendatia.R;
import com.fendatia.core.ui.view.FendatiaToast;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.ui.toast.ToastController;

import app.databinding.FrameContentBinding;
import app.errordialog.ErrorToastContainer;
import app.errordialog.SuccessToastContainer;
import app.binding2.DisplayUtils;
import location.LocationToasts;
import services.AppServices;

public abstract class BaseSimpleActivity extends BaseActivity implements ToastController {
    /**
     * Assigned in onCreate; every toast method reads it, so none may be called before onCreate.
     */
    private FrameContentBinding binding;

    private void moveToastAboveStatusBar() {
        try {
            ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
            // Walks fixed child indices from the decor view down to the sub-decor; a layout of a
            // different shape throws and is handled below.
            ViewGroup subDecor = (ViewGroup) ((FrameLayout) ((ViewGroup) decorView.getChildAt(0)).getChildAt(1)).getChildAt(0);
            if (subDecor.getChildAt(0) instanceof ContentFrameLayout) {
                FrameLayout frameLayout = (FrameLayout) ((ContentFrameLayout) subDecor.getChildAt(0)).getChildAt(0);
                // The toast is taken as child index 1 of the content frame, removed there and
                // added straight to the decor view with a top margin equal to the status bar
                // height.
                FendatiaToast fendatiaToast = (FendatiaToast) frameLayout.getChildAt(1);
                frameLayout.removeView(fendatiaToast);
                ((FrameLayout.LayoutParams) fendatiaToast.getLayoutParams()).setMargins(0, DisplayUtils.getStatusBarHeight(this), 0, 0);
                decorView.addView(fendatiaToast);
            }
        } catch (Exception e) {
            // Any cast or null failure during the walk is logged and recorded rather than crashing
            // onCreate.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Receives the "extra_bundle" bundle from the intent extras, or null when the intent has no
     * extras.
     */
    protected abstract Fragment getFragment(Bundle bundle);

    @Override
    protected String getFragmentTag() {
        // The same tag is used when adding the fragment, when the toast methods look it up and
        // when onBackPressed looks for a back handler.
        return "simple_fragment_tag";
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppServices.getLocationManager().setActivity(this);
        this.binding = DataBindingUtil.setContentView(this, R.layout.core_simple_fragment_activity);
        moveToastAboveStatusBar();
        // A non-null bundle means the fragment manager is restoring the earlier fragment, so
        // adding it again would create a duplicate.
        if (bundle == null) {
            FragmentTransaction fragmentTransactionBeginTransaction = getSupportFragmentManager().beginTransaction();
            Bundle extras = getIntent().getExtras();
            fragmentTransactionBeginTransaction.add(R.id.simple_fragment_container, getFragment(extras == null ? null : extras.getBundle("extra_bundle")), "simple_fragment_tag");
            fragmentTransactionBeginTransaction.commit();
        }
    }

    @Override
    public void showErrorToast(@NonNull ErrorToastContainer errorToast) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("simple_fragment_tag");
        if (fragment == null || !fragment.isVisible()) {
            return;
        }
        this.binding.contentState.toast.setBackgroundResource(R.drawable.core_error_toast_bg);
        this.binding.contentState.message.setText(errorToast.getMessage());
        this.binding.contentState.message.setTextColor(getResources().getColor(R.color.functional_red));
        this.binding.contentState.toast.show(errorToast.getAutoDismiss());
        // Only the three location codes have side effects; timeout and general location error
        // share one branch.
        switch (errorToast.getErrorCode()) {
            case LOCATION_TIME_OUT:
            case LOCATION_ERROR:
                LocationToasts.fireLocationUnavailableToast(errorToast.getInteraction());
                AppServices.getLocationManager().setLocationNotFoundToastShown();
                break;
            case LOCATION_OUTSIDE_CANADA:
                LocationToasts.fireLocationOutsideCanadaToast(errorToast.getInteraction());
                AppServices.getLocationManager().setOutsideCanadaToastShown();
                break;
            default:
                break;
        }
    }

    @Override
    public void showSuccessToast(@NonNull SuccessToastContainer successToast) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("simple_fragment_tag");
        if (fragment == null || !fragment.isVisible()) {
            return;
        }
        this.binding.contentState.toast.setBackgroundResource(R.drawable.core_success_toast_bg);
        this.binding.contentState.message.setText(successToast.getMessage());
        this.binding.contentState.message.setTextColor(getResources().getColor(R.color.functional_green));
        this.binding.contentState.toast.show(successToast.getAutoDismiss());
    }

    @Override
    public void showErrorToast(boolean autoDismiss) {
        // Shows the toast with its current text and background, without the fragment visibility
        // check.
        this.binding.contentState.toast.show(autoDismiss);
    }

    @Override
    public void cancelToast() {
        this.binding.contentState.toast.cancelToast();
    }

    @Override
    public void dismissToast() {
        this.binding.contentState.toast.dismissToast();
    }

    @Override
    public boolean isToastVisible() {
        // INVISIBLE and GONE both count as not visible.
        return this.binding.contentState.toast.getVisibility() == View.VISIBLE;
    }

    @Override
    public void setToastPaddingTop(int paddingTop) {
        // Left, right and bottom padding are reset to zero.
        this.binding.contentState.toast.setPadding(0, paddingTop, 0, 0);
    }
}
