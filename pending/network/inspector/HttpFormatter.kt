/*
 * Turns captured requests and calls into plain text: a cURL-style command line, a full report with
 * timing, request, response and exception sections, a request-only report and a short summary. The
 * reports share the same header listing and body-size lines.
 */
package network.inspector

import ui.extensions.formatDate

private fun formatHeader(key: String, value: String): String {
  return " -H \"$key: $value\""
}

/**
 * Writes one "key : value" line per header in the map's iteration order; an empty map yields an
 * empty string.
 */
private fun formatHeaders(headers: Map<String, String>): String {
  val headerBuilder = StringBuilder()
  for ((key, value) in headers) {
    headerBuilder.append("$key : $value\n")
  }
  return headerBuilder.toString()
}

/**
 * Builds text such as cURL -X POST -H "Accept: json" -d '{}' "<url>" -L, leaving out the -d part
 * when there is no body.
 */
fun Request.toCurl(): String {
  val curl = StringBuilder("")
  curl.append("cURL")
  curl.append(" -X")
  val method = method.uppercase()
  curl.append(" $method")
  for ((key, value) in headers) {
    curl.append(formatHeader(key, value))
  }
  if (body != null) {
    curl.append(" -d '" + body!!.content + "'")
  }
  curl.append(" \"$url\"").append(" -L")
  return curl.toString()
}

/**
 * Requires a request; the response and exception sections are each added only when present, so a
 * call may show both.
 */
fun ApiCall.toDetailedText(): String {
  val detailedText = StringBuilder()
  val request = request
  val response = response
  val exceptionData = exceptionData
  detailedText.append(
    request!!.method.uppercase() + ", " + request.url + "  "
  )
  detailedText.append("\n\nRequested at : ${formatDate(request.requestedAt, "MMM dd, yyyy, HH:mm:ss.SSS")}")

  if (response != null) {
    detailedText.append("\nReceived at : ${formatDate(response.timestamp, "MMM dd, yyyy, HH:mm:ss.SSS")}")
    // Delay is measured from the response's own requestedAt, e.g. timestamp 1500 minus requestedAt
    // 1200 gives 300 ms.
    detailedText.append("\nDelay : ${(response.timestamp - response.requestedAt)} ms")
    detailedText.append("\nProtocol : ${response.protocol.name}")
  }

  detailedText.append("\n\n==================\n\n")
  detailedText.append("REQUEST")
  detailedText.append("\n\n*** Headers (${request.headers.size} items) *** \n")
  detailedText.append(formatHeaders(request.headers))
  val requestBody = request.body
  // A missing body is reported with size 0.
  detailedText.append("\n*** Body (${ByteFormatter.format(requestBody?.size ?: 0)}) ***\n")
  detailedText.append(requestBody?.content)

  if (response != null) {
    detailedText.append("\n\n==================\n\n")
    detailedText.append("RESPONSE")
    detailedText.append("\n\n*** Headers (${response.headers.size} items) *** \n")
    detailedText.append(formatHeaders(response.headers))
    val responseBody = response.body
    detailedText.append("\n*** Body (${ByteFormatter.format(responseBody?.size ?: 0)}) *** \n")
    detailedText.append(responseBody?.content)
  }

  if (exceptionData != null) {
    detailedText.append("\n\n==================\n\n")
    detailedText.append("RESPONSE\n")
    detailedText.append("\n${exceptionData.name}: ${exceptionData.message}\n")
    // Only the first 10 stack lines are printed; with 14 lines, 10 appear followed by "+ 4 more
    // lines".
    for (line in exceptionData.stackTrace.take(10)) {
      detailedText.append("\t at $line\n")
    }
    if ((exceptionData.stackTrace.size - 10) > 0) {
      detailedText.append("\t + ${(exceptionData.stackTrace.size - 10)} more lines")
    }
  }
  return detailedText.toString()
}

/**
 * Same layout as the request section of the detailed report, without the timing lines.
 */
fun Request.toRequestText(): String {
  val detailedText = StringBuilder()
  detailedText.append(
    method.uppercase() + ", " + url
  )
  detailedText.append("\n\n*** Headers (${headers.size} items) *** \n")
  detailedText.append(formatHeaders(headers))
  val requestBody = body
  detailedText.append("\n*** Body (${ByteFormatter.format(requestBody?.size ?: 0)}) ***\n")
  detailedText.append(requestBody?.content)

  return detailedText.toString()
}

/**
 * Lists the response headers and body, then the exception with its stack trace cut to 10 lines as
 * in the detailed report; returns an empty string when neither is set.
 */
fun ApiCall.toSummary(): String {
  val summary = StringBuilder()
  val response = response
  if (response != null) {
    summary.append("*** Headers (${response.headers.size} items) *** \n${formatHeaders(response.headers)}")
    summary.append("\n*** Body (${
      ByteFormatter.format(
        response.body?.size ?: 0
      )
    }) *** \n")
    summary.append(response.body?.content)
  }
  val exceptionData = exceptionData
  if (exceptionData != null) {
    // exception
    summary.append("*** Exception *** \n${exceptionData.name}: ${exceptionData.message}\n")
    val stackLines = exceptionData.stackTrace.take(10)
    for (line in stackLines) {
      summary.append("\t at $line\n")
    }
    if ((exceptionData.stackTrace.size - 10) > 0)
      summary.append("\t + ${(exceptionData.stackTrace.size - 10)} more lines")
  }
  return summary.toString()
}
