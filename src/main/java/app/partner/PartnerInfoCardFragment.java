/*
 * Shows a card with an icon and text at a top offset given in its arguments, and closes the host
 * activity when the surrounding frame is tapped. Callers build the argument Bundle with
 * createFragmentParams and pass it to newInstance, and onViewCreated reads the same three keys
 * back, so the key strings in both places must match. onCreateView sets the binding field before
 * onViewCreated uses it.
 */
package app.partner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.TileBinding;
import app.screens.PartnerInfoViewModel;
import com.fendatia.R;

public class PartnerInfoCardFragment extends Fragment implements View.OnClickListener {

    private TileBinding binding;

    public static PartnerInfoCardFragment newInstance(Bundle params) {
        PartnerInfoCardFragment fragment = new PartnerInfoCardFragment();
        fragment.setArguments(params);
        return fragment;
    }

    /**
     * viewTop is later applied as the card's top margin, which Android measures in pixels.
     */
    public static Bundle createFragmentParams(
            int iconResourceID,
            String content,
            int viewTop
    ) {
        Bundle bundle = new Bundle();
        bundle.putInt("extra_icon", iconResourceID);
        bundle.putString("extra_text", content);
        bundle.putInt("extra_view_top", viewTop);
        return bundle;
    }

    @Override
    public void onClick(View v) {
        if (getActivity() != null) {
            // finishAfterTransition plays any exit transition before finishing; the null check
            // skips taps that arrive once the fragment has no activity.
            getActivity().finishAfterTransition();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.partner_info_card_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments, no view model or margin is set, but the tap-to-close listener below
        // is still attached.
        if (getArguments() != null) {
            int icon = getArguments().getInt("extra_icon");
            String text = getArguments().getString("extra_text");
            int top = getArguments().getInt("extra_view_top");

            PartnerInfoViewModel viewModel = new PartnerInfoViewModel(icon, text);
            binding.setViewModel(viewModel);

            // The cast requires the card's parent in the layout to be a FrameLayout, otherwise it
            // throws ClassCastException; the existing params object is changed in place.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.card.getLayoutParams();
            params.topMargin = top;
        }
        binding.frame.setOnClickListener(this);
    }
}
