package com.tortavik.lens.camera.views

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.tortavik.lens.camera.adapter.PhotosAdapter
import com.tortavik.lens.helpers.AnalyticsEvent
import com.tortavik.lens.helpers.AnalyticsLogger
import kotlin.math.floor

class DocumentScrollListener(
    private val context: Context,
    private val fragment: ConfirmFragment,
    private val adapter: PhotosAdapter
): RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // Fires on every scroll callback, many times per gesture.
        AnalyticsLogger.log(AnalyticsEvent.SUBMIT_DOCUMENT_SCROLLED, context)

        val stateRange = fragment.binding.listPhotos.computeVerticalScrollOffset()
        val maxRange = fragment.binding.listPhotos.computeVerticalScrollRange()
        val currentRange = fragment.binding.listPhotos.computeVerticalScrollExtent()

        // Map the scroll percentage onto the index of the photo currently shown
        var state =
            ((ConfirmFragmentLiterals.scrollPercentage * stateRange) / (maxRange - currentRange).toFloat()).toInt()
        val currentPercent = ConfirmFragmentLiterals.scrollRangePercentageState
        val count = adapter.itemCount
        // Each photo covers currentPercent / count of the scale, so flooring gives its index.
        state =
            floor(state.toFloat().toDouble() / (currentPercent / count.toFloat())).toInt()
        // A full scroll yields count, one past the last index, so it is pulled back.
        if (state.toFloat() == count
                .toFloat()
        ) {
            state -= ConfirmFragmentLiterals.maxIndexOffset
        }
        fragment.currentPosition = state
        // Rebuilds the options menu for the new position.
        fragment.requireActivity().invalidateOptionsMenu()
    }
}
