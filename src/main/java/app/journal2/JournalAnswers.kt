/*
 * Supplies settings and ordering for journal answers. createHelperDto gathers trimming line limits
 * and flags from RemoteConfigManager into one JournalAdapterHelperDto. sortedAnswers orders answer
 * entries by the number in each key. Post trimming is disabled only for the three fragment types
 * matched in resolveFlag, and only when remote config also disables it.
 */
package app.journal2

import androidx.fragment.app.Fragment
import app.remoteconfig2.RemoteConfigManager
import com.miretra.android.data.model.journal.JournalAdapterHelperDto
import com.miretra.android.flow.home.ui.HomeFeedFragment
import com.miretra.android.flow.home.ui.HomePostDetailFragment
import com.miretra.android.flow.other_user_profile.OtherUserDetailsFragment

class JournalAnswers {
    companion object Factory {
        // Keys hold a numeric index after a fixed 7-character prefix
        private val comparator = Comparator<Pair<String, String>> { a, b ->
            val aIndex = a.first.substring(7, a.first.length).toInt()
            val bIndex = b.first.substring(7, b.first.length).toInt()
            // Subtraction gives ascending order, so index 2 sorts before 10, where plain string
            // order would put 10 first. A key shorter than 7 characters or with a non-numeric
            // suffix throws.
            aIndex - bIndex
        }

        fun createHelperDto(fragment: Fragment, isFounderOfGroup: Boolean = false) =
            JournalAdapterHelperDto(
                isPostContentTrimDisabled = resolveFlag(fragment),
                isCommentContentTrimDisabled = RemoteConfigManager.isDisableTrimmingOnComment,
                lineLimitToTrimPrompt = RemoteConfigManager.promptLineCountForContentTrim,
                lineLimitToTrimComment = RemoteConfigManager.commentLineCountForContentTrim,
                isShareOtherUserPostEnabled = RemoteConfigManager.isUserEligible
            )

        fun sortedAnswers(answerMap: Map<String, String>): List<Pair<String, String>> {
            return answerMap.toList().sortedWith(comparator)
        }

        private fun resolveFlag(fragment: Fragment) = when (fragment) {
            is HomeFeedFragment -> true
            is OtherUserDetailsFragment -> true
            is HomePostDetailFragment -> true
            else ->  false
        }.let {
            if (it) RemoteConfigManager.isDisableTrimmingOnPost else false
        }


    }

}
