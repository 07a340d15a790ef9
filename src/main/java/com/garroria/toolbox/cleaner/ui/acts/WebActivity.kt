/*
 * Displays a titled WebView page. initViews reads the title and URL from intent extras and loads
 * the URL only when it is not blank. The back icon calls triggerBackPress.
 */
package com.garroria.toolbox.cleaner.ui.acts

import android.view.LayoutInflater
import android.view.View
import com.garroria.toolbox.cleaner.databinding.ActivityWebBinding
import com.garroria.toolbox.cleaner.ext.triggerBackPress
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WebActivity : Hilt_WebActivity<ActivityWebBinding>() {

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityWebBinding {
        return ActivityWebBinding.inflate(layoutInflater)
    }

    override fun getClickableViews(binding: ActivityWebBinding): List<View> {
        return listOf(binding.ivBack)
    }

    override fun initViews() {
        val title = intent?.getStringExtra("CLEANER_TOOLKIT_TITLE") ?: ""

        binding.tvTitle.text = title

        val url = intent?.getStringExtra("CLEANER_TOOLKIT_URL") ?: ""

        // A blank or absent URL leaves the WebView unloaded, while the title, possibly empty, is
        // still shown.
        if (url.isNotBlank()) binding.webView.loadUrl(url)
    }

    override fun onViewClicked(binding: ActivityWebBinding, view: View) {
        // ivBack is the only registered clickable view, so no other view reaches this handler.
        if (view == binding.ivBack) {
            triggerBackPress()

            return
        }
    }
}
