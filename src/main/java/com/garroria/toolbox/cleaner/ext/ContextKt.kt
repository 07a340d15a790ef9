package com.garroria.toolbox.cleaner.ext

import android.content.Context
import android.content.Intent
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import com.garroria.toolbox.cleaner.util.LogUtil
import com.garroria.toolbox.cleaner.util.throwNullError

/**
 * Keep a single top-level delegate; DataStore allows only one active instance per file name.
 */
internal val dataStoreDelegate = preferencesDataStore(
    name = "CLEANER_TOOLKIT"
)

/** Global DataStore instance for the app. */
internal val Context.dataStore: DataStore<Preferences> by dataStoreDelegate

/**
 * Internal extension that safely starts [cls] after invoking [function] on its intent.
 * Wraps everything in runCatching and logs failures instead of crashing.
 */
internal fun Context.startActivitySafely(cls: Class<*>, function: (Intent) -> Any?) {
    // The resolve check runs before function, so it sees only the bare component intent. Every
    // failure is logged and swallowed, and the caller gets no signal.
    runCatching {
        // Build the target intent from the provided class
        val intent = Intent(this, cls)

        // Defensive: packageManager can be null in edge cases -> throw to handled catch
        val pm = packageManager ?: throwNullError("packageManager is null")

        // Check if the intent is actually resolvable before starting
        intent.takeIf { it.resolveActivity(pm) != null } ?: throwNullError(
            "Cannot match this $intent"
        )

        // Let caller decorate/mutate the intent (extras, flags, data, etc.)
        function(intent)

        // Start the activity from the current context
        startActivity(intent)
    }.onFailure { throwable ->
        // Log any failure through our central logger (includes stack trace)
        LogUtil.logError(throwable.stackTraceToString())
    }
}
