package installtime

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import com.drasaren.android.news_tw.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

object InstallTimeRepository : CoroutineScope {
    override val coroutineContext: CoroutineContext = Dispatchers.IO.plus(SupervisorJob())
    private val scope = CoroutineScope(coroutineContext)
    var installTime = -1L // Cached value for in-memory access

    // Initialization method, stores the install time if not already set
    fun init(context: Context) {
        scope.launch {
            val key = longPreferencesKey(context.getString(R.string.pref_key_Installed_Time))

            // Retrieve saved install time from DataStore first
            val savedTime = context.dataStore.data.first()[key]

            if (savedTime == null) {
                // No saved value, so store the current time as the install time
                val currentTime = System.currentTimeMillis()
                context.dataStore.edit { preferences ->
                    preferences[key] = currentTime
                }
                installTime = currentTime
            }
        }
    }

    // Method to retrieve install time (from memory or DataStore)
    suspend fun getInstallTime(context: Context): Long {
        // Return cached install time if it's set
        if (installTime != -1L) {
            return installTime
        }

        val key = longPreferencesKey(context.getString(R.string.pref_key_Installed_Time))

        // Retrieve saved install time from DataStore
        val savedTime = context.dataStore.data.first()[key]

        if (savedTime != null) {
            installTime = savedTime
            return savedTime
        } else {
            // If no saved time, return the current time
            return System.currentTimeMillis()
        }
    }
}
