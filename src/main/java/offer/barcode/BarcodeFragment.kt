/*
 * Shows an offer barcode full-screen. A caller packs the offer's fields into a Bundle with
 * createFragmentParams and passes it to newInstance, and onViewCreated reads them back under the
 * same keys. It builds an OfferBarcodeCardViewModel from those values, sizes the barcode once the
 * image view has been laid out, then binds the model. Close events from the model finish the host
 * activity with a fade. All subscriptions go into one CompositeDisposable on the companion object,
 * shared by every instance.
 */
package offer.barcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import app.databinding.OfferBarcodeFocusFragmentBinding
import app.offer.OfferBarcodeCardViewModel
import base.MaxBrightnessFragment
import com.fendatia.R
import com.fendatia.modules.analytics.data.dao.request.AnalyticsData
import com.fendatia.modules.offers.data.dao.request.NewOffers.Mechanism
import io.reactivex.disposables.CompositeDisposable
import analytics.AnalyticsProvider
import kotlin.Unit
import kotlin.math.min

class BarcodeFragment : MaxBrightnessFragment() {
    override fun onLoadMore() {
    }

    /**
     * Set in onCreateView; reading it before then throws.
     */
    private lateinit var binding: OfferBarcodeFocusFragmentBinding

    /**
     * Returns early when detached, since the color lookup needs a context.
     */
    private fun applyTransparentStatusBar() {
        val context = this.context ?: return

        (activity?.window)?.apply {
            statusBarColor = ContextCompat.getColor(context, android.R.color.transparent)
        }
    }

    private fun closeWithTransition() {
        activity?.finish()
        // Called right after finish so the fade pair applies to this activity's exit.
        activity?.overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = OfferBarcodeFocusFragmentBinding.inflate(inflater)

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        // The container is shared by all instances, so it is cleared rather than disposed
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()

        // Fires on every resume, so returning to the screen logs another screen view.
        AnalyticsProvider.getAnalyticsManager().fireAnalyticsTag(
            R.string.paramValue_type_screenView,
            R.string.paramValue_category_partners,
            R.string.paramValue_interaction_cardOfferBarcodeView
        )
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        applyTransparentStatusBar()

        arguments?.apply {
            val barcodeNumber = getString("barcode_number")
            // getInt gives 0 for a missing key, so a Bundle not built by createFragmentParams
            // falls back to the first mechanism type.
            val barcodeTypeOrdinal = getInt("barcode_type")
            val shortAward = getString("award_short")
            val shortQualifier = getString("qualifier_type")
            val analyticsContext = getString("analytics_context")

            // The ordinal must match the enum order used when the Bundle was built; an
            // out-of-range value throws ArrayIndexOutOfBoundsException.
            val barcodeType = Mechanism.MechanismType.values()[barcodeTypeOrdinal]
            val offerId = getString("offer_id")
            val offerDescription = getString("offer_description")

            // Offer context, id and description are set on the manager's default analytics data
            // before it is handed to the view model.
            val analyticsData = AnalyticsProvider.getAnalyticsManager().analyticsDefaultData.apply {
                offerContext = analyticsContext
                offerID = offerId
                this.offerDescription = offerDescription
            }

            val viewModel =
                OfferBarcodeCardViewModel(
                    barcodeType,
                    barcodeNumber,
                    shortAward,
                    shortQualifier,
                    false,
                    analyticsData,
                    null,
                    null
                )


            // The handler closes this fragment, and the subscription sits in the container shared
            // by all instances.
            disposables.add(viewModel.onBarcodeFragmentClose.subscribe { onBarcodeFragmentClose(this@BarcodeFragment, it) })

            val observer = binding.barcodeImage.viewTreeObserver
            // Sizing waits for the first pre-draw pass, when the image view has its laid-out
            // width.
            observer.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // The listener is removed first, so the sizing runs only once.
                    binding.barcodeImage.viewTreeObserver.removeOnPreDrawListener(this)
                    val width = binding.barcodeImage.width
                    val maxWidth = binding.barcodeImage.maxWidth

                    // The width is capped at the view's maxWidth: a 1080 px wide view with
                    // maxWidth 800 gives 800.
                    viewModel.barcodeWidth = min(width, maxWidth)
                    viewModel.barcodeHeight =
                        resources.getDimensionPixelSize(R.dimen.offer_barcode_focusMode_height)

                    // Binding happens only after both dimensions are set, so the layout first sees
                    // a fully sized model.
                    binding.viewModel = viewModel

                    // Returning true lets the current frame draw.
                    return true
                }
            })
        }
    }


    companion object BarcodeFragmentFactory {
        /**
         * One container for every instance, so clearing it in any onDestroy also drops the close
         * subscriptions of other live instances.
         */
        private val disposables = CompositeDisposable()

        private fun onBarcodeFragmentClose(barcodeFragment: BarcodeFragment, unit: Unit) {
            barcodeFragment.closeWithTransition()
        }

        fun newInstance(args: Bundle?): BarcodeFragment {
            return BarcodeFragment().apply {
                arguments = args
            }
        }

        /**
         * These keys are the ones onViewCreated reads. The enum is stored by ordinal, so
         * reordering MechanismType changes what a stored value means.
         */
        fun createFragmentParams(
            barcodeNumber: String,
            barcodeType: Mechanism.MechanismType,
            awardShort: String?,
            qualifierShort: String?,
            offerId: String,
            offerDescription: String,
            analyticsContext: String
        ): Bundle {
            Bundle().apply {
                putString("barcode_number", barcodeNumber)
                putInt("barcode_type", barcodeType.ordinal)
                putString("award_short", awardShort)
                putString("qualifier_type", qualifierShort)
                putString("offer_id", offerId)
                putString("offer_description", offerDescription)
                putString("analytics_context", analyticsContext)

                return this
            }
        }
    }
}
