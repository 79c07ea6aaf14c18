/*
 * Provides a Context extension giving one shared preferences DataStore, backed by the
 * install_time_preferences file.
 */
package installtime

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "install_time_preferences")
