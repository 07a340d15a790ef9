/*
 * Shows one row for every FuncType entry, in enum order, with its icon, title, description and
 * action label, plus a select marker driven by selectedTasks. onCreateViewHolder inflates
 * item_daily_tasks and verifies each required child, naming the first missing one in the thrown
 * exception. onBindViewHolder fills a row and reports a tap as that row's FuncType through
 * onItemClickListener. selectedTasks changes only how rows are drawn, not how many there are, and
 * assigning it redraws nothing until the owner calls a notify method.
 */
package com.garroria.toolbox.cleaner.ui.adas

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.garroria.toolbox.cleaner.R
import com.garroria.toolbox.cleaner.databinding.ItemDailyTasksBinding
import com.garroria.toolbox.cleaner.type.FuncType
import kotlin.enums.EnumEntries
import kotlin.properties.Delegates

class DailyTasksAdapter : RecyclerView.Adapter<ViewBindingViewHolder<ItemDailyTasksBinding>>() {

    /**
     * Entries are fetched on the first read of value; row count and row order come from this list,
     * not from selectedTasks.
     */
    val taskEntries: Lazy<EnumEntries<FuncType>> = lazy { FuncType.entries }

    var selectedTasks: List<FuncType> = emptyList()

    /**
     * Must be set before any row is tapped, because Delegates.notNull throws IllegalStateException
     * on a read before assignment.
     */
    var onItemClickListener: (FuncType) -> Unit by Delegates.notNull()

    override fun getItemCount() = taskEntries.value.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingViewHolder<ItemDailyTasksBinding> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_daily_tasks, parent, false)
        // Id reported when a required child view is missing
        var missingId = R.id.barrier
        // The barrier is only checked for presence; it is not passed into the binding.
        if ((ViewBindings.findChildViewById<Barrier>(view, R.id.barrier)) != null) {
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
                            // root goes into the binding twice, as its first and sixth constructor
                            // arguments.
                            val root = view as ConstraintLayout
                            missingId = R.id.select_image
                            val selectImage = ViewBindings.findChildViewById<ImageView>(view, R.id.select_image)
                            if (selectImage != null) {
                                return ViewBindingViewHolder(
                                    ItemDailyTasksBinding(root, actionText, descriptionText, iconImage, titleText, root, selectImage)
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns missingId into its
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: ViewBindingViewHolder<ItemDailyTasksBinding>, position: Int) {
        val item = taskEntries.value[holder.bindingAdapterPosition]
        val binding = holder.binding

        val icon = binding.iconImage
        val loader = SingletonImageLoader.get(icon.context)
        // The icon and the select marker are two separate requests on the shared Coil loader, and
        // each reaches its view asynchronously.
        loader.enqueue(ImageRequest.Builder(icon.context).data(item.icon).target(icon).build())
        binding.titleText.setText(item.title)
        binding.descriptionText.setText(item.description)
        binding.actionText.setText(item.actionLabel)
        // isSelected is true exactly when the task is absent from selectedTasks, the same test
        // that picks icon_unselect below; a task in the list gets isSelected false and
        // icon_select.
        binding.itemLayout.isSelected = item !in selectedTasks
        binding.actionText.isSelected = item !in selectedTasks
        val selectImage = binding.selectImage
        val selectLoader = SingletonImageLoader.get(selectImage.context)
        selectLoader.enqueue(
            ImageRequest.Builder(selectImage.context)
                .data(if (item !in selectedTasks) R.drawable.icon_unselect else R.drawable.icon_select)
                .target(selectImage)
                .build()
        )

        // The lambda captures this bind's FuncType and leaves selectedTasks unchanged, so the
        // marker only changes after the owner updates the list and rebinds.
        holder.itemView.setOnClickListener {
            onItemClickListener(item)
        }
    }

}
