/*
 * Wraps a rewards sub-category for a list cell. It exposes the name and the first image as an
 * icon, opens the sub-category screen on click, and tags that click. Only the sub-category and the
 * category name travel through a Parcel. The link location, analytics context and position go back
 * to their defaults after unparcelling.
 */
package app.screens

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import analytics.HrefLocationTag
import analytics.tracking.LinkTracker
import com.fendatia.modules.partners.data.dao.result.RewardsSubCategory
import com.fendatia.modules.partners.reward.category.RewardsSubCategoryActivity
import analytics.AnalyticsProvider

class SubCategoryItem(private val subCategory: RewardsSubCategory?, val categoryName: String?) : Parcelable, LinkTracker {

    private val analyticsManager = AnalyticsProvider.getAnalyticsManager()
    private val analyticsFactory = AnalyticsProvider.getAnalyticsFactory()

    /**
     * The caller sets this before a click, and it becomes the location of the link-click tag.
     */
    var internalLinkLocation: String = ""

    var analyticsContext: String? = null
    /**
     * Both values must be non-null for the sub-category click tag to fire. If either is null, only
     * the link tag is sent.
     */
    var analyticsPosition: Int? = null

    val name: String? = subCategory?.name

    val iconUrl: String?
        get() {
            val images = subCategory?.images
            // A null or empty image list gives no icon. Otherwise the first image's URL is used.
            return if (images == null || images.isEmpty()) null else images[0].url
        }

    /**
     * Reads in the same order that writeToParcel writes: the sub-category first, then the category
     * name.
     */
    constructor(parcel: Parcel) : this(parcel.readParcelable<RewardsSubCategory>(RewardsSubCategory::class.java.classLoader), parcel.readString())

    private fun startSubCategoryActivity(context: Context) {
        context.startActivity(RewardsSubCategoryActivity.getStartIntent(context, subCategory, categoryName))
    }

    fun onSubCategoryClick(view: View) {
        // The activity is started before either tag fires.
        startSubCategoryActivity(view.context)
        tagSubCategoryClicked()
    }

    fun tagSubCategoryClicked() {
        tagLinkClick(object : HrefLocationTag() {
            // A category "Fashion" with a sub-category "Shoes" gives the link name
            // "Fashion-Shoes".
            override val name = categoryName + "-" + subCategory?.name
            override val location = internalLinkLocation
        })
        if (analyticsContext != null && analyticsPosition != null) {
            analyticsFactory.getSubCategoryClickData(subCategory, analyticsContext!!, analyticsPosition!!)
                    .let { analyticsManager.fireAnalyticsTag(it) }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(subCategory, flags)
        parcel.writeString(categoryName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubCategoryItem> {
        override fun createFromParcel(parcel: Parcel): SubCategoryItem {
            return SubCategoryItem(parcel)
        }

        override fun newArray(size: Int): Array<SubCategoryItem?> {
            return arrayOfNulls(size)
        }
    }
}
