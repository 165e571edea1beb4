/*
 * Abstract base for data-bound fragments that joins a view model, a binding, a loader overlay and
 * an optional swipe-refresh layout. One of the setup overloads must run before onActivityCreated,
 * because init, setLoader and setUpListeners read binding and viewModel. Setup injects the view
 * model into the binding by reflection, then observes the view model's loader and error state. The
 * loader state shows or hides the loader and stops the refresh spinner, and a 401 error starts
 * logout. The class also holds invite and share flows, which build a link and then send it by
 * WhatsApp-style invite or SMS. Its two logout paths clear local session state and restart at
 * LoginActivity with the task cleared.
 */
package com.miretra.android

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.work.WorkManager
import com.amplitude.api.Amplitude
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.JsonSyntaxException
import com.miretra.android.analytics.tracking.EntryPoint
import com.miretra.android.analytics.tracking.events.ScreenEvent
import com.miretra.android.analytics.tracking.events.applink.AppLinkShareEvent
import com.miretra.android.analytics.tracking.events.conversation.GroupInviteEvent
import com.miretra.android.analytics.tracking.events.home.HomeShareEvent
import com.miretra.android.analytics.tracking.events.refresh.RefreshEvent
import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.appdata.db.MireTraDB
import com.miretra.android.appdata.dto.response.SignOutResponse
import com.miretra.android.appdata.network.EmptyAuthToken
import com.miretra.android.appdata.network.NoNetworkException
import com.miretra.android.base.LWMasterFragment
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.data.firebase.FirebaseSourcesNew
import com.miretra.android.flow.conversations.model.HeaderData
import com.miretra.android.flow.login.ui.LoginActivity
import com.miretra.android.repository.LWFriendsRepo
import com.miretra.android.repository.RecentProfileSearchRepo
import com.miretra.android.repository.RecentTemplateRepo
import com.miretra.android.utils.DimenUtils
import com.miretra.android.utils.InviteAction
import com.miretra.android.utils.InviteParams
import com.miretra.android.utils.InviteSource
import com.miretra.android.utils.InviteType
import com.miretra.android.utils.ViewUtils3
import com.miretra.android.utils.analytics.invite.AnalyticsTracker
import com.miretra.android.utils.config.links.SampleLinkConfig
import com.miretra.android.utils.observeOnce
import com.miretra.android.view.widgets.Loader
import com.miretra.android.view.widgets.LoaderFactory
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject
import retrofit2.HttpException
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.net.SocketTimeoutException

abstract class LWBaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : LWMasterFragment() {
    /**
     * Assigned only by the setup overloads that take a DB; reading it before one of them runs
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DB
        protected set

    /**
     * Its scope depends on which setup overload ran: this fragment, a given fragment, or the
     * activity, in which case fragments of the same activity share one instance.
     */
    lateinit var viewModel: VM

    /**
     * Koin resolves these lazily on first access, so touching them before the fragment is attached
     * to a Koin-enabled context fails at that point.
     */
    protected val lwFriendsRepo: LWFriendsRepo by inject()
    protected val lwDB: MireTraDB by inject()
    private val recentProfileSearchRepo: RecentProfileSearchRepo by inject()
    private val recentTemplateRepo: RecentTemplateRepo by inject()

    /**
     * Built from the runtime class, so each subclass logs under its own class name.
     */
    val TAG = this::class.java.name

    /**
     * Set to true after the first onActivityCreated; together with allowReinit it decides whether
     * the setup hooks run again when the view is recreated.
     */
    var hasCreated = false
    /**
     * Disposed in onDestroy, so subscriptions added here live as long as the fragment, not only as
     * long as its view.
     */
    val compositeDisposable = CompositeDisposable()

    /**
     * Replaced by setLoader only when it is null or has lost its parent view; listenLoaderState
     * shows or hides it.
     */
    private var loader: Loader? = null
    /**
     * Held weakly so a destroyed view hierarchy is not kept alive; every access goes through get()
     * and does nothing once the layout is collected.
     */
    private var swipeRefreshLayout: WeakReference<SwipeRefreshLayout>? = null

