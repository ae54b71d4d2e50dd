/*
 * A LinearLayoutManager for RecyclerView that catches any Exception thrown while laying out
 * children and logs a debug message instead of letting it propagate. Whether predictive item
 * animations are supported comes from a literal helper rather than from the superclass.
 */
package com.tortavik.lens.camera.views

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tortavik.lens.helpers.Logger

@StabilityInferred(parameters = 0)
class LinearLayoutManagerWrapper(private val context: Context) : LinearLayoutManager(context) {
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        try {
            // If this throws partway through, the pass is abandoned and the list keeps whatever
            // state super left it in.
            super.onLayoutChildren(recycler, state)
        } catch (exception: Exception) {
            // Layout failures are only logged, not rethrown
            Logger.d("LinearLayoutManagerWrapper", LinearLayoutManagerWrapperLiterals.inconsistencyMessageLiteral())
        }
    }

    override fun supportsPredictiveItemAnimations(): Boolean {
        return LinearLayoutManagerWrapperLiterals.predictiveAnimationsEnabledLiteral()
    }

    companion object
}
