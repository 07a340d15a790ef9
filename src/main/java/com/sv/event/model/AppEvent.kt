/*
 * One analytics event. Its parameters are kept as a plain map so the event can be written to disk
 * (Java serialization) and into the upload JSON (Gson); data reads and writes them as a Bundle.
 */
package com.sv.event.model

import android.os.Bundle
import java.io.Serializable
import java.util.UUID

class AppEvent : Serializable {
    val eid: String = UUID.randomUUID().toString()
    var event: String? = null
    var cat: Int = 0
    var dbg: Boolean = false
    val ts: Long = System.currentTimeMillis()
    var params: HashMap<String, Any?> = HashMap()

    var data: Bundle?
        get() {
            val bundle = Bundle()
            for ((key, value) in params) {
                when (value) {
                    is String -> bundle.putString(key, value)
                    is Int -> bundle.putInt(key, value)
                    is Long -> bundle.putLong(key, value)
                    is Double -> bundle.putDouble(key, value)
                    is Boolean -> bundle.putBoolean(key, value)
                }
            }
            return bundle
        }
        set(value) {
            params = HashMap()
            addData(value)
        }

    /**
     * Times this event failed to upload, as recorded in its "error_count" parameter.
     */
    val errorCount: Int
        get() = params["error_count"] as? Int ?: 0

    @Suppress("DEPRECATION")
    fun addData(bundle: Bundle?) {
        if (bundle == null) return
        for (key in bundle.keySet()) {
            params[key] = bundle.get(key)
        }
    }

    override fun toString(): String = "AppEvent(eid=$eid, event=$event, cat=$cat, dbg=$dbg, ts=$ts, params=$params)"
}
