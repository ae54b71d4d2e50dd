package app.viewholder;

import androidx.databinding.ViewDataBinding;

import app.paging.MergeAdapter;

public class BindingViewHolder extends MergeAdapter.BaseAdapter.BaseViewHolder {

    public final ViewDataBinding binding;

    public BindingViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bindViewModel(Object viewModel) {
        // 202 is the generated binding id of the view model variable
        binding.setVariable(202, viewModel);
        // Runs the pending bindings now rather than on the next frame, so the views show this
        // model immediately.
        binding.executePendingBindings();
    }
}
