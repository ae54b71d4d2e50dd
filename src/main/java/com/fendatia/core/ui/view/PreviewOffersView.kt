/*
 * Shows a row of overlapping circular preview images loaded by Glide, optionally followed by a
 * plus icon. setPreviewImages rebuilds every child, and each image's left margin is
 * preview_offer_marginLeft times the number of children added before it. Each request shows an
 * animated placeholder while it loads. When a load fails, the listener removes that image and
 * realignChildren recomputes every margin from the new child indices. showPlusIcon is kept in a
 * field so that this failure path can tell whether only the plus icon is left.
 */
package com.fendatia.core.ui.view

import app.binding.adapters.ViewBindingAdapters
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.fendatia.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import app.binding2.CircleCropTransform

class PreviewOffersView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var imageUrls: List<String>? = null
    /**
     * Read by the load-failure listener, which runs after setPreviewImages has returned.
     */
    private var showPlusIcon: Boolean = false

    private fun realignChildren() {
        // The range includes childCount, whose lookup returns null and is skipped by the safe
        // call; after a removal leaves three children, their margins become 0, d and 2d for d =
        // preview_offer_marginLeft.
        for (index in 0..childCount) {
            getChildAt(index)?.let {
                val layoutParams = it.layoutParams as LayoutParams
                val start =
                    resources.getDimensionPixelSize(R.dimen.preview_offer_marginLeft) * index
                layoutParams.leftMargin = start
            }
        }
    }

    private fun addPlusIcon() {
        val plusView = ImageView(context)
        val sizeOfView = resources.getDimensionPixelSize(R.dimen.preview_offer_plusIcon_size)
        val layoutParams = LayoutParams(sizeOfView, sizeOfView)
        // childCount is read before the icon is added, so after three images the icon sits three
        // plus-icon margin steps from the left.
        val offsetForChildren =
            resources.getDimensionPixelSize(R.dimen.preview_offer_plusIcon_marginLeft) * childCount
        layoutParams.leftMargin = offsetForChildren
        layoutParams.gravity = Gravity.CENTER_VERTICAL
        plusView.layoutParams = layoutParams
        plusView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        plusView.setImageResource(R.drawable.offers_icon_plus)
        plusView.setBackgroundResource(R.drawable.offers_icon_more_small_bg)
        addView(plusView)
    }

    fun setPreviewImages(imageUrls: List<String>, showPlusIcon: Boolean) {
        this.imageUrls = imageUrls
        this.showPlusIcon = showPlusIcon

        // Old children, including any plus icon, are removed so that repeated calls do not stack
        // images.
        if (childCount > 0) {
            removeAllViews()
        }

        imageUrls.forEach {
            val image = ImageView(context)
            image.background =
                ContextCompat.getDrawable(context, R.drawable.offer_circle_border)

            // The resource must be an animation list because it is cast to AnimationDrawable;
            // starting it here makes it play while Glide loads.
            val placeholder = (ContextCompat.getDrawable(
                context,
                R.drawable.offers_preview_circle_placeholder
            )
                    as AnimationDrawable).apply {
                this.setEnterFadeDuration(150)
                this.setExitFadeDuration(500)
                start()
            }

            val sizeOfView = resources.getDimensionPixelSize(R.dimen.preview_offer_view_size)
            val sizeOfImage = resources.getDimensionPixelSize(R.dimen.preview_offer_bitmap_size)
            val layoutParams = FrameLayout.LayoutParams(sizeOfView, sizeOfView)
            // childCount is read before addView, so the first image gets margin 0, the second one
            // step and the third two steps.
            val offsetForChildren =
                resources.getDimensionPixelSize(R.dimen.preview_offer_marginLeft) * childCount
            layoutParams.leftMargin = offsetForChildren
            layoutParams.gravity = Gravity.CENTER_VERTICAL
            image.layoutParams = layoutParams

            // Each URL passes through ViewBindingAdapters.getFormattedUrl, and the bitmap is
            // circle-cropped and sized to preview_offer_bitmap_size, which is separate from the
            // view size.
            RequestOptions().placeholder(placeholder)
                .transform(CircleCropTransform(context))
                .override(sizeOfImage, sizeOfImage).let { options ->
                    Glide.with(context)
                        .load(ViewBindingAdapters.getFormattedUrl(it))
                        .apply(options)
                        .listener(createLoadListener(image, placeholder))
                        .into(image)

                }

            addView(image)
        }

        // The plus icon is added only when at least one URL was given.
        if (showPlusIcon && imageUrls.size > 0) {
            addPlusIcon()
        }
    }

    private fun createLoadListener(
        image: ImageView,
        placeholder: AnimationDrawable
    ): RequestListener<Drawable> =
        object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                // The failed image is dropped, and the remaining children are shifted to close the
                // gap.
                removeView(image)
                realignChildren()

                // If the plus icon is the only child left, it is removed too, leaving the view
                // empty.
                if (childCount == 1 && showPlusIcon) {
                    removeAllViews()
                }

                // Returning false lets Glide go on with its normal failure handling for the
                // target.
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // Returning false below lets Glide go on to hand the loaded resource to the target
                // after this runs.
                image.setImageDrawable(placeholder)
                image.visibility = View.VISIBLE
                return false
            }
        }

}
