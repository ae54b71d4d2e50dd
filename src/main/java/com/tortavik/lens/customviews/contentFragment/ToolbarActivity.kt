/*
 * Extends BaseContentHolderActivity so that each updateUI call first runs the parent update and
 * then shows or hides the toolbar holder and custom item for the given fragment. It finally
 * recolors the status bar and action bar for light or dark mode.
 */
package com.tortavik.lens.customviews.contentFragment

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.MaterialToolbar
import app.resource.ids.ColorResourceIds

@StabilityInferred(parameters = 0)
public abstract class ToolbarActivity : BaseContentHolderActivity() {

    public lateinit var toolbar: MaterialToolbar
    /**
     * This must be assigned before updateUI, which reads it on every call; reading an unassigned
     * lateinit throws UninitializedPropertyAccessException.
     */
    protected lateinit var mToolbarHolder: View
    private var customItemImage: ImageView? = null

    // Forwards clicks on the toolbar's custom item to the current fragment
    private val customClickListener: android.view.View.OnClickListener = View.OnClickListener {
        currentFragment?.onCustomClicked()
    }

    private fun applyThemeColors() {
        // If configuration is null, addUiMode and darkMode are null and each when falls to else,
        // so the light color is used.
        val addUiMode = resources.configuration?.let { it.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK }
        val darkMode =  addUiMode?.let {
            // Only masked night bits equal to 32 select the dark colors; any other value selects
            // the light ones.
            return@let (it == 32)
        }
        window.statusBarColor = ContextCompat.getColor(
            application,
            when(darkMode) {
                true ->  ColorResourceIds.tortavik_lens_md_theme_dark_secondaryContainer
                else -> ColorResourceIds.tortavik_lens_md_theme_light_secondaryContainer
            }
        )

        supportActionBar?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    this,
                    when(darkMode) {
                        true -> ColorResourceIds.tortavik_lens_md_theme_dark_secondaryContainer
                        else ->  ColorResourceIds.tortavik_lens_md_theme_light_secondaryContainer
                    }
                )
            )
        )
    }

    override fun updateUI(fragment: ContentFragment?) {
        super.updateUI(fragment)
        // show toolbar
       when {
           // A null fragment, or one whose hasToolbar() is false, hides the holder with GONE. The
           // custom item's visibility is updated only when the toolbar is shown.
           fragment != null && fragment.hasToolbar() -> {
               mToolbarHolder.visibility = View.VISIBLE
              customItemImage?.apply {
                  visibility = (when(fragment.hasCustomItem()) {
                      true ->  View.VISIBLE
                      else -> View.GONE
                  })
              }
           }
           else ->  mToolbarHolder.visibility = View.GONE
       }
        applyThemeColors()
    }
}