    protected var autoSetLoader = true

    private var screenStartTime: Long = 0
    var screenTrackingDone: Boolean = false
    /**
     * When true (the default), init, setLoader and setUpListeners rerun on every
     * onActivityCreated; when false, they run only the first time.
     */
    protected var allowReinit = true

    /**
     * Picks the message text, records the invite and builds a check-in link. The view model then
     * turns the link into a shareable one, and the callback sends the message plus that link to
     * the given numbers.
     */
    open fun checkInInviteFromContactList(numbers: String, name: String, isWhatsApp: Boolean, journalDate: String, isCompliment: Boolean = false) {
        setLoader()
        // Compliment over WhatsApp gets the short line; compliment over SMS adds a greeting in
        // front; a non-compliment uses the remind_check_in_msg string resource.
        val msg = if (isCompliment) {
            if (isWhatsApp)
                DimenUtils.getDisplayName() + " sent you a compliment on Strollo. Check it out!"
            else
                "Someone's thinking of you! ${DimenUtils.getDisplayName()} sent you a compliment on Strollo. Check it out!"
        } else getString(R.string.remind_check_in_msg)
        // Used only as the subject of the WhatsApp-style invite; SMS sends apiMsg alone.
        val sub = if (isCompliment) "Someone's thinking of you!" else "Join me on Strollo!"
        AnalyticsTracker.trackInvite(journalDate, numbers, isWhatsApp, source = "daily")
        val link = DimenUtils.buildCheckInUri(journalDate, isPreview = false)
        setLoader()
        addObserver(viewModel.generateCheckInInviteFromContactListViaFirebase(link), Observer {
            // The link can arrive after the fragment is detached or its activity destroyed;
            // activity is checked for null first because requireActivity throws when detached.
            if (activity != null && !requireActivity().isDestroyed) {

                AppLinkShareEvent(
                        entryPoint = EntryPoint.DAILY,
                        isValidShare = false,
                        defaultShareContent = msg
                ).send()


                // The shared text is the message, a single space, then the emitted link.
                val apiMsg = msg + " " + it
                activity?.let { _activity ->
                    if (isWhatsApp)
                        DimenUtils.sendInvite(_activity, numbers, sub, apiMsg)
                    else DimenUtils.sendSms(_activity, apiMsg, numbers)
                }
            }
        })
    }

    /**
     * A null round still works: the link gets empty strings for the subsection id, subsection
     * title and section title, and no GroupInviteEvent is sent.
     */
    open fun conversationInviteFromContactList(numbers: String, name: String, isWhatsApp: Boolean, round: HeaderData? = null, groupId: String, cardNumber: String, isCompliment: Boolean = false) {
        setLoader()
        round?.run {
            GroupInviteEvent(
                    conversationSubCategory = round.subSectionTitle,
                    conversationCategory = round.sectionTitle,
                    totalCount = round.joined + round.invited

            ).send()
        }

        // Formats the group reminder resource with the recipient name and the subsection title,
        // which is null when no round is given.
        val msg = getString(R.string.remind_group_msg, name, round?.subSectionTitle)
        // Packs the group, sender display name, subsection details, recipient numbers, channel and
        // card number into the conversation link, with a fixed conversationFeed source.
        val link = DimenUtils.buildConversationUri(
                groupId,
                DimenUtils.getDisplayName(),
                round?.subSectionId ?: "",
                round?.subSectionTitle ?: "",
                round?.sectionTitle ?: "",
                numbers,
                isWhatsApp,
                cardNumber = cardNumber,
                source = "conversationFeed")

        val compliementImage =
                "https://firebasestorage.googleapis.com/v0/b/strollo-test-v2/o/misc%2FcomplimentMetaImageNew.png?alt=media&token=YOUR_STORAGE_TOKEN"
        // Tags the link as a conversation-reminder invite reached by path with a join action,
        // labelled by the subsection title.
        var invParams =
                InviteParams(InviteType.CONVO_REMIND, InviteSource.PATH, action = InviteAction.JOIN, round?.subSectionTitle)
        // Wraps the conversation link with a preview image and the invite parameters before it is
        // shortened.
        val shareLink = DimenUtils.buildShareUri(
                link,
                imageUrl = compliementImage,
                inviteParams = invParams
        )
        // Only the success callback is supplied; the send happens inside it, after the short link
        // exists.
        DimenUtils.createShortLink(shareLink, onSuccess = {
            if (activity != null && !requireActivity().isDestroyed) {
                HomeShareEvent(
                        refId = AppPrefs.getString("USER_ID"),
                        entryPoint = EntryPoint.HOME,
                        shareSource = HomeShareEvent.ShareSource.CAROUSEL
                ).send()

                // Appends the shortened link, not the long share URI, after a single space.
                val apiMsg = msg + " " + it.shortLink
                activity?.let { _activity ->
                    if (isWhatsApp)
                        DimenUtils.sendInvite(_activity, numbers, "Join me on Strollo Conversations!", apiMsg)
                    else DimenUtils.sendSms(_activity, apiMsg, numbers)
                }
            }
        })
    }

