package com.fendatia.modules.partners.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fendatia.core.ui.activity.SimpleFragmentActivity
import app.client.feature.partners.ui.fragment.RewardsAllSubCategoriesFragment
import app.client.feature.partners.model.SubCategoryVM

/**
 * The Rewards All Sub Categories Activity Class.
 *
 *
 * This class implements the Rewards All Sub Categories Activity.
 */
class RewardsAllSubCategoriesActivity : SimpleFragmentActivity() {

    override fun getFragment(args: Bundle): Fragment {
        return RewardsAllSubCategoriesFragment.newInstance(args)
    }

    /**
     * Sets this Activity toolbar title.
     *
     * @param title The Action Bar title.
     */
    fun setActionBarTitle(title: String) {
        // When there is no action bar, the title is not set and no error is raised.
        supportActionBar?.title = title

    }

    companion object {


        /**
         * Creates a new Intent for starting this activity.
         *
         * @param context             The Context.
         * @param categoryName        String category name.
         * @param subCategoriesVMList list of sub category.
         * @return An Intent.
         */
        fun createIntent(
            context: Context,
            categoryName: String,
            subCategoriesVMList: ArrayList<SubCategoryVM>
        ): Intent {
            val intent = Intent(context, RewardsAllSubCategoriesActivity::class.java)
            // The category name and the sub-category list travel together in one bundle under
            // "extra_bundle". getFragment later gives the activity's args to the same fragment
            // type.
            intent.putExtra(
                "extra_bundle", RewardsAllSubCategoriesFragment.newInstance(
                    categoryName,
                    subCategoriesVMList
                )
            )
            return intent
        }
    }
}
