/*
 * Exception carrying a text that getErrorMessage returns unchanged.
 */
package app.error

import java.io.IOException

class MessageException(message: String) : IOException() {

    private val messageText = message

    fun getErrorMessage(): String {
        return messageText
    }
}