    /**
     * Delegates to the inherited dismiss.
     */
    fun dialogClose() {
        dismiss()
    }

    private fun handleViewTouchEvent() {
    }

    protected open fun dispatchOnError(throwable: Throwable) {
        when (throwable) {
            is HttpException -> {
                when (throwable.code()) {
                    400 -> throwable.message()

                    403 -> throwable.message()

                    500 -> throwable.message()

                    401 -> throwable.message()

                    else -> Unit
                }
            }

            is JsonSyntaxException -> {
            }

            is NoNetworkException -> {
                throwable.msg
            }

            is EmptyAuthToken -> {
                throwable.msg
            }
            is SocketTimeoutException -> throwable.message
        }
    }

    /**
     * Fetches the Firebase instance ID token asynchronously; if that fails it only logs and the
     * user stays signed in. On success it signs out of Firebase, clears the Amplitude user, sends
     * the server logout with the token, and observes the same-named doLogout property with
     * logoutObserver, which does the local cleanup and navigation.
     */
    fun doLogout() {
        val instance = FirebaseInstanceId.getInstance()
        instance.instanceId
                .addOnCompleteListener(OnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        Log.w("tag", "getInstanceId failed", task.exception)
                        // Leaves only this listener lambda, so no sign-out step runs.
                        return@OnCompleteListener
                    }

                    // Get new Instance ID token
                    val token = task.result?.token

                    FirebaseSourcesNew.signOutFromFirebase()

                    Amplitude.getInstance().setUserId(null)
                    viewModel.doLogout(token!!)
                    addObserver(viewModel.doLogout, logoutObserver)
                })

    }

    /**
     * Unlike doLogout, it clears local state first and goes to the login screen whether or not the
     * token fetch succeeds. The server logout is sent only when a token is obtained.
     */
    fun doLogoutImmediate() {

        try {
            AppPrefs.clearAll()
            Amplitude.getInstance().setUserId(null)

            tryLogoutFromGoogle()
            clearNotification()
            // Cancels every queued and running call on the shared OkHttp client, so responses from
            // the old session do not arrive after the local state is cleared.
            NewNetworkManager.getOkHttpClient().dispatcher().cancelAll()
            // Room's clearAllTables may not run on the main thread, so it runs on the IO
            // scheduler; the subscription is held in compositeDisposable.
            ViewUtils3.plusAssign(compositeDisposable, Completable.fromAction { lwDB.clearAllTables() }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ Log.d(TAG, "--- clearAllTables() ---") }, {
                    Log.d(TAG, "Error while clearing database ${it.message}")
                }))
            val instance = FirebaseInstanceId.getInstance()
            instance.instanceId
                    .addOnCompleteListener(OnCompleteListener { task ->
                        if (task.isSuccessful) {


                            // Get new Instance ID token
                            val token = task.result?.token

                            FirebaseSourcesNew.signOutFromFirebase()
                            viewModel.doLogout(token!!)
                        } else {
                            Log.w("tag", "getInstanceId failed", task.exception)
                        }

                        // Goes through activity?., so no navigation happens if the fragment has
                        // been detached by the time the token task completes.
                        activity?.runOnUiThread(object : Runnable {
                            override fun run() {
                                val intent = Intent(activity, LoginActivity::class.java).apply {
                                    // NEW_TASK together with CLEAR_TASK removes every existing
                                    // activity, so Back cannot return to a signed-in screen.
                                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                }

                                startActivity(intent)
                            }
                        })
                    })
        } catch (e: Exception) {
            AppPrefs.clearAll()
            Log.e(TAG, ": ", e)
            val intent = Intent(activity, LoginActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }

            startActivity(intent)
        }

    }

    /**
     * Routes through the host activity's back handling, which pops the back stack or closes the
     * activity depending on the host.
     */
    protected fun finish() {
        activity?.onBackPressed()
    }

    /**
     * Template that both share paths place in front of the profile link; subclasses may override
     * it.
     */
    open fun getMessageTemplate(): String = SampleLinkConfig.getMessageTemplate()

    /**
     * Order matters: init runs first, then setLoader, which needs binding set by then, then
     * setUpListeners. hasCreated is set on every call, whether or not the hooks ran.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        if (!hasCreated || allowReinit) {
            init()
            setLoader()
            setUpListeners()
        }
        hasCreated = true
        super.onActivityCreated(savedInstanceState)
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    /**
     * The base only records a refresh event; an override that does not call super drops that
     * event.
     */
    open fun onSwipe() {
        RefreshEvent(ViewUtils3.getEntryPoint(this)).send()
    }

    /**
     * Sends a screen event every time the view is created, with navCount fixed at 0, unless the
     * entry point is NA.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (ViewUtils3.getEntryPoint(this) != EntryPoint.NA) {
            ScreenEvent(entryPoint = ViewUtils3.getEntryPoint(this),
                    navCount = 0).send()
        }

    }

    /**
     * Called from onActivityCreated, before the loader is set and before setUpListeners.
     */
    abstract fun init()

    open fun reInflateView() {}

    /**
     * Called from onActivityCreated after init and setLoader.
     */
    abstract fun setUpListeners()

    /**
     * Drops only the reference without hiding the view; the next setLoader then builds a new
     * loader because this one is null.
     */
    fun removeLoader() {
        loader = null
    }

    fun <T> removeObserver(data: LiveData<T>?, observer: Observer<T>) {
        data?.removeObserver(observer)
    }

    /**
     * Delegates to the project's observeOnce extension with this fragment as owner; a null
     * LiveData is ignored.
     */
    fun <T> addObserverOnce(data: LiveData<T>?, observer: Observer<T>) {
        data?.observeOnce(this@LWBaseFragment, observer)
    }

    /**
     * Removes every observer this fragment owns on data before adding, so repeated calls leave one
     * fragment-owned observer; observers of other owners stay.
     */
    fun <T> addSingleObserver(data: LiveData<T>?, observer: Observer<T>) {
        data?.removeObservers(this)

        data?.observe(this@LWBaseFragment, observer)
    }

    /**
     * Bound to the view lifecycle, so the observer is removed in onDestroyView and a recreated
     * view does not stack duplicates; viewLifecycleOwner throws if read outside the view's
     * lifetime.
     */
    protected fun <M> LiveData<M>.addViewObserver(observer: Observer<M>) {
        observe(viewLifecycleOwner, observer)
    }

    /**
     * With no argument the loader attaches to binding.root, which must be a ViewGroup, otherwise
     * the cast throws.
     */
    fun setLoader(viewGroup: ViewGroup? = null) {
        if (loader?.parentView == null)
            loader = LoaderFactory.create(viewGroup
                    ?: binding.root as ViewGroup)
    }

    /**
     * Unlike setLoader, always replaces the current loader, even one that still has a parent.
     */
    fun setLoaderNew(parent: ViewGroup) {
        loader = LoaderFactory.create(parent)
    }

    fun setSwipeRefresh(enable: Boolean, swipeRefreshLayout: SwipeRefreshLayout) {
        // Stored first, because the three helpers below read this reference.
        this.swipeRefreshLayout = WeakReference(swipeRefreshLayout)
        swipeRefreshEnable(enable)
        setSwipeRefreshColor()
        setSwipeRefreshAction()
    }

    fun setSwipeRefreshStatus(status: Boolean) {
        swipeRefreshLayout?.get()?.isRefreshing = status
    }

    fun swipeRefreshEnable(enable: Boolean) {
        swipeRefreshLayout?.get()?.isEnabled = enable
    }

    private fun setSwipeRefreshAction() {
        swipeRefreshLayout?.get()?.setOnRefreshListener {
            onSwipe()
        }
    }

    private fun setSwipeRefreshColor() {
        // The spinner cycles through these in order, so the tomato color shows twice for each turn
        // of the accent color.
        swipeRefreshLayout?.get()?.setColorSchemeResources(
                R.color.color_tomato,
                R.color.color_tomato,
                R.color.colorAccent
        )
    }

    /**
     * Activity-scoped view model; throws when the fragment has no activity, e.g. before attach.
     */
    @Throws(Exception::class)
    protected fun setUpViewModel(viewModel: Class<VM>) {
        this.viewModel = activity?.let {
            ViewModelProviders.of(it).get(viewModel)
        } ?: throw Exception("Invalid Activity")
    }

    protected fun setUpViewModel(activity: FragmentActivity, viewModel: Class<VM>) {
        this.viewModel = ViewModelProviders.of(activity).get(viewModel)
    }

    /**
     * Fragment-scoped view model. Setting lifecycleOwner lets LiveData bound in the layout update,
     * and the remaining steps need viewModel and binding both set.
     */
    fun setup(viewModel: Class<VM>, dataBinding: DB) {
        this.viewModel = ViewModelProviders.of(this).get(viewModel)
        this.binding = dataBinding
        this.binding.lifecycleOwner = this
        setViewModel()
        listenLoaderState()
        observeError()
    }

    /**
     * A non-null fragment (e.g. a parent) makes the view model shared with it; null falls back to
     * this fragment's scope.
     */
    fun setup(fragment: Fragment?, viewModel: Class<VM>, dataBinding: DB) {
        this.viewModel =
                if (fragment != null)
                    ViewModelProviders.of(fragment).get(viewModel)
                else
                    ViewModelProviders.of(this).get(viewModel)
        this.binding = dataBinding
        this.binding.lifecycleOwner = this
        setViewModel()
        listenLoaderState()
        observeError()
    }

    protected fun setup(activity: FragmentActivity, viewModel: Class<VM>, dataBinding: DB) {
        this.viewModel = ViewModelProviders.of(activity).get(viewModel)
        this.binding = dataBinding
        this.binding.lifecycleOwner = this
        setViewModel()
        listenLoaderState()
        observeError()
    }

    /**
     * Sets only the view model: no binding, no reflection injection and no loader or error
     * observers; setup(dataBinding) must follow before anything reads binding.
     */
    protected fun setup(fragment: Fragment?, viewModel: Class<VM>) {
        this.viewModel =
                if (fragment != null)
                    ViewModelProviders.of(fragment).get(viewModel)
                else
                    ViewModelProviders.of(this).get(viewModel)
    }

    protected fun setup(dataBinding: DB) {
        this.binding = dataBinding
        this.binding.lifecycleOwner = this
        setViewModel()
        listenLoaderState()
        observeError()
    }

    // Injects the view model into the binding field whose type accepts it
    private fun setViewModel() {
        // Scans the fields of the binding class and its direct superclass, which for generated
        // bindings are the Impl class and its declared base. The last matching field wins, and
        // with no match the binding is left unchanged.
        var field: Field? = null
        val declaredFields =
                binding.javaClass.declaredFields +
                        (binding.javaClass.superclass?.declaredFields ?: arrayOf())
        declaredFields.forEach {
            it.isAccessible = true
            // Matches when the field's declared type is the view model's runtime class or any
            // supertype of it.
            if (it.type.isAssignableFrom(viewModel::class.java))
                field = it
        }
        field?.set(binding, viewModel)
    }

    private fun listenLoaderState() {
        // If the loader state already has any observer, for example another fragment sharing an
        // activity-scoped view model, this fragment adds none, so only the first observer drives
        // its loader.
        if (!viewModel.loaderState.hasObservers()) {
            viewModel.loaderState.removeObservers(this)
            viewModel.loaderState.observe(this, Observer { state ->
                state?.run {
                    if (loader != null) {
                        // Compares against the status of a fresh LOADING state; any other status
                        // hides the loader and stops the refresh spinner.
                        if (status == Loader.LoaderState(LoaderStatus.LOADING).status) {
                            loader?.show()
                        } else {
                            loader?.hide()
                            setSwipeRefreshStatus(false)
                        }
                    } else {
                        // Without a loader, only the refresh spinner is stopped for non-loading
                        // states.
                        if (status != Loader.LoaderState(LoaderStatus.LOADING).status)
                            setSwipeRefreshStatus(false)
                    }
                }
            })
        }

    }

    private fun observeError() {
        // Same single-observer guard as the loader state. The pair's first value is shown in a
        // long toast and its second is a status code, where 401 starts doLogout.
        if (!viewModel.errorState.hasObservers()) {
            viewModel.errorState.removeObservers(this)
            viewModel.errorState.observe(this@LWBaseFragment, Observer {
                Toast.makeText(context, it.first, Toast.LENGTH_LONG).show()
                if (it.second == 401) {
                    doLogout()
                }
            })
        }
    }

    protected open fun shareDefaultAppLink() {
        // A cached profile link is shared straight away with the template in front; an empty value
        // makes the view model generate one, which genraterAppLinkObserver then shares.
        val userShareLink = AppPrefs.getString("userProfileLink")
        if (userShareLink == "") {
            setLoader()
            addObserver(viewModel.shareAppFirebaseLink(), genraterAppLinkObserver)
        } else {
            val msg = "${getMessageTemplate()} $userShareLink"
            context?.let { DimenUtils.shareText(it, msg) }
        }
    }

    /**
     * Runs on any emission and ignores the response. It clears Google sign-in, prefs,
     * notifications, the repositories and stored contacts, then cancels the two tagged sync jobs
     * and opens a fresh login task.
     */
    private var logoutObserver = Observer<SignOutResponse> {

        tryLogoutFromGoogle()
        AppPrefs.clearAll()
        clearNotification()
        lwFriendsRepo.clearAllLWFriends()
        recentProfileSearchRepo.clearAll()
        recentTemplateRepo.clearAllTemplate()
        viewModel.clearDatabaseContacts()

        val intent = Intent(activity, LoginActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        WorkManager.getInstance().cancelAllWorkByTag("LWFriendListSyncWorker")
        WorkManager.getInstance().cancelAllWorkByTag("contactSync")
        startActivity(intent)
    }

    /**
     * Builds sign-in options with the same server client ID and scopes to get a client, then signs
     * out; the outcome is only logged. context!! requires the fragment to be attached.
     */
    protected fun tryLogoutFromGoogle() {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.GOOGLE_SERVER_ID))
                .requestEmail()
                .requestProfile()
                .build()

        // Build a GoogleSignInClient with the options specified by gso.
        val googleSignInClient = GoogleSignIn.getClient(context!!, gso)
        val task = googleSignInClient.signOut()
        task.addOnCompleteListener(GmailLogoutListener.instance)
    }

    private fun clearNotification() {
        // Cancels every notification this app has posted; requires an attached context.
        NotificationManagerCompat.from(context!!).cancelAll()
    }

    protected open val genraterAppLinkObserver =
            Observer<String> {
                // The message is the template, a space, the generated link and a trailing space.
                val msg = "${getMessageTemplate()} $it "
                context?.let { DimenUtils.shareText(it, msg) }
            }

    open fun shouldHideBottomNav(): Boolean {
        return false
    }
}
