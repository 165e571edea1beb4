/*
 * Provides the shared base for screens that pair a view model with a data binding. A setup variant
 * or initBinding stores both, reflects the view model into the binding's variable field, and
 * subscribes to the view model's loader and error state. Binding must be set before onViewCreated,
 * because setLoader falls back to binding.root to host the overlay before the setUpObservers and
 * init hooks run. Loader state then drives both the overlay and the swipe-refresh spinner. An
 * error state shows a toast, and code 401 logs the user out.
 */
package com.miretra.android.base

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonSyntaxException
import com.miretra.android.R
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.lwcommonui.LoadState
import com.miretra.android.lwcommonui.LoaderOverlayView
import com.miretra.android.lwcommonui.Marker
import com.miretra.android.lwcommonui.ProgressHost
import com.miretra.android.base.LWBaseActivity
import com.miretra.android.lwcommonui.view.LWMasterFragment
import app.dispatch.DebugLog
import app.dispatch.EventBus
import app.error.MessageException
import app.error.ServiceException
import app.image.observeOnce
import retrofit2.HttpException
import org.koin.core.component.inject
import session.UserSessionManager
import unnamed.DeepLinkHandler
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.net.SocketTimeoutException

abstract class LWBaseFragment<VM : LWBaseViewModel, DB : ViewDataBinding> : LWMasterFragment() {

    protected lateinit var binding: DB
    /**
     * Held weakly so the fragment does not keep the layout alive; every use goes through get() and
     * does nothing once it is cleared.
     */
    private var swipeRefreshLayout: WeakReference<SwipeRefreshLayout>? = null

    protected lateinit var handleStatusBarVisibilityView: View
    protected open var hideStatusBar = false
    private var loader: ProgressHost? = null
    private val deepLinkHandlingUsecase by inject<DeepLinkHandler>()
    lateinit var viewModel: VM
    protected val compositeDisposable = io.reactivex.disposables.CompositeDisposable()
    protected var autoSetLoader = true

    private var message: String = ""
    /**
     * Uses the explicitly assigned view first, then the binding root, and returns without touching
     * the status bar when neither lateinit is initialized yet.
     */
    private fun handleStatusBarVisibility() {
        val view: View = when {
            ::handleStatusBarVisibilityView.isInitialized -> handleStatusBarVisibilityView
            ::binding.isInitialized -> binding.root
            else -> return
        }

        when (val activityBase = activity) {
            is LWBaseActivity -> {
                if (hideStatusBar) {
                    activityBase.setStatusBarTransparent(activityBase, view)
                } else {
                    activityBase.setStatusBarShown(activityBase, view)
                }
            }

            is com.miretra.android.base.LWBaseActivity -> {
                if (hideStatusBar) {
                    activityBase.setStatusBarTransparent(activityBase, view)
                } else {
                    activityBase.setStatusBarShown(activityBase, view)
                }
            }
        }
    }

    private fun listenLoaderState() {
        // Attaches only when the LiveData has no observers from any owner, so repeated setup calls
        // do not stack a second observer.
        if (!viewModel.loaderState.hasObservers()) {
            viewModel.loaderState.removeObservers(this)
            viewModel.loaderState.observe(this) {
                if (it != null) {
                    if (loader != null) {
                        when (it.state) {
                            // Only LOADING shows the overlay; any other non-null state hides it
                            // and stops the refresh spinner. With no loader, every state, LOADING
                            // included, just stops the spinner.
                            ProgressHost.StateHolder(LoadState.LOADING).state ->
                                loader?.showProgress()

                            else -> {
                                loader?.hideProgress()
                                setSwipeRefreshStatus(false)
                            }
                        }
                    } else
                        setSwipeRefreshStatus(false)
                }
            }
        }
    }

    private fun observeError() {
        if (!viewModel.errorState.hasObservers()) {
            viewModel.errorState.removeObservers(this)
            viewModel.errorState.observe(this) {
                // The first value of the pair is the text shown and the second is a status code;
                // only 401 goes on to log out after the toast.
                Toast.makeText(context, it.first, Toast.LENGTH_LONG).show()
                if (it.second == 401) {
                    doLogoutImmediate()
                }
            }
        }
    }

