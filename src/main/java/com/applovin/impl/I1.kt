/*
 * Small static helpers that each fold a few argument steps into one call. They join strings for
 * logging calls, append to a given StringBuilder and return its text, build Bundles and HashMaps
 * holding one entry, set colours and style spans, read the clock and build a FieldDescriptor. The
 * methods keep no state of their own and need no call order, but many change the map, Bundle or
 * StringBuilder passed to them.
 */
package com.applovin.impl

import android.graphics.Color
import android.os.Bundle
import android.os.Parcel
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan

import com.applovin.impl.mediation.g
import com.applovin.impl.sdk.n
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.adapters.BigoAdsMediationAdapter
import com.applovin.mediation.adapters.ByteDanceMediationAdapter
import com.applovin.mediation.adapters.GoogleAdManagerMediationAdapter
import com.applovin.mediation.adapters.GoogleMediationAdapter
import com.bytedance.sdk.component.adexpress.dynamic.uR.FA
import com.bytedance.sdk.openadsdk.yBV.NOt.ZRu
import com.google.android.exoplayer2.drm.DrmSession
import com.google.android.exoplayer2.util.Log
import com.google.android.gms.ads.internal.zzv
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.internal.ads.zzdo
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf

import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object I1 {
    @JvmStatic
    fun A(map: HashMap<String, Any?>, key1: String, value1: Int?, value2: Int, key2: String) {
        // Both puts go to the same map, so if key1 equals key2 the second put wins and value2 is
        // left. A null value1 is stored as a null entry.
        map[key1] = value1
        map[key2] = value2
    }

    @JvmStatic
    fun B(fa: FA, name: String): Boolean {
        // TextUtils.equals counts two nulls as equal and returns false when only one side is null.
        return TextUtils.equals(fa.aT().NOt(), name)
    }

    @JvmStatic
    fun C(index: Int, tag: String, ref: String) {
        // The index is joined onto tag by string concatenation, so tag "x" with index 3 gives
        // "x3". ref goes in as the first argument.
        zzdo.zzf(ref, tag + index)
    }

    @JvmStatic
    fun D(suffix: String, prefix: String, ref: String) {
        // The prefix goes first, so prefix "a" with suffix "b" gives "ab".
        zzdo.zzf(ref, prefix + suffix)
    }

    // Acquires the new session before releasing the old one
    @JvmStatic
    fun E(newSession: DrmSession?, oldSession: DrmSession?) {
        // Identical references, including both null, return here, so one session is never passed
        // to both calls. Otherwise each non-null side gets its call, the old session first.
        if (newSession === oldSession) {
            return
        }
        oldSession?.a(null)
        newSession?.b(null)
    }

    @JvmStatic
    fun a(a: Int, b: Int, c: Int): Int {
        // Bit 0x80 is set whatever the inputs are. For example, a=1, b=2, c=4 gives 0x87 (135).
        return a or b or c or 0x80
    }

    @JvmStatic
    fun b(`in`: Int): Int {
        // Keeps only bits 0x100 and 0x80, so 0x1C3 gives 0x180 and 0x43 gives 0.
        return `in` and 0x180
    }

    @JvmStatic
    fun c(`in`: Int): Int {
        // The result is either 0 or 0x40. For example, 0xC0 gives 0x40.
        return `in` and 0x40
    }

    @JvmStatic
    fun d(): Long {
        // Epoch milliseconds, the same scale as System.currentTimeMillis().
        return Date().time
    }

    @JvmStatic
    fun e(size: Int, key: String, value: String): Bundle {
        // size is only a capacity hint. The Bundle holds exactly one entry.
        val bundle = Bundle(size)
        bundle.putString(key, value)
        return bundle
    }

    @JvmStatic
    fun f(key: String, value: String): Bundle {
        val bundle = Bundle()
        bundle.putString(key, value)
        return bundle
    }

    @JvmStatic
    fun g(tag: String, value: Long, unit: TimeUnit): sj {
        // The duration is turned into milliseconds before it is passed on, so 2 with
        // TimeUnit.SECONDS gives 2000.
        return sj.a(tag, unit.toMillis(value))
    }

    @JvmStatic
    fun h(name: String): ZRu {
        val ru = ZRu()
        ru.NOt(name)
        return ru
    }

    @JvmStatic
    fun i(parcel: Parcel): IObjectWrapper? {
        // The binder is read before recycle. After this call the caller must not touch the parcel
        // again.
        val wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder())
        parcel.recycle()
        return wrapper
    }

    @JvmStatic
    fun j(annotation: AtProtobuf, builder: FieldDescriptor.Builder): FieldDescriptor {
        val ann = annotation.a()
        // The annotation map is created on first need. Entries are keyed by the annotation's own
        // type, so a second annotation of the same type replaces the first.
        if (builder.b == null) {
            builder.b = HashMap()
        }
        builder.b[ann.annotationClass.java] = ann
        val map: Map<Class<*>, Any> = if (builder.b == null) {
            Collections.emptyMap()
        } else {
            // The descriptor gets a read-only copy, so later changes to the builder's map do not
            // reach it.
            Collections.unmodifiableMap(HashMap(builder.b))
        }
        val key = builder.a
        return FieldDescriptor(key, map)
    }

    @JvmStatic
    fun k(adapterWrapper: g, sb: StringBuilder, prefix: String, args: Bundle): String {
        // Text is appended in this order: the result of g.c, then prefix, then the Bundle's
        // toString. The caller's builder keeps all of it.
        sb.append(g.c(adapterWrapper))
        sb.append(prefix)
        sb.append(args)
        return sb.toString()
    }

    @JvmStatic
    fun l(ex: Exception, sb: StringBuilder): String {
        // A null message is appended as the text "null".
        sb.append(ex.message)
        return sb.toString()
    }

    @JvmStatic
    fun m(sb: StringBuilder, mid: Long, last: Char): String {
        // Appends the number, then the character. For example, 500 and 's' add "500s".
        sb.append(mid)
        sb.append(last)
        return sb.toString()
    }

    @JvmStatic
    fun n(t: Throwable, sb: StringBuilder): String {
        sb.append(t.message)
        return sb.toString()
    }

    @JvmStatic
    fun o(
        locale: Locale,
        suffix: String,
        prefix: String,
        loc: Locale,
        def: String
    ): String {
        // The result depends on loc. Under a Turkish locale, "I" becomes a dotless i.
        return prefix.lowercase(loc)
    }

    @JvmStatic
    fun p(key: String, value: String): HashMap<String, String> {
        val map = HashMap<String, String>()
        map[key] = value
        return map
    }

    @JvmStatic
    fun q(red: Int, green: Int, blue: Int, map: HashMap<String, Int>, key: String) {
        // Color.rgb sets alpha to 0xFF and expects each part in 0..255. For example, 255, 0, 0
        // gives 0xFFFF0000.
        map[key] = Color.rgb(red, green, blue)
    }

    @JvmStatic
    fun r(
        style: Int,
        builder: SpannableStringBuilder,
        start: Int,
        end: Int,
        flags: Int
    ) {
        // setSpan throws IndexOutOfBoundsException if start or end lies outside the text, or if
        // end is before start.
        builder.setSpan(
            StyleSpan(style),
            start,
            end,
            flags
        )
    }

    @JvmStatic
    fun s(code: Int, tag: String, ref: String) {
        // The code is joined onto tag by concatenation, as in C.
        Log.g(ref, tag + code)
    }

    @JvmStatic
    fun t(bundle: Bundle, key: String) {
        // Any value already stored under key is replaced.
        bundle.putLong(key, zzv.zzC().currentTimeMillis())
    }

    @JvmStatic
    fun u(a: String, b: String, ref: String) {
        Log.g(ref, a + b)
    }

    @JvmStatic
    fun v(sb: StringBuilder, listener: MaxAdListener, logger: n, msg: String) {
        // The listener is appended through its toString. msg goes in as the first argument to the
        // logger.
        sb.append(listener)
        logger.a(msg, sb.toString())
    }

    @JvmStatic
    fun w(sb: StringBuilder, msg: String, adapter: BigoAdsMediationAdapter) {
        // w, x, y and z differ only in the adapter type. Each appends msg in place and logs the
        // whole builder text.
        sb.append(msg)
        adapter.log(sb.toString())
    }

    @JvmStatic
    fun x(sb: StringBuilder, msg: String, adapter: ByteDanceMediationAdapter) {
        sb.append(msg)
        adapter.log(sb.toString())
    }

    @JvmStatic
    fun y(
        sb: StringBuilder,
        msg: String,
        adapter: GoogleAdManagerMediationAdapter
    ) {
        sb.append(msg)
        adapter.log(sb.toString())
    }

    @JvmStatic
    fun z(sb: StringBuilder, msg: String, adapter: GoogleMediationAdapter) {
        sb.append(msg)
        adapter.log(sb.toString())
    }
}
