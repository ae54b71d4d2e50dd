package base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ui.listener.FlowFragmentsHandler;

/**
 * A step of a flow hosted by a FlowFragment: tells the flow its title, its progress title and
 * whether it shows back and cancel, and moves the flow on through its FlowFragmentsHandler.
 */
public abstract class BaseFragment extends BaseFragment2 {
    @Nullable
    private FlowFragmentsHandler flowFragmentsHandler;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Fragment parent = getParentFragment();
        if (parent instanceof FlowFragmentsHandler) {
            flowFragmentsHandler = (FlowFragmentsHandler) parent;
        }
    }

    @Nullable
    public FlowFragmentsHandler getFlowFragmentsHandler() {
        return flowFragmentsHandler;
    }

    /** View.VISIBLE, INVISIBLE or GONE for the flow's check-point progress bar. */
    public abstract int progressVisibility();

    @Nullable
    public String getProgressTitle() {
        return null;
    }

    @Nullable
    @StyleRes
    public Integer getProgressTitleAppearanceRes() {
        return null;
    }

    /** The activity title while this step shows; by default the title stays as it is. */
    @NonNull
    public CharSequence getScreenTitle() {
        FragmentActivity activity = getActivity();
        return activity == null || activity.getTitle() == null ? "" : activity.getTitle();
    }

    public boolean shouldShowBackButton() {
        return true;
    }

    public boolean shouldPromptCancelDialog() {
        return true;
    }

    public void tagBackButtonClick() {
    }

    public void tagCloseButtonClick() {
    }

    public void tagConfirmDialogPositiveButtonClick() {
    }

    public void tagConfirmDialogNegativeButtonClick() {
    }
}
