/*
 * Wraps one Preferences DataStore file, named "preferences", with typed reads and conditional
 * writes. Reads map the data flow to one key's value, with a fallback when the key is absent.
 * Writes run inside an edit transaction and store the new value only when a check on the current
 * value returns true.
 */
package com.garroria.toolbox.cleaner.repo

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import com.garroria.toolbox.cleaner.ext.flowOnIo
import com.garroria.toolbox.cleaner.usecase.DifferentDayFilter
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class PreferenceRepo @Inject constructor(@ApplicationContext context: Context) {
  /**
   * DataStore allows only one active instance per file in a process, which the Singleton scope
   * preserves; lazy delays opening the file until first use.
   */
  private val dataStore by lazy {
    PreferenceDataStoreFactory.create(produceFile = { context.preferencesDataStoreFile("preferences") })
  }

  fun getBoolean(key: String, defaultValue: Boolean): Flow<Boolean> {
    val preferenceKey = booleanPreferencesKey(key)
    return dataStore.data.map { preferences ->
      preferences[preferenceKey] ?: defaultValue
    }.flowOnIo()
  }

  fun getLong(key: String): Flow<Long> {
    return dataStore.data.map { preferences ->
      preferences[longPreferencesKey(key)] ?: 0L
    }
  }

  suspend fun setBoolean(
    key: String,
    value: Boolean,
    condition: (Boolean?) -> Any?
  ) {
    val preferenceKey = booleanPreferencesKey(key)
    dataStore.edit { preferences ->
      val currentValue = preferences[preferenceKey]
      // currentValue is null if the key was never written. Only a result equal to true writes, so
      // a false, null or non-Boolean result keeps the stored value.
      if (condition.invoke(currentValue) == true) preferences[preferenceKey] = value
    }
  }

  suspend fun setLong(
    key: String,
    value: Long,
    differentDayFilter: DifferentDayFilter
  ) {
    val preferenceKey = longPreferencesKey(key)

    dataStore.edit { preferences ->
      val currentValue = preferences[preferenceKey]
      // The same rule as setBoolean applies here, with DifferentDayFilter judging the stored Long
      // or null.
      if (differentDayFilter.invoke(currentValue) == true) {
        preferences[preferenceKey] = value
      }
    }
  }
}
