/*
 * Shows a flat list that mixes group header rows and photo rows, and picks each row's layout from
 * the item's wrapper subtype. getItemViewType maps each item to 0 or 1. onCreateViewHolder
 * inflates the matching layout and wraps its binding in ViewBindingViewHolder. onBindViewHolder
 * fills the row only when the binding type and the item type agree. Clicks go to
 * AdapterClickListener objects that hold the holder, the item and this adapter, and a selection
 * change can arrive as a Bundle payload that updates only the selected state.
 */
package com.garroria.toolbox.cleaner.ui.adas

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.garroria.toolbox.cleaner.R
import com.garroria.toolbox.cleaner.databinding.ItemPhotosChildBinding
import com.garroria.toolbox.cleaner.databinding.ItemPhotosGroupBinding
import com.garroria.toolbox.cleaner.ext.loadVideoFrame
import com.garroria.toolbox.cleaner.model.ui.ListPhotoWrapper
import com.garroria.toolbox.cleaner.util.ConvertUtil
import com.google.android.material.imageview.ShapeableImageView
import kotlin.properties.Delegates

/**
 * The suppression covers the unchecked cast of the holder to ViewBindingViewHolder<ViewBinding> in
 * the payload bind.
 */
@Suppress("UNCHECKED_CAST")
class PhotosAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Both getItemViewType and onBindViewHolder read this with getOrNull, so a stale position
     * gives view type -1 or skips the bind instead of throwing an index error.
     */
    var items: List<ListPhotoWrapper> = emptyList()

    /**
     * Must be assigned before it is read, because Delegates.notNull throws IllegalStateException
     * on a read before the first assignment.
     */
    var onItemsSelect: ((Map<String, Long>, Boolean) -> Unit) by Delegates.notNull()

    override fun getItemViewType(position: Int): Int {
        // An element that is neither subtype, or a position past the end, yields -1, and
        // onCreateViewHolder rejects that with error().
        return when (items.getOrNull(position)) {
            is ListPhotoWrapper.Group -> 0
            is ListPhotoWrapper.Child -> 1
            else -> -1
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ViewBinding = when (viewType) {
            0 -> {
                // attachToRoot is false because RecyclerView adds the row itself; each required
                // child lookup below throws NullPointerException naming the missing id.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_photos_group, parent, false)
                val infoText = ViewBindings.findChildViewById<TextView>(view, R.id.detail_text)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.detail_text)
                    )
                val selectView = ViewBindings.findChildViewById<TextView>(view, R.id.select_view)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.select_view)
                    )
                // The cast requires the layout's root to be a ConstraintLayout, otherwise it
                // throws ClassCastException.
                ItemPhotosGroupBinding(view as ConstraintLayout, infoText, selectView)
            }

            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_photos_child, parent, false)
                val photoImage = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.photo_image)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.photo_image)
                    )
                val selectIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.select_icon)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.select_icon)
                    )
                val sizeText = ViewBindings.findChildViewById<TextView>(view, R.id.select_text)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.select_text)
                    )
                ItemPhotosChildBinding(view as ConstraintLayout, photoImage, selectIcon, sizeText)
            }

            else -> error("cannot create view holder")
        }
        return ViewBindingViewHolder<ViewBinding>(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewBindingViewHolder<*>

        // Uses bindingAdapterPosition instead of the position argument; a NO_POSITION value of -1
        // makes getOrNull return null, so the bind is skipped.
        val item = items.getOrNull(holder.bindingAdapterPosition) ?: return
        val binding = holder.binding
        // Each branch needs both the binding and the item to be of matching kinds; on a mismatch
        // the row is left as it was.
        when {
            binding is ItemPhotosGroupBinding && item is ListPhotoWrapper.Group -> {
                binding.infoText.text = item.key

                val isSelected = item.isSelected
                binding.selectView.apply {
                    this.isSelected = isSelected
                    // The listener receives the holder, the group item, this adapter and code 2,
                    // so the click is handled outside this class.
                    setOnClickListener(AdapterClickListener(holder, item, this@PhotosAdapter, 2))
                }
            }

            binding is ItemPhotosChildBinding && item is ListPhotoWrapper.Child -> {
                binding.sizeText.text = ConvertUtil.formatFileSize(item.size)
                binding.photoImage.loadVideoFrame(item.path)

                val isSelected = item.isSelected
                binding.selectIcon.isSelected = isSelected

                // For photo rows the whole row is clickable, and the listener is built with code 3
                // and with the adapter before the item.
                val listener = AdapterClickListener(holder, this@PhotosAdapter, item, 3)
                binding.root.setOnClickListener(listener)
            }
        }
    }

    // Applies a selection change from a payload without a full rebind.
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder as ViewBindingViewHolder<ViewBinding>

        // Only a Bundle carrying CLEANER_TOOLKIT_SELECT is applied, and the first such Bundle
        // updates the select view or icon and returns. An empty list, or one with no such Bundle,
        // reaches super, which for RecyclerView.Adapter performs the full two-argument bind.
        for (payload in payloads) {
            when (payload) {
                is Bundle -> {
                    if (!payload.containsKey("CLEANER_TOOLKIT_SELECT")) continue
                    val isSelected = payload.getBoolean("CLEANER_TOOLKIT_SELECT", false)
                    when (val binding = holder.binding) {
                        is ItemPhotosGroupBinding -> binding.selectView.isSelected = isSelected
                        is ItemPhotosChildBinding -> binding.selectIcon.isSelected = isSelected
                    }
                    return
                }
            }

        }
        super.onBindViewHolder(holder, position, payloads)
    }
}
