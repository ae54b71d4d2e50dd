/*
 * Shows the outcome of an order from six strings in its arguments and reacts to two click streams
 * of its view model. factory.createFragmentParams builds the argument bundle and
 * factory.newInstance attaches it; onCreateView then reads it into a DranoToCheckoutViewModel
 * bound to the layout, onViewCreated subscribes to the clicks, and onDestroyView clears those
 * subscriptions. The back click finishes the host activity, while the orders click first starts
 * RenriTraActivity and then finishes it.
 */
package dranoto.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.TitleBaseBinding
import app.screens.DranoToCheckoutViewModel
import base.BaseFragment2
import com.fendatia.R
import com.fendatia.modules.partners.dranoto.RenriTraActivity
import io.reactivex.disposables.CompositeDisposable

/**
 * The order-placed screen of the e-voucher checkout: what was bought and where the vouchers were
 * sent, with a way to the member's orders or back to the rewards.
 */
class DranoToOrderSuccessFragment : BaseFragment2() {

    private lateinit var viewModel: DranoToCheckoutViewModel
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Throws IllegalStateException when the fragment has no arguments, so it has to be created
        // through factory.newInstance.
        val args = requireArguments()
        viewModel = DranoToCheckoutViewModel(
            args.getString(KEY_PARTNER_NAME),
            args.getString(KEY_PRODUCT_ID),
            args.getString(KEY_PRICE),
            args.getString(KEY_QUANTITY),
            args.getString(KEY_PARTNER_LOGO),
            args.getString(KEY_EMAIL))
        val binding: TitleBaseBinding = DataBindingUtil.inflate(inflater, R.layout.dranoto_order_success_fragment, container, false)
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onDestroyView uses clear rather than dispose, which keeps the container usable, so a
        // view created again from the back stack can add fresh subscriptions here.
        disposables.add(viewModel.onBackToBrivaTixClicked.subscribe { activity?.finish() })
        disposables.add(viewModel.onViewMyDranoToClicked.subscribe {
            activity?.let {
                startActivity(RenriTraActivity.getStartIntent(it))
                it.finish()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    object factory {
        /**
         * Numbers are stored as strings: productId 42 becomes "42", and a null quantity is stored
         * as null, which getString reads back as null.
         */
        fun createFragmentParams(partnerName: String?, productId: Int?, productPrice: String, quantity: Int?,
                                 partnerLogo: String?, email: String): Bundle {
            val bundle = Bundle()
            bundle.putString(KEY_PARTNER_NAME, partnerName)
            bundle.putString(KEY_PRODUCT_ID, productId?.toString())
            bundle.putString(KEY_PRICE, productPrice)
            bundle.putString(KEY_QUANTITY, quantity?.toString())
            bundle.putString(KEY_PARTNER_LOGO, partnerLogo)
            bundle.putString(KEY_EMAIL, email)
            return bundle
        }

        fun newInstance(args: Bundle): DranoToOrderSuccessFragment {
            val fragment = DranoToOrderSuccessFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The keys are private, so only createFragmentParams writes these entries and only
     * onCreateView reads them.
     */
    companion object {
        private const val KEY_PARTNER_NAME = "partner_name"
        private const val KEY_PRODUCT_ID = "product_id"
        private const val KEY_PRICE = "product_price"
        private const val KEY_QUANTITY = "quantity"
        private const val KEY_PARTNER_LOGO = "partner_logo"
        private const val KEY_EMAIL = "email"
    }
}
