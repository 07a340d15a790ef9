/*
 * Photo-compression variant of the result screen. It fixes the tool type, background, event key,
 * title and ad placement. Its summary comes from the saved byte count in the activity-scoped
 * PhotoCompressionViewModel, which it shares with the other fragments of the same activity.
 */
package com.garroria.toolbox.cleaner.ui.frags.completed

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import androidx.fragment.app.activityViewModels
import com.garroria.toolbox.cleaner.R
import com.garroria.toolbox.cleaner.constant.XorConstants
import com.garroria.toolbox.cleaner.type.FuncType
import com.garroria.toolbox.cleaner.util.ConvertUtil
import com.garroria.toolbox.cleaner.viewmodel.PhotoCompressionViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PhotoCompressionCompletedFragment @Inject constructor() : Hilt_PhotoCompressionCompletedFragment() {

    private val viewModel by activityViewModels<PhotoCompressionViewModel>()

    override val funcType get() = FuncType.PHOTO_COMPRESSION

    override val backgroundRes = R.drawable.bg_completed_photo_compression

    override val eventKey get() = XorConstants.photoCompressionCompletedEvent

    override val title get() = XorConstants.photoCompressionCompletedTitle

    override val adPlacement get() = XorConstants.photoCompressionCompletedAdPlacement

    /**
     * Empty when savedBytes is zero or below. Otherwise the formatted size comes first and is
     * enlarged 1.5 times from 0 to its length. Because SPAN_INCLUSIVE_EXCLUSIVE does not grow at
     * its end, the space and description appended afterwards stay at normal size. For example, a
     * 6-character size spans 0 to 6, and the text from 6 onward is plain.
     */
    override val summary: SpannedString
        get() {
            val resultText = SpannableStringBuilder()
            viewModel.savedBytes.value.takeIf { it > 0 }?.let {
                val start = resultText.length
                resultText.append(ConvertUtil.formatFileSize(it))
                    .setSpan(
                        RelativeSizeSpan(1.5f),
                        start,
                        resultText.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                resultText.append(" ").append(getString(R.string.completed_photo_compression_description))
            }
            // SpannedString copies the builder into an immutable text, so later edits to
            // resultText would not reach the view.
            return SpannedString(resultText)
        }

    override val isScoreEnabled get() = false
}
