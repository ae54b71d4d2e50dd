/*
 * Base fragment that tracks whether dialogs can be shown by reassigning uiReady in each lifecycle
 * callback it overrides. Each callback first calls super, then takes its value from
 * BaseContentFragmentLiterals. uiReady starts true and only this class can change it, while reads
 * go through a synchronized getter.
 */
package com.tortavik.lens.customviews.contentFragment

import android.os.Bundle
import android.view.View

abstract class BaseContentFragment : ContentFragment() {

    /**
     * Whether the UI is ready, so dialogs can safely be shown.
     **/
    @get:Synchronized
    var uiReady = true
        /**
         * Private setter: subclasses and callers can read the flag but only these lifecycle
         * overrides write it.
         */
        private set

    override fun onDestroyView() {
        // Calling super before the assignment means the flag changes only after the base fragment
        // has handled the callback.
        super.onDestroyView()
        uiReady = BaseContentFragmentLiterals.`Boolean$arg_0$call_$set_mUIReady$$fun_onDestroyView$class_BaseContentFragment`()
    }

    override fun onPause() {
        super.onPause()
        uiReady = BaseContentFragmentLiterals.`Boolean$arg_0$call_$set_mUIReady$$fun_onPause$class_BaseContentFragment`()
    }

    override fun onResume() {
        super.onResume()
        uiReady = BaseContentFragmentLiterals.`Boolean$arg_0$call_$set_mUIReady$$fun_onResume$class_BaseContentFragment`()
    }

    override fun onStart() {
        super.onStart()
        uiReady = BaseContentFragmentLiterals.`Boolean$arg_0$call_$set_mUIReady$$fun_onStart$class_BaseContentFragment`()
    }

    override fun onStop() {
        super.onStop()
        uiReady = BaseContentFragmentLiterals.`Boolean$arg_0$call_$set_mUIReady$$fun_onStop$class_BaseContentFragment`()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        uiReady = BaseContentFragmentLiterals.`Boolean$arg_0$call_$set_mUIReady$$fun_onViewCreated$class_BaseContentFragment`()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        uiReady = BaseContentFragmentLiterals.`Boolean$arg_0$call_$set_mUIReady$$fun_onViewStateRestored$class_BaseContentFragment`()
    }
}
