/*
 * Exception subclass for sync errors that carries only a message.
 */
package exceptions

class SyncException(msg: String) : Exception(msg)
