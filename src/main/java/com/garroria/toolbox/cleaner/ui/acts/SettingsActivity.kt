/*
 * Shows the settings screen. The base class inflates the binding and passes taps on the four views
 * from getClickableViews to onViewClicked, which handles back, share, rate and terms. Share builds
 * a chooser for a text made of the app link prefix and the package name. Rate asks
 * SettingViewModel whether a rating already exists, then shows either a toast or ScoreDialog.
 * Terms opens WebActivity. Every onResume asks AdAdapter to place a large native ad in flNativeAd.
 */
package com.garroria.toolbox.cleaner.ui.acts

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.garroria.toolbox.cleaner.R
import com.garroria.toolbox.cleaner.ad.AdAdapter
import com.garroria.toolbox.cleaner.constant.XorConstants
import com.garroria.toolbox.cleaner.databinding.ActivitySettingsBinding
import com.garroria.toolbox.cleaner.ext.showDialogSafely
import com.garroria.toolbox.cleaner.ext.startActivitySafely
import com.garroria.toolbox.cleaner.ext.triggerBackPress
import com.garroria.toolbox.cleaner.helper.AppLifeHelper
import com.garroria.toolbox.cleaner.type.NativeAdSizeType
import com.garroria.toolbox.cleaner.ui.dias.ScoreDialog
import com.garroria.toolbox.cleaner.util.LogUtil
import com.garroria.toolbox.cleaner.util.ToastUtil
import com.garroria.toolbox.cleaner.viewmodel.SettingViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity<ActivitySettingsBinding>() {

    @Inject
    lateinit var appLifeHelper: AppLifeHelper

    @Inject
    lateinit var adapter: AdAdapter

    private val settingViewModel: SettingViewModel by viewModels()

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivitySettingsBinding {
        return ActivitySettingsBinding.inflate(layoutInflater)
    }

    /**
     * Only these four views are dispatched to onViewClicked. Each branch there returns early.
     */
    override fun getClickableViews(binding: ActivitySettingsBinding): List<View> {
        return listOf(binding.ivBack, binding.rateRow, binding.shareRow, binding.termsRow)
    }

    override fun onViewClicked(binding: ActivitySettingsBinding, view: View) {
        if (view == binding.ivBack) {
            triggerBackPress()

            return
        }

        if (view == binding.shareRow) {
            // Set before startActivity, so the flag is already true when the chooser takes the
            // foreground.
            appLifeHelper.splashShown = true

            // The flags go on the inner intent that the chooser wraps. The shared text is
            // appLinkPrefix followed by this app's packageName.
            val intent =
                Intent(XorConstants.shareAction).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .setType(XorConstants.shareType).putExtra(
                        XorConstants.shareTextKey,
                        XorConstants.appLinkPrefix + packageName
                    )

            // If the chooser cannot be started, the error is only logged and the screen stays as
            // it is.
            runCatching {
                startActivity(Intent.createChooser(intent, getString(R.string.send_play_store)))
            }.onFailure { throwable ->
                LogUtil.logError(throwable.stackTraceToString())
            }

            return
        }

        if (view == binding.rateRow) {
            // getRated hands its result to this callback. True shows a success toast and returns.
            // False opens ScoreDialog through showDialogSafely with an empty completion block.
            settingViewModel.getRated{
                if (it) {
                    ToastUtil.showToast(getString(R.string.rate_success))

                    return@getRated
                }

                supportFragmentManager.showDialogSafely(ScoreDialog()) {
                }
            }

            return
        }

        if (view == binding.termsRow) {
            // Skips starting WebActivity while this activity is finishing or destroyed.
            if (isFinishing || isDestroyed) {
                return
            }

            runCatching {
                // DialogIntentAction(this, 1) supplies the setup for the WebActivity intent. Any
                // failure to start it is only logged.
                startActivitySafely(WebActivity::class.java, DialogIntentAction(this, 1))
            }.onFailure { throwable ->
                LogUtil.logError(throwable.stackTraceToString())
            }

            return
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the native ad request repeats each time the screen comes back
        // to the foreground.
        AdAdapter.showNativeAd(adapter, XorConstants.settingsNativeAd, NativeAdSizeType.LARGE, binding.flNativeAd)
    }
}
