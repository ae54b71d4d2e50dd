/*
 * Row holder that keeps a generated data binding for its view.
 */
package app.viewholder;

import androidx.databinding.ViewDataBinding;

import app.paging.MergeAdapter;
import com.fendatia.BR;

public class BindingViewHolder extends MergeAdapter.BaseAdapter.BaseViewHolder {

    public final ViewDataBinding binding;

    public BindingViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bindViewModel(Object viewModel) {
        // The layout must declare a variable named viewModel; executePendingBindings applies it at
        // once instead of on the next frame.
        binding.setVariable(BR.viewModel, viewModel);
        binding.executePendingBindings();
    }
}
