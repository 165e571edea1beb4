/*
 * Fills the network details screen. One function shows the exception section with the exception
 * name on its own line, in monospace and the error colour, followed by the message if there is
 * one. The other shows the response table, titled from the response tab string, with a headers row
 * followed by a body row from the row builders, each passing a fixed key to onClick.
 */
package networkdetails

import android.content.Context
import android.view.View
import com.ralvovio.plugin.KeyValuePairData
import com.ralvovio.plugins.network.internal.interceptor.logic.ExceptionData
import helpers.getColor
import inspector.ResponseData
import app.journal.binding.NetworkDetailsBinding
import resources.NetworkStrings
import resources.NetworkTheme
import app.text.SpannableTextBuilder

internal fun bindExceptionDetails(data: ExceptionData, context: Context, binding: NetworkDetailsBinding) {
    with(binding) {
        exceptionLayout.visibility = View.VISIBLE
        exceptionDetails.text = SpannableTextBuilder(exceptionDetails.context).run {
            append(monospace(colored(data.name + "\n", getColor(context, NetworkTheme.errorText))))
            // A null message leaves only the name line, which always ends in a newline.
            data.message?.let { appendText(it) }
            build()
        }
    }
}

internal fun bindResponseTabs(
    response: ResponseData,
    context: Context,
    binding: NetworkDetailsBinding,
    onClick: (key: String) -> Unit
) {
    with(binding) {
        responseTabularData.visibility = View.VISIBLE
        responseTabularData.D(
            context.getString(NetworkStrings.tabResponse),
            mutableListOf<KeyValuePairData>().apply {
                // Callers tell the two rows apart by the key strings "open_response_headers" and
                // "open_response_body" passed to onClick, so a changed key must also change in
                // whatever handles onClick.
                add(buildHeadersRow(context, response.headers) { onClick("open_response_headers") })
                add(buildBodyRow(context, response.body) { onClick("open_response_body") })
            }
        )
    }
}
