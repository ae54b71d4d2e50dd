/*
 * Shows one info panel inside a FrameLayout, chosen by the mechanism type of an offer view model.
 * Each call to setOfferMechanismTypeVM first drops any panel found by one of four content ids. It
 * then inflates the layout that matches the type, binds the view model to it, flushes the binding
 * and adds the panel's root. Calling it again with another view model swaps the panel rather than
 * stacking a second one, as far as the old panel is found by those ids.
 */
package com.fendatia.modules.offers.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.fendatia.R
import com.fendatia.databinding.OfferBarcodeInfoBinding
import com.fendatia.databinding.OfferButtonInfoNoButtonBinding
import com.fendatia.databinding.OfferButtonInfoWithButtonBinding
import com.fendatia.databinding.OfferNoActionInfoBinding
import com.fendatia.databinding.OfferPluInfoBinding
import com.fendatia.modules.offers.data.dao.result.Offer
import com.fendatia.modules.offers.viewmodel.OfferMechanismTypeVM

/**
 * The three constructors mirror the standard View constructors, so the view can be created in code
 * or inflated from XML.
 */
class OfferMechanismTypeView : FrameLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * isShowingButton is only read for the BUTTON type. Every other type ignores it.
     */
    fun setOfferMechanismTypeVM(mechanismTypeVM: OfferMechanismTypeVM, isShowingButton: Boolean) {
        val barCodeInfo = findViewById<ViewGroup>(R.id.content_barcode_info)
        val pluInfo = findViewById<ViewGroup>(R.id.content_plu_info)
        val buttonInfo = findViewById<ViewGroup>(R.id.content_button_info)
        val noActionInfo = findViewById<ViewGroup>(R.id.content_no_action_info)
        // Each lookup may return null, for example on the first call or when a different panel was
        // shown before, so removal is guarded one id at a time.
        if (barCodeInfo != null) {
            removeView(barCodeInfo)
        }
        if (pluInfo != null) {
            removeView(pluInfo)
        }
        if (buttonInfo != null) {
            removeView(buttonInfo)
        }
        if (noActionInfo != null) {
            removeView(noActionInfo)
        }
        // A type that matches no branch adds nothing. The view is then left empty after the
        // removals above.
        when (mechanismTypeVM.getMechanismType()) {
            // Three types share the same no-action panel. For example, LOAD_AND_GO shows the same
            // layout as NO_ACTION.
            Offer.MechanismType.NO_ACTION, Offer.MechanismType.NO_INTENT, Offer.MechanismType.LOAD_AND_GO -> {
                // Inflating with attachToRoot false returns the binding's root unattached, so it
                // can be bound first and then added explicitly. executePendingBindings applies the
                // view model's values at once instead of on the next frame.
                val offerNoActionInfoBinding = DataBindingUtil.inflate<OfferNoActionInfoBinding>(LayoutInflater.from(context), R.layout.offer_no_action_info, this, false)
                offerNoActionInfoBinding.mechanismTypeVM = mechanismTypeVM
                offerNoActionInfoBinding.executePendingBindings()
                addView(offerNoActionInfoBinding.root)
            }
            // PLU and COUPON_CODE share one panel layout.
            Offer.MechanismType.PLU, Offer.MechanismType.COUPON_CODE -> {
                val offerPluInfoBinding = DataBindingUtil.inflate<OfferPluInfoBinding>(LayoutInflater.from(context), R.layout.offer_plu_info, this, false)
                offerPluInfoBinding.mechanismTypeVM = mechanismTypeVM
                offerPluInfoBinding.executePendingBindings()
                addView(offerPluInfoBinding.root)
            }
            // For BUTTON, true selects the layout that includes a button and false selects the
            // variant without it. Both variants bind the same view model.
            Offer.MechanismType.BUTTON -> if (isShowingButton) {
                val offerButtonWithButtonInfoBinding = DataBindingUtil.inflate<OfferButtonInfoWithButtonBinding>(LayoutInflater.from(context), R.layout.offer_button_info_with_button, this, false)
                offerButtonWithButtonInfoBinding.mechanismTypeVM = mechanismTypeVM
                offerButtonWithButtonInfoBinding.executePendingBindings()
                addView(offerButtonWithButtonInfoBinding.root)
            } else {
                val offerButtonNoButtonInfoBinding = DataBindingUtil.inflate<OfferButtonInfoNoButtonBinding>(LayoutInflater.from(context), R.layout.offer_button_info_no_button, this, false)
                offerButtonNoButtonInfoBinding.mechanismTypeVM = mechanismTypeVM
                offerButtonNoButtonInfoBinding.executePendingBindings()
                addView(offerButtonNoButtonInfoBinding.root)
            }
            Offer.MechanismType.BARCODE -> {
                val offerBarCodeInfoBinding = DataBindingUtil.inflate<OfferBarcodeInfoBinding>(LayoutInflater.from(context), R.layout.offer_barcode_info, this, false)
                offerBarCodeInfoBinding.mechanismTypeVM = mechanismTypeVM
                offerBarCodeInfoBinding.executePendingBindings()
                addView(offerBarCodeInfoBinding.root)
            }
        }
    }

}
