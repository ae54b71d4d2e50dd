/*
 * Shows the file names of the first session document as a RecyclerView list of pages, and each row
 * is drawn by a PhotosViewHolder. The adapter reads its list once, at construction, into mList.
 * Removing a page through delete both shrinks mList and notifies RecyclerView, which keeps row
 * positions in step with the data. Each row is sized to mItemHeight, and its holder is told the
 * height left after the bottom margin.
 */
package com.tortavik.lens.camera.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tortavik.lens.R
import com.tortavik.lens.databinding.ListItemPhotoLensBinding
import com.tortavik.lens.helpers.SessionManager

internal class PhotosAdapter(
        private val mCallback: PhotosAdapterCallback,
        private val mItemHeight: Int,
        private val mContainerWidth: Int
) : RecyclerView.Adapter<PhotosViewHolder>(), PositionProvider {

    /**
     * Falls back to a new empty list when there is no session document list.
     */
    private var mList = SessionManager.sessionDocuments?.first()?.files ?: arrayListOf()

    fun delete(position: Int) {
        // Positions at or past the end are ignored instead of throwing.
        if (mList.size > position) {
            mList.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun getItemByPosition(position: Int): String {
        // Positions at or past the end get the fallback string from PhotosAdapterLiveLiterals.
        return if (position < mList.size) {
            mList[position]
        } else
            PhotosAdapterLiveLiterals.`String$else$if$fun_getItemByPosition$class_PhotosAdapter`()
    }

    override fun getItemCount() = mList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotosViewHolder {
        // The third argument is attachToRoot, read from PhotosAdapterLiveLiterals. Inflating with
        // the parent gives the root layoutParams, which are then written below.
        val itemBinding =
                ListItemPhotoLensBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        PhotosAdapterLiveLiterals.`Boolean$arg_2$call_inflate$val_itemBinding$fun_onCreateViewHolder$class_PhotosAdapter`(),
                )
        itemBinding.root.layoutParams.height = mItemHeight
        return PhotosViewHolder(
                itemBinding,
                (mItemHeight - parent.resources.getDimensionPixelSize(R.dimen.tortavik_lens_stitch_img_bottom_margin)),
                mContainerWidth
        )
    }

    override fun onBindViewHolder(holder: PhotosViewHolder, position: Int) {
        // Passes the adapter itself as the PositionProvider.
        holder.setItem(this, mCallback, mList[position])
    }

    /**
     * Told when a page is to be removed from the list and the session.
     */
    interface PhotosAdapterCallback {
        fun onDelete(position: Int, uploadItem: String)
    }
}
