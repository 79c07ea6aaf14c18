package handlers

import androidx.activity.result.ActivityResultCallback
import com.drasaren.news.ui.onboarding.NotificationPermissionFragment

// The answer to a permission request; mode 5 is the onboarding notification page's
class PermissionResultCallback(@JvmField val target: Any?, @JvmField val mode: Int) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        when (mode) {
            else -> (target as NotificationPermissionFragment).handlePermissionResult(result)
        }
    }
}