    private fun doLogoutImmediate(reason: String = "") {
        // Waits until the fragment is at least STARTED, so requireActivity runs while attached; a
        // logout failure is routed to dispatchOnError.
        lifecycleScope.launchWhenStarted {
            val sessionManager = inject<UserSessionManager>().value
            sessionManager.logoutUser(reason, requireActivity()) {
                dispatchOnError(it)
            }
        }
    }

    private fun setSwipeRefreshColor() {
        swipeRefreshLayout?.get()?.setColorSchemeResources(
            R.color.color_tomato,
            R.color.color_tomato,
            R.color.colorAccent
        )
    }

    /**
     * Open for subclasses; picks a message by exception type. An HttpException yields its message
     * only for 400, 401, 403 or 500 (a 404 matches no branch), and unknown or JSON parse errors
     * yield an empty string.
     */
    protected open fun dispatchOnError(throwable: Throwable) {
        when (throwable) {
            is HttpException -> when (throwable.code()) {
                400, 401, 403, 500 -> throwable.message()
            }

            is JsonSyntaxException -> ""
            is MessageException -> throwable.getErrorMessage()
            is ServiceException -> throwable.detail
            is SocketTimeoutException -> throwable.message
            else -> ""
        }
    }

    override fun onActivityIsCreated() {
        super.onActivityIsCreated()
        DebugLog.logCaller("Activity created base - ${this.javaClass.simpleName}")
    }

