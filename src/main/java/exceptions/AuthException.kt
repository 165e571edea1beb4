/*
 * Exception subclass for authentication errors that carries only a message.
 */
package exceptions

class AuthException(msg: String) : Exception(msg)
