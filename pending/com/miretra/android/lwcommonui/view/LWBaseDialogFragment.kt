/*
 * Gives dialog fragments a shared base that links a ViewModel to a data binding, shows or hides a
 * loading overlay from the ViewModel's loader state, shows error toasts and applies status-bar
 * handling on resume. A subclass calls one of the setup or initBinding variants. These store the
 * ViewModel and binding, put the ViewModel into the binding by reflection and subscribe to the
 * loader and error LiveData. onViewCreated then attaches the overlay and runs the init and
 * setUpObservers hooks. If no target is given, setLoader reads binding, so setup must run before
 * onViewCreated. An error code of 401 also starts the logout path through the app registry.
 */
package com.miretra.android.lwcommonui.view

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.google.gson.JsonSyntaxException
import com.miretra.android.lwcommonui.LoadState
import com.miretra.android.lwcommonui.LoaderOverlayView
import com.miretra.android.lwcommonui.Marker
import com.miretra.android.lwcommonui.ProgressHost

import io.reactivex.disposables.CompositeDisposable
import app.error.MessageException
import app.error.ServiceException
import window.insets.WindowInsetsHelper
import app.init.AppRegistry
import remoteconfig.RemoteConfig
import app.dispatch.DebugLog
import viewmodel.base.BaseViewModel

import retrofit2.HttpException

import java.lang.reflect.Field
import java.net.SocketTimeoutException

