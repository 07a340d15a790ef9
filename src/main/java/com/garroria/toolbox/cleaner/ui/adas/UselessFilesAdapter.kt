/*
 * Shows categories of removable files as expandable groups, each followed by whatever child file
 * rows are present in items. Rows are built by view type (0 for groups, 1 for children) and are
 * bound only when the binding and item kinds agree. Group rows show an icon, a name, a size and a
 * selection state, and change their background with expansion. A cache group also shows an extra
 * button while storage permission is missing. Clicks go to UselessGroupClickListener,
 * AdapterClickListener or ViewClickListener instances that hold this adapter, and selection or
 * expansion changes can come back as Bundle payloads that touch only the affected views.
 */
package com.garroria.toolbox.cleaner.ui.adas

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.garroria.toolbox.cleaner.R
import com.garroria.toolbox.cleaner.databinding.ItemUselessFilesChildBinding
import com.garroria.toolbox.cleaner.databinding.ItemUselessFilesGroupBinding
import com.garroria.toolbox.cleaner.ext.loadVideoFrame
import com.garroria.toolbox.cleaner.helper.PermissionHelper
import com.garroria.toolbox.cleaner.model.ui.ListUselessFileWrapper
import com.garroria.toolbox.cleaner.type.UselessFileType
import app.dispatch.ViewClickListener
import kotlin.properties.Delegates

