/*
 * Base for comment adapters. It makes onItemChanged a no-op and gives each instance its class name
 * and a Default-dispatcher scope whose SupervisorJob keeps one failing child coroutine from
 * cancelling the others.
 */
package app.comments

import com.miretra.android.appdata.dto.comments.PostCommentModel
import com.miretra.android.lwbase.BaseDataBindingAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.core.component.KoinComponent

abstract class ScopedCommentBase: BaseDataBindingAdapter<PostCommentModel>(),
    CommentActionListener2, KoinComponent, CommentActionListener {

    override fun onItemChanged(model: PostCommentModel) {

    }

    protected val className = javaClass.name
    val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

}