abstract class LWBaseDialogFragment<VM : BaseViewModel, DB : ViewDataBinding> :
	LWMasterDialogFragment() {
	/**
	 * Overlay created by setLoader; while it is null, loader state changes are ignored.
	 */
	private var loader: ProgressHost? = null

	// Status‑bar helper
	private val statusBarHelper = WindowInsetsHelper()
	/**
	 * When true, onResume takes the fullscreen path instead of the regular status-bar path.
	 */
	protected open val hideStatusBar: Boolean = false
	/**
	 * Optional target for status-bar handling; if it is never assigned, the binding root is used
	 * instead.
	 */
	protected lateinit var handleStatusBarVisibilityView: View

	protected lateinit var binding: DB
	lateinit var viewModel: VM
	protected val TAG = javaClass.name

	private val disposables = CompositeDisposable()
	private var active: Boolean = true

	private var title = ""

	private fun onLoaderStateChanged(self: LWBaseDialogFragment<*, *>, state: ProgressHost.StateHolder?) {
		if (state == null || self.loader == null) return
		// Compares against the state of a fresh LOADING holder, so only LOADING shows the overlay
		// and every other state hides it.
		if (state.getState() == ProgressHost.StateHolder(LoadState.LOADING).getState()) self.loader?.showProgress()
		else self.loader?.hideProgress()
	}

	private fun onErrorStateChanged(self: LWBaseDialogFragment<*, *>, error: Pair<String, Int>) {
		Toast.makeText(self.context, error.first, Toast.LENGTH_LONG).show()
		// A 401 code triggers the logout flow in addition to the toast.
		if (error.second == 401) self.doLogoutImmediate()
	}

	override fun onDestroy() {
		// Disposes collected subscriptions when the fragment itself is destroyed, not only its
		// view.
		disposables.dispose()
		super.onDestroy()
	}

	// Used when the status bar stays visible.
	open fun applyStatusBar(
		activity: Activity,
		view: View,
	) {
		statusBarHelper.setupEdgeToEdge(activity, view)
	}

	// Used when hideStatusBar is set.
	open fun applyFullscreen(
		activity: Activity,
		view: View,
	) {
		statusBarHelper.setupEdgeToEdgeWithColor(activity, view)
	}

	override fun onActivityIsCreated() {
		super.onActivityIsCreated()
		DebugLog.logCaller("Activity created base dialog - ${this::class.java.simpleName}")
	}

	override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
		// Creating the overlay first lets the init and setUpObservers hooks rely on it; loader
		// states that arrive while it is null are dropped.
		setLoader()
		init()
		setUpObservers()
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	//Set the loader on the body of the fragment view
	fun setLoader(target: ViewGroup? = null) {
		// Creates an overlay only when none exists or the existing one has no parent view, so
		// repeated calls do not stack overlays.
		if (loader?.getParentView() == null)
			loader = LoaderOverlayView.create(target ?: (binding.root as ViewGroup))
	}

	// ViewModel linking
	// Assigns the view model to the binding field whose type accepts it.
	private fun setViewModel() {
		// Collects the fields of the generated binding class and its direct superclass, since the
		// variable field may be declared in either.
		var fields = binding.javaClass.declaredFields
		val superFields: Array<Field>? = binding.javaClass.superclass?.declaredFields
		superFields?.let { fields = fields.plus(it) }
		var viewModelField: Field? = null
		for (field in fields) {
			field.isAccessible = true
			// A field matches when its type is the ViewModel's class or a supertype of it; if
			// several match, the last one in the combined array wins.
			if (field.type.isAssignableFrom(viewModel.javaClass)) {
				viewModelField = field
			}
		}
		// If no field matches, nothing is assigned.
		viewModelField?.set(binding, viewModel)
	}

	fun setup(viewModel: Class<VM>, dataBinding: DB) {
		// Scoped to this dialog, so the ViewModel lives as long as the dialog.
		this.viewModel = ViewModelProvider(this)[viewModel]
		binding = dataBinding
		binding.setLifecycleOwner(this)
		setViewModel()
		listenLoaderState()
		observeError()
	}

	fun setup(fragment: Fragment?,viewModel: Class<VM>, dataBinding: DB) {
		// Passing a fragment shares that fragment's ViewModel instance; null falls back to this
		// dialog's own scope.
		this.viewModel = if(fragment != null) ViewModelProvider(fragment)[viewModel] else ViewModelProvider(this)[viewModel]
		binding = dataBinding
		binding.setLifecycleOwner(this)
		setViewModel()
		listenLoaderState()
		observeError()
	}

	protected fun setup(activity: FragmentActivity,viewModel: Class<VM>, dataBinding: DB) {
		// Activity scope lets the dialog share the ViewModel with the host activity and its other
		// fragments.
		this.viewModel = ViewModelProvider(activity)[viewModel]
		binding = dataBinding
		binding.setLifecycleOwner(this)
		setViewModel()
		listenLoaderState()
		observeError()
	}

	/**
	 * Only resolves the ViewModel; the binding must be supplied separately, for example through
	 * setup(dataBinding).
	 */
	protected fun setup(fragment: Fragment?,viewModel: Class<VM>) {
		this.viewModel = if(fragment != null) ViewModelProvider(fragment)[viewModel] else ViewModelProvider(this)[viewModel]
	}

	/**
	 * Expects viewModel to be set already, because setViewModel and both observers read it.
	 */
	protected fun setup(dataBinding: DB) {
		binding = dataBinding
		binding.setLifecycleOwner(this)
		setViewModel()
		listenLoaderState()
		observeError()
	}

	/**
	 * Uses a ViewModel built elsewhere instead of resolving it through a provider.
	 */
	protected fun initBinding(_viewModel: VM, dataBinding: DB) {
		viewModel = _viewModel
		binding = dataBinding
		binding.setLifecycleOwner(this)
		setViewModel()
		listenLoaderState()
		observeError()
	}

	open fun init() {
	}

	open fun setUpObservers() {
	}

	protected open fun dispatchOnError(throwable: Throwable) {
		// For HTTP errors, only codes 500, 401, 403 and 400 yield the response message; other
		// codes and JSON parse errors produce a null message and so no toast.
		val message: Any? = when (throwable) {
			is HttpException -> {
				when (throwable.code()) {
					500 -> throwable.message()
					401 -> throwable.message()
					403 -> throwable.message()
					400 -> throwable.message()
					else -> null
				}
			}
			is MessageException -> throwable.getErrorMessage()
			is ServiceException -> throwable.detail
			is JsonSyntaxException -> null
			is SocketTimeoutException -> throwable.message
			else -> null
		}
		// Returns quietly when the fragment is no longer attached to a context.
		val ctx = context ?: return
		message?.toString()?.let { Toast.makeText(ctx, it, Toast.LENGTH_LONG).show() }
	}

	protected fun <M> LiveData<M>.addViewObserver(observer: Observer<M>) {
		// Bound to the view lifecycle, so observers stop at onDestroyView; calling this before the
		// view exists throws.
		observe(this@LWBaseDialogFragment.viewLifecycleOwner, observer)
	}

	private fun listenLoaderState() {
		if(!viewModel.loaderState.h()) {
			// Clearing the observers this fragment already owns keeps repeated setup calls from
			// registering duplicate callbacks.
			viewModel.loaderState.removeObservers(this);
			viewModel.loaderState.observe(this) { next: ProgressHost.StateHolder? ->
				onLoaderStateChanged(
					this,
					next
				)
			}
		}
	}

	private fun observeError() {
		if(!viewModel.errorState.h()) {
			// Same clearing step as for the loader state, applied to the error stream.
			viewModel.errorState.removeObservers(this);
			viewModel.errorState.observe(this) { value: Pair<String, Int> ->
				onErrorStateChanged(
					this,
					value
				)
			}
		}
	}

	fun showAlert(msg: String) {
		// Skips the alert while the host activity is finishing; requireActivity throws if the
		// fragment is detached.
		if (!requireActivity().isFinishing) {
			val alertDialogBuilder = AlertDialog.Builder(requireActivity())
			alertDialogBuilder.f(msg)
			alertDialogBuilder.g("OK") { dialogInterface, which -> dismissDialog(dialogInterface, which) }
			val dialog: Dialog = alertDialogBuilder.create()
			dialog.show()
		}
	}

	open fun updateDialogStatusBarColor(color: Int? = null) {
		dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
		// Uses the given color, or the remote-config header color when none is passed.
		color?.let { dialog?.window?.statusBarColor = it } ?: run { dialog?.window?.statusBarColor = RemoteConfig.headerColor}
	}

	protected fun finish() {
		// Closes by delegating to the host activity's back handling rather than dismissing the
		// dialog directly.
		activity?.onBackPressed()
	}

	private fun doLogoutImmediate() {
		lifecycleScope.e {
			// Hands the host activity to the registered flow launcher, and errors it reports are
			// routed to dispatchOnError.
			AppRegistry.mFlowLauncherInterface.handleChatError(requireActivity())
			{
				dispatchOnError(it)
			}
		}
	}

	private fun dismissDialog(dialog: DialogInterface, which: Int) {
		dialog.dismiss()
	}

	// Applies the fullscreen or the regular status bar handling to the chosen view.
	private fun handleStatusBarVisibility() {
		// Does nothing when neither a target view nor the binding is available.
		if (!::handleStatusBarVisibilityView.isInitialized && !::binding.isInitialized) return
		val statusBarHiderView = if(::handleStatusBarVisibilityView.isInitialized) handleStatusBarVisibilityView else binding.root
		if(this.hideStatusBar)
			this.applyFullscreen(requireActivity(), statusBarHiderView)
		else
			this.applyStatusBar(requireActivity(), statusBarHiderView)
	}

	override fun onResume() {
		super.onResume()
		// Fragments that implement Marker opt out of the status-bar handling.
		if (this !is Marker) handleStatusBarVisibility()
	}
}
