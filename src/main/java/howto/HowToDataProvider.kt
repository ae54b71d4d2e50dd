/*
 * Supplies the ordered step pages and the title string for each how-to category. Callers pass a
 * HowToCategory to getDataByCategory for its steps, or to getTitleByCategory for its heading. Each
 * private builder creates a new list on every call, numbering steps from 1 upward, so no state is
 * kept between calls.
 */
package howto

import androidx.annotation.StringRes
import com.fendatia.R

object HowToDataProvider {

    /**
     * Three steps, where each screenNumber equals that step's 1-based position in the list.
     */
    private fun getShortReceiptSteps(): List<HowToScreenDataModel> = listOf(
        HowToScreenDataModel(1, R.drawable.iv_how_to_item_1, R.string.snap_how_to_item_1_step_1),
        HowToScreenDataModel(2, R.drawable.iv_how_to_item_2, R.string.snap_how_to_item_1_step_2),
        HowToScreenDataModel(3, R.drawable.iv_how_to_item_3, R.string.snap_how_to_item_1_step_3)
    )

    /**
     * The drawable ids here run 4, 7, 5, 6 rather than in numeric order; the step order follows
     * screenNumber, not the image name.
     */
    private fun getLongReceiptSteps(): List<HowToScreenDataModel> = listOf(
        HowToScreenDataModel(1, R.drawable.iv_how_to_item_4, R.string.snap_how_to_item_2_step_1),
        HowToScreenDataModel(2, R.drawable.iv_how_to_item_7, R.string.snap_how_to_item_2_step_2),
        HowToScreenDataModel(3, R.drawable.iv_how_to_item_5, R.string.snap_how_to_item_2_step_3),
        HowToScreenDataModel(4, R.drawable.iv_how_to_item_6, R.string.snap_how_to_item_2_step_4)
    )

    private fun getFindDetailsSteps(): List<HowToScreenDataModel> = listOf(
        HowToScreenDataModel(1, R.drawable.iv_how_to_item_10, R.string.snap_how_to_item_3_step_1),
        HowToScreenDataModel(2, R.drawable.iv_how_to_item_9, R.string.snap_how_to_item_3_step_2),
        HowToScreenDataModel(3, R.drawable.iv_how_to_item_8, R.string.snap_how_to_item_3_step_3)
    )

    /**
     * Five steps, the longest of the four guides.
     */
    private fun getInquirySteps(): List<HowToScreenDataModel> = listOf(
        HowToScreenDataModel(1, R.drawable.iv_how_to_item_14, R.string.snap_how_to_item_4_step_1),
        HowToScreenDataModel(2, R.drawable.iv_how_to_item_15, R.string.snap_how_to_item_4_step_2),
        HowToScreenDataModel(3, R.drawable.iv_how_to_item_16, R.string.snap_how_to_item_4_step_3),
        HowToScreenDataModel(4, R.drawable.iv_how_to_item_17, R.string.snap_how_to_item_4_step_4),
        HowToScreenDataModel(5, R.drawable.iv_how_to_item_18, R.string.snap_how_to_item_4_step_5)
    )

    /**
     * The when is an exhaustive expression with no else branch, so adding a HowToCategory value
     * will not compile until a branch is added here.
     */
    fun getDataByCategory(category: HowToCategory): List<HowToScreenDataModel> {
        return when (category) {
            HowToCategory.SHORT_RECEIPT -> getShortReceiptSteps()
            HowToCategory.LONG_RECEIPT -> getLongReceiptSteps()
            HowToCategory.FIND_DETAILS -> getFindDetailsSteps()
            HowToCategory.INQUIRY -> getInquirySteps()
        }
    }

    /**
     * Returns a separate title string rather than the category's own titleRes, so the two values
     * can differ.
     */
    @StringRes
    fun getTitleByCategory(category: HowToCategory): Int {
        return when (category) {
            HowToCategory.SHORT_RECEIPT -> R.string.snap_how_to_item_1_title
            HowToCategory.LONG_RECEIPT -> R.string.snap_how_to_item_2_title
            HowToCategory.FIND_DETAILS -> R.string.snap_how_to_item_3_title
            HowToCategory.INQUIRY -> R.string.snap_how_to_item_4_title
        }
    }
}
