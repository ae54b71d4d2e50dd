/*
 * Opens a screen that lists sub-categories for one category name. getStartIntent hands the name
 * and the SubCategoryItem list to RewardsAllSubCategoriesFragment.createFragmentParams and stores
 * the result under "extra_bundle". getFragment turns the Bundle it receives into that fragment.
 */
package com.fendatia.modules.partners.reward.category

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import app.ui.base.BaseSimpleActivity

import app.partners.subcategory.RewardsAllSubCategoriesFragment

import app.screens.SubCategoryItem

import app.ui2.toTitleCase

class RewardsAllSubCategoriesActivity : BaseSimpleActivity() {

    companion object {
        fun getStartIntent(
                context: Context,
                categoryName: String,
                subCategoriesVMList: ArrayList<SubCategoryItem>): Intent {
            val intent = Intent(context, RewardsAllSubCategoriesActivity::class.java)
            intent.putExtra("extra_bundle", RewardsAllSubCategoriesFragment.createFragmentParams(categoryName, subCategoriesVMList))
            return intent
        }
    }

    override fun getFragment(args: Bundle): Fragment {
        return RewardsAllSubCategoriesFragment.newInstance(args)
    }

    /**
     * Title-cases the given string and shows it. When there is no action bar, nothing changes.
     */
    fun setActionBarTitle(title: String) {
        supportActionBar?.let {
            it.title = title.toTitleCase()
        }
    }
}
