/*
 * Feeds a pager with one image per element of items, and each image is drawn by loadVideoFrame
 * into the layout's single ShapeableImageView.
 */
package com.garroria.toolbox.cleaner.ui.adas

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.garroria.toolbox.cleaner.R
import com.garroria.toolbox.cleaner.databinding.ItemPagerPhotosBinding
import com.garroria.toolbox.cleaner.ext.loadVideoFrame
import com.google.android.material.imageview.ShapeableImageView

class PhotosPagerAdapter : RecyclerView.Adapter<ViewBindingViewHolder<ItemPagerPhotosBinding>>() {

    /**
     * Declared as Any but used as a List: getItemCount casts it to Collection and onBindViewHolder
     * casts it to List, so any other value throws ClassCastException.
     */
    var items: Any = emptyList<Any>()

    override fun getItemCount(): Int {
        return (items as Collection<*>).size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ViewBindingViewHolder<ItemPagerPhotosBinding> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_pager_photos, parent, false)
        val photoImage = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.photo_image)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.photo_image)
            )
        val binding = ItemPagerPhotosBinding(view as ConstraintLayout, photoImage)
        return ViewBindingViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ViewBindingViewHolder<ItemPagerPhotosBinding>, position: Int
    ) {
        val binding = holder.binding
        val photo = (items as List<*>)[holder.bindingAdapterPosition]
        // The element is passed unchanged to loadVideoFrame; a null element makes the cast to Any
        // throw.
        binding.photoImage.loadVideoFrame(photo as Any)
    }
}
