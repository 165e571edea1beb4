/*
 * Message-only exception that is distinct from java.util.concurrent.TimeoutException.
 */
package exceptions

class TimeoutException(str: String) : Exception(str)
