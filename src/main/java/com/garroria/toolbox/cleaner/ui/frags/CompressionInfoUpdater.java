/*
 * Runnable that fills the compression preview labels for one page. It captures the fragment, a
 * byte size, the page callback and a zero-based position. When run, it shows the formatted size,
 * an estimate at 40 percent of it, and a counter such as "( 3 / 10 )" with the current number
 * tinted. It does nothing if the fragment no longer has a binding.
 */
package com.garroria.toolbox.cleaner.ui.frags;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.garroria.toolbox.cleaner.R;
import com.garroria.toolbox.cleaner.databinding.FragmentPhotoCompressionPreviewBinding;
import com.garroria.toolbox.cleaner.util.ConvertUtil;

public final class CompressionInfoUpdater implements Runnable {
    public final PhotoCompressionPreviewFragment fragment;
    public final long sizeBytes;
    public final PhotoCompressionPreviewFragment.OnPageChangeCallback pageCallback;
    public final int position;

    public CompressionInfoUpdater(
            PhotoCompressionPreviewFragment fragment,
            long sizeBytes,
            PhotoCompressionPreviewFragment.OnPageChangeCallback pageCallback,
            int position
    ) {
        this.fragment = fragment;
        this.sizeBytes = sizeBytes;
        this.pageCallback = pageCallback;
        this.position = position;
    }

    @Override
    public final void run() {
        PhotoCompressionPreviewFragment fragment = this.fragment;
        // The binding can be null once the fragment's view is gone, so every view update sits
        // behind this check.
        FragmentPhotoCompressionPreviewBinding localBinding = fragment.getBinding();
        if (localBinding != null) {
            long sizeBytes = this.sizeBytes;
            localBinding.label.setText(ConvertUtil.INSTANCE.formatFileSize(sizeBytes));
            // The multiplication happens in float and is then truncated. For example, 1,000,000
            // bytes becomes 400,000. For very large sizes the float product can lose low digits.
            localBinding.compressedLabel.setText(ConvertUtil.INSTANCE.formatFileSize((long) (sizeBytes * 0.4F)));

            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(fragment.getString(R.string.total_compress));
            builder.append(" ( ");
            Context context = fragment.getContext();
            // Without a context the color cannot be resolved, and the label then ends at " ( "
            // with no counter or closing bracket.
            if (context != null) {
                // 高亮显示当前序号
                int greenColor = ContextCompat.getColor(context, R.color.main_color);
                ForegroundColorSpan span = new ForegroundColorSpan(greenColor);
                int start = builder.length();
                // Shows a one-based number, so position 2 is displayed as 3.
                builder.append(String.valueOf(position + 1));
                // With INCLUSIVE_EXCLUSIVE, text inserted at the span's start would take the color
                // but text added after it would not, so " / " stays uncolored.
                builder.setSpan(span, start, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.append(" / ");
                // The total is read from the callback when run executes, not when the task was
                // created.
                builder.append(String.valueOf(pageCallback.getItemIds().size()));
                builder.append(" ) ");
            }

            localBinding.blackCover.setText(new SpannedString(builder));
        }
    }
}
