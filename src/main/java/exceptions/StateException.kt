/*
 * Exception subclass for invalid state that carries only a message.
 */
package exceptions

class StateException(s: String) : Exception(s)
