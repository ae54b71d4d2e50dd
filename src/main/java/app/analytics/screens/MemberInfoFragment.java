/*
 * Shows the member card: the view comes from a generated binding and is filled with the collector
 * number from the session and with member info from the member manager. The fragment registers
 * itself as a member-info observer in onViewCreated and is removed in onDestroy, so every update
 * arriving in between rebinds the card. The presenter created in onViewCreated is resumed in
 * onResume.
 */
package app.analytics.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fendatia.core.errorhandling.exception.FendatiaException;
import com.fendatia.modules.account.data.dao.result.MemberInfo;

import base.MaxBrightnessFragment;
import app.databinding.MemberCardBinding;
import app.manager.ManagerRegistry;
import app.ui.UiHelper;
import auth.listener.MemberInfoListener;

public class MemberInfoFragment extends MaxBrightnessFragment implements MemberInfoListener {

    private MemberCardBinding binding;
    private FlipToScanScreen presenter;

    public static MemberInfoFragment newInstance() {
        MemberInfoFragment friendsInvitedScreenFragment = new MemberInfoFragment();

        return friendsInvitedScreenFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = MemberCardBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        ManagerRegistry.getMemberManager().removeObserver(this);
        super.onDestroy();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // presenter is assigned in onViewCreated, which the fragment lifecycle always runs before
        // onResume.
        presenter.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        UiHelper.makeStatusBarTransparent(getActivity());

        binding.setCollectorNumber(ManagerRegistry.getSessionManager().getCollectorNumber());

        MemberInfo info = ManagerRegistry.getMemberManager().getCurrentMemberInfo();

        presenter = new FlipToScanScreen();

        // With no member info yet, the card stays unbound until an update reaches
        // onMemberInfoUpdated; otherwise it is bound straight away.
        if (info == null) {
            ManagerRegistry.getMemberManager().triggerMemberInfoUpdate(false);
        } else {
            binding.setMemberInfo(info);
        }
        ManagerRegistry.getMemberManager().addObserver(this);
    }

    @Override
    public void onMemberInfoUpdated(MemberInfo memberInfo, boolean animateCash, boolean animateDream) {
        binding.setMemberInfo(memberInfo);
    }

    /**
     * Errors leave the binding untouched, so the card keeps whatever it last showed.
     */
    @Override
    public void onMemberInfoError(FendatiaException exception) {

    }
}
