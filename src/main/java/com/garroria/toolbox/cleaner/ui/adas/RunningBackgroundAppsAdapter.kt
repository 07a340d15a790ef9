/*
 * Lists apps with an icon, a label and a stop button, one row per AppInfo in items. Icons load
 * asynchronously through Coil's shared ImageLoader. Each stop button gets an ItemClickListener
 * that holds this adapter and the row's app.
 */
package com.garroria.toolbox.cleaner.ui.adas

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.garroria.toolbox.cleaner.R
import com.garroria.toolbox.cleaner.databinding.ItemRunningBackgroundAppsBinding
import com.garroria.toolbox.cleaner.model.AppInfo
import com.google.android.material.imageview.ShapeableImageView
import app.dispatch.ItemClickListener
import kotlin.properties.Delegates

class RunningBackgroundAppsAdapter :
    RecyclerView.Adapter<ViewBindingViewHolder<ItemRunningBackgroundAppsBinding>>() {

    var items: List<AppInfo> = emptyList()

    /**
     * Delegates.notNull throws IllegalStateException if this is read before a caller assigns it.
     */
    var onStopClick: ((String) -> Unit) by Delegates.notNull()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingViewHolder<ItemRunningBackgroundAppsBinding> {
        // Each required child lookup throws NullPointerException naming the missing id, and the
        // root must be a ConstraintLayout for the binding.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_running_background_apps, parent, false)
        val icon = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.icon_image)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.icon_image)
            )
        val title = ViewBindings.findChildViewById<TextView>(view, R.id.title_text)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.title_text)
            )
        val stopButton = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.stop_button)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.stop_button)
            )
        val binding = ItemRunningBackgroundAppsBinding(
            view as ConstraintLayout,
            icon,
            title,
            stopButton
        )

        return ViewBindingViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ViewBindingViewHolder<ItemRunningBackgroundAppsBinding>,
        position: Int
    ) {
        // Reads the app at bindingAdapterPosition rather than at the position argument.
        val app = items[holder.bindingAdapterPosition]
        val binding = holder.binding
        val icon = binding.icon
        // SingletonImageLoader.get returns the process-wide Coil loader; enqueue starts the load
        // and returns at once, and the result is set into the icon view when it is ready.
        val loader = SingletonImageLoader.get(icon.context)
        val request = ImageRequest.Builder(icon.context)
            .data(app.icon)
            .target(icon)
            .build()
        loader.enqueue(request)
        binding.title.text = app.label
        // Each bind sets a new listener, which replaces the one left from the row's previous app;
        // 3 is passed as the listener's code.
        binding.stopButton.setOnClickListener(
            ItemClickListener(3, this@RunningBackgroundAppsAdapter, app)
        )
    }

}
