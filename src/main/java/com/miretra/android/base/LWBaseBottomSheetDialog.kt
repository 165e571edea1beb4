/*
 * Base bottom sheet dialog that times how long it is shown and reports that time as a
 * screen-viewed analytics event when it is destroyed. It observes the host activity's lifecycle
 * from attach to detach so that subclasses can react to activity creation. It also exposes a
 * DeepLinkHandler resolved lazily through Koin. Subclasses override getScreenName to change the
 * tracked screen and dispatchOnError to react to failures.
 */
package com.miretra.android.base

import analytics.Screen
import analytics.ScreenViewedEvent

import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import app.binding.getAnalyticsScreen
import org.koin.core.component.KoinComponent
import org.koin.core.Koin
import app.dispatch.DebugLog
import app.error.MessageException
import app.error.ServiceException

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.JsonSyntaxException

import java.net.SocketTimeoutException

import retrofit2.HttpException

import unnamed.DeepLinkHandler

open class LWBaseBottomSheetDialog : BottomSheetDialogFragment(), LifecycleObserver, KoinComponent {
    /**
     * Stays zero until onStart sets it, and each later onStart overwrites it, so the duration
     * counts from the most recent start.
     */
    protected var screenStartTime = 0L

    /**
     * Resolved on first use through DeepLinkUsecaseProvider, with this dialog as the
     * ComponentCallbacks. The lazy mode has no synchronization, so only the main thread should
     * read it.
     */
    protected val deepLinkHandlingUsecase: DeepLinkHandler by lazy(LazyThreadSafetyMode.NONE) {
        DeepLinkUsecaseProvider(this, null, null)()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Adding the observer after the activity is already created still delivers ON_CREATE,
        // because the lifecycle replays past states to new observers.
        requireActivity().lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    open fun onActivityIsCreated() {
        DebugLog.logCaller("Activity created base BS dialog - ${this.javaClass.simpleName}")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        screenStartTime = System.currentTimeMillis()
    }

    override fun onDestroy() {
        fireScreenViewedEvent()
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()

        requireActivity().lifecycle.removeObserver(this)
    }

    private fun fireScreenViewedEvent() {
        // Skips the event entirely if onStart never ran.
        if (screenStartTime > 0) {
            // Counts whole seconds and truncates the rest, so a dialog shown for 2,900 ms reports
            // 2.
            val duration = (System.currentTimeMillis() - screenStartTime) / 1000
            val screenName = getScreenName()
            if (screenName != Screen.NA) {
                ScreenViewedEvent(
                    screenName,
                    duration
                ).track()
            }
        }
    }

    // Reads the error details by type; the values read are not used further.
    protected open fun dispatchOnError(throwable: Throwable) {
        when (throwable) {
            is HttpException -> when (throwable.code()) {
                400 -> throwable.message()
                401 -> throwable.message()
                403 -> throwable.message()
                500 -> throwable.message()
            }
            is JsonSyntaxException -> {
            }
            is MessageException -> {
                throwable.getErrorMessage()
            }
            is ServiceException -> {
                throwable.detail
            }

            is SocketTimeoutException -> {
                throwable.message
            }
        }
    }

    open fun getScreenName(): Screen = getAnalyticsScreen(this)

    override fun getKoin(): Koin = super.getKoin()
}
