package com.miretra.android.utils.workmanager

import app.image.lazyNone
import android.content.Context
import android.util.Log
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture

/**
 * Exposes the result of getLiveData as a WorkManager result. Only the first emitted value decides
 * success or failure, because a completed future ignores later set calls.
 */
abstract class LiveDataWorker<T>(
    context: Context,
    params: WorkerParameters) :
    ListenableWorker(context, params) {

    public override fun startWork(): ListenableFuture<Result> {
        Log.d("LiveDataWorker", "Start work is called in LiveDataWorker")
        // The future finishes when startObserving's completer is set from the first emission.
        return CallbackToFutureAdapter.getFuture(::startObserving)
    }

    /**
     * Perform the work necessary to complete the worker
     *
     * @return [LiveData] emitting to indicate the state of the work
     */
    abstract fun getLiveData(): LiveData<T>

    /**
     * Inspect the result of the job to see if it was a success or not
     *
     * @param model frame of the result being inspected
     * @return Boolean indicating success or no
     */
    abstract fun isSuccess(model: T): Boolean

    private val mutableLiveData = lazyNone { MediatorLiveData<T>() }

    private fun getMutableLiveData(): MediatorLiveData<T> = mutableLiveData.value

    private fun startObserving(completer: CallbackToFutureAdapter.Completer<Result>) {
        val self = this
        // Every emission from the source is passed to completeWork; isSuccess decides the result.
        self.getMutableLiveData().addSource(self.getLiveData()) {
            completeWork(self, completer, it)
        }

        // MediatorLiveData observes its sources only while it has an active observer, so this
        // no-op observer is what makes the source emit.
        self.getMutableLiveData().observeForever { ignoreValue(it) }
    }

    private fun completeWork(
        self: LiveDataWorker<T>,
        completer: CallbackToFutureAdapter.Completer<Result>,
        it: T
    ) {

        Log.d("LiveDataWorker", "Start work is being called")
        val successful = self.isSuccess(it)
        if (successful) {
            Log.d("LiveDataWorker", "Get success returned true")
            completer.set(Result.success())
        } else {
            Log.d("LiveDataWorker", "Exception = $it")
            completer.set(Result.failure())
        }
    }

    private fun ignoreValue(it: T) {
        // required for liveData to start stream..
    }
}