class UselessFilesAdapter(permissionHelper: PermissionHelper) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Lazy, so storage permission is queried at most once per adapter, on the first bind of a
     * cache group; a permission granted later is not seen by this instance.
     */
    private val hasPermission by lazy { permissionHelper.hasStoragePermission() }

    /**
     * A mutable list exposed as a val, so callers change its contents in place rather than
     * replacing the list.
     */
    val items = ArrayList<ListUselessFileWrapper>()

    var itemMap: Map<Pair<UselessFileType, String>, Long> = emptyMap()

    /**
     * Both callbacks use Delegates.notNull and throw IllegalStateException if they are read before
     * being assigned.
     */
    var onFindMoreUselessFile: (() -> Unit) by Delegates.notNull()
    var onDataSelect: ((Map<Pair<UselessFileType, String>, Long>, Boolean) -> Unit) by Delegates.notNull()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // A position outside items yields -1, and onCreateViewHolder rejects that with error().
        return when (items.getOrNull(position)) {
            is ListUselessFileWrapper.Group -> 0
            is ListUselessFileWrapper.Child -> 1
            else -> -1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ViewBinding = when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_useless_files_group, parent, false)
                // The barrier is looked up only to fail fast if the layout lacks it; the result is
                // not kept in the binding.
                ViewBindings.findChildViewById<Barrier>(view, R.id.text_barrier)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.text_barrier)
                    )
                val expandButton = ViewBindings.findChildViewById<TextView>(view, R.id.expand_button)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.expand_button)
                    )
                val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.icon_image)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.icon_image)
                    )
                val title = ViewBindings.findChildViewById<TextView>(view, R.id.title_text)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.title_text)
                    )
                val sizeText = ViewBindings.findChildViewById<TextView>(view, R.id.select_text)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.select_text)
                    )
                // The binding constructors here take the root ConstraintLayout as their last
                // argument.
                ItemUselessFilesGroupBinding(icon, expandButton, title, sizeText, view as ConstraintLayout)
            }

            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_useless_files_child, parent, false)
                val infoText = ViewBindings.findChildViewById<TextView>(view, R.id.detail_text)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.detail_text)
                    )
                val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.icon_image)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.icon_image)
                    )
                val title = ViewBindings.findChildViewById<TextView>(view, R.id.title_text)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.title_text)
                    )
                val sizeText = ViewBindings.findChildViewById<TextView>(view, R.id.select_text)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.select_text)
                    )
                ItemUselessFilesChildBinding(icon, infoText, title, sizeText, view as ConstraintLayout)
            }

            else -> error("cannot create view holder")
        }
        return ViewBindingViewHolder<ViewBinding>(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewBindingViewHolder<*>

        // A NO_POSITION value of -1 or a stale index makes getOrNull return null, so the bind is
        // skipped.
        val item = items.getOrNull(holder.bindingAdapterPosition) ?: return
        val binding = holder.binding
        when {
            binding is ItemUselessFilesGroupBinding && item is ListUselessFileWrapper.Group -> {
                binding.icon.loadVideoFrame(item.icon)
                binding.title.setText(item.name)
                val size = item.lazySizeText.value
                binding.sizeText.text = size

                // title.isSelected carries the expansion state and sizeText.isSelected carries the
                // selection state, and the payload bind sets these same views.
                binding.apply {
                    title.isSelected = item.isExpanded
                    sizeText.isSelected = item.isSelected
                }

                // The CLEANER_TOOLKIT_EXPAND payload branch chooses the same two drawables, so
                // change both places together.
                val backgroundDrawableRes = if (item.isExpanded) {
                    R.drawable.bg_shape0_solid_e2e2e3_stroke0_gray_top16_bottom0only
                } else {
                    R.drawable.bg_shape0_solid_e2e2e3_stroke0_gray_top16_bottom16
                }
                binding.root.setBackgroundResource(backgroundDrawableRes)

                val type = item.type
                val expandButton = binding.expandButton
                when {
                    // The button shows only for cache groups while storage permission is missing;
                    // because && short-circuits, hasPermission is not read for other types. Every
                    // other case hides it with GONE, so a recycled row does not keep a stale
                    // button.
                    type == UselessFileType.CACHE && !hasPermission -> {
                        expandButton.visibility = View.VISIBLE
                        expandButton.setOnClickListener(ViewClickListener(this, 4))
                    }

                    else -> expandButton.visibility = View.GONE
                }

                // Each group gets two listeners: code 0 for a click anywhere on the row and code 1
                // for a click on the size text, which takes its own click instead of the row's.
                binding.root.setOnClickListener(
                    UselessGroupClickListener(item, holder, this@UselessFilesAdapter, 0)
                )
                binding.sizeText.setOnClickListener(
                    UselessGroupClickListener(item, holder, this@UselessFilesAdapter, 1)
                )
            }

            binding is ItemUselessFilesChildBinding && item is ListUselessFileWrapper.Child -> {
                // The child's type supplies a duration, which is passed along with the path to
                // loadVideoFrame.
                binding.icon.loadVideoFrame(item.path, item.type.duration)
                binding.title.text = item.name
                binding.sizeText.text = item.lazySizeText.value

                val type = item.type
                val infoText = binding.infoText
                when {
                    // The detail line shows only for non-cache children with a non-negative date.
                    // For example, a cache child, or a child with date -1, hides the line and
                    // takes no space.
                    type != UselessFileType.CACHE && item.date >= 0L -> {
                        infoText.visibility = View.VISIBLE
                        infoText.text = item.lazyDisplayName.value
                    }

                    else -> infoText.visibility = View.GONE
                }

                binding.sizeText.apply {
                    isSelected = item.isSelected
                }

                val isLast = item.isLast
                // Only the last child of a group gets the drawable; other children get the plain
                // color resource, which setBackgroundResource also accepts.
                val backgroundDrawableRes = when {
                    isLast -> R.drawable.bg_shape0_solid_e2e2e3_stroke0_gray_top0only_bottom16
                    else -> R.color.e2e2e3
                }
                binding.root.setBackgroundResource(backgroundDrawableRes)

                binding.root.setOnClickListener(
                    AdapterClickListener(holder, item, this@UselessFilesAdapter, 4)
                )
            }
        }

    }

    // Applies a selection or expansion change from a payload without a full rebind.
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder as ViewBindingViewHolder<*>

        for (payload in payloads) {
            when (payload) {
                is Bundle -> {
                    // Select is checked before expand, so a Bundle with both keys applies only the
                    // selection; a select payload on an unknown binding type falls through to the
                    // next payload.
                    when {
                        payload.containsKey("CLEANER_TOOLKIT_SELECT") -> {
                            val isSelected = payload.getBoolean("CLEANER_TOOLKIT_SELECT", false)
                            when (val binding = holder.binding) {
                                is ItemUselessFilesGroupBinding -> {
                                    binding.sizeText.isSelected = isSelected
                                    return
                                }

                                is ItemUselessFilesChildBinding -> {
                                    binding.sizeText.isSelected = isSelected
                                    return
                                }
                            }
                        }

                        payload.containsKey("CLEANER_TOOLKIT_EXPAND") -> {
                            // An expand payload that reaches a child row is skipped, and the loop
                            // moves on to the next payload.
                            val binding = holder.binding as? ItemUselessFilesGroupBinding ?: continue
                            val isExpand = payload.getBoolean("CLEANER_TOOLKIT_EXPAND", false)
                            binding.title.isSelected = isExpand

                            val backgroundDrawableRes = if (isExpand) {
                                R.drawable.bg_shape0_solid_e2e2e3_stroke0_gray_top16_bottom0only
                            } else {
                                R.drawable.bg_shape0_solid_e2e2e3_stroke0_gray_top16_bottom16
                            }
                            binding.root.setBackgroundResource(backgroundDrawableRes)
                            return
                        }
                    }
                }
            }
        }
        // If no payload was handled, including when the list is empty, this falls back to super,
        // which for RecyclerView.Adapter performs the full two-argument bind.
        super.onBindViewHolder(holder, position, payloads)
    }

}
