/*
 * Turns vertical scrolling of the photo list into the index of the photo in view. Each onScrolled
 * call logs an analytics event and reads scroll metrics from the fragment's listPhotos, not the
 * recyclerView argument. It then stores the index in fragment.position and invalidates the options
 * menu so that the menu is rebuilt.
 */
package com.tortavik.lens.camera.views

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.tortavik.lens.camera.adapter.PhotosAdapter
import com.tortavik.lens.helpers.AnalyticsEvent
import com.tortavik.lens.helpers.AnalyticsLogger
import kotlin.math.floor

internal class DocumentScrollListener(
    private val context: Context,
    private val fragment: ConfirmFragment,
    private val adapter: PhotosAdapter
): RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        AnalyticsLogger.log(AnalyticsEvent.SUBMIT_DOCUMENT_SCROLLED, context)

        // Offset divided by (range minus extent) is the scrolled fraction, 0 at the top and 1 at
        // the bottom. The next statement scales it.
        val stateRange = fragment.binding.listPhotos.computeVerticalScrollOffset()
        val maxRange = fragment.binding.listPhotos.computeVerticalScrollRange()
        val currentRange = fragment.binding.listPhotos.computeVerticalScrollExtent()

        // Map the scroll percentage onto the index of the photo currently shown
        var state =
            ((ConfirmFragmentLiterals.`Double$$this$call_times$$this$call_div$$this$call_toInt$$this$call_toFloat$val_percentage$fun_onScrolled$class_$no_name_provided$$arg_0$call_addOnScrollListener$fun_$anonymous$$arg_0$call_let$else$when_1$fun_$anonymous$$arg_0$call_let$else$when$fun_setUpAdapter$class_ConfirmFragment`() * stateRange) / (maxRange - currentRange).toFloat()).toInt()
        val currentPercent = ConfirmFragmentLiterals.`Int$$this$call_div$val_rangePercentage$fun_onScrolled$class_$no_name_provided$$arg_0$call_addOnScrollListener$fun_$anonymous$$arg_0$call_let$else$when_1$fun_$anonymous$$arg_0$call_let$else$when$fun_setUpAdapter$class_ConfirmFragment`()
        val count = adapter.itemCount
        // Splits the scaled value into count equal buckets and floors to a bucket number. For
        // example, with a bucket width of 25, a state of 70 gives floor(2.8) = 2.
        state =
            floor(state.toFloat().toDouble() / (currentPercent / count.toFloat())).toInt()
        // At the very bottom the bucket can equal count, one past the last adapter index, so it is
        // pulled back.
        if (state.toFloat() == count
                .toFloat()
        ) {
            state -= ConfirmFragmentLiterals.`Int$arg_0$call_minus$set_rounded$branch$if$fun_onScrolled$class_$no_name_provided$$arg_0$call_addOnScrollListener$fun_$anonymous$$arg_0$call_let$else$when_1$fun_$anonymous$$arg_0$call_let$else$when$fun_setUpAdapter$class_ConfirmFragment`()
        }
        fragment.position = state
        fragment.requireActivity().invalidateOptionsMenu()
    }
}
