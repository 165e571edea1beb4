/*
 * Exception subclass for request errors that carries only a message.
 */
package exceptions

class RequestException(msg: String) : Exception(msg)
