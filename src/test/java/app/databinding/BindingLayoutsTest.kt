/*
 * Inflates data binding layouts in a plain activity. It checks that each generated binding field
 * points at the view with the expected id, that a province row binds its view model, and that a
 * bound button starts the partners screen. inflate is generic in the binding type, so the declared
 * type of each val decides the cast. A layout that maps to another binding class fails at that
 * cast.
 */
package app.databinding

import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.onboarding2.ProvinceItemViewModel
import app.viewholder.BindingViewHolder
import com.fendatia.R
import com.fendatia.modules.location.data.domain.ProvinceCode
import com.fendatia.modules.partners.instore.PartnersActivity
import offers.partners.GetMilesPartnersVM
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun <T : ViewDataBinding> inflate(layoutId: Int): T =
        DataBindingUtil.inflate(LayoutInflater.from(activity), layoutId, null, false)

    @Test
    fun mapperBindsEachLayoutToItsOwnViews() {
        val deal: DealItemBinding = inflate(R.layout.deal_item_card)
        // Field names don't follow the ids, so each field is matched to its id by identity; for
        // example, tv_deal_title is thirdTextView and tv_deal_date is firstTextView.
        assertSame(deal.root.findViewById(R.id.image_container), deal.frameLayout)
        assertSame(deal.root.findViewById(R.id.iv_deal), deal.imageView)
        assertSame(deal.root.findViewById(R.id.tv_deal_title), deal.thirdTextView)
        assertSame(deal.root.findViewById(R.id.tv_deal_date), deal.firstTextView)

        val flow: ToolbarFlowBinding = inflate(R.layout.toolbar_flow_fragment)
        assertSame(flow.root.findViewById(R.id.toolbar), flow.toolbar)
        assertSame(flow.root.findViewById(R.id.flow_content), flow.linearLayout)
        // getBinding on the root must return this same binding, showing the binding is tagged to
        // its root view.
        assertSame(flow, DataBindingUtil.getBinding(flow.root))

        val matched: SnapResultItemBinding = inflate(R.layout.snap_result_item)
        assertSame(matched.root.findViewById(R.id.tv_miles_count), matched.titleText)
        // tv_miles_count maps to titleText and tv_offer_title to actionButton, as the generated
        // binding names them.
        assertSame(matched.root.findViewById(R.id.tv_offer_title), matched.actionButton)
    }

    @Test
    fun provinceRowShowsItsProvinceAndReportsTheClick() {
        val row: ProvinceItemBindingImpl = inflate(R.layout.province_item_row)
        val viewModel = ProvinceItemViewModel(ProvinceCode.ON)
        // The test observer subscribes before binding, so the emission from the click is captured.
        val selected = viewModel.selectProvince.test()
        // Setting the variable and then executing pending bindings puts the province text and
        // click handler on the row now rather than on a later frame.
        row.setVariable(com.fendatia.BR.viewModel, viewModel)
        row.executePendingBindings()

        val name = row.root as TextView
        assertEquals(activity.getString(ProvinceCode.ON.provinceResId), name.text.toString())
        // performClick returns true only when a click listener is set, so this also checks that
        // the binding attached one.
        assertTrue(name.performClick())
        selected.assertValue(ProvinceCode.ON)
    }

    @Test
    fun allPartnersButtonOpensThePartners() {
        val button: GetMilesAllPartnersButtonBinding = inflate(R.layout.get_miles_all_partners_button)
        // BindingViewHolder hands the view model to the binding, and the click must then start the
        // partners activity from the test activity.
        BindingViewHolder(button).bindViewModel(GetMilesPartnersVM())

        assertTrue(button.allPartnersButton.performClick())
        assertEquals(PartnersActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
