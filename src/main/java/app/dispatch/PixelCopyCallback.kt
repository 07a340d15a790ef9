/*
 * Forwards the PixelCopy result code, with the shared boolean flag and owner, to the static C9.a.
 */
package app.dispatch

import android.view.PixelCopy
import com.inmobi.media.C9
import kotlin.jvm.internal.Ref

class PixelCopyCallback(val resultFlag: Ref.BooleanRef, val owner: C9) :
        PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(r: Int) {
        C9.a(this.resultFlag,owner,r)
    }
}