    override fun onResume() {
        super.onResume()
        // Records the screen name on every resume, so the stored value is the last screen the user
        // returned to.
        AppPrefs.saveLastScreenName(getScreenName().screenName)
        // Fragments implementing Marker leave the status bar as the activity set it.
        if (this !is Marker) {
            handleStatusBarVisibility()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loader is created before the observer and init hooks, so state delivered during them
        // already finds an overlay.
        setLoader()
        setUpObservers()
        init()
    }

    open fun setUpObservers() {}

    open fun init() {}

    open fun shouldHideBottomNav(): Boolean {
        return false
    }

    protected fun finish() {
        activity?.onBackPressed()
    }

    fun setLoader(view: ViewGroup? = null) {
        // Keeps the current loader while it is still attached to a parent, otherwise builds a new
        // overlay on the given view or on binding.root, which must be a ViewGroup or the cast
        // throws.
        if (loader?.getParentView() == null)
            loader = LoaderOverlayView.create(view ?: binding.root as ViewGroup)
    }

    private fun handleViewTouchEvent() {
    }

    /**
     * The reference must be stored first, since the enable, color and listener steps below all
     * read it.
     */
    fun setSwipeRefresh(isEnable: Boolean, swipeRefreshLayout: SwipeRefreshLayout) {
        this.swipeRefreshLayout =
            WeakReference(swipeRefreshLayout)
        swipeRefreshEnable(isEnable)
        setSwipeRefreshColor()
        setSwipeRefreshAction()
    }

    // Shows the loader overlay through the view model's loader state (hidden again on SUCCESS/FAILURE).
    protected fun showLoader() = viewModel.setLoaderStatusLoading()

    // A view model the screen already holds (injected by Koin), as the lwcommonui copy of this base has it.
    protected fun initBinding(_viewModel: VM, dataBinding: DB) {
        viewModel = _viewModel
        binding = dataBinding
        dataBinding.lifecycleOwner = this
        setViewModel()
        listenLoaderState()
        observeError()
    }

    /**
     * Scopes the view model to this fragment, so it survives configuration changes but is not
     * shared with other fragments.
     */
    fun setup(viewModel: Class<VM>, dataBinding: DB) {
        this.viewModel = ViewModelProvider(this)[viewModel]
        this.binding = dataBinding
        dataBinding.lifecycleOwner = this
        setViewModel()
        listenLoaderState()
        observeError()
    }

    /**
     * Bound to the view lifecycle, so the observer is dropped in onDestroyView, unlike the
     * fragment-owned observers below.
     */
    protected fun <M> LiveData<M>.addViewObserver(observer: Observer<M>) {
        observe(viewLifecycleOwner, observer)
    }

    open fun reInflateView() {

    }

    fun <T> addSingleObserver(data: LiveData<T>?, observer: Observer<T>) {
        // Removes every observer this fragment owns on that data, not just an earlier copy of this
        // one, before adding the new observer.
        data?.removeObservers(this)
        data?.observe(this, observer)
    }

    fun <T> addObserverOnce(data: LiveData<T>?, observer: Observer<T>) {
        data?.observeOnce(this, observer)
    }

    fun <T> removeObserver(data: LiveData<T>?, observer: Observer<T>) {
        data?.removeObserver(observer)
    }

    private fun setViewModel() {
        // Searches the binding's own class and its direct superclass only, where generated
        // bindings keep their variable fields; deeper ancestors are not searched.
        val fields = binding::class.java.declaredFields +
                (binding::class.java.superclass?.declaredFields ?: arrayOf())

        // The last field whose type accepts the view model receives it.
        var viewModelField: Field? = null
        for (field in fields) {
            field.isAccessible = true
            // Matches any field whose type is the view model's class or one of its supertypes, so
            // a field typed as a base view model also qualifies.
            if (field.type.isAssignableFrom(viewModel::class.java)) {
                viewModelField = field
            }
        }
        viewModelField?.set(binding, viewModel)
    }

    private fun setSwipeRefreshAction() {
        // Each pull calls onSwipe; the spinner stops when the loader state next leaves LOADING.
        swipeRefreshLayout?.get()?.setOnRefreshListener {
            onSwipe()
        }
    }

    open fun onSwipe() {

    }

    fun swipeRefreshEnable(isEnable: Boolean) {
        swipeRefreshLayout?.get()?.let {
            it.isEnabled = isEnable
        }
    }

    fun setSwipeRefreshStatus(enable: Boolean) {
        swipeRefreshLayout?.get()?.let {
            it.isRefreshing = enable
        }
    }

    protected fun setup(
        activity: FragmentActivity,
        viewModel: Class<VM>,
        dataBinding: DB,
    ) {
        // Activity scope means every fragment of that activity that calls this with the same class
        // gets one shared instance.
        this.viewModel = ViewModelProvider(activity)[viewModel]
        this.binding = dataBinding
        dataBinding.lifecycleOwner = this
        setViewModel()
        listenLoaderState()
        observeError()
    }

    /**
     * Only resolves the view model, from the given fragment or else from this one; binding and
     * observers still need another setup call.
     */
    protected fun setup(fragment: Fragment?, viewModel: Class<VM>) {
        this.viewModel =
            fragment?.let {
                ViewModelProvider(it)[viewModel]
            } ?: ViewModelProvider(this)[viewModel]
    }

    /**
     * Requires viewModel to be assigned already, since the reflection step and the observers read
     * it.
     */
    protected fun setup(
        dataBinding: DB
    ) {
        this.binding = dataBinding
        dataBinding.lifecycleOwner = this
        setViewModel()
        listenLoaderState()
        observeError()
    }

    @SuppressLint("InflateParams")
    fun showPopupWindow(model: Any, anchorView: View, label: String, eventTag: String) {
        val layoutInflater =
            anchorView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Inflated without a parent, so the popup's own WRAP_CONTENT size governs the layout.
        val popupView = layoutInflater.inflate(R.layout.common_popup_window_follow, null)
        val textView = popupView.findViewById<TextView>(R.id.tv_action_title)
        textView.text = label
        val popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        popupWindow.elevation = 9f
        popupWindow.isOutsideTouchable = true
        // Outside touches dismiss the popup, and because it is not focusable, key events keep
        // going to the activity.
        popupWindow.isFocusable = false

        // Shown below the anchor, shifted 15 pixels down and aligned to the anchor's end edge.
        popupWindow.showAsDropDown(anchorView, 0, 15, Gravity.END)
        textView.setOnClickListener {
            // Posts the model as a sticky tagged event under the given tag before closing, so a
            // subscriber registered later still receives it.
            EventBus.postStickyTagged(1135, model, eventTag)
            popupWindow.dismiss()
        }
    }

    override fun onDestroyView() {
        // A new view gets its own loader in onViewCreated (setLoader keeps one whose parent is set).
        loader = null
        super.onDestroyView()
    }
}
