/*
 * Supplies the fill-path hint texts: each hint type maps to one key in guides, and one string is
 * picked at random from that key's list. A missing or empty list gives an empty string, which
 * HintView's displayHint treats as nothing to show.
 */
package com.miretra.android.lwcore.ui.fillpath

import android.view.View
import android.widget.TextView
import com.miretra.android.lwcore.R
import app.analytics.events5.CheerLeaderEventData
import hint.HintType
import java.util.Random

class FillPathHintView(hintView: View, delayMillis: Long, private val guides: Map<String, List<String>>, private val hintData2: CheerLeaderEventData?) : HintView(hintView, delayMillis, hintData2) {
    /**
     * Picks up a random hint from list
     * @param hints the list of hint texts to pick from
     */
    private fun pickRandomHint(hints: List<String>?): String {
        return if (hints != null && hints.size > 0) {
            hints[Random().nextInt(hints.size)]
        } else {
            ""
        }
    }

    /**
     * Only the keys firstPathFilled, finished and paused are read from guides.
     */
    override fun getHintText(hintType: HintType): String {
        return when (hintType) {
            HintType.HINT_FIRST_BLANK_COMPLETION -> pickRandomHint(guides.get("firstPathFilled"))
            HintType.HINT_FINISHED_ALL_BLANKS -> pickRandomHint(guides.get("finished"))
            HintType.HINT_STOPPED -> pickRandomHint(guides.get("paused"))
        }
    }

    override fun getHintTextView(): TextView =   hintView.findViewById(R.id.label)
}
