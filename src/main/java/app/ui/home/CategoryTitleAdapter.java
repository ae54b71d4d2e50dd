/*
 * Acts as a section of a merged RecyclerView that always shows exactly one row. The row is a title
 * divider inflated through data binding and bound to the view model held by its CategoryTitleItem.
 */
package app.ui.home;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.fendatia.R;

import app.databinding.CoreTitleDividerBinding;
import app.paging.MergeAdapter;
import app.viewholder.BindingViewHolder;

public class CategoryTitleAdapter extends MergeAdapter.BaseAdapter<BindingViewHolder> {
    private final CategoryTitleItem categoryTitleItem;

    public CategoryTitleAdapter(CategoryTitleItem categoryTitleItem) {
        this.categoryTitleItem = categoryTitleItem;
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CoreTitleDividerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.core_title_divider, parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
        // The base adapter's bind runs first, then the holder is bound to the title view model,
        // and the same model is bound on every rebind.
        super.onBindViewHolder(holder, position);
        holder.bindViewModel(categoryTitleItem.getCategoryTitleVM());
    }

    @Override
    public int getItemCount() {
        // Fixed at one, so the position passed to onBindViewHolder is always 0 within this
        // section.
        return 1;
    }
}
