package com.garroria.toolbox.cleaner.util

import android.util.Base64

object XorUtil {
    // Base64-decodes the value and XORs it with a repeating fixed key
    fun xorDecode(value: String): String {
        val keyBytes = "CLEANER_TOOLKIT".toByteArray()
        val decoded = Base64.decode(value, Base64.DEFAULT)
        return String(decoded.mapIndexed { index: Int, byte: Byte ->
            (byte.toInt() xor keyBytes[index % keyBytes.size].toInt()).toByte()
        }.toByteArray())
    }
}
