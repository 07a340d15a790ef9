/*
 * View helpers. One loads a video frame into an ImageView through Coil, one gives a Material
 * progress indicator two colours from resources, and one changes progress with animation where the
 * platform supports it.
 */
package com.garroria.toolbox.cleaner.ext

import android.os.Build
import android.widget.ImageView
import androidx.core.content.ContextCompat
import coil3.ImageLoader
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.target
import coil3.video.VideoFrameDecoder
import coil3.video.videoFrameMicros
import com.garroria.toolbox.cleaner.R
import com.google.android.material.progressindicator.BaseProgressIndicator

fun ImageView.loadVideoFrame(data: Any, frameAt: Int = 0) {
    // A new ImageLoader with a VideoFrameDecoder is built on each call and handles only this
    // request.
    val loader = ImageLoader.Builder(context).apply {
        components {
            add(VideoFrameDecoder.Factory())
        }
    }.build()
    val request = ImageRequest.Builder(context).apply {
        data(data)
        target(this@loadVideoFrame)
    }.apply {
        // Frame taken at one second into the video.
        videoFrameMicros(1000 * 1000L)
        // frameAt is passed as the error drawable resource, and 0 means no error drawable is set.
        if (frameAt != 0) {
            error(frameAt)
        }
    }.build()
    loader.enqueue(request)
}

fun BaseProgressIndicator<*>.applyIndicatorColors() {
    val ctx = context ?: return
    val start = ContextCompat.getColor(ctx, R.color.indicator_start)
    // A null context at either lookup returns before any colour is applied.
    val end = ContextCompat.getColor(context ?: return, R.color.indicator_end)
    setIndicatorColor(start, end)
}

fun BaseProgressIndicator<*>.setProgressCompat(progress: Int) {
    // An unchanged value returns early, so a running progress animation is not restarted.
    if (progress == this.progress) {
        return
    }
    // setProgress(int, boolean) with animation exists from API 24; earlier versions set the value
    // without animation.
    if (Build.VERSION.SDK_INT >= 24) {
        setProgress(progress, true)
    } else {
        this.progress = progress
    }
}
