/*
 * Wraps any ViewBinding as a RecyclerView holder whose item view is the binding's root.
 */
package com.garroria.toolbox.cleaner.ui.adas

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class ViewBindingViewHolder<out VB : ViewBinding>(val binding: VB) :
    RecyclerView.ViewHolder(binding.root) {

}
