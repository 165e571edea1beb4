/*
 * Exception subclass for parsing errors that carries only a message.
 */
package exceptions

class ParsingException(s: String) : Exception(s)
