/*
 * Shows the redemption panel that matches an offer's mechanism type: a barcode row, a PLU or
 * coupon text row, a button panel, a static no-action panel, or an animated opt-in panel.
 * setOfferMechanismTypeVM is the entry point. It removes any panel found by id, then inflates the
 * panel for the view model and adds it. In the opt-in panel, setState shows one animation each for
 * NOT_ADDED, LOADING and ADDED, and the listeners from attachAnimationListeners chain loading into
 * a checkmark loop and then into the added or not-added animation, as currentState decides. The
 * fields animating, currentState, newState and wasLoading outlive each panel, so a rebuilt opt-in
 * panel can resume its state.
 */
package com.fendatia.modules.offers.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.fendatia.R
import com.fendatia.core.ui.view.SaveToCardView.CardState
import com.fendatia.modules.offers.data.dao.request.NewOffers.Mechanism.MechanismType
import app.databinding.ContainerBinding
import app.databinding.IconRowBinding
import app.databinding.ItemTextBinding
import app.databinding.LinearRootBinding
import app.databinding.LottieButtonsBinding
import app.databinding.WalletHeaderBinding
import app.offer.OfferBarcodeCardViewModel

class OfferMechanismTypeView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * Set only when moving to NOT_ADDED; it is true only if the state before was LOADING.
     */
    private var wasLoading = false
    /**
     * True from the start of firstAnimation until loopAnimation or secondAnimation ends. While it
     * is true, setOfferMechanismTypeVM builds the animated opt-in panel even for an offer that
     * isn't saved the first time.
     */
    var animating: Boolean = false
    /**
     * The last state given to setState. The checkmark loop's repeat listener reads it to choose
     * the next animation.
     */
    var currentState: CardState = CardState.NOT_ADDED
    /**
     * Pending state from the caller. It is kept when the caller passes null, and it is applied
     * when an opt-in panel is rebuilt.
     */
    var newState: CardState = CardState.NOT_ADDED

    /**
     * Inflates the no-action layout without attaching it, runs its bindings and then adds it once.
     * No view model is set on it.
     */
    private fun showNoActionInfo() {
        val binding: LinearRootBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.offer_no_action_info,
            this,
            false
        )
        binding.executePendingBindings()
        addView(binding.root)
    }

    /**
     * Routes a state to setState, and first records for NOT_ADDED whether the panel was loading.
     * Example: from LOADING to NOT_ADDED, wasLoading becomes true, so the not-added animation
     * plays and the button is enabled again. From ADDED to NOT_ADDED, it becomes false and the
     * plain opt-in view shows.
     */
    private fun applyNewState(state: CardState) {
        when (state) {
            CardState.NOT_ADDED -> {
                wasLoading = currentState == CardState.LOADING
                setState(CardState.NOT_ADDED)
            }

            CardState.LOADING -> setState(CardState.LOADING)

            CardState.ADDED -> setState(CardState.ADDED)
        }
    }

    /**
     * Binding of the current opt-in panel. It stays null until the first opt-in panel is built and
     * is replaced on each rebuild, and every show method and setButtonEnabled does nothing while
     * it is null.
     */
    var offerOptinInfoBinding: LottieButtonsBinding? = null

    /**
     * Runs when secondAnimation starts. It fades the label and secondAnimation in over 800 ms,
     * swaps the label to the no-action title and makes the root non-clickable.
     */
    private fun setNoActionContent() {
        val animation = AlphaAnimation(0.0f, 1.0f)
        animation.duration = 800
        offerOptinInfoBinding?.label?.startAnimation(animation)
        offerOptinInfoBinding?.secondAnimation?.startAnimation(animation)
        offerOptinInfoBinding?.label?.text = context.getString(R.string.offer_type_no_action_title)
        offerOptinInfoBinding?.rootLayout?.isClickable = false
    }

    /**
     * Fades the action button from its current alpha to 0 over 800 ms, then sets it GONE so it no
     * longer takes layout space.
     */
    private fun fadeOutButton(){
        val button = offerOptinInfoBinding?.actionButton
        // Only a visible, disabled button fades out, and setState disables it for LOADING and
        // ADDED.
        if (button != null && button.visibility == View.VISIBLE && !button.isEnabled){
            val animation = AlphaAnimation(button.alpha, 0.0f)
            animation.duration = 800
            animation.setAnimationListener(object: Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationRepeat(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    offerOptinInfoBinding?.actionButton?.visibility = View.GONE
                }
            })
            button.startAnimation(animation)
        }
    }

    /**
     * Leaves only secondAnimation visible and plays it. Its start listener then swaps the label
     * and fades the button.
     */
    private fun showAddedState() {
        offerOptinInfoBinding?.firstAnimation?.visibility = View.GONE
        offerOptinInfoBinding?.loadAnimation?.visibility = View.GONE
        offerOptinInfoBinding?.secondLoadAnimation?.visibility = View.GONE
        offerOptinInfoBinding?.loopAnimation?.visibility = View.GONE
        offerOptinInfoBinding?.secondAnimation?.visibility = View.VISIBLE
        offerOptinInfoBinding?.secondAnimation?.playAnimation()
    }

    /**
     * Leaves only loopAnimation visible and plays it. Its end listener clears animating.
     */
    private fun showNotAddedState() {
        offerOptinInfoBinding?.firstAnimation?.visibility = View.GONE
        offerOptinInfoBinding?.loadAnimation?.visibility = View.GONE
        offerOptinInfoBinding?.secondLoadAnimation?.visibility = View.GONE
        offerOptinInfoBinding?.secondAnimation?.visibility = View.GONE
        offerOptinInfoBinding?.loopAnimation?.visibility = View.VISIBLE
        offerOptinInfoBinding?.loopAnimation?.playAnimation()
    }

    /**
     * Leaves only firstAnimation visible and plays it. Its listener sets animating at start and
     * switches to the checkmark loop at the end.
     */
    private fun showLoadingState() {
        offerOptinInfoBinding?.loadAnimation?.visibility = View.GONE
        offerOptinInfoBinding?.secondLoadAnimation?.visibility = View.GONE
        offerOptinInfoBinding?.secondAnimation?.visibility = View.GONE
        offerOptinInfoBinding?.loopAnimation?.visibility = View.GONE
        offerOptinInfoBinding?.firstAnimation?.visibility = View.VISIBLE
        offerOptinInfoBinding?.firstAnimation?.playAnimation()
    }

    /**
     * Leaves only secondLoadAnimation visible and plays it. Its repeat listener checks
     * currentState on each cycle.
     */
    private fun showCheckmarkState() {
        offerOptinInfoBinding?.firstAnimation?.visibility = View.GONE
        offerOptinInfoBinding?.loadAnimation?.visibility = View.GONE
        offerOptinInfoBinding?.secondAnimation?.visibility = View.GONE
        offerOptinInfoBinding?.loopAnimation?.visibility = View.GONE
        offerOptinInfoBinding?.secondLoadAnimation?.visibility = View.VISIBLE
        offerOptinInfoBinding?.secondLoadAnimation?.playAnimation()
    }

    /**
     * Has the same visibility as the loading state, but firstAnimation isn't played, so none of
     * its listeners fire and animating stays unchanged.
     */
    private fun showOptinState() {
        offerOptinInfoBinding?.loadAnimation?.visibility = View.GONE
        offerOptinInfoBinding?.secondLoadAnimation?.visibility = View.GONE
        offerOptinInfoBinding?.secondAnimation?.visibility = View.GONE
        offerOptinInfoBinding?.loopAnimation?.visibility = View.GONE
        offerOptinInfoBinding?.firstAnimation?.visibility = View.VISIBLE
    }

    /**
     * Wires the chain: firstAnimation's end starts the checkmark loop, the loop ends once a final
     * state is known, and the loop and second animations clear animating when they end. It must
     * run for each newly inflated binding, because the listeners belong to those views.
     */
    private fun attachAnimationListeners() {
        offerOptinInfoBinding?.firstAnimation?.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                animating = true
            }

            override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                super.onAnimationEnd(animation, isReverse)
                showCheckmarkState()
            }
        })
        offerOptinInfoBinding?.secondLoadAnimation?.addAnimatorListener(object: AnimatorListenerAdapter() {
            // While currentState is still LOADING, the loop keeps repeating, so the load result
            // can arrive at any cycle. ADDED or NOT_ADDED switches to the matching animation and
            // cancels the loop.
            override fun onAnimationRepeat(animation: Animator) {
                super.onAnimationRepeat(animation)
                if (currentState == CardState.ADDED){
                    showAddedState()
                    offerOptinInfoBinding?.secondLoadAnimation?.cancelAnimation()
                } else if (currentState == CardState.NOT_ADDED){
                    showNotAddedState()
                    offerOptinInfoBinding?.secondLoadAnimation?.cancelAnimation()
                }
            }
        })
        offerOptinInfoBinding?.loopAnimation?.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                animating = false
            }
        })
        offerOptinInfoBinding?.secondAnimation?.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                this@OfferMechanismTypeView.setNoActionContent()
                fadeOutButton()
            }
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                animating = false
            }
        })
    }

    /**
     * Always records the state. The views change only while an opt-in binding exists. The button
     * is disabled for LOADING and ADDED and is re-enabled only for NOT_ADDED right after loading.
     */
    private fun setState(state: CardState) {
        currentState = state
        offerOptinInfoBinding?.let {
                when (state){
                    CardState.NOT_ADDED -> {
                        if (wasLoading){
                            showNotAddedState()
                            setButtonEnabled(true)
                        } else {
                            showOptinState()
                        }

                    }
                    CardState.LOADING -> {
                        showLoadingState()
                        setButtonEnabled(false)
                    }
                    CardState.ADDED -> {
                        showAddedState()
                        setButtonEnabled(false)
                    }
                    else -> {}
                }
        }
    }

    /**
     * May be called many times on the same view. Each call clears the panels found by the ids
     * below before it adds a new one.
     */
    fun setOfferMechanismTypeVM(
        mechanismTypeVM: OfferBarcodeCardViewModel,
        isOfferDetailsScreen: Boolean,
        newState: CardState?
    ) {

        // Each panel's root is looked up by id, so a panel from an earlier call can be removed
        // before the new one is added.
        val viewBarcode: ViewGroup? = this.findViewById(R.id.content_barcode_info)
        val viewPLU: ViewGroup? = this.findViewById(R.id.content_plu_info)
        val viewButton: ViewGroup? = this.findViewById(R.id.content_button_info)
        val viewNoAction: ViewGroup? = this.findViewById(R.id.content_no_action_info)
        val viewOptinView: ViewGroup? = this.findViewById(R.id.content_optin_info)

        // A null state keeps the stored one, so a rebind without a state still restores the last
        // state given.
        if (newState != null)
            this.newState = newState

        if (viewBarcode != null) {
            removeView(viewBarcode)
        }
        if (viewPLU != null) {
            removeView(viewPLU)
        }
        if (viewButton != null) {
            removeView(viewButton)
        }
        if (viewNoAction != null) {
            removeView(viewNoAction)
        }
        if (viewOptinView != null) {
            removeView(viewOptinView)
        }

        when (mechanismTypeVM.mechanismType) {
            MechanismType.BARCODE_CODE39,
            MechanismType.BARCODE_CODE128,
            MechanismType.BARCODE_UPC,
            MechanismType.BARCODE_EAN -> {
                val binding: IconRowBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.offer_barcode_info,
                    this,
                    false
                )
                binding.viewModel = mechanismTypeVM
                binding.executePendingBindings()
                addView(binding.root)
            }

            MechanismType.OPT_IN -> {
                // An opt-in offer not yet saved the first time gets the static no-action panel,
                // unless animating is still true from an earlier panel.
                if (!animating && !mechanismTypeVM.isOptinOfferSavedFirstTime)
                    showNoActionInfo()
                else {
                    offerOptinInfoBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(context),
                        R.layout.offer_optin_info,
                        this,
                        false
                    )
                    offerOptinInfoBinding?.viewModel = mechanismTypeVM

                    offerOptinInfoBinding?.actionButton?.let {
                        if (isOfferDetailsScreen){
                            mechanismTypeVM.isOfferDetailsScreen = true
                            it.visibility = View.VISIBLE
                        } else {
                            it.visibility = View.GONE
                        }
                    }

                    // Listeners go on the new views before any state is applied, so animations
                    // started by applyNewState already report back.
                    attachAnimationListeners()

                    offerOptinInfoBinding?.label?.text = context.getString(R.string.offer_type_optin_title_text)
                    offerOptinInfoBinding?.rootLayout?.isEnabled = !isOfferDetailsScreen

                    //Restore state
                    if (offerOptinInfoBinding?.firstAnimation?.visibility == View.GONE){
                        applyNewState(this.newState)
                    }

                    // Bindings run before addView, so the view model's values are set when the
                    // panel is first attached.
                    offerOptinInfoBinding?.executePendingBindings()
                    addView(offerOptinInfoBinding?.root)
                }
            }

            MechanismType.PLU,
            MechanismType.COUPON_CODE -> {
                val binding: ItemTextBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.offer_plu_info,
                    this,
                    false
                )
                binding.viewModel = mechanismTypeVM
                binding.executePendingBindings()
                addView(binding.root)
            }

            // The details screen gets the layout with a button and a flagged view model. Other
            // screens get the layout without one.
            MechanismType.BUTTON -> {
                if (isOfferDetailsScreen) {
                    val binding: WalletHeaderBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(context),
                        R.layout.offer_button_info_with_button,
                        this,
                        false
                    )
                    binding.viewModel = mechanismTypeVM
                    mechanismTypeVM.isOfferDetailsScreen = true
                    binding.executePendingBindings()
                    addView(binding.root)
                } else {
                    val binding: ContainerBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(context),
                        R.layout.offer_button_info_no_button,
                        this,
                        false
                    )
                    binding.viewModel = mechanismTypeVM
                    binding.executePendingBindings()
                    addView(binding.root)
                }
            }

            // These types share the static no-action panel.
            MechanismType.NO_ACTION,
            MechanismType.NO_INTENT,
            MechanismType.LOAD_AND_GO -> {
                showNoActionInfo()
            }

            else -> {}
        }
    }

    /**
     * Enabling and disabling here is what fadeOutButton checks: only a disabled button fades out.
     */
    private fun setButtonEnabled(enabled: Boolean){
        offerOptinInfoBinding?.actionButton?.let {
            it.isEnabled = enabled
        }
    }
}
