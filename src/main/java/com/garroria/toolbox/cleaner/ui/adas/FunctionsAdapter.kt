/*
 * Shows one row per FuncType in functions, with an icon, title, description and an action label
 * whose background comes from the entry, and reports a tap as that FuncType through onItemClick.
 * onCreateViewHolder inflates item_functions and checks the required children in a fixed order,
 * naming the first missing one in the thrown exception. onBindViewHolder then fills the row from
 * the entry at the holder's position. The list changes only when functions is assigned and a
 * notify call follows.
 */
package com.garroria.toolbox.cleaner.ui.adas

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.garroria.toolbox.cleaner.R
import com.garroria.toolbox.cleaner.databinding.ItemFunctionsBinding
import com.garroria.toolbox.cleaner.ext.loadVideoFrame
import com.garroria.toolbox.cleaner.type.FuncType
import kotlin.properties.Delegates

class FunctionsAdapter : RecyclerView.Adapter<ViewBindingViewHolder<ItemFunctionsBinding>>() {

    /**
     * Backed by Delegates.notNull, so a tap before assignment throws IllegalStateException.
     */
    var onItemClick: (FuncType) -> Unit by Delegates.notNull()

    var functions: List<FuncType> = emptyList()

    /**
     * count() on a List is its size; an empty list shows no rows.
     */
    override fun getItemCount() = functions.count()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingViewHolder<ItemFunctionsBinding> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_functions, parent, false)
        // Id reported when a required child view is missing
        var missingId = R.id.text_barrier
        // text_barrier and text_layout are only checked for presence; neither is passed into
        // ItemFunctionsBinding.
        if ((ViewBindings.findChildViewById<Barrier>(view, R.id.text_barrier)) != null) {
            missingId = R.id.action_text
            val actionText = ViewBindings.findChildViewById<TextView>(view, R.id.action_text)
            if (actionText != null) {
                missingId = R.id.description_text
                val descriptionText = ViewBindings.findChildViewById<TextView>(view, R.id.description_text)
                if (descriptionText != null) {
                    missingId = R.id.icon_image
                    val iconImage = ViewBindings.findChildViewById<ImageView>(view, R.id.icon_image)
                    if (iconImage != null) {
                        missingId = R.id.title_text
                        val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.title_text)
                        if (titleText != null) {
                            missingId = R.id.text_layout
                            if ((ViewBindings.findChildViewById<LinearLayout>(view, R.id.text_layout)) != null) {
                                // The cast requires a ConstraintLayout root in item_functions.
                                val root = view as ConstraintLayout
                                return ViewBindingViewHolder(
                                    ItemFunctionsBinding(iconImage, actionText, descriptionText, titleText, root)
                                )
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: ViewBindingViewHolder<ItemFunctionsBinding>, position: Int) {
        val item = functions[holder.bindingAdapterPosition]
        val binding = holder.binding

        // The icon goes through the loadVideoFrame extension with one argument, whereas
        // LargeFilesAdapter also passes a placeholder.
        binding.iconImage.loadVideoFrame(item.icon)
        binding.titleText.setText(item.title)
        binding.descriptionText.setText(item.description)
        binding.actionText.setText(item.actionLabel)
        // actionBackground is used as a resource id, so each FuncType can give its action label
        // its own background.
        binding.actionText.setBackgroundResource(item.actionBackground)

        // The listener captures this bind's entry and is replaced each time the holder is rebound.
        holder.itemView.setOnClickListener {
            onItemClick(item)
        }
    }

}
