/*
 * Exception subclass for configuration errors that carries only a message.
 */
package exceptions

class ConfigException(msg: String) : Exception(msg)
