/*
 * Exception subclass for network errors that carries only a message.
 */
package exceptions

class NetworkException(msg: String) : Exception(msg)
