/*
 * Wraps one of two calls in a Runnable so it can run later or on another thread. Kind 0 forwards
 * first, second, flag, third and fourth to a static method. Any other kind builds an ImageResponse
 * from the request, error, flag and bitmap and delivers it to the callback held in fourth.
 */
package app.dispatch

import android.graphics.Bitmap
import com.facebook.internal.ImageRequest
import com.facebook.internal.ImageResponse
import com.inmobi.media.L1
import com.inmobi.media.N4
import com.inmobi.media.h2

class RunnableTask(
    val first: Any?,
    val second: Any?,
    val flag: Boolean,
    val third: Any?,
    val fourth: Any?,
    val kind: Int
) :
    Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                h2.a(
                    first as String,
                    second as Map<String, String>,
                    flag,
                    third as N4,
                    fourth as L1
                )
            }
            else -> {
                val request = first as ImageRequest
                val bitmap = third as Bitmap?
                val error = second as Exception?
                val response = ImageResponse(request, error, flag, bitmap)
                (fourth as ImageRequest.Callback).onCompleted(response)
            }
        }
    }
}
