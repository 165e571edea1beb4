// Plain stand-in for Play Core's tasks (com.google.android.play:core): the in-app update and review
// stand-ins answer at once, so every task here is already complete when it is handed out.
package com.google.android.play.core.tasks

fun interface OnCompleteListener<ResultT> {
    fun onComplete(task: Task<ResultT>)
}

class RuntimeExecutionException(cause: Throwable) : RuntimeException(cause) {
    val errorCode: Int = -100
}

class Task<ResultT> internal constructor(private val value: ResultT?, val exception: Exception?) {
    val isComplete: Boolean = true
    val isSuccessful: Boolean get() = exception == null

    @Suppress("UNCHECKED_CAST")
    val result: ResultT
        get() = if (exception == null) value as ResultT else throw RuntimeExecutionException(exception)

    fun addOnCompleteListener(listener: OnCompleteListener<ResultT>): Task<ResultT> {
        listener.onComplete(this)
        return this
    }

    companion object {
        internal fun <ResultT> of(value: ResultT?): Task<ResultT> = Task(value, null)
    }
}
