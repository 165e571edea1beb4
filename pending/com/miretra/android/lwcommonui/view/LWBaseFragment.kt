/*
 * Base fragment that pairs a view model with a data binding and wires up shared loading, error and
 * status bar handling. initBinding stores both objects, puts the view model into the binding by
 * reflection, and subscribes to the view model's loader and error LiveData. onViewCreated then
 * builds a loader overlay and calls the init and setUpObservers hooks. Because setLoader falls
 * back to binding.root, initBinding must run before onViewCreated, or the lateinit binding throws.
 * Error codes of 401 start a logout flow whose failures go to dispatchOnError.
 */
package com.miretra.android.lwcommonui.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope

import com.google.gson.JsonSyntaxException
import com.miretra.android.lwcommonui.LoadState
import com.miretra.android.lwcommonui.Marker
import com.miretra.android.lwcommonui.ProgressHost
import com.miretra.android.lwcommonui.LoaderOverlayView

import java.lang.reflect.Field
import java.net.SocketTimeoutException

import app.dispatch.DebugLog
import app.error.MessageException
import app.error.ServiceException
import app.init.AppRegistry
import retrofit2.HttpException
import viewmodel.base.BaseViewModel
import window.insets.WindowInsetsHelper

open class LWBaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : LWMasterFragment() {

    lateinit var viewModel: VM
    protected lateinit var binding: DB
    private var loader: ProgressHost? = null
    private var showStatusBar = true
    protected open val hideStatusBar: Boolean = false
    protected lateinit var handleStatusBarVisibilityView: View
    private val statusBarHelper = WindowInsetsHelper()

    private val compositeDisposable = io.reactivex.disposables.CompositeDisposable()

    private var tag: String = ""

    /**
     * Stores the pair and then subscribes, because the observers and setViewModel read the
     * lateinit viewModel and binding.
     */
    protected fun initBinding(_viewModel: VM, dataBinding: DB) {
        viewModel = _viewModel
        binding = dataBinding
        dataBinding.lifecycleOwner = this
        setViewModel()
        listenLoaderState()
        observeError()
    }

    private fun handleStatusBarVisibility() {
        // Prefers the view a subclass assigned, then the binding root; with neither initialized it
        // returns without styling anything.
        val view = if (this::handleStatusBarVisibilityView.isInitialized) handleStatusBarVisibilityView else if (!this::binding.isInitialized) return else binding.root

        val activity = requireActivity()
        if (hideStatusBar) {
            hideStatusBarView(activity, view)
        } else {
            showStatusBarView(activity, view)
        }
    }

    private fun listenLoaderState() {
        // Subscribes only when the LiveData has no observers from any owner, so repeated
        // initBinding calls add no duplicate observers.
        if (!viewModel.loaderState.hasObservers()) {
            viewModel.loaderState.removeObservers(this)
            viewModel.loaderState.observe(this) { loadingStateHolder ->
                applyLoaderState(loadingStateHolder)
            }
        }
    }

    private fun observeError() {
        if (!viewModel.errorState.hasObservers()) {
            viewModel.errorState.removeObservers(this)
            viewModel.errorState.observe(this) { handledError ->
                showError(handledError)
            }
        }
    }

    // Injects the view model into the binding's field whose type accepts it.
    private fun setViewModel() {
        // Searches the binding class's own fields plus those of its direct superclass, making
        // private fields accessible.
        var bindingFields = binding.javaClass.declaredFields
        var fieldVM: Field? = null
        val fieldsOfSuper = binding.javaClass.superclass?.declaredFields

        if (fieldsOfSuper != null)
            bindingFields = bindingFields + fieldsOfSuper

        for (field in bindingFields) {
            field.isAccessible = true
            val type = field.type

            // A field whose type is VM or any supertype of it matches, so the last matching field
            // wins; with no match, nothing is set.
            if (type.isAssignableFrom(viewModel.javaClass))
                fieldVM = field
        }

        fieldVM?.set(binding, viewModel)
    }

    private fun applyLoaderState(stateHolder: ProgressHost.StateHolder?) {
        stateHolder?.let {
            loader?.let { loader ->
                if (it.state == ProgressHost.StateHolder(LoadState.LOADING).state) {
                    loader.showProgress()
                } else {
                    loader.hideProgress()
                }
            }
        }
    }

    /**
     * The pair holds the message and a status code; the toast is always shown, and only code 401
     * also logs out.
     */
    private fun showError(error: Pair<String, Int>) {
        Toast.makeText(context, error.first, Toast.LENGTH_LONG).show()
        if (error.second == 401) {
            doLogoutImmediate()
        }
    }

    protected open fun dispatchOnError(throwable: Throwable) {
        // HttpException codes 400, 401, 403 and 500 yield the server message, while other codes
        // yield null and show nothing; JSON parse errors and unlisted types return silently.
        val message = when (throwable) {
            is HttpException -> {
                when (throwable.code()) {
                    401, 403, 500, 400 -> throwable.message()
                    else -> null
                }
            }

            is JsonSyntaxException -> return
            is MessageException -> throwable.errorMessage
            is ServiceException -> throwable.detail
            is SocketTimeoutException -> throwable.message
            else -> return
        }
        // The toast is skipped when the fragment is not attached to a context.
        message?.let { text ->
            context?.let { Toast.makeText(it, text, Toast.LENGTH_LONG).show() }
        }
    }

    override fun onActivityIsCreated() {
        super.onActivityIsCreated()
        DebugLog.logCaller("Activity created base dialog - " + this.javaClass.simpleName)
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Fragments implementing Marker keep whatever status bar styling they set themselves.
        if (this !is Marker)
            handleStatusBarVisibility()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setLoader()
        init()
        setUpObservers()
    }

    fun setLoader(parentView: ViewGroup? = null) {
        // Builds a new overlay when none exists or the current one has lost its parent view;
        // otherwise it is reused.
        if (loader == null || loader?.getParentView() == null) {
            loader = LoaderOverlayView.create(parentView ?: binding.root as ViewGroup)
        }
    }

    open fun init() {}
    open fun setUpObservers() {}

    override fun onDestroyView() {
        // Dropping the overlay here lets the next onViewCreated attach a fresh one to the new view
        // hierarchy.
        loader = null
        super.onDestroyView()
    }

    private fun doLogoutImmediate() {
        // launchWhenStarted holds the logout flow until the fragment is at least started.
        lifecycleScope.launchWhenStarted {
            AppRegistry.mFlowLauncherInterface.handleChatError(requireActivity()) { throwable ->
                dispatchOnError(throwable)
            }
        }
    }

    protected fun finish() {
        // Leaving goes through the activity's back handling rather than finishing it directly.
        activity?.onBackPressed()
    }

    open fun showStatusBarView(activity: Activity, view: View) {
        statusBarHelper.setupEdgeToEdge(activity, view)
    }

    open fun hideStatusBarView(activity: Activity, view: View) {
        statusBarHelper.setupEdgeToEdgeWithColor(activity, view)
    }
}
