/*
 * Defines a Throwable that carries only the message passed to its constructor.
 */
package errors

class ApiException(s: String) : Throwable(s){}
