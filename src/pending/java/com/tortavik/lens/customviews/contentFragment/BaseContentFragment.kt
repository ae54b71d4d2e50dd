package com.tortavik.lens.customviews.contentFragment

import android.os.Bundle
import android.view.View

/**
 * Tracks uiReady through the view and lifecycle callbacks. Each callback assigns its value from
 * BaseContentFragmentLiterals after the super call.
 */
abstract class BaseContentFragment : ContentFragment() {

    /**
     * Whether the UI is ready, so dialogs can safely be shown.
     **/
    @get:Synchronized
    var uiReady = true
        /**
         * Only the lifecycle overrides below change it; reads are synchronized.
         */
        private set

    override fun onDestroyView() {
        super.onDestroyView()
        uiReady = BaseContentFragmentLiterals.destroyViewDefault
    }

    override fun onPause() {
        super.onPause()
        uiReady = BaseContentFragmentLiterals.pauseDefault
    }

    override fun onResume() {
        super.onResume()
        uiReady = BaseContentFragmentLiterals.resumeDefault
    }

    override fun onStart() {
        super.onStart()
        uiReady = BaseContentFragmentLiterals.startDefault
    }

    override fun onStop() {
        super.onStop()
        uiReady = BaseContentFragmentLiterals.stopDefault
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        uiReady = BaseContentFragmentLiterals.viewCreatedDefault
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        uiReady = BaseContentFragmentLiterals.viewStateRestoredDefault
    }
}
