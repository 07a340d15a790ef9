/*
 * Builds the completion screen shown after useless-file cleaning. It reads the cleaned byte count
 * from a view model shared with the host activity and turns it into a summary whose size text is
 * enlarged. The remaining properties give fixed values for this feature.
 */
package com.garroria.toolbox.cleaner.ui.frags.completed

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import androidx.fragment.app.activityViewModels
import com.garroria.toolbox.cleaner.R
import com.garroria.toolbox.cleaner.constant.XorConstants
import com.garroria.toolbox.cleaner.type.FuncType
import com.garroria.toolbox.cleaner.util.ConvertUtil
import com.garroria.toolbox.cleaner.viewmodel.UselessFileViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class UselessFileCompletedFragment @Inject constructor() : Hilt_UselessFileCompletedFragment() {

    /**
     * Scoped to the activity, so this fragment sees the size value already held there.
     */
    private val viewModel: UselessFileViewModel by activityViewModels()

    override val funcType: FuncType get() = FuncType.USELESS_FILE_CLEAN
    override val backgroundRes: Int get() = R.drawable.bg_desktop_clear_finish
    override val title: String get() = XorConstants.uselessFileCompletedTitle
    /**
     * Recomputed on each read from the flow's current value; with zero or less bytes, the summary
     * is empty.
     */
    override val summary: SpannedString get() {
        val spannable = SpannableStringBuilder()
        // Only show the cleaned size when something was actually removed
        viewModel.cleanedSizeFlow.value.takeIf { it > 0L }?.let { size ->
            spannable.append(getString(R.string.delete))
            spannable.append(' ')
            // Arguments run left to right: start is read before the size is appended, end after.
            // With seven characters before it and a five-character size, the span covers 7 to 12.
            spannable.setSpan(
                RelativeSizeSpan(1.5f),
                spannable.length,
                spannable.append(ConvertUtil.formatFileSize(size)).length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        // Copies the builder into an immutable spanned text.
        return SpannedString(spannable)
    }
    override val isScoreEnabled: Boolean get() = true

    /**
     * Read once when the fragment is created.
     */
    override val adPlacement: String = XorConstants.uselessFileCompletedAdPlacement
    override val eventKey: String = XorConstants.uselessFileCompletedEventKey
}
