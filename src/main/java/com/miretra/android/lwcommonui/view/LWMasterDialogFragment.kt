package com.miretra.android.lwcommonui.view

import analytics.Screen
import analytics.ScreenViewedEvent
import analytics.TimeTrackingExempt
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.miretra.android.lwcommonui.R
import app.common.hide
import app.dispatch.DebugLog
import org.koin.core.component.KoinComponent
import remoteconfig.RemoteConfig
import app.perf.trace.ScreenLoadTracer
import java.util.UUID

/**
 * Master dialog fragment class for the project.
 * Holds the functionalities which are common across the dialog screens of the application.
 * Dialog fragments extend it to get access to these common functionalities.
 */

abstract class LWMasterDialogFragment : DialogFragment(), KoinComponent, LifecycleObserver {

    private var allowToolbarDisabledClick = false

    protected var screenTime: Long = 0

    protected var toolbar: View? = null

    companion object {
        @JvmStatic
        fun addFragment(
            activity: FragmentActivity,
            container: Int,
            fragment: LWMasterDialogFragment,
            addToBackStack: Boolean
        ) {
            val transaction = activity.supportFragmentManager.beginTransaction()
            // The simple class name becomes the back stack entry name that popToFragmentTag
            // matches against.
            if (!addToBackStack) transaction.add(container, fragment).commit() else transaction.add(
                container,
                fragment
            ).addToBackStack(fragment.javaClass.simpleName).commit()
        }

        @JvmStatic
        fun replaceChildFragment(
            childFragmentManager: FragmentManager,
            container: Int,
            fragment: Fragment,
            bundle: Bundle?
        ) {
            if (bundle != null) {
                // Throws only when both the bundle and the fragment's existing arguments are
                // non-null. A null bundle keeps any existing arguments.
                if (fragment.arguments != null) throw IllegalStateException("Your one argument gonna be lost")
                fragment.arguments = bundle
            }
            childFragmentManager.beginTransaction().replace(container, fragment).commit()
        }

        /**
         * Pops the top fragment if the back stack has more than one entry,
         * otherwise finishes the activity.
         *
         * @param activity
         */
        @JvmStatic
        fun popFragment(activity: FragmentActivity?) {
            activity?.let {
                when {
                    // With one entry or an empty back stack, the activity is finished instead of
                    // popped.
                    activity.supportFragmentManager.backStackEntryCount > 1 -> activity.supportFragmentManager.popBackStack()
                    else -> activity.finish()
                }
            }
        }

        @JvmStatic
        fun showFragmentAsDialog(
            fragmentManger: FragmentManager,
            fragment: LWMasterDialogFragment
        ) {
            // Uses the same "dialog" tag that showDialogSafely checks, so a dialog shown here
            // blocks that one while visible.
            fragment.show(fragmentManger, "dialog")
        }

        @JvmStatic
        fun showDialogSafely(
            activity: FragmentActivity,
            fragment: LWMasterDialogFragment
        ) {
            val prev = activity.supportFragmentManager.findFragmentByTag("dialog")
            // All dialogs shown through the "dialog" tag share one slot. A fragment holding that
            // tag but not visible does not block a new one.
            if (prev == null || !prev.isVisible()) //check if another dialog is visible
                fragment.show(activity.supportFragmentManager, "dialog")
        }

        @JvmStatic
        fun removeFragmentByTag(manager: FragmentManager, tag: String) {
            val prev = manager.findFragmentByTag(tag)
            if (prev != null) {
                try {
                    // commit() throws IllegalStateException once the manager has saved its state,
                    // so the removal is retried with commitAllowingStateLoss().
                    manager.beginTransaction().remove(prev).commit()
                } catch (e: IllegalStateException) {
                    manager.beginTransaction().remove(prev).commitAllowingStateLoss()
                }
            }
        }

        /**
         * Dismisses every dialog the manager shows, as a flow that ends in a new screen clears the
         * dialogs it opened on its way.
         */
        @JvmStatic
        fun cancelAllDialogs(manager: FragmentManager) {
            manager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismissAllowingStateLoss() }
        }

        @JvmStatic
        fun showFragmentAsDialogAllowingStateLoss(
            activity: FragmentActivity,
            fragment: LWMasterDialogFragment
        ) {
            // show() makes visible a fragment already added to this manager. A fragment not yet
            // added is added, which shows it as a dialog.
            val transaction = activity.supportFragmentManager.beginTransaction()
            if (fragment.isAdded) transaction.show(fragment) else transaction.add(fragment, "dialog")
            transaction.commitAllowingStateLoss()
        }

