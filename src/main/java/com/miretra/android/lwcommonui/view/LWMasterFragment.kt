/*
 * Gives screens a base fragment plus static helpers that run fragment-manager transactions:
 * showing dialogs under the shared "dialog" tag, replacing or adding fragments, and popping the
 * back stack. The instance side builds a toolbar from views found by ID in the fragment's own
 * view, and keeps the enabled look and the click rules of its button consistent. Lifecycle
 * overrides tie it together: onAttach starts a load trace and observes the activity lifecycle,
 * onResume and onPause time the visit and report it, and the saved state carries a per-instance ID
 * across recreation. Toolbar and observer helpers need the view to exist, so they belong in
 * onViewCreated or later.
 */
package com.miretra.android.lwcommonui.view

import analytics.Screen
import analytics.ScreenViewedEvent
import analytics.TimeTrackingExempt as TimeTrackingExcluded
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import app.common.hide
import app.dispatch.DebugLog
import com.miretra.android.lwcommonui.AttrIds
import com.miretra.android.lwcommonui.ColorResources
import com.miretra.android.lwcommonui.DrawableRes
import com.miretra.android.lwcommonui.IdRes
import com.miretra.android.lwcommonui.SlideDirection
import java.util.UUID
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import remoteconfig.RemoteConfig
import app.perf.trace.ScreenLoadTracer

/**
 * Also registers itself on the host activity's lifecycle between onAttach and onDetach, so it
 * receives the activity's ON_CREATE through onCreated.
 */
open class LWMasterFragment : Fragment(), KoinComponent, LifecycleObserver {
    protected val TAG = javaClass.name
    protected var toolbar: View? = null
    /**
     * Start of the current visit in epoch milliseconds; it stays 0 until the first onResume, which
     * is what keeps onPause from reporting before any visit began.
     */
    protected var screenTime: Long = 0
    /**
     * The property getter, the FID getter and getFID() would all compile to the JVM name getFID,
     * so the JvmName annotations give the getters distinct names.
     */
    @get:JvmName("fIdValue")
    protected var fID = UUID.randomUUID().toString()

    /** The same fragment ID under the names the screens use (FID, getFID(), fid). */
    @get:JvmName("fidValue")
    val FID: String get() = fID

    fun getFID(): String = fID

