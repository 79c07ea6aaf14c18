/*
 * A no-argument function that returns the CommentViewModal scoped to the given fragment, created
 * through its factory; ViewModelProvider hands back the same instance on later calls.
 */
package app.userinfo.settings

import androidx.lifecycle.ViewModelProvider
import com.drasaren.news.ui.social.UserInfoSettingFragment
import com.drasaren.news.viewmodal.CommentViewModal

class CommentViewModelInitializer(private val fragment: UserInfoSettingFragment) : () -> CommentViewModal {
    override fun invoke(): CommentViewModal {
        val viewModelFactory = CommentViewModal.CommentViewModalFactory()
        return ViewModelProvider(fragment, viewModelFactory)[CommentViewModal::class.java]
    }
}
