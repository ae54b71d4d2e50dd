/*
 * Builds the screens of a three-step flow from string tags and supplies the tag order the base
 * flow uses. getTagsList fixes the sequence of partners list, partner details and order review,
 * and createFragment turns each tag into a new fragment. The companion flag skipToDranotoDetail is
 * shared by every instance and must be set before getTagsList runs to start the flow at the
 * details screen.
 */
package renritra

import android.os.Bundle
import app.dranoto.orderreview.DranotoOrderReviewFragment
import app.dranoto.partner.DranoToPartnerDetailFragment
import base.BaseFragment
import base.FlowFragment
import com.fendatia.R

/**
 * Flow fragment hosting the e-voucher partners, partner details and order review screens.
 */
class DranotoFragmentFactory : FlowFragment() {

    /**
     * Each call returns a new instance; any tag not matched falls through to the partners screen.
     */
    override fun createFragment(fragmentTag: String) : BaseFragment {
        when (fragmentTag) {
            "DRANOTO_PARTNERS_FRAGMENT_TAG" -> return DranotoPartnersFragment.newInstance()
            "DRANOTO_PARTNERS_DETAILS_FRAGMENT_TAG" -> return DranoToPartnerDetailFragment.newInstance()
            "DRANOTO_REVIEW_ORDER_FRAGMENT_TAG" -> return DranotoOrderReviewFragment.newInstance()
        }
        return DranotoPartnersFragment.newInstance()
    }

    override fun getTagsList(): List<String> {
        val list = mutableListOf<String>()
        // With the flag set the list holds two tags, details then review, instead of three.
        if (!skipToDranotoDetail) {
            list.add("DRANOTO_PARTNERS_FRAGMENT_TAG")
        }
        list.add("DRANOTO_PARTNERS_DETAILS_FRAGMENT_TAG")
        list.add("DRANOTO_REVIEW_ORDER_FRAGMENT_TAG")

        return list
    }

    override fun cancelConfirmationDialogMessageResId(): Int {
        return R.string.dranoto_cancel_dialog_message
    }

    override fun cancelConfirmationDialogTitleResId(): Int {
        return R.string.dranoto_cancel_dialog_title
    }

    override fun completeFlow() {}

    companion object {
        /**
         * Kept in the companion, so one value applies to all instances and stays until set again.
         */
        private var skipToDranotoDetail = false

        fun newInstance(args: Bundle?): DranotoFragmentFactory{
            val fragment = DranotoFragmentFactory()
            fragment.arguments = args
            return fragment
        }

        fun setSkipToDranotoDetail(skipToDranotoDetail: Boolean) {
            this.skipToDranotoDetail = skipToDranotoDetail
        }
    }
}