    val fid: String get() = fID
    /**
     * Remembered from setToolBar so that enableToolbarButton can keep the button enabled even
     * while it shows as disabled.
     */
    private var allowToolbarDisabledClick = false
    /**
     * Resolved lazily through Koin on first use, which is onAttach.
     */
    private val screenTrackUsecase: ScreenLoadTracer by inject()
    companion object {
        @JvmStatic
        fun popToStart(activity: FragmentActivity) {
            val fm = activity.supportFragmentManager
            if (fm.backStackEntryCount > 1) {
                // Entry 1 is popped inclusively, so everything above entry 0 goes and the first
                // entry remains; with one entry or none nothing happens.
                val firstFragmentTag = fm.getBackStackEntryAt(1).id
                fm.popBackStack(firstFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        }

        @JvmStatic
        fun popToFragmentTag(activity: FragmentActivity, tagname: String) {
            val fm = activity.supportFragmentManager
            // Walks from the top entry down to index 1, popping one entry for each name that does
            // not match case-insensitively; index 0 is never checked or popped, and a match stops
            // the walk before popping it.
            var i = fm.backStackEntryCount - 1
            while (i > 0) {
                if (fm.getBackStackEntryAt(i).name.equals(tagname, ignoreCase = true)) return
                fm.popBackStack()
                i--
            }
        }

        @JvmStatic
        fun showFragmentAsDialog(
            fragmentManger: FragmentManager, fragment: LWMasterDialogFragment,
            fragmentAnimation: SlideDirection
        ) {
            //If state is saved then you cant use commit it will crash.
            if (fragmentManger.isStateSaved)
                // Returns silently, so no dialog appears after state is saved;
                // showFragmentAsDialogAllowingStateLoss is the variant for that case.
                return

            val transaction = fragmentManger.beginTransaction()
            when (fragmentAnimation) {
                // Enter, exit and pop-exit animations come from AttrIds, and pop-enter is 0
                // (none); every other direction shows the dialog with no custom animation.
                SlideDirection.BOTTOM_TO_TOP -> transaction.setCustomAnimations(
                    AttrIds.attrSecond,
                    AttrIds.attrThird,
                    0,
                    AttrIds.attrFirst
                )
                else -> {}
            }
            fragment.show(transaction, "dialog")
        }

        @JvmStatic
        fun showFragmentAsDialogAllowingStateLoss(
            activity: FragmentActivity,
            dialogFragment: LWMasterDialogFragment
        ) {
            // Call this to set the dialog in the new fragment transaction
            val ft = activity.supportFragmentManager.beginTransaction()
            // show only makes visible a fragment already added; one not yet added is added, which
            // shows it as a dialog. Allowing state loss lets this run after state is saved.
            if (dialogFragment.isAdded) ft.show(dialogFragment) else ft.add(dialogFragment, "dialog")
            ft.commitAllowingStateLoss()
        }

        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun replaceFragmentAllowingStateLoss(
            activity: FragmentActivity, containerId: Int,
            fragment: LWMasterDialogFragment, tag: String, addToBackStack: Boolean
        ) {
            // The tag argument is ignored; the back-stack name is the fragment's class simple
            // name.
            val transaction = activity.supportFragmentManager.beginTransaction()
            if (addToBackStack) {
                transaction.replace(containerId, fragment)
                    .addToBackStack(fragment.javaClass.simpleName).commitAllowingStateLoss()
            } else {
                transaction.replace(containerId, fragment).commitAllowingStateLoss()
            }
        }

        @JvmStatic
        fun showDialogSafely(
            activity: FragmentActivity,
            dialogFragment: LWMasterDialogFragment
        ) {
            val prev =
                activity.supportFragmentManager.findFragmentByTag("dialog")
            // A dialog is shown only when no fragment holds the "dialog" tag or the one that does
            // is not visible, which avoids stacking a second dialog on a visible one.
            if (prev == null || !prev.isVisible) {
                dialogFragment.show(activity.supportFragmentManager, "dialog")
            }
        }

        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun replaceFragment(
            activity: FragmentActivity,
            containerId: Int,
            fragment: LWMasterDialogFragment,
            tag: String,
            addToBackStack: Boolean
        ) {
            // Same as replaceFragmentAllowingStateLoss but with commit, so it throws if called
            // after the activity's state is saved; tag is ignored here too.
            val transaction =
                activity.supportFragmentManager.beginTransaction()

            if (addToBackStack) {
                transaction.replace(containerId, fragment)
                    .addToBackStack(fragment.javaClass.simpleName).commit()
            } else {
                transaction.replace(containerId, fragment).commit()
            }
        }

        @JvmStatic
        fun replaceChildFragment(
            childFragmentManager: FragmentManager,
            containerId: Int,
            fragment: LWMasterDialogFragment,
            arg: Bundle? = null
        ) {
            // Refuses to overwrite arguments the fragment already has; a null arg keeps whatever
            // arguments it was given.
            if (arg != null && fragment.arguments != null) {
                throw IllegalStateException("Your one argument gonna be lost")
            }
            if (arg != null) {
                fragment.arguments = arg
            }
            childFragmentManager.beginTransaction().
            replace(
                containerId,
                fragment
            ).commit()
        }

        @JvmStatic
        fun removeFragmentByTag(
            manager: FragmentManager,
            tag: String
        ) {
            // A missing tag is a no-op. If the normal commit throws because state is saved, a
            // fresh transaction repeats the removal allowing state loss.
            val fragment = manager.findFragmentByTag(tag) ?: return
            try {
                manager.beginTransaction().remove(fragment).commit()
            } catch (e: IllegalStateException) {
                manager.beginTransaction().remove(fragment).commitAllowingStateLoss()
            }

        }

        @JvmStatic
        fun addFragment(
            activity: FragmentActivity, containerId: Int,
            fragment: LWMasterDialogFragment, addToBackStack: Boolean
        ) {
            val transaction = activity.supportFragmentManager.beginTransaction()
            if (addToBackStack) {
                transaction.add(containerId, fragment)
                    .addToBackStack(fragment.javaClass.simpleName).commit()
            } else {
                transaction.add(containerId, fragment).commit()
            }
        }

        @JvmStatic
        fun popBackStackImmediate(mFragmentManager: FragmentManager?) {
            // Errors are only printed and not rethrown, and a null manager does nothing.
            try {
                mFragmentManager?.popBackStackImmediate()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun popBackStack(fm: FragmentManager?) {
            try {
                fm?.popBackStack()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        @JvmStatic
        fun popFragment(activity: FragmentActivity?) {
            if (activity == null)
                return
            // The last remaining entry is never popped: with one entry or none the activity is
            // finished instead.
            if (activity.supportFragmentManager.backStackEntryCount > 1) {
                activity.supportFragmentManager.popBackStack()
            } else
                activity.finish()
        }

        @JvmStatic
        fun showFragmentAsDialog(
            fragmentManger: FragmentManager, fragment: LWMasterDialogFragment
        ) {
            // Unlike the overloads around it, this one neither checks saved state nor looks for an
            // existing "dialog".
            fragment.show(fragmentManger, "dialog")
        }

        @JvmStatic
        fun showFragmentAsDialog(
            activity: FragmentActivity,
            fragment: LWMasterDialogFragment
        ) {
            val ft = activity.supportFragmentManager.beginTransaction()
            val prev =
                activity.supportFragmentManager.findFragmentByTag("dialog")
            if (prev != null) {
                // Removing the previous holder in the same transaction that shows the new dialog
                // leaves exactly one fragment under the "dialog" tag.
                ft.remove(prev)
            }
            fragment.show(ft, "dialog")
        }

        @JvmStatic
        fun popFragment(manager: FragmentManager) {
            manager.popBackStack()
        }
    }

    /**
     * Only the background is applied to the view parameter; the title, icon and buttons are looked
     * up by ID in the fragment's root view, and requireView throws if the view is not created yet.
     * Example: showActionIcon = true makes the action icon visible and sets the button GONE, even
     * if buttonText had just made it visible.
     */
    protected fun setToolBar(
        view: View,
        title: String = "",
        buttonText: String = "",
        iconRes: Int = DrawableRes.e,
        useBackgroundResource: Boolean = false,
        allowToolbarDisabledClick: Boolean = false,
        showActionIcon: Boolean? = false,
        showToolbarIcon: Boolean? = true,
        resetTitleConstraint: Boolean? = false
    ) {
        this.toolbar = view
        if (useBackgroundResource)
            view.setBackgroundResource(ColorResources.m)
        else
            view.setBackgroundColor(RemoteConfig.headerColor)
        setToolBarIcon(iconRes)
        setToolBarButtonText(buttonText)
        setToolBarTitle(title)
        this.allowToolbarDisabledClick = allowToolbarDisabledClick
        if (!allowToolbarDisabledClick)
            // Unless disabled clicks are allowed, the button starts disabled until
            // enableToolbarButton turns it on.
            this.view?.findViewById<Button>(IdRes.Z)?.isEnabled = false
        requireView().findViewById<Button>(IdRes.Z).setOnClickListener { onToolbarButtonClicked() }
        requireView().findViewById<ImageView>(IdRes.b0)
            .setOnClickListener { onToolbarIconClicked() }
        if (showToolbarIcon == false)
            requireView().findViewById<ImageView>(IdRes.b0).hide()
        if (showActionIcon == true) {
            requireView().findViewById<ImageView>(IdRes.a0).visibility = View.VISIBLE
            requireView().findViewById<Button>(IdRes.Z).visibility = View.GONE
        }
        if (resetTitleConstraint == true) {
            val params =
                requireView().findViewById<TextView>(IdRes.c0).layoutParams as ConstraintLayout.LayoutParams
            // Unsetting endToStart frees the title's end from the view it was constrained against,
            // letting the title extend further.
            params.endToStart = ConstraintLayout.LayoutParams.UNSET
            requireView().findViewById<TextView>(IdRes.c0).layoutParams = params
        }
    }

    protected val toolBarButton: Button?
        get() = view?.findViewById(IdRes.Z)

    protected val toolBarActionIcon: ImageView?
        get() = view?.findViewById(IdRes.a0)

    protected fun setToolBarButtonText(buttonText: String) {
        // Blank text, including spaces only, hides the button rather than showing an empty label.
        if (buttonText.isNotBlank()) {
            view?.findViewById<Button>(IdRes.Z)?.text = buttonText
            view?.findViewById<Button>(IdRes.Z)?.visibility = View.VISIBLE
        } else {
            view?.findViewById<Button>(IdRes.Z)?.visibility = View.GONE
        }
    }

    /**
     * Clickability and tint follow the enabled value, but isEnabled is forced true when disabled
     * clicks were allowed in setToolBar or forceEnabled is set. An empty text keeps the current
     * label.
     */
    protected fun enableToolbarButton(enabled: Boolean, text: String = "", forceEnabled: Boolean = false) {
        if (enabled) {
            requireView().findViewById<Button>(IdRes.Z).isClickable = true
            requireView().findViewById<Button>(IdRes.Z)
                ?.setBackgroundTintList(ColorStateList.valueOf(resources.getColor(ColorResources.d)))
        } else {
            requireView().findViewById<Button>(IdRes.Z).isClickable = false
            requireView().findViewById<Button>(IdRes.Z)
                ?.setBackgroundTintList(ColorStateList.valueOf(resources.getColor(ColorResources.g)))
        }
        if (allowToolbarDisabledClick || forceEnabled)
            requireView().findViewById<Button>(IdRes.Z)?.isEnabled = true
        else
            requireView().findViewById<Button>(IdRes.Z)?.isEnabled = enabled
        if (text.isNotEmpty())
            setToolBarButtonText(text)
    }

    protected fun showToolBar(show: Boolean) {
        // Does nothing until setToolBar has stored the toolbar.
        toolbar?.visibility = if (show) View.VISIBLE else View.GONE
    }

    protected fun setToolBarTitle(title: String) {
        view?.findViewById<TextView>(IdRes.c0)?.text = title
    }

    protected fun setToolBarIcon(iconRes: Int) {
        view?.findViewById<ImageView>(IdRes.b0)?.setImageResource(iconRes)
    }

    /**
     * Fires from the activity lifecycle; because the observer is added in onAttach, a lifecycle
     * already past CREATED replays ON_CREATE to it at once.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreated() {
        onActivityIsCreated()
    }

    open fun onActivityIsCreated() {
        DebugLog.logCaller("Activity created master - " + javaClass.simpleName)
    }

    open fun getScreenName(): Screen = Screen.NA

    private fun startTimeTracking() {
        // Screens implementing TimeTrackingExcluded never start a timer, so their screenTime stays
        // 0.
        if (this !is TimeTrackingExcluded) {
            screenTime = System.currentTimeMillis()
        }
    }

    private fun stopTimeTrackingAndSendEvent() {
        if (screenTime > 0 && this !is TimeTrackingExcluded) {
            // Whole seconds by integer division: resumed at 10_000 ms and paused at 13_900 ms
            // gives 3. No event is sent when the screen name is Screen.NA, which is the default of
            // getScreenName.
            val diff = (System.currentTimeMillis() - screenTime) / 1000
            val screen = getScreenName()
            if (screen !== Screen.NA) {
                ScreenViewedEvent(screen = screen, time = diff).track()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The trace is named after the concrete class and is stopped by the listener attached to
        // the view in onViewCreated.
        screenTrackUsecase.startTrace(javaClass.simpleName)
        requireActivity().lifecycle.addObserver(this)
    }

    override fun onDetach() {
        super.onDetach()
        requireActivity().lifecycle.removeObserver(this)
    }

    @Override
    override fun onPause() {
        super.onPause()
        stopTimeTrackingAndSendEvent()
    }

    @Override
    override fun onResume() {
        super.onResume()
        startTimeTracking()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The instance ID is saved so it can be restored in onViewStateRestored, keeping the same
        // ID after recreation instead of a new random UUID.
        outState.putString("arg_activity_id", fID)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        screenTrackUsecase.attachStopListener(view)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null && savedInstanceState.containsKey("arg_activity_id"))
            // Only a non-null stored string replaces the ID; otherwise the freshly generated one
            // stays.
            savedInstanceState.getString("arg_activity_id")?.let { fID = it }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    protected open fun onToolbarIconClicked() {
        // Default toolbar icon action is a back press on the host activity; a null activity does
        // nothing.
        activity?.onBackPressed()
    }

    open fun popBackStack(): Boolean {
        // Returns false by default; subclasses may override it.
        return false
    }

    protected open fun onToolbarButtonClicked() {

    }

    fun <T> addObserver(data: LiveData<T>?, observer: Observer<in T>) {
        // Bound to the view's lifecycle owner, so observers are removed when the view is
        // destroyed; calling it without a view throws, and a null LiveData is ignored.
        data?.observe(viewLifecycleOwner, observer)
    }
}
