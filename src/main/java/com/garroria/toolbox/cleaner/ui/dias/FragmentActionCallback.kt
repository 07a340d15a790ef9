/*
 * Acts on a score-bar rating: exactly 5 opens a rating page built from the app's package name,
 * retrying with a fallback address if starting it throws, while any other rating opens a feedback
 * message. Either path then calls setRated on the dialog's view model with a callback that
 * dismisses the dialog; if the dialog has no context, neither happens.
 */
package com.garroria.toolbox.cleaner.ui.dias

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.garroria.toolbox.cleaner.R
import com.garroria.toolbox.cleaner.constant.XorConstants
import com.garroria.toolbox.cleaner.util.LogUtil
import com.garroria.toolbox.cleaner.view.ScoreBar

class FragmentActionCallback(private val dialog: ScoreDialog) : ScoreBar.OnRatingBarChangeListener {
    override fun onRatingChanged(rating: Int) {
        if (rating == 5) {
            val context: Context = dialog.context ?: return
            val intent = Intent(XorConstants.rateIntentAction).setFlags(268468224)
            try {
                intent.setData(Uri.parse(XorConstants.rateUriPrefix + context.packageName))
                context.startActivity(intent)
            } catch (throwable: Throwable) {
                LogUtil.logError(throwable.stackTraceToString())
                // Retry with the fallback address when the first one cannot be opened.
                try {
                    // The same intent is reused, so its action and flags carry over; only the data
                    // changes.
                    intent.setData(Uri.parse(XorConstants.rateFallbackUriPrefix + context.packageName))
                    context.startActivity(intent)
                } catch (e2: Throwable) {
                    LogUtil.logError(e2.stackTraceToString())
                }
            }
        } else {
            val context: Context = dialog.context ?: return
            val intent = Intent(XorConstants.feedbackIntentAction).setFlags(268468224)
            intent.setData(Uri.parse(XorConstants.feedbackUri))
                .putExtra(XorConstants.mailExtraKey, arrayOf(XorConstants.feedbackMail))
                .putExtra(
                    XorConstants.feedbackTextExtraKey, context.getString(R.string.app_name) + " " +
                            XorConstants.feedbackRatingPrefix + " " + rating + XorConstants.feedbackRatingSuffix + " 2"
                )
            try {
                context.startActivity(intent)
            } catch (throwable: Throwable) {
                LogUtil.logError(throwable.stackTraceToString())
            }
        }
        // Reached even when starting the activity failed, as those errors are only logged.
        dialog.viewModel.setRated {
            dialog.dismissAllowingStateLoss()
        }
    }
}
