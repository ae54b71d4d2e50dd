/*
 * Binds one page row. It resolves the file for a stored name through FilesHelper, restores the row
 * height, loads the image into the pinch-zoom view and sets a click listener. The height math
 * mirrors the subtraction made in PhotosAdapter.
 */
package com.tortavik.lens.camera.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tortavik.lens.R
import com.tortavik.lens.customviews.pinchview.ImageViewPinchZoom
import com.tortavik.lens.databinding.ListItemPhotoLensBinding
import com.tortavik.lens.helpers.FilesHelper
import com.tortavik.lens.helpers.ImageHelper

internal class PhotosViewHolder(
        private val itemViewHolder: ListItemPhotoLensBinding,
        private val maxHeight: Int,
        private val containerWidth: Int
) : RecyclerView.ViewHolder(itemViewHolder.root) {

    private val imageViewPinchZoom: ImageViewPinchZoom = itemViewHolder.photo

    fun setItem(
            positionProvider: PositionProvider,
            callback: PhotosAdapter.PhotosAdapterCallback,
            uploadItem: String
    ) {
        val context = imageViewPinchZoom.context
        val file = FilesHelper.getFileByName(context, uploadItem)

        // maxHeight plus the bottom margin undoes the adapter's subtraction, so the row height
        // again equals the adapter's item height.
        itemViewHolder.root.layoutParams.height =
                maxHeight +
                        itemViewHolder.root.resources.getDimensionPixelSize(
                                R.dimen.tortavik_lens_stitch_img_bottom_margin
                        )
        ImageHelper.loadImage(context, imageViewPinchZoom, file)
        // setOnClickListener replaces any earlier listener, so recycled rows do not collect
        // listeners.
        imageViewPinchZoom.setOnClickListener { onItemClick(it) }
    }

    private fun onItemClick(view: View) {
        // Clicks on the photo do nothing.
    }

    companion object
}
