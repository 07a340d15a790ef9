/*
 * Shows one row per ListLargeFileWrapper in files, with a preview or fallback icon, a video badge,
 * the name and the formatted size, and reports a tap as the file's path through onItemSelect.
 * onCreateViewHolder inflates item_large_files and checks each required child, naming the first
 * missing one in the thrown exception. onBindViewHolder picks the icon source from the extension
 * and MIME type. The payload overload applies a Bundle selection change to select_text alone,
 * without reloading the icon. Tapping does not change isSelected here.
 */
package com.garroria.toolbox.cleaner.ui.adas

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.garroria.toolbox.cleaner.R
import com.garroria.toolbox.cleaner.constant.XorConstants
import com.garroria.toolbox.cleaner.databinding.ItemLargeFilesBinding
import com.garroria.toolbox.cleaner.ext.loadVideoFrame
import com.garroria.toolbox.cleaner.model.ui.ListLargeFileWrapper
import com.garroria.toolbox.cleaner.util.ConvertUtil
import com.google.android.material.imageview.ShapeableImageView
import kotlin.properties.Delegates

class LargeFilesAdapter : RecyclerView.Adapter<ViewBindingViewHolder<ItemLargeFilesBinding>>() {

    /**
     * Delegates.notNull makes a tap before assignment throw IllegalStateException.
     */
    var onItemSelect: (String) -> Unit by Delegates.notNull()

    /**
     * Assigning a new list redraws nothing until the owner calls a notify method.
     */
    var files: List<ListLargeFileWrapper> = emptyList()

    override fun getItemCount() = files.count()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingViewHolder<ItemLargeFilesBinding> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_large_files, parent, false)
        // Id reported when a required child view is missing
        var missingId = R.id.icon_image
        // If icon_image and title_text are found but video_icon is not, missingId is video_icon
        // when the exception is built.
        val iconImage = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.icon_image)
        if (iconImage != null) {
            missingId = R.id.title_text
            val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.title_text)
            if (titleText != null) {
                missingId = R.id.video_icon
                val videoIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.video_icon)
                if (videoIcon != null) {
                    missingId = R.id.select_text
                    val selectText = ViewBindings.findChildViewById<TextView>(view, R.id.select_text)
                    if (selectText != null) {
                        val root = view as ConstraintLayout
                        return ViewBindingViewHolder(ItemLargeFilesBinding(root, iconImage, titleText, videoIcon, selectText))
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: ViewBindingViewHolder<ItemLargeFilesBinding>, position: Int) {
        // getOrNull skips the bind when the holder's position is stale or NO_POSITION (-1),
        // leaving the row's previous content in place.
        val item = files.getOrNull(holder.bindingAdapterPosition) ?: return
        val binding = holder.binding

        // "video/mp4" shows the badge and "audio/mpeg" hides it. Below, the extension checks run
        // before the audio check, so a matching extension gets the video icon even for audio. Any
        // other file loads its preview (APK icon or video file), else its path, with
        // placeholder_large_files as the second argument.
        binding.videoIcon.isGone = !item.mimeType.startsWith("video/")

        // Some extensions get a fixed icon instead of a preview loaded from the file
        binding.iconImage.loadVideoFrame(if (item.extension.endsWith(XorConstants.firstNoPreviewSuffix) || item.extension.endsWith(XorConstants.secondNoPreviewSuffix) ||
            item.extension.endsWith(XorConstants.thirdNoPreviewSuffix)) R.drawable.icon_unknown_video else if (item.mimeType.startsWith("audio/")) R.drawable.icon_unknown_audio else item.lazyPreview.value ?: item.path, R.drawable.placeholder_large_files)
        binding.titleText.text = item.name
        // select_text shows the size formatted by ConvertUtil, and its selected state mirrors
        // isSelected, the same state the payload overload later sets directly.
        binding.selectText.text = ConvertUtil.formatFileSize(item.size)
        binding.selectText.isSelected = item.isSelected

        // The path captured at bind time identifies the row to the owner; nothing here flips
        // isSelected, so the row changes only after the owner sends a payload or rebinds.
        holder.itemView.setOnClickListener {
            onItemSelect(item.path)
        }
    }

    override fun onBindViewHolder(holder: ViewBindingViewHolder<ItemLargeFilesBinding>, position: Int, payloads: MutableList<Any>) {
        for (payload in payloads) {
            if (payload !is Bundle) continue
            // Only the first Bundle with CLEANER_TOOLKIT_SELECT is used; getBoolean falls back to
            // false if the key holds a non-boolean value.
            if (payload.containsKey("CLEANER_TOOLKIT_SELECT")) {
                val isSelect = payload.getBoolean("CLEANER_TOOLKIT_SELECT", false)
                holder.binding.selectText.isSelected = isSelect
                return
            }
        }
        // Without such a Bundle, including when payloads is empty, the base class runs the full
        // bind above, which also reloads the icon.
        super.onBindViewHolder(holder, position, payloads)
    }

}
