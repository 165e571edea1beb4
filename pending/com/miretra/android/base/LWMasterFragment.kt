/*
 * Gives dialog-capable fragments a shared base that carries a random identifier across state saves
 * and wires a common toolbar layout. The companion object holds static helpers that build fragment
 * transactions on an activity's or a given fragment manager, covering add, replace, back-stack
 * pops and dialog display. Toolbar views are looked up through requireView on each access, so
 * every toolbar method needs the fragment's view to exist already. setToolBar stores the toolbar
 * and the disabled-click flag that showToolBar and enableToolbarButton later read, so it is
 * expected to run before them.
 */
package com.miretra.android.base

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.miretra.android.R
import com.miretra.android.ViewIds

import java.util.UUID

import org.koin.core.component.KoinComponent

abstract class LWMasterFragment : DialogFragment(), KoinComponent {
    /**
     * Starts as a fresh random UUID per instance; onSaveInstanceState and onViewStateRestored
     * carry it under "arg_activity_id" so a recreated fragment keeps the same value.
     */
    var fID: String = UUID.randomUUID().toString()
        protected set
    private var toolbar: View? = null
    /**
     * Set by setToolBar; when true, enableToolbarButton keeps the button enabled so it still
     * receives clicks while styled as disabled.
     */
    private var allowToolbarDisabledClick: Boolean = false

