/*
 * Checks MergeAdapter, which chains several section adapters into one RecyclerView list, using a
 * minimal Section adapter that records its identity in view tags. The first test maps global
 * positions to a section and a local position. It also checks that equal view types from different
 * sections become distinct merged types, and that create and bind reach the right section. The
 * second test registers an observer on the merged adapter. It checks that a section's
 * notifications arrive shifted by that section's first global position, and that clearing the
 * sections stops them.
 */
package app.paging

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MergeAdapterTest {

    /** [types] gives each row's view type; rows are bound by writing "name:position" into the tag. */
    private class Section(val name: String, val types: List<Int>) : MergeAdapter.BaseAdapter<MergeAdapter.BaseAdapter.BaseViewHolder>() {
        override fun getItemCount() = types.size
        override fun getItemViewType(position: Int) = types[position]
        /**
         * The tag is set to "name/viewType" at creation and ":position" is appended at bind. So
         * "second/7:2" proves the holder came from the second section, for type 7, and was bound
         * at local position 2.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            MergeAdapter.BaseAdapter.BaseViewHolder(View(parent.context).apply { tag = "$name/$viewType" })
        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            holder.itemView.tag = "${holder.itemView.tag}:$position"
        }
    }

    @Test
    fun positionsAndViewTypesRouteToTheirSection() {
        val first = Section("first", listOf(0, 0))
        val second = Section("second", listOf(0, 0, 7))
        val merge = MergeAdapter<MergeAdapter.BaseAdapter<*>>()
        merge.addAdapter(first)
        merge.addAdapter(second)

        // Five rows come from 2 + 3. The second section starts at global 2, so global 3 is its
        // local 1 (3 − 2), and global 5 is one past the end, which gives null.
        assertEquals(5, merge.itemCount)
        assertEquals(2, merge.getSubAdapterFirstGlobalPosition(second))
        val info = merge.getPosSubAdapterInfoForGlobalPosition(3)!!
        assertSame(second, info.adapter)
        assertEquals(1, info.positionInSubAdapter)
        assertNull(merge.getPosSubAdapterInfoForGlobalPosition(5))

        // both sections use view type 0: they must still get their own holders
        assertNotEquals(merge.getItemViewType(0), merge.getItemViewType(2))
        assertEquals(merge.getItemViewType(2), merge.getItemViewType(3))
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        // Global 4 is the second section's local 2, whose own type is 7.
        val holder = merge.onCreateViewHolder(parent, merge.getItemViewType(4))
        merge.onBindViewHolder(holder, 4)
        assertEquals("second/7:2", holder.itemView.tag)
    }

    @Test
    fun sectionChangesArriveAtTheirGlobalPosition() {
        val first = Section("first", listOf(0, 0))
        val second = Section("second", listOf(0, 0, 0))
        val merge = MergeAdapter<MergeAdapter.BaseAdapter<*>>()
        merge.addAdapter(first)
        merge.addAdapter(second)
        val changes = mutableListOf<String>()
        merge.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                changes.add("changed $positionStart $itemCount")
            }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                changes.add("removed $positionStart $itemCount")
            }
        })

        // The second section's local 1 is shifted by its start of 2 and arrives as global 3. Its
        // removal of local 0..1 arrives as "removed 2 2".
        second.notifyItemChanged(1)
        second.notifyItemRangeRemoved(0, 2)
        merge.clearAdapters()
        second.notifyItemChanged(0)

        // The list has no third entry, so the change sent after clearAdapters is not forwarded.
        // Clearing itself also reports neither a range change nor a removal.
        assertEquals(listOf("changed 3 1", "removed 2 2"), changes)
        assertEquals(0, merge.itemCount)
    }
}
