/*
 * Exception subclass for storage errors that carries only a message.
 */
package exceptions

class StorageException(msg: String) : Exception(msg)
