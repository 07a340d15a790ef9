/*
 * Shows one row per ListAppWrapper in items with its icon, label, size text and a date, and
 * reports a tap as that row's package name through onItemSelect. onCreateViewHolder inflates
 * item_apps and checks each required child before building the binding; onBindViewHolder fills a
 * row; and the payload overload lets a Bundle selection change restyle only select_text.
 * itemTouchEnabled is read at click time, so setEnableItemTouch affects rows that are already
 * bound. onItemSelect must be assigned before the first tap.
 */
package com.garroria.toolbox.cleaner.ui.adas

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.garroria.toolbox.cleaner.R
import com.garroria.toolbox.cleaner.databinding.ItemAppsBinding
import com.garroria.toolbox.cleaner.model.ui.ListAppWrapper
import com.google.android.material.imageview.ShapeableImageView
import kotlin.properties.Delegates

class AppsAdapter : RecyclerView.Adapter<ViewBindingViewHolder<ItemAppsBinding>>() {

    /**
     * Delegates.notNull makes a read before assignment throw IllegalStateException, so a tap on
     * any enabled row before the owner sets this crashes.
     */
    var onItemSelect: (String) -> Unit by Delegates.notNull()

    /** Rows ignore taps while this is false. */
    private var itemTouchEnabled = true

    fun setEnableItemTouch(enable: Boolean) {
        itemTouchEnabled = enable
    }

    /**
     * Plain property with no setter logic: assigning a new list redraws nothing until the caller
     * invokes a notify method, while getItemCount sees the new size at once.
     */
    var items: List<ListAppWrapper> = emptyList()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingViewHolder<ItemAppsBinding> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_apps, parent, false)
        // Id reported when a required child view is missing
        var missingId = R.id.detail_text
        val detailText = ViewBindings.findChildViewById<TextView>(view, R.id.detail_text)
        // missingId is advanced just before each lookup, so the exception names the first absent
        // child; if detail_text is found but icon_image is not, it reports icon_image.
        if (detailText != null) {
            missingId = R.id.icon_image
            val iconImage = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.icon_image)
            if (iconImage != null) {
                missingId = R.id.title_text
                val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.title_text)
                if (titleText != null) {
                    missingId = R.id.select_text
                    val selectText = ViewBindings.findChildViewById<TextView>(view, R.id.select_text)
                    if (selectText != null) {
                        // The cast requires a ConstraintLayout root in item_apps; any other root
                        // type throws ClassCastException here.
                        val root = view as ConstraintLayout
                        return ViewBindingViewHolder(ItemAppsBinding(root, detailText, iconImage, titleText, selectText))
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: ViewBindingViewHolder<ItemAppsBinding>, position: Int) {
        val item = items[holder.bindingAdapterPosition]
        val binding = holder.binding

        // select_text carries the date text, and its selected state follows the row's isSelected
        // flag.
        binding.selectText.text = item.lazyDisplayDate.value
        binding.selectText.isSelected = item.isSelected

        val icon = binding.iconImage
        val loader = SingletonImageLoader.get(icon.context)
        // The icon request goes to the shared Coil loader and reaches the view asynchronously,
        // after this method returns.
        loader.enqueue(ImageRequest.Builder(icon.context).data(item.icon).target(icon).build())
        binding.titleText.text = item.label
        // Built as the apps_size string, " : ", then the size text; with "Size" and "12 MB" the
        // row reads "Size : 12 MB".
        binding.detailText.text = binding.detailText.context.getString(R.string.apps_size) + " : " + item.lazyDisplaySize.value

        // The lambda captures this bind's item, but itemTouchEnabled is checked on each click, so
        // disabling touch also blocks rows already on screen.
        holder.itemView.setOnClickListener {
            if (itemTouchEnabled) onItemSelect(item.packageName)
        }
    }

    override fun onBindViewHolder(holder: ViewBindingViewHolder<ItemAppsBinding>, position: Int, payloads: MutableList<Any>) {
        for (payload in payloads) {
            if (payload !is Bundle) continue
            // Only the first Bundle holding CLEANER_TOOLKIT_SELECT is applied, it changes nothing
            // but select_text's selected state, and the method returns right after it.
            if (payload.containsKey("CLEANER_TOOLKIT_SELECT")) {
                val isSelect = payload.getBoolean("CLEANER_TOOLKIT_SELECT", false)
                holder.binding.selectText.isSelected = isSelect
                return
            }
        }
        // With no such Bundle, including an empty payload list, the base class runs the full
        // two-argument bind.
        super.onBindViewHolder(holder, position, payloads)
    }
}
