/*
 * Orders pairs of crash reports, report files, byte arrays, custom attributes and ad containers in
 * one Comparator, with the sortMode given at construction choosing which rule compare applies.
 * Each branch casts both arguments to the type it expects, so using a mode with other element
 * types throws ClassCastException. Several modes put the larger or newer value first by comparing
 * second against first.
 */
package app.crashreport

import com.chartboost.sdk.impl.g4
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.internal.instrument.errorreport.ErrorReportData
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence
import com.sv.manager.BaseAdManager
import com.sv.manager.container.BaseAdContainer
import java.io.File

/**
 * sortMode is read on every compare call. Values 0 to 9 pick a built-in rule, and any other value
 * hands both arguments, cast to File, to g4.a.
 */
class TaskComparator(val sortMode: Int) : Comparator<Any> {

    constructor(manager: BaseAdManager<*>, sortMode: Int) : this(sortMode)

    override fun compare(first: Any, second: Any): Int {
        when(sortMode) {
            0 -> {
                val data1 = first as InstrumentData
                val data2 = second as InstrumentData
                // Mode 0 runs the mode 1 rule only while CrashShieldHandler.b reports false for
                // ANRHandler. If it reports true, or the comparison throws, the pair counts as
                // equal. A thrown error is passed to CrashShieldHandler.a first.
                if (!CrashShieldHandler.b(ANRHandler::class.java)) {
                    try {
                        val timestamp1 = data1.g
                        return if (timestamp1 != null) {
                            val timestamp2 = data2.g
                            timestamp2?.compareTo(timestamp1) ?: 1
                        } else {
                            -1
                        }
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(ANRHandler::class.java, e)
                    }
                }
                return 0
            }
            1 -> {
                val data1 = first as InstrumentData
                val data2 = second as InstrumentData
                // Sorts descending by timestamp1. With 5 and 9, 9.compareTo(5) is 1, so the entry
                // holding 9 sorts first. A null in first gives -1, and a null only in second gives
                // 1.
                val timestamp1 = data1.g
                if (timestamp1 != null) {
                    val timestamp2 = data2.g
                    return timestamp2?.compareTo(timestamp1) ?: 1
                } else {
                    return -1
                }
            }
            2 -> {
                val data1 = first as ErrorReportData
                val data2 = second as ErrorReportData
                // Applies the same descending rule and null handling as mode 1, here to
                // ErrorReportData.
                val timestamp1 = data1.c
                if (timestamp1 != null) {
                    val timestamp2 = data2.c
                    return timestamp2?.compareTo(timestamp1) ?: 1
                } else {
                    return -1
                }
            }
            3 -> {
                val file1 = first as File
                val file2 = second as File
                val charset = CrashlyticsReportPersistence.e
                // Uses reverse lexicographic order of file names, so a file named "b" sorts before
                // one named "a".
                return file2.name.compareTo(file1.name)
            }
            4 -> {
                val file1 = first as File
                val file2 = second as File
                val charset = CrashlyticsReportPersistence.e
                var name1 = file1.name
                val prefixLength = CrashlyticsReportPersistence.f
                // Sorts ascending by only the first prefixLength characters, so names sharing that
                // prefix compare equal. A name shorter than prefixLength makes substring throw
                // StringIndexOutOfBoundsException.
                name1 = name1.substring(0, prefixLength)
                val name2 = file2.name.substring(0, prefixLength)
                return name1.compareTo(name2)
            }
            5 -> {
                val bytes1 = first as ByteArray
                val bytes2 = second as ByteArray
                // Shorter arrays sort first by size difference. Equal-length arrays return the
                // signed difference at the first mismatch, so [1, 2] against [1, 5] gives -3, and
                // a byte 0xFF counts as -1.
                return if (bytes1.size == bytes2.size) {
                    val size = bytes1.size
                    for (index in 0 until size) {
                        val byte1 = bytes1[index]
                        val byte2 = bytes2[index].toInt()
                        if (byte1 != byte2.toByte()) {
                            return bytes1[index] - bytes2[index]
                        }
                    }
                    0
                } else {
                    bytes1.size - bytes2.size
                }
            }
            6 -> {
                val file1 = first as File
                val file2 = second as File
                // Puts the newest lastModified first. Files whose time is reported as 0 sort last.
                return (file2.lastModified()).compareTo(file1.lastModified())
            }
            7 -> {
                val o1 = first as CrashlyticsReport.CustomAttribute
                val o2 = second as CrashlyticsReport.CustomAttribute
                // Sorts ascending by the natural order of the values returned by b().
                return o1.b().compareTo(o2.b())
            }
            8 -> {
                val container1 = first as BaseAdContainer<*>
                val container2 = second as BaseAdContainer<*>
                // Puts higher getAdjustedRevenue first. With 2.0 for first and 5.0 for second, 5.0
                // - 2.0 is not negative, so 1 places the first container after the second.
                return if (container2.getAdjustedRevenue() - container1.getAdjustedRevenue() < 0.0) {
                    -1
                } else {
                    1
                }
            }
            9 -> {
                val container1 = first as BaseAdContainer<*>
                val container2 = second as BaseAdContainer<*>
                // Uses the same ordering as mode 8 but by weight, so heavier containers come
                // first.
                return if (container2.weight - container1.weight < 0.0) {
                    -1
                } else {
                    1
                }
            }
            else -> {
                return g4.a(first as File, second as File)
            }
        }
    }
}