        @JvmStatic
        fun showBottomSheetDialogSafely(
            fragmentManager: FragmentManager,
            fragment: BottomSheetDialogFragment
        ) {
            // The class name is the tag, so a second instance of the same dialog class is not
            // shown while one is visible.
            val prev = fragmentManager.findFragmentByTag(fragment.javaClass.name)
            if (prev == null || !prev.isVisible()) //check if another dialog is already visible
                fragment.show(fragmentManager, fragment.javaClass.name)
        }

        @JvmStatic
        fun showFragmentAsDialog(
            activity: FragmentActivity,
            fragment: LWMasterDialogFragment
        ) {
            val mFrp: FragmentTransaction = activity.supportFragmentManager.beginTransaction()
            val fragmentPopup: Fragment? =
                activity.supportFragmentManager.findFragmentByTag(fragment.javaClass.name)
            // Removes an earlier instance tagged with the same class name before showing the new
            // one, so only one copy stays attached.
            if (fragmentPopup != null) {
                mFrp.remove(fragmentPopup).commit()
            }
            fragment.show(activity.supportFragmentManager, fragment.javaClass.name)
        }


        /**
         * Replaces one fragment with another inside the fragment host activity and,
         * if requested, puts the transaction to the back stack.
         * Does nothing if the fragment manager has already saved its state.
         *
         * @param activity
         * fragment host activity
         * @param containerViewId
         * container layout id where the fragment should be
         * replaced
         * @param fragment
         * fragment for replacing
         * @param addToBackStack
         * whether to call addToBackStack() or not
         */
        @JvmStatic
        fun replaceFragment(
            activity: FragmentActivity,
            containerViewId: Int,
            fragment: Fragment,
            tag: String = "",
            addToBackStack: Boolean = true
        ) {
            // When state is already saved, nothing is committed and the caller gets no signal.
            if (activity.supportFragmentManager.isStateSaved) {
                return
            }

            val transaction = activity.supportFragmentManager.beginTransaction()

            if (addToBackStack) {
                transaction
                    .replace(containerViewId, fragment)
                    .addToBackStack(fragment.javaClass.simpleName)
                    .commit()
            } else {
                transaction
                    .replace(containerViewId, fragment)
                    .commit()
            }
        }


        /**
         * Replaces one fragment with another inside the fragment host activity,
         * committing with [FragmentTransaction.commitAllowingStateLoss].
         * Does nothing if the fragment manager has already saved its state.
         *
         * @param activity
         * fragment host activity
         * @param containerViewId
         * container layout id where the fragment should be
         * replaced
         * @param fragment
         * fragment for replacing
         * @param addToBackStack
         * whether to call addToBackStack() or not
         */
        @JvmStatic
        fun replaceFragmentAllowingStateLoss(
            activity: FragmentActivity,
            containerViewId: Int,
            fragment: Fragment,
            tag: String = "",
            addToBackStack: Boolean = true
        ) {
            // Same early return as replaceFragment, taken before any commit is tried.
            if (activity.supportFragmentManager.isStateSaved) {
                return
            }

            val transaction = activity.supportFragmentManager.beginTransaction()


            if (addToBackStack) {

                transaction.replace(containerViewId, fragment)
                    .addToBackStack(fragment.javaClass.simpleName).commitAllowingStateLoss()

            } else {

                transaction.replace(containerViewId, fragment).commitAllowingStateLoss()


            }

        }

        /**
         * Pops fragment host activity back stack until the current top fragment
         * becomes the fragment with the entry tag passed.
         *
         * @param activity
         * fragment host activity
         * @param tagname
         * tag name of the fragment where to stop popping the fragment
         * stack
         */
        @JvmStatic
        fun popToFragmentTag(activity: FragmentActivity, tagname: String) {
            val mgr = activity.supportFragmentManager
            // popBackStack() is asynchronous, so the stack read here does not shrink inside the
            // loop. The index is stepped down by hand instead of re-reading the count.
            var i = mgr.backStackEntryCount - 1
            // Stops at index 0, so the first entry is never popped, even if no entry matches
            // tagname.
            while (i > 0) {
                // Entry names come from addToBackStack, which the helpers here fill with the
                // fragment's simple class name. An entry with a null name never matches.
                if (mgr.getBackStackEntryAt(i).name.equals(tagname, ignoreCase = true)) {
                    break
                }
                mgr.popBackStack()
                i--
            }
        }


        @JvmStatic
        fun popFragment(manager: FragmentManager) {
            manager.popBackStack()
        }


