/*
 * Lists the provinces from ProfileProvinceViewModel in a RecyclerView, returns the tapped one to
 * the hosting activity as its result and then finishes that activity. The preselected province
 * comes in the arguments as the enum name written by createFragmentParams, is turned back into a
 * ProvinceCode in onViewCreated and is handed to the view model. Each row is bound to one of the
 * view model's province items, and a tap reaches onProvinceSelected through the merged
 * selectProvince stream. That one subscription lives in disposables and is cleared in
 * onDestroyView.
 */
package profile.province

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProfileProvinceBinding
import app.viewholder.BindingViewHolder
import com.fendatia.R
import com.fendatia.modules.location.data.domain.ProvinceCode
import io.reactivex.disposables.CompositeDisposable

/**
 * Province picker of the address editor: the chosen province goes back to the caller as
 * "selected_province" (its code) and "selected_province_resource_id" (its name's string).
 */
class ProfileProvinceFragment : Fragment() {

    companion object {
        private const val SELECTED_PROVINCE = "selected_province"

        /**
         * A null province leaves the bundle empty, so onViewCreated reads null from getString and
         * passes that null to mapStringWithAcronym.
         */
        fun createFragmentParams(selectedProvince: ProvinceCode?): Bundle =
            Bundle().apply { selectedProvince?.let { putString(SELECTED_PROVINCE, it.name) } }

        fun newInstance(args: Bundle?): ProfileProvinceFragment =
            ProfileProvinceFragment().apply { arguments = args }
    }

    private lateinit var binding: ProfileProvinceBinding
    private lateinit var viewModel: ProfileProvinceViewModel
    /**
     * Holds the selection subscription. It is cleared rather than disposed in onDestroyView, so
     * the same container can take a new subscription if the view is created again.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ProfileProvinceBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model must exist before the adapter is built, because the adapter reads its
        // provinces list for both the count and the bindings.
        viewModel = ProfileProvinceViewModel(ProvinceCode.mapStringWithAcronym(arguments?.getString(SELECTED_PROVINCE)))
        binding.setViewModel(viewModel)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = ProvinceAdapter(viewModel)
        // A tap emits through the view model's merged stream and ends in onProvinceSelected.
        disposables.add(viewModel.selectProvince.subscribe { onProvinceSelected(it) })
    }

    private fun onProvinceSelected(province: ProvinceCode) {
        // Does nothing once the fragment is detached. Otherwise the result Intent carries the enum
        // name under the same key as the argument, plus the province's string resource id, and
        // then the host activity closes.
        activity?.apply {
            setResult(Activity.RESULT_OK, Intent()
                .putExtra(SELECTED_PROVINCE, province.name)
                .putExtra("selected_province_resource_id", province.provinceResId))
            finish()
        }
    }

    override fun onDestroyView() {
        // Cleared before super, so no tap can reach onProvinceSelected after the view is gone.
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Holds only the view model and reads its provinces list directly. That list is built once, so
     * the adapter makes no notify calls.
     */
    private class ProvinceAdapter(private val viewModel: ProfileProvinceViewModel) : RecyclerView.Adapter<BindingViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
            BindingViewHolder(DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context),
                R.layout.profile_province_row, parent, false))

        /**
         * Binds each row to the ProvinceItemViewModel at the same index.
         */
        override fun onBindViewHolder(holder: BindingViewHolder, position: Int) =
            holder.bindViewModel(viewModel.provinces[position])

        override fun getItemCount(): Int = viewModel.provinces.size
    }
}
