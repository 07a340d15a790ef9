/*
 * Used as the TabLayoutMediator strategy, so onConfigureTab runs once per tab each time the
 * mediator builds the tabs.
 */
package com.garroria.toolbox.cleaner.ui.frags

import android.view.LayoutInflater
import com.garroria.toolbox.cleaner.R
import com.garroria.toolbox.cleaner.databinding.ItemThumbnailsBinding
import com.garroria.toolbox.cleaner.ext.loadVideoFrame
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Gives each preview tab an item_thumbnails view showing the photo at keys[position].
 */
class ThumbnailTabStrategy(private val keys: List<String>) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // The view is inflated against the tab view to get layout params but is not attached;
        // setting customView does the attaching.
        val view = LayoutInflater.from(tab.view.context).inflate(R.layout.item_thumbnails, tab.view, false)
        // A position past the end of keys leaves the thumbnail unloaded instead of throwing.
        keys.getOrNull(position)?.let { ItemThumbnailsBinding.bind(view).thumbnailImage.loadVideoFrame(it) }
        tab.customView = view
    }
}
