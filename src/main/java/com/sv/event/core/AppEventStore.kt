/*
 * Persists events as one serialized list in the app-private file "Events". loadFromDisk reads that
 * list and then overwrites the file with an empty one, so every read consumes what was stored.
 * addFailedEvents builds on that by loading, appending and saving the whole list back. Both
 * methods are synchronized on the store object. Any read or write error is printed and swallowed.
 */
package com.sv.event.core

import android.content.Context
import android.os.Bundle

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import com.sv.event.model.AppEvent
import com.sv.utils.LogUtils

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.OutputStream

object AppEventStore {
    /**
     * Replaces the file contents with the given list, because MODE_PRIVATE truncates instead of
     * appending.
     */
    fun saveToDisk(appEvent: List<AppEvent>) {
        LogUtils.logDebug("saveEventsToDisk: $appEvent")

        var os: OutputStream? = null
        var oos: ObjectOutputStream? = null
        try {
            val filesDir = Utils.getApp().filesDir
            val path = if (filesDir == null) "" else filesDir.absolutePath
            FileUtils.createOrExistsFile("$path${File.separator}Events")
            os = BufferedOutputStream(
                Utils.getApp().openFileOutput(
                    "Events",
                    Context.MODE_PRIVATE
                )
            )
            oos = ObjectOutputStream(os)
            // Java serialization requires the list and every AppEvent to be Serializable;
            // otherwise the exception is caught and printed.
            oos.writeObject(appEvent)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                os?.close()
                oos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

    }

    @Synchronized
    fun addFailedEvents(failReason: String, appEvents: List<AppEvent>) {
        val list = loadFromDisk()
        // With an empty reason, as flush passes during the install window, events are stored
        // without error fields.
        if (failReason.isNotEmpty()) {
            for (appEvent in appEvents) {
                val bundle = Bundle()
                bundle.putString("error_msg", failReason)
                // Example: an event whose errorCount is 2 gets error_count 3 in its added data.
                var retryCount: Int = appEvent.errorCount+1
                bundle.putInt("error_count", retryCount)
                appEvent.addData(bundle)
            }
        }
        // New events go after those already stored, so older events stay first.
        list.addAll(appEvents)
        saveToDisk(list)
    }

    @Synchronized
    fun loadFromDisk(): MutableList<AppEvent> {
        var `is`: BufferedInputStream? = null
        var objectInputStream: ObjectInputStream? = null
        // Stays empty when the file is missing or unreadable, so callers always get a list back.
        var appEvents: MutableList<AppEvent> = mutableListOf()
        try {
            val filesDir = Utils.getApp().filesDir
            val path = if (filesDir == null) "" else filesDir.absolutePath
            FileUtils.createOrExistsFile("$path${File.separator}Events")
            `is` = BufferedInputStream(Utils.getApp().openFileInput("Events"))
            objectInputStream = ObjectInputStream(`is`)
            appEvents = objectInputStream.readObject() as MutableList<AppEvent>
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                `is`?.close()
                objectInputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        // 读取后清空磁盘上的事件
        saveToDisk(mutableListOf())
        return appEvents
    }
}
