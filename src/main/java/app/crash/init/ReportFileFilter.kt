package app.crash.init

import java.io.File
import java.io.FilenameFilter

/**
 * Picks the stored report files that [InstrumentationInitializer] uploads: kind 2 the instrument
 * reports, kind 3 the error reports. Both are JSON files in the instrument folder.
 */
class ReportFileFilter(@JvmField val kind: Int) : FilenameFilter {
    override fun accept(dir: File?, name: String): Boolean = name.endsWith(".json")
}
