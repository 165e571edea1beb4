package app.chat3

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.widget.TextView
import app.image.DateUtils
import java.util.Date

/*
 * Binding adapters of the chat bubbles (sent/read times) and of the chat screen's reply bar.
 * CometChat's sentAt/readAt are seconds since the epoch; 0 means not (yet) sent/read.
 */

/** The reply bar's "Replying to: Name": the part after the first colon in bold; no colon, plain text. */
fun highlightAfterColon(textView: TextView, text: String?) {
    val value = text ?: ""
    val colon = value.indexOf(':')
    if (colon < 0 || colon == value.length - 1) {
        textView.text = value
        return
    }
    val styled = SpannableString(value)
    styled.setSpan(StyleSpan(Typeface.BOLD), colon + 1, value.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    textView.text = styled
}

/** A message's time ("Today" as hh:mm aa, then Yesterday / MMM dd, as the conversation list shows it). */
private fun messageTime(seconds: Long): String =
    if (seconds <= 0) "" else DateUtils.formatDate(Date(seconds * 1000), "hh:mm aa")

fun setSentTime(textView: TextView, sentAt: Long) {
    textView.text = messageTime(sentAt)
}

fun setTimestamp(textView: TextView, sentAt: Long) = setSentTime(textView, sentAt)

/** The sent time, followed by "· Seen" once the other user has read it. */
fun setSentAndReadTime(textView: TextView, sentAt: Long, readAt: Long) {
    val sent = messageTime(sentAt)
    textView.text = if (readAt > 0) "$sent · Seen" else sent
}

fun setMessageStatus(textView: TextView, sentAt: Long, readAt: Long) = setSentAndReadTime(textView, sentAt, readAt)
