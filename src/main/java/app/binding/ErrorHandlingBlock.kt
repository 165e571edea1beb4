package app.binding

import app.dispatch.Result2

/**
 * The failed Result2 of a call that threw: it carries the exception's message, or a general one
 * when the exception has none.
 */
fun <T> ErrorHandlingBlock(e: Exception): Result2<T> =
    Result2.Failure(message = e.message ?: "Something went wrong")