    /**
     * Single place to maintain the add/pop/replace fragments logic
     */
    companion object {
        /**
         * Without back stack the add cannot be undone by back navigation; with it the entry is
         * named by the fragment's simple class name, which popToFragmentTag later matches against.
         */
        @JvmStatic
        fun addFragment(activity: FragmentActivity, containerId: Int, fragment: LWMasterFragment, addToBackStack: Boolean = false) {
            val ft = activity.supportFragmentManager.beginTransaction()
            if (addToBackStack) {
                ft.add(containerId, fragment)
                ft.addToBackStack(fragment::class.java.simpleName)
                ft.commit()
            } else {
                ft.add(containerId, fragment)
                ft.commit()
            }
        }

        /**
         * Null managers are ignored and any exception from the pop is printed rather than thrown.
         */
        @JvmStatic
        fun popBackStack(fragmentManager: FragmentManager?) {
            fragmentManager?.let {
                try {
                    fragmentManager.popBackStack()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Same as popBackStack but runs the pop synchronously before returning.
         */
        @JvmStatic
        fun popBackStackImmediate(fragmentManager: FragmentManager?) {
            fragmentManager?.let {
                try {
                    fragmentManager.popBackStackImmediate()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * With two or more back-stack entries the top one is popped; with one or zero the whole
         * activity is finished instead, e.g. a count of 1 closes the screen.
         */
        @JvmStatic
        fun popFragment(activity: FragmentActivity?) {
            activity?.let {
                if (activity.supportFragmentManager.backStackEntryCount > 1) {
                    activity.supportFragmentManager.popBackStack()
                } else {
                    activity.finish()
                }
            }

        }

        @JvmStatic
        fun popFragment(manager: FragmentManager) {
            manager.popBackStack()
        }

        /**
         * Pops entries from the top until one whose name equals tagName ignoring case; index 0 is
         * never examined or popped. Example: entries A,B,C,D with tag "b" pops D and C, then stops
         * at B.
         */
        @JvmStatic
        fun popToFragmentTag(activity: FragmentActivity, tagName: String) {
            val fm = activity.supportFragmentManager
            var i = fm.backStackEntryCount - 1
            while (i >= 1) {
                val entry = fm.getBackStackEntryAt(i)
                if (entry.name.equals(tagName, true)) {
                    break
                }
                // popBackStack only queues the pop, so the loop walks by its own index rather than
                // rereading the current top.
                fm.popBackStack()
                i--
            }
        }

        /**
         * Flag 1 is POP_BACK_STACK_INCLUSIVE, so entry 1 and everything above it are removed,
         * leaving only entry 0; e.g. entries 0..3 end as just 0.
         */
        @JvmStatic
        fun popToStart(activity: FragmentActivity) {
            val fm = activity.supportFragmentManager
            if (fm.backStackEntryCount > 1) {
                val entry = fm.getBackStackEntryAt(1)
                fm.popBackStack(entry.id, 1)
            }
        }

        /**
         * Does nothing when no fragment has the tag; if a normal commit throws
         * IllegalStateException, as after state is saved, the removal is retried with
         * commitAllowingStateLoss.
         */
        @JvmStatic
        fun removeFragmentByTag(manager: FragmentManager, tag: String) {
            val fragment = manager.findFragmentByTag(tag) ?: return
            try {
                val ft = manager.beginTransaction()
                ft.remove(fragment)
                ft.commit()
            } catch (issues: IllegalStateException) {
                val ft = manager.beginTransaction()
                ft.remove(fragment)
                ft.commitAllowingStateLoss()
            }
        }

        /**
         * Fragments should generally be replaced using this method.
         * @param containerId The id of the container view where a new fragment view should be placed.
         * @param destination The fragment object to set.
         * @param arguments The arguments to set on the fragments `Bundle`.
         */
        @JvmStatic
        fun replaceChildFragment(childFragmentManager: FragmentManager, containerId: Int, destination: LWMasterFragment, arguments: Bundle?) {
            // Refuses to overwrite arguments already set on the destination; passing null keeps
            // the existing ones.
            if (arguments != null && destination.arguments != null) {
                throw IllegalStateException("Your one argument gonna be lost")
            }
            if (arguments != null) destination.arguments = arguments
            val childFragmentTransaction = childFragmentManager.beginTransaction()
            childFragmentTransaction.replace(containerId, destination)
            childFragmentTransaction.commit()
        }

        /**
         * An empty tag is turned into null so the fragment gets no tag; the back-stack name is
         * always the class simple name, independent of tag.
         */
        @JvmStatic
        fun replaceFragment(activity: FragmentActivity, containerId: Int, fragment: LWMasterFragment, tag: String = "", addToBackStack: Boolean = true) {
            val ft = activity.supportFragmentManager.beginTransaction()
            if (addToBackStack) {
                ft.replace(containerId, fragment, tag.ifEmpty { null })
                ft.addToBackStack(fragment::class.java.simpleName)
                ft.commit()
            } else {
                ft.replace(containerId, fragment, tag.ifEmpty { null })
                ft.commit()
            }
        }

        /**
         * Same logic as replaceFragment but commits allowing state loss, so it can run after the
         * activity has saved state; tag and addToBackStack have no defaults here.
         */
        @JvmStatic
        fun replaceFragmentAllowingStateLoss(activity: FragmentActivity, containerId: Int, fragment: LWMasterFragment, tag: String, addToBackStack: Boolean) {
            val ft = activity.supportFragmentManager.beginTransaction()
            if (addToBackStack) {
                ft.replace(containerId, fragment, tag.ifEmpty { null })
                ft.addToBackStack(fragment::class.java.simpleName)
                ft.commitAllowingStateLoss()
            } else {
                ft.replace(containerId, fragment, tag.ifEmpty { null })
                ft.commitAllowingStateLoss()
            }
        }

        /**
         * Shows the fragment under tag "dialog" only when no fragment holds that tag or the one
         * holding it is not visible, so a visible dialog is never stacked on.
         */
        @JvmStatic
        fun showDialogSafely(activity: FragmentActivity, fragment: LWMasterFragment) {
            val existingDialog = activity.supportFragmentManager.findFragmentByTag(
                "dialog"
            )
            if (existingDialog == null || !existingDialog.isVisible) {
                fragment.show(
                    activity.supportFragmentManager,
                    "dialog"
                )
            }
        }

        /**
         * Any fragment tagged "dialog" is removed in the same transaction that shows the new one,
         * so at most one fragment keeps that tag.
         */
        @JvmStatic
        fun showFragmentAsDialog(activity: FragmentActivity, fragment: LWMasterFragment) {
            val ft = activity.supportFragmentManager.beginTransaction()
            val prevFragment = activity.supportFragmentManager.findFragmentByTag("dialog")
            prevFragment?.let {
                ft.remove(it)
            }
            // Showing through the transaction commits the removal of the previous dialog
            fragment.show(ft, "dialog")
        }

        /**
         * Shows directly with no check or removal of an earlier "dialog" fragment.
         */
        @JvmStatic
        fun showFragmentAsDialog(fragmentManager: FragmentManager, fragment: LWMasterFragment) {
            fragment.show(fragmentManager, "dialog")
        }

        /**
         * An already-added fragment is just made visible; otherwise it is added without a
         * container under tag "dialog". Either way the commit tolerates state loss.
         */
        @JvmStatic
        fun showFragmentAsDialogAllowingStateLoss(activity: FragmentActivity, fragment: LWMasterFragment) {
            val ft = activity.supportFragmentManager.beginTransaction()
            if (fragment.isAdded) {
                ft.show(fragment)
            } else {
                ft.add(fragment, "dialog")
            }
            ft.commitAllowingStateLoss()
        }
    }

    /**
     * Looked up on every access; throws if the view is not yet created or the id is absent.
     */
    protected val toolBarActionIcon: ImageView
        get() = requireView().findViewById(ViewIds.toolbar_action_icon)

    protected val toolBarButton: Button
        get() = requireView().findViewById(ViewIds.toolbar_action_button)

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("arg_activity_id", fID)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let {
            if (it.containsKey("arg_activity_id")) {
                it.getString("arg_activity_id")?.let { it1 ->
                    fID = it1
                }
            }
        }
    }

    /**
     * Applies icon, button text and title in that order; blank buttonText hides the action button.
     * Unless allowToolbarDisabledClick is true the button starts disabled. The button and icon
     * clicks are routed to the two overridable handlers below. showIconOnly true shows the action
     * icon and hides the action button, overriding visibility set by the text.
     */
    protected fun setToolBar(toolbar: View, title: String = "", buttonText: String = "", @DrawableRes iconRes: Int = R.drawable.ic_close_black, setBackground: Boolean = true, allowToolbarDisabledClick: Boolean = false, showIconOnly: Boolean? = false) {
        this.toolbar = toolbar
        if (setBackground) {
            toolbar?.setBackgroundResource(R.color.transparent)
        }

        setToolBarIcon(iconRes)
        setToolBarButtonText(buttonText)
        setToolBarTitle(title)
        this.allowToolbarDisabledClick = allowToolbarDisabledClick
        if (!allowToolbarDisabledClick) {
            requireView().findViewById<Button>(ViewIds.toolbar_action_button)?.isEnabled = false
        }

        requireView().findViewById<Button>(ViewIds.toolbar_action_button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                onToolbarButtonClicked()
            }
        })

        requireView().findViewById<ImageView>(ViewIds.toolbar_icon).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                onToolbarIconClicked()
            }
        })

        if (showIconOnly == true) {
            requireView().findViewById<ImageView>(ViewIds.toolbar_action_icon).apply {
                visibility = View.VISIBLE
            }
            requireView().findViewById<Button>(ViewIds.toolbar_action_button).apply {
                visibility = View.GONE
            }
        }
    }