        /**
         * Pops the back stack down to its first entry, so that the first
         * fragment is on top again.
         *
         * @param activity
         * fragment host activity
         */
        @JvmStatic
        fun popToStart(activity: FragmentActivity) {
            val mgr = activity.supportFragmentManager
            if (mgr.backStackEntryCount > 1) {
                // Popping entry 1 inclusively removes everything above entry 0. For example, 4
                // entries leave 1.
                mgr.popBackStack(
                    mgr.getBackStackEntryAt(1).id,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            }
        }

        /**
         * Pops the back stack of the top fragment. // ASYNC//
         */
        @JvmStatic
        fun popBackStack(manager: FragmentManager?) {
            try {
                manager?.let {
                    manager.popBackStack()
                }
            } catch (e: Exception) {
                // Failures are printed and swallowed, so callers can't tell whether the pop
                // happened.
                e.printStackTrace()
            }

        }

        @JvmStatic
        fun popBackStackImmediate(manager: FragmentManager?) {
            try {
                manager?.let {
                    manager.popBackStackImmediate()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    }

    /**
     * Unsynchronized lazy. It is first read in onAttach, a main-thread lifecycle callback.
     */
    private val screenTrackUsecase: ScreenLoadTracer by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<ScreenLoadTracer>()
    }

    open fun getScreenName(): Screen = Screen.NA

    /**
     * Fragment ID, kept across state save and restore.
     */
    @get:JvmName("fIdValue")
    var fID = UUID.randomUUID().toString()
        /**
         * A new random value per instance, replaced in onViewStateRestored by the value saved in
         * onSaveInstanceState, so it survives recreation.
         */
        protected set

    /** The same fragment ID under the names the screens use (FID, getFID(), fid). */
    @get:JvmName("fidValue")
    val FID: String get() = fID

    fun getFID(): String = fID
    val fid: String get() = fID


    override fun onAttach(context: Context) {
        super.onAttach(context)
        val screenName = this::class.java.simpleName
        screenTrackUsecase.startTrace(screenName)

        // Observes the activity lifecycle so onActivityIsCreated runs. An observer added after the
        // activity is created still gets ON_CREATE as it catches up. It is removed again in
        // onDetach.
        requireActivity().lifecycle.addObserver(this)
    }

    /**
     * Remove the lifecycle observer when fragment is detached.
     */
    override fun onDetach() {
        super.onDetach()
        requireActivity().lifecycle.removeObserver(this)
    }

    open fun popBackStack(): Boolean {

        return false
    }

    /**
     * Set Common Toolbar Properties for each Screen
     *
     * @param view View of the Toolbar dialog
     * @param title Dialog Title
     * @param buttonText Button Text if require
     * @param iconRes Toolbar icon resource
     * @param drawableBackground True to use the background resource instead of the header color
     * @param allowToolbarDisabledClick True if required to allow toolbar button disabled click
     */
    protected fun setToolBar(
        view: View,
        title: String = "",
        buttonText: String = "",
        iconRes: Int = R.drawable.toolbar_back_arrow_icon,
        drawableBackground: Boolean = false,
        allowToolbarDisabledClick: Boolean = false,
        showActionIcon: Boolean? = false,
        showToolbarIcon: Boolean? = true,
        clearTitleTopConstraint: Boolean? = false,
        actionIconRes: Int? = null
    ) {
        // Set view
        toolbar = view

        // Set background color
        if (drawableBackground) view.setBackgroundResource(R.color.background_color) else view.setBackgroundColor(
            RemoteConfig.headerColor
        )

        // Set toolbarIcon
        setToolBarIcon(iconRes)

        // set buttonText
        setToolBarButtonText(buttonText)

        // set title
        setToolBarTitle(title)

        // Allow Disabled button click if required
        this.allowToolbarDisabledClick = allowToolbarDisabledClick

        // The button starts disabled unless disabled clicks are allowed. enableToolbarButton turns
        // it on later.
        if (!this.allowToolbarDisabledClick) getToolBarButton()?.isEnabled = false

        // set Button click
        getToolBarButton()!!.setOnClickListener { onToolbarButtonClicked() }

        // Setting Back arrow
        // Set toolbarIcon
        this.view?.findViewById<ImageView>(R.id.toolbar_icon)!!.setOnClickListener {

            onToolbarIconClicked()
        }

        if (showToolbarIcon == false)
            this.view?.findViewById<ImageView>(R.id.toolbar_icon)!!.hide()

        //show action icon
        if (showActionIcon == true) {

            getToolBarActionIcon()!!.visibility = View.VISIBLE
            // The action icon takes the button's place, so the button is hidden.
            getToolBarButton()!!.visibility = View.GONE
            getToolBarActionIcon()!!
                .setOnClickListener { onToolbarOptionsClicked() }

        }

        //clear title top constraint
        if (clearTitleTopConstraint == true) {
            this.view?.findViewById<TextView>(R.id.toolbar_title)!!.let {
                val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
                // Unsetting topToTop lets the title place itself from its remaining constraints.
                layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET
                it.layoutParams = layoutParams
            }
        }

        //Set action bar icon
        actionIconRes?.let {
            getToolBarActionIcon()!!.setImageResource(it)
        }

    }

    /**
     * Default back behaviour. Override to handle the icon differently.
     */
    protected open fun onToolbarIconClicked() {
        activity?.onBackPressed()
    }

    protected open fun onToolbarButtonClicked() {}

    protected open fun onToolbarOptionsClicked() {}

    protected fun setToolBarTitle(title: String) {
        view?.findViewById<TextView>(R.id.toolbar_title)?.text = title
    }

    protected fun setToolBarIcon(iconRes: Int) {
        view?.findViewById<ImageView>(R.id.toolbar_icon)?.setImageResource(iconRes)
    }

    /**
     * Shows or hides the toolbar view set in [setToolBar].
     */
    protected fun showToolBar(show: Boolean) {
        toolbar?.visibility = if (show) View.VISIBLE else View.GONE
    }


    /**
     * Getter method for settingButton
     */
    protected fun getToolBarButton() = view?.findViewById<Button>(R.id.toolbar_button)

    /**
     * Getter method for settingButton Image
     */
    protected fun getToolBarActionIcon() = view?.findViewById<ImageView>(R.id.toolbar_action)


    protected fun setToolBarButtonText(buttonText: String) {
        // Blank text, whitespace included, hides the button rather than showing an empty label.
        if (buttonText.isNotBlank()) {
            getToolBarButton()?.text = buttonText
            getToolBarButton()?.visibility = View.VISIBLE
        } else {
            getToolBarButton()?.visibility = View.GONE
        }
    }

    protected fun enableToolbarButton(
        enable: Boolean,
        text: String = "",
        bypassEnableCase: Boolean = false
    ) {
        // Clickability and tint always follow enable.
        if (enable) {
            getToolBarButton()!!.isClickable = true
            getToolBarButton()?.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.primary))
        } else {
            getToolBarButton()!!.isClickable = false
            getToolBarButton()?.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.custom_disabled))
        }
        // isEnabled is kept true when allowToolbarDisabledClick or bypassEnableCase is set, even
        // while the button looks disabled.
        if (allowToolbarDisabledClick || bypassEnableCase) getToolBarButton()?.isEnabled =
            true else getToolBarButton()?.isEnabled = enable
        // Empty text keeps the current label and visibility.
        if (text.isNotEmpty())
            setToolBarButtonText(text)
    }

    fun isChildFragment(): Boolean = parentFragment != null

    /**
     * Observes live data with the view lifecycle owner, so that the observers
     * don't stay active longer than the fragment's view.
     *
     * @param data Live data container that can be observed.
     * @param observer Observer of the live data
     */
    fun <T> addObserver(data: LiveData<T>?, observer: Observer<in T>) {
        // viewLifecycleOwner is only available between onCreateView and onDestroyView, so call
        // this within that window. A null data is ignored.
        data?.observe(viewLifecycleOwner, observer)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    open fun onActivityIsCreated() {
        DebugLog.logCaller("Activity created master dialog - ${this::class.java.simpleName}")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pairs with startTrace in onAttach, which is keyed by the simple class name.
        screenTrackUsecase.attachStopListener(view)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let {
            // The key must match the one written in onSaveInstanceState.
            if (it.containsKey("arg_activity_id")) {
                it.getString("arg_activity_id")
                    ?.let {

                        fID = it
                    }
            }
        }
    }

    /**
     * Saves the fragment id so it is restored in [onViewStateRestored].
     *
     * @param outState
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("arg_activity_id", fID)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPause, so each resumed period is measured and reported separately.
        startTimeTracking()
    }

    override fun onPause() {
        super.onPause()
        stopTimeTrackingAndSendEvent()
    }

    /**
     * Screens marked as [TimeTrackingExempt] are not time tracked here.
     */
    private fun startTimeTracking() {
        // Exempt screens never set screenTime, so stopTimeTrackingAndSendEvent sends nothing for
        // them.
        if (this !is TimeTrackingExempt) {
            screenTime = System.currentTimeMillis()
        }
    }

    private fun stopTimeTrackingAndSendEvent() {
        // The screenTime > 0 check skips exempt screens, whose screenTime stays 0, and a pause
        // that comes before any resume. The whole-second division truncates, so 2999 ms reports as
        // 2.
        if (screenTime > 0 && (this !is TimeTrackingExempt)) {
            val totalTimeInSeconds = (System.currentTimeMillis() - screenTime) / 1000
            val screen = getScreenName()
            // getScreenName() defaults to Screen.NA, so a screen only sends ScreenViewedEvent if
            // its subclass overrides it.
            if (screen != Screen.NA) {
                ScreenViewedEvent(screen, totalTimeInSeconds).track()
            }
        }
    }
}
