/*
 * Hosts a MIDDLE-size native ad in adContainer for a placement id passed in the fragment
 * arguments. initState reads the id, and onResume asks AdAdapter to show the ad at most once per
 * fragment instance.
 */
package com.garroria.toolbox.cleaner.ui.frags.ad

import android.view.LayoutInflater
import android.view.ViewGroup
import com.garroria.toolbox.cleaner.ad.AdAdapter
import com.garroria.toolbox.cleaner.databinding.FragmentNativeAdBinding
import com.garroria.toolbox.cleaner.type.NativeAdSizeType
import com.garroria.toolbox.cleaner.ui.frags.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NativeAdFragment @Inject constructor() : Hilt_NativeAdFragment<FragmentNativeAdBinding>() {

    private var placementId: String? = null
    @Inject lateinit var adAdapter: AdAdapter
    /**
     * Becomes true on the first resume that meets the conditions and is never reset, so later
     * resumes do not request the ad again.
     */
    private var adRequested = false

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentNativeAdBinding = FragmentNativeAdBinding.inflate(inflater, container, false)

    override fun initState() {
        placementId = arguments?.getString("CLEANER_TOOLKIT_PLACEMENT_ID")
    }

    override fun onResume() {
        super.onResume()
        // Skips the request when the id is null or empty or the fragment is not visible.
        if (!placementId.isNullOrEmpty() && isVisible && !adRequested) {
            adRequested = true
            val b = binding ?: return
            AdAdapter.showNativeAd(adAdapter, placementId!!, NativeAdSizeType.MIDDLE, b.adContainer)
        }
    }

}
