/*
 * Builds the styled key/value rows for the network details table: body, headers and query
 * parameters. Each row shows a count or size in monospace followed by a "tap for details" hint, or
 * a hint-coloured placeholder when there is nothing to show. The row gets a click action only in
 * those non-empty cases.
 */
package networkdetails

import android.content.Context
import com.ralvovio.plugin.KeyValuePairData
import helpers.getColor
import network.inspector.ByteFormatter
import network.inspector.RequestBodyData
import okhttp3.HttpUrl
import resources.NetworkStrings
import resources.NetworkStringsPlurals
import resources.NetworkTheme
import app.text.SpannableTextBuilder

internal fun bodyBinaryMessage(context: Context): CharSequence = SpannableTextBuilder(context).run {
    append(underline(italic(colored(context.getString(NetworkStrings.binaryBody), getColor(context, NetworkTheme.hintText)))))
    build()
}

/**
 * The body has four outcomes: null gives "--", binary gives the binary message, a positive size
 * gives the formatted size plus the tap hint, and anything else gives "0 bytes".
 */
internal fun buildBodyRow(context: Context, body: RequestBodyData?, onClick: () -> Unit): KeyValuePairData {
    val title = context.getString(NetworkStrings.bodyTitle)
    val bodyDetails = SpannableTextBuilder(context).run {
        body?.let {
            when {
                it.isBinary -> append(bodyBinaryMessage(context))
                it.sizeInBytes > 0L -> {
                    append(monospace(ByteFormatter.formatSize(it.sizeInBytes)))
                    append(tapForDetailsText(context))
                }
                else -> append(colored("0 bytes", getColor(context, NetworkTheme.hintText)))
            }
        } ?: run { append(colored("--", getColor(context, NetworkTheme.hintText))) }
        build()
    }
    // A body is loadable only when it is non-binary and larger than zero bytes, so a 2048-byte
    // text body is loadable while a 2048-byte binary body or a 0-byte body is not.
    val shouldBeLoadable = (body?.let { !it.isBinary } ?: false) && (body?.sizeInBytes ?: 0) > 0L
    // This checks the same condition as shouldBeLoadable. The let returns a new lambda wrapping
    // onClick, so onItemClick is null in every case where the row is not loadable.
    val detailsActionOrNull = body?.takeIf { !it.isBinary && it.sizeInBytes > 0L }?.let { { onClick() } }
    return KeyValuePairData(
        title = title,
        value = bodyDetails,
        shouldBeLoadable = shouldBeLoadable,
        onItemClick = detailsActionOrNull
    )
}

internal fun buildHeadersRow(context: Context, headers: Map<String, String>, onClick: () -> Unit): KeyValuePairData {
    val title = context.getString(NetworkStrings.headersTitle)
    val bodyDetails = SpannableTextBuilder(context).run {
        if (headers.isNotEmpty()) {
            // The header count is used twice: once to pick the plural form and once as the format
            // argument, so three headers pick the plural form and show the number 3.
            val headerString = context.resources.getQuantityString(NetworkStringsPlurals.headersCount, headers.size, headers.size)
            append(monospace(headerString))
            append(tapForDetailsText(context))
        } else {
            append(colored("--", getColor(context, NetworkTheme.hintText)))
        }
        build()
    }
    // The headers row is marked loadable whatever the header count, but its click action is still
    // null when the map is empty.
    val shouldBeLoadable = true
    val detailsActionOrNull = if (headers.isNotEmpty()) {
        { onClick() }
    } else null
    return KeyValuePairData(
        title = title,
        value = bodyDetails,
        shouldBeLoadable = shouldBeLoadable,
        onItemClick = detailsActionOrNull
    )
}

internal fun waitingForResponseText(context: Context): CharSequence = SpannableTextBuilder(context).run {
    append(underline(italic(colored(context.getString(NetworkStrings.waitingForResponse), getColor(context, NetworkTheme.hintText)))))
    build()
}

internal fun tapForDetailsText(context: Context): CharSequence = SpannableTextBuilder(context).run {
    // The two tabs separate the hint from the value appended before it in the same row.
    appendText("\t\t")
    append(underline(italic(colored(context.getString(NetworkStrings.tapForDetails), getColor(context, NetworkTheme.hintText)))))
    build()
}

internal fun buildQueryParamsRow(context: Context, url: HttpUrl, onClick: () -> Unit): KeyValuePairData {
    val title = context.getString(NetworkStrings.queryParamsTitle)
    val bodyDetails = SpannableTextBuilder(context).run {
        // querySize counts every query name/value pair in the URL, repeats included, so "?a=1&a=2"
        // counts as 2.
        if (url.querySize > 0) {
            val headerString = context.resources.getQuantityString(NetworkStringsPlurals.queryParamsCount, url.querySize, url.querySize)
            append(monospace(headerString))
            append(tapForDetailsText(context))
        } else {
            append(colored("--", getColor(context, NetworkTheme.hintText)))
        }
        build()
    }
    val shouldBeLoadable = url.querySize > 0
    val detailsActionOrNull = if (url.querySize > 0) {
        { onClick() }
    } else null
    return KeyValuePairData(
        title = title,
        value = bodyDetails,
        shouldBeLoadable = shouldBeLoadable,
        onItemClick = detailsActionOrNull
    )
}
