/*
 * Supplies the CommentViewModal scoped to the given fragment; ViewModelProvider builds it with
 * CommentViewModalFactory on the first call and returns the stored instance afterwards.
 */
package app.userinfo.settings

import androidx.lifecycle.ViewModelProvider
import com.drasaren.news.ui.social.CommentFragment
import com.drasaren.news.viewmodal.CommentViewModal

class CommentViewModalProvider(val fragment: CommentFragment) : Function0<CommentViewModal> {
    override fun invoke(): CommentViewModal {
        return ViewModelProvider(fragment, CommentViewModal.CommentViewModalFactory())
            .get(CommentViewModal::class.java)
    }
}
