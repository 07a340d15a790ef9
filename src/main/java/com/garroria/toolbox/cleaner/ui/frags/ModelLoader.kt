/*
 * Receives a downloaded model file, builds a Model from it and hands that model to each stored
 * task handler. onComplete drives the flow: parseWeights decodes the binary file into named
 * tensors, remapKeys renames them through the mapping read from Model.m, and the Model constructor
 * takes the result. Any failure along that chain ends the call quietly, with no handler invoked.
 * The tab-configuration callback has an empty body.
 */
package com.garroria.toolbox.cleaner.ui.frags

import R.TaggedCallback

import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.MTensor
import com.facebook.appevents.ml.Model
import com.facebook.appevents.ml.ModelManager
import com.facebook.appevents.ml.Utils
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays

import kotlin.text.Charsets

import org.json.JSONArray
import org.json.JSONObject

class ModelLoader(val taskHandlers: java.util.ArrayList<ModelManager.TaskHandler>) : TabLayoutMediator.TabConfigurationStrategy, FileDownloadTask.Callback {
    override fun onComplete(file: File) {
        // A null here means the file was too short or malformed, or a read threw, so nothing is
        // dispatched.
        val weights = parseWeights(file) ?: return
        // Errors from the Model constructor are swallowed and end the call, just like a null from
        // remapping.
        val model = weights.remapKeys()?.let {
            try {
                Model(it)
            } catch (e: Exception) {
                null
            }
        } ?: return
        for (taskHandler in taskHandlers) {
            // The rule file name joins the handler's a and d fields with underscores; for example,
            // a = "x" and d = "1" give "x_1_rule".
            val ruleFile = "${taskHandler.a}_${taskHandler.d}_rule"
            // Every handler gets its own TaggedCallback with tag 22, but all of them share the
            // same model instance.
            ModelManager.TaskHandler.b(taskHandler.c, ruleFile, TaggedCallback(22, taskHandler, model))
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
    }

    /**
     * Reads a model file: a little-endian header length, a JSON header mapping tensor names
     * to their shapes, then the float data of each tensor in sorted name order.
     */
    private fun parseWeights(file: File): HashMap<String, MTensor>? {
        // Parsing runs only when CrashShieldHandler.b(Utils::class.java) returns false; otherwise
        // the method falls through to return null.
        if (!CrashShieldHandler.b(Utils::class.java)) {
            try {
                val stream: InputStream = FileInputStream(file)
                val dataStream = DataInputStream(stream)
                val bytes = try {
                    // The whole file is read into one buffer before any parsing, and the finally
                    // block closes the stream even if the read throws.
                    ByteArray(stream.available()).also { dataStream.readFully(it) }
                } finally {
                    dataStream.close()
                }
                val available = bytes.size
                if (available >= 4) {
                    val headerBuffer = ByteBuffer.wrap(bytes, 0, 4)
                    headerBuffer.order(ByteOrder.LITTLE_ENDIAN)
                    val headerLength = headerBuffer.getInt()
                    // offset now points at the first tensor's data; for example, a headerLength of
                    // 20 gives an offset of 24.
                    var offset = headerLength + 4
                    if (available >= offset) {
                        val header = JSONObject(String(bytes, 4, headerLength, Charsets.UTF_8))
                        val names: JSONArray = header.names()
                        val length = names.length()
                        val keys = arrayOfNulls<String>(length)
                        for (index in 0 until length) {
                            keys[index] = names.getString(index)
                        }
                        // Sorting fixes the order in which tensor data is read, whatever the JSON
                        // key order is, so the data blocks must be laid out in sorted-name order.
                        if (length > 1) {
                            Arrays.sort(keys)
                        }
                        val weights = HashMap<String, MTensor>()
                        for (index in 0 until length) {
                            val key = keys[index]
                            if (key != null) {
                                val shapeArray = header.getJSONArray(key)
                                val rank = shapeArray.length()
                                val shape = IntArray(rank)
                                // count starts at 1, so a rank-0 shape counts as one float.
                                var count = 1
                                for (dimension in 0 until rank) {
                                    shape[dimension] = shapeArray.getInt(dimension)
                                    count *= shape[dimension]
                                }
                                // Each element takes 4 bytes; for example, shape [2, 3] gives
                                // count 6 and 24 bytes, so with offset 24 the block ends at 48.
                                val byteCount = count * 4
                                val end = offset + byteCount
                                // A tensor block that runs past the end of the file discards every
                                // tensor parsed so far.
                                if (end > available) {
                                    return null
                                }
                                val dataBuffer = ByteBuffer.wrap(bytes, offset, byteCount)
                                dataBuffer.order(ByteOrder.LITTLE_ENDIAN)
                                val tensor = MTensor(shape)
                                // Copies count little-endian floats into the tensor's float array
                                // c.
                                dataBuffer.asFloatBuffer().get(tensor.c, 0, count)
                                weights[key] = tensor
                                // The next tensor in sorted order starts right where this one
                                // ended.
                                offset = end
                            }
                        }
                        return weights
                    }
                }
            } catch (e: Exception) {
                // an unreadable model file yields no weights
            } catch (e: Throwable) {
                // Throwables that are not Exceptions go to CrashShieldHandler.a before the method
                // falls through to null.
                CrashShieldHandler.a(Utils::class.java, e)
            }
        }
        return null
    }

    /**
     * Returns a new map in which each name found in the mapping is replaced by its mapped name and
     * all other names are kept; the receiver itself is not changed. If two names map to the same
     * new key, the entry iterated later overwrites the earlier one.
     */
    private fun HashMap<String, MTensor>.remapKeys(): HashMap<String, MTensor>? {
        val remappedWeights = HashMap<String, MTensor>()
        // The mapping is read only when CrashShieldHandler.b(Model::class.java) returns false, and
        // a throwable during the read is passed to CrashShieldHandler.a.
        val mapping: Map<String, String>? = if (!CrashShieldHandler.b(Model::class.java)) {
            try {
                Model.m
            } catch (e: Throwable) {
                CrashShieldHandler.a(Model::class.java, e)
                null
            }
        } else {
            null
        }
        for ((key, value) in this) {
            var newKey = key
            if (mapping!!.containsKey(key)) {
                // A key that is present in the mapping but has a null value aborts the whole remap
                // with null.
                newKey = mapping[key] ?: return null
            }
            remappedWeights[newKey] = value
        }
        return remappedWeights
    }
}
