/*
 * Records non-fatal errors in Firebase Crashlytics for comment, reaction and auth-token failures.
 * Each method first writes a few breadcrumb log lines naming the action and the identifiers
 * involved, then calls recordException, so those breadcrumbs go out with that report. All methods
 * live in the companion object, are called statically and hold no state.
 */
package app.binding

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.miretra.android.appdata.dto.comments.PostCommentModel
import com.miretra.android.appdata.dto.comments.PostCommentModelFirebase

class CrashReporter {
    companion object {
        /**
         * Takes the Firebase comment model and logs its answer id, reaction id and deleted flag
         * together with the action name.
         */
        fun logFirebaseCommentError(
            commentAction: CommentReplyAction,
            commentModel: PostCommentModelFirebase,
            exception: Throwable
        ) {
            FirebaseCrashlytics.getInstance().log("comment action : ${commentAction.actionName}")
            FirebaseCrashlytics.getInstance().log("comment answerId : ${commentModel.answerId}")
            FirebaseCrashlytics.getInstance().log("comment commentId : ${commentModel.reactionId}")
            FirebaseCrashlytics.getInstance().log("comment isDeleted : ${commentModel.isDeleted}")
            FirebaseCrashlytics.getInstance().recordException(exception)
        }

        /**
         * Writes the same log lines as logFirebaseCommentError, but reads them from the
         * PostCommentModel type.
         */
        fun logCommentError(
            commentAction: CommentReplyAction,
            commentModel: PostCommentModel,
            exception: Throwable
        ) {
            FirebaseCrashlytics.getInstance().log("comment action : ${commentAction.actionName}")
            FirebaseCrashlytics.getInstance().log("comment answerId : ${commentModel.answerId}")
            FirebaseCrashlytics.getInstance().log("comment commentId : ${commentModel.reactionId}")
            FirebaseCrashlytics.getInstance().log("comment isDeleted : ${commentModel.isDeleted}")
            FirebaseCrashlytics.getInstance().recordException(exception)
        }

        /**
         * Used when only a reaction id is known, so it logs just the action and that id.
         */
        fun logReactionError(
            commentAction: CommentReplyAction,
            reactionId: String,
            exception: Throwable
        ) {
            FirebaseCrashlytics.getInstance().log("comment action : ${commentAction.actionName}")
            FirebaseCrashlytics.getInstance().log("comment reactionId : $reactionId")
            FirebaseCrashlytics.getInstance().recordException(exception)
        }

        /**
         * Takes the ids as plain strings, for failures where no comment model is available.
         */
        fun logCommentIdError(
            commentAction: CommentReplyAction,
            commentId: String,
            answerId: String,
            exception: Throwable
        ) {
            FirebaseCrashlytics.getInstance().log("comment action : ${commentAction.actionName}")
            FirebaseCrashlytics.getInstance().log("comment answerId : $answerId")
            FirebaseCrashlytics.getInstance().log("comment commentId : $commentId")
            FirebaseCrashlytics.getInstance().recordException(exception)
        }

        /**
         * Logs whether the token was null or empty, the other user's id and the screen name. The
         * token value itself is never written to the log.
         */
        fun logAuthTokenError(
            exception: Throwable,
            userId: String,
            isAuthTokenEmpty: Boolean,
            screenName: String
        ) {
            FirebaseCrashlytics.getInstance().log("Auth token null or empty : $isAuthTokenEmpty")
            FirebaseCrashlytics.getInstance().log("other user id : $userId")
            FirebaseCrashlytics.getInstance().log("Screen name : $screenName")
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }
}
