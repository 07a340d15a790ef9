package app.crash.init

import java.io.File
import java.io.FilenameFilter

/**
 * Picks the stored report files that [InstrumentationInitializer] uploads: kind 2 the crash shield
 * analysis reports (analysis_log_), kind 3 the error reports (error_log_). Both are JSON files in
 * the instrument folder, named by their prefix and a timestamp.
 */
class ReportFileFilter(@JvmField val kind: Int) : FilenameFilter {
    private val pattern = Regex((if (kind == 2) "analysis_log_" else "error_log_") + "[0-9]+\\.json")

    override fun accept(dir: File?, name: String): Boolean = name.matches(pattern)
}