    /**
     * Default treats the toolbar icon as back navigation; nothing happens when the fragment has no
     * activity.
     */
    protected open fun onToolbarIconClicked() {
        this?.activity?.onBackPressed()
    }

    /**
     * Empty by default; subclasses override to act on the action button.
     */
    protected open fun onToolbarButtonClicked() {
    }

    /**
     * Text is replaced only for non-blank input; blank input hides the button and leaves its old
     * text.
     */
    protected fun setToolBarButtonText(buttonText: String) {
        if (!buttonText.isBlank()) {
            requireView().findViewById<Button>(ViewIds.toolbar_action_button)?.text = buttonText
            requireView().findViewById<Button>(ViewIds.toolbar_action_button)?.visibility = View.VISIBLE
        } else {
            requireView().findViewById<Button>(ViewIds.toolbar_action_button)?.visibility = View.GONE
        }
    }

    /**
     * Clickability and tint (primary CTA colour or dark grey) always follow enabled. isEnabled
     * follows enabled too, unless the stored flag or alwaysEnabled forces it true. Example:
     * enabled=false with allowToolbarDisabledClick set leaves a grey, non-clickable but enabled
     * button. Non-empty text also goes through setToolBarButtonText.
     */
    protected fun enableToolbarButton(enabled: Boolean, text: String = "", alwaysEnabled: Boolean = false) {
        if (enabled) {
            requireView().findViewById<Button>(ViewIds.toolbar_action_button).isClickable = true
            requireView().findViewById<Button>(ViewIds.toolbar_action_button)?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.colorPrimaryCta))
        } else {
            requireView().findViewById<Button>(ViewIds.toolbar_action_button).isClickable = false
            requireView().findViewById<Button>(ViewIds.toolbar_action_button)?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.dark_grey))
        }

        if (allowToolbarDisabledClick || alwaysEnabled) {
            requireView().findViewById<Button>(ViewIds.toolbar_action_button)?.isEnabled = true
        } else {
            requireView().findViewById<Button>(ViewIds.toolbar_action_button)?.apply {
                isEnabled = enabled
            }
        }
        if (text.isNotEmpty()) {
            setToolBarButtonText(text)
        }
    }

    protected fun setToolBarIcon(iconRes: Int) {
        requireView().findViewById<ImageView>(ViewIds.toolbar_icon)?.setImageResource(iconRes)
    }

    protected fun setToolBarTitle(title: String) {
        requireView().findViewById<TextView>(ViewIds.toolbar_title)?.text = title
    }

    /**
     * Acts only on the toolbar stored by setToolBar; before that call it does nothing.
     */
    protected fun showToolBar(toShow: Boolean) {
        toolbar?.apply {
            if (toShow) {
                visibility = View.VISIBLE

            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * Uses this fragment as lifecycle owner, so delivery stops when the fragment is destroyed; a
     * null LiveData is ignored.
     */
    fun <T> addObserver(data: LiveData<T>?, observer: Observer<T>) {
        data?.observe(this, observer)
    }

    /**
     * Base returns false; subclasses may override to report a different result.
     */
    open fun popBackStack(): Boolean {
        return false
    }

    /**
     * True when the fragment is nested inside another fragment rather than attached directly to an
     * activity.
     */
    val isChildFragment: Boolean
        get() = parentFragment != null
}
