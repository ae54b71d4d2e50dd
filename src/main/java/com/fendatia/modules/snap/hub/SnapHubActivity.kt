/*
 * Builds the hub screen in a nested fragment. onViewCreated wires the toolbar back arrow, the scan
 * button, and a list adapter fed with every SnapHubSection value in declaration order. A tap on a
 * row goes through the adapter's onClick callback to open, which maps the section to the start
 * intent of its screen. The adapter is a ListAdapter diffed with SnapHubSectionDiffCallback, but
 * the list is submitted only when the view is created.
 */
package com.fendatia.modules.snap.hub

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SnapHubBinding
import app.databinding.SnapItemMenuBinding
import app.ui.base.BaseSimpleActivity
import com.fendatia.modules.snap.data.SnapHubSection
import com.fendatia.modules.snap.data.SnapHubSectionDiffCallback
import com.fendatia.modules.snap.faq.SnapFaqActivity
import com.fendatia.modules.snap.history.BelriLiaActivity
import com.fendatia.modules.snap.howTo.details.SnapHowToDetailsActivity
import com.fendatia.modules.snap.intro.RalviRixIntroActivity
import com.fendatia.modules.snap.onboarding.SnapOnboardingActivity
import com.fendatia.modules.snap.onboarding.version2.SnapOnboardingTermsActivity

/** The snap help hub: one row a section (history, how-to, FAQ, terms, how it works) and a scan button. */
class SnapHubActivity : BaseSimpleActivity() {

    /**
     * Returns a new fragment each time and ignores args, because the hub takes no input.
     */
    override fun getFragment(args: Bundle?): Fragment = SnapHubFragment()

    class SnapHubFragment : Fragment() {
        private lateinit var binding: SnapHubBinding

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            // Inflates with the fragment's own layoutInflater rather than the inflater parameter,
            // and without attaching to container; the fragment manager attaches the returned root.
            binding = SnapHubBinding.inflate(layoutInflater)
            return binding.root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
            binding.actionButton.setOnClickListener {
                // The scan button starts the intro with no product, so getStartIntent puts a null
                // PRODUCT into its bundle.
                startActivity(RalviRixIntroActivity.getStartIntent(requireContext()))
            }
            binding.recyclerView.adapter = SectionAdapter(::open).apply { submitList(SnapHubSection.values().toList()) }
        }

        private fun open(section: SnapHubSection) {
            val context = requireContext()
            startActivity(
                when (section) {
                    SnapHubSection.ACTIVITY -> BelriLiaActivity.getStartIntent(context)
                    SnapHubSection.HOW_TO -> SnapHowToDetailsActivity.getStartIntent(context)
                    SnapHubSection.FAQ -> SnapFaqActivity.getStartIntent(context)
                    SnapHubSection.TERMS -> SnapOnboardingTermsActivity.getStartIntent(context)
                    SnapHubSection.HOW_IT_WORKS -> SnapOnboardingActivity.getStartIntent(context)
                }
            )
        }
    }

    private class SectionAdapter(private val onClick: (SnapHubSection) -> Unit) :
        ListAdapter<SnapHubSection, SectionAdapter.Holder>(SnapHubSectionDiffCallback) {

        class Holder(val binding: SnapItemMenuBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(SnapItemMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val section = getItem(position)
            holder.binding.titleView.setText(section.titleRes)
            /**
             * The listener captures this row's section, so a rebound holder opens the section it
             * now shows.
             */
            holder.binding.root.setOnClickListener { onClick(section) }
        }
    }

    companion object {
        fun getStartIntent(context: Context): Intent = Intent(context, SnapHubActivity::class.java)
    }
}
