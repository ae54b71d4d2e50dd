/*
 * Supplies a single-row adapter that inflates the get-miles layout, wraps it in
 * HomeGetMilesViewHolder with the shared click listener, and binds the same component model on
 * every bind. Only the adapter's first bind plays the intro animation; each later rebind moves the
 * icon straight to its final frame.
 */
package app.home3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.paging.MergeAdapter
import app.viewholder.BindingViewHolder
import com.fendatia.R
import com.fendatia.databinding.HomeGetMilesViewBinding

class HomeGetMilesAdapter(
    private val componentVM: HomeGetMilesComponentModel,
    private val listener: View.OnClickListener
) : MergeAdapter.BaseAdapter<BindingViewHolder>() {

    /**
     * Set on the first bind and never cleared, so each adapter instance animates at most once.
     */
    private var animationStarted: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding: HomeGetMilesViewBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.home_get_miles_view, parent, false
        )
        return HomeGetMilesViewHolder.create(binding, listener)
    }

    override fun onBindViewHolder(viewHolder: BindingViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        viewHolder.bindViewModel(componentVM)
        // The cast holds because onCreateViewHolder only ever creates HomeGetMilesViewHolder.
        if (!animationStarted) {
            (viewHolder as HomeGetMilesViewHolder).startAnimation()
            animationStarted = true
        } else {
            (viewHolder as HomeGetMilesViewHolder).resetAnimationIcon()
        }
    }

    override fun getItemCount(): Int {
        return 1
    }
}
