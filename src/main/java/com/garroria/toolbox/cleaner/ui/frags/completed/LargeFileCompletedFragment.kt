/*
 * Large-file variant of the result screen. It fixes the tool type, background, event key, title
 * and ad placement. Its summary comes from the cleaned byte count in the activity-scoped
 * LargeFileViewModel, which it shares with the other fragments of the same activity.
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
import com.garroria.toolbox.cleaner.viewmodel.LargeFileViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LargeFileCompletedFragment @Inject constructor() : Hilt_LargeFileCompletedFragment() {

    private val viewModel by activityViewModels<LargeFileViewModel>()

    override val funcType get() = FuncType.LARGE_FILE_CLEAN

    override val backgroundRes = R.drawable.bg_completed_large_file

    override val eventKey get() = XorConstants.largeFileCompletedEvent

    override val title get() = XorConstants.largeFileCompletedTitle

    override val adPlacement get() = XorConstants.largeFileCompletedAdPlacement

    /**
     * Empty when the count is zero or below. Otherwise the description and a space go in first.
     * setSpan's start is read after that append and its end after the size is appended, so only
     * the size is enlarged 1.5 times. For example, a 12-character prefix and a 7-character size
     * give a span from 12 to 19.
     */
    override val summary: SpannedString
        get() {
            val resultText = SpannableStringBuilder()
            viewModel.cleanedBytesFlow.value.takeIf { it > 0 }?.let {
                resultText.append("${getString(R.string.completed_large_file_description)} ")
                    .setSpan(
                        RelativeSizeSpan(1.5f),
                        resultText.length,
                        resultText.apply { append(ConvertUtil.formatFileSize(it)) }.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
            }
            return SpannedString(resultText)
        }

    override val isScoreEnabled get() = false
}
