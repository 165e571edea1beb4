/*
 * Matches comment privacy strings against the CommentPrivacyEnum values, ignoring case, in both
 * extension and plain-function forms. A null commentPrivacy on a model makes the model checks
 * return false.
 */
package app.comments2

import com.miretra.android.appdata.dto.comments.CommentPrivacyEnum
import com.miretra.android.appdata.dto.comments.PostCommentModel
import com.miretra.android.appdata.dto.comments.PostCommentModelFirebase

fun String.isPrivate() = this.equals(CommentPrivacyEnum.PRIVATE.value, true)

fun PostCommentModel.isPrivatePost() = this.commentPrivacy?.isPublic() == true

fun isPublicComment(model: PostCommentModel) = model.commentPrivacy?.isPublic() == true

fun PostCommentModelFirebase.isPrivateFirebasePost() =
    this.commentPrivacy?.isPublic() == true

fun String.isPublic() = this.equals(CommentPrivacyEnum.PUBLIC.value, true)

/** The call form some listeners use: [isPublic] of a privacy value, [isPrivatePost] of a comment. */
@JvmName("isPublicValue")
fun isPublic(privacy: String) = privacy.isPublic()

@JvmName("isPrivatePostOf")
fun isPrivatePost(model: PostCommentModel) = model.isPrivatePost()
