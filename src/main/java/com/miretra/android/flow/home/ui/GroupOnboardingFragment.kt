/*
 * Shows a group onboarding pager inside a bottom sheet dialog. onCreate binds the parent fragment
 * as the OnboardingFinishListener, and onCreateDialog attaches BottomSheetShowListener so the
 * sheet opens expanded. onViewCreated fills the ViewPager with an OnboardingPagerAdapter and sizes
 * a CircularPagerIndicator, and a page change listener keeps the two in step. Page buttons call
 * pagerListener, which either moves to the next page or reports the finish and dismisses.
 */
package com.miretra.android.flow.home.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.miretra.android.R
import com.miretra.android.flow.home.adapter.OnboardingPagerAdapter
import com.miretra.android.flow.home.model.OnboardingItem
import com.miretra.android.view.widgets.CircularPagerIndicator

class GroupOnboardingFragment : BottomSheetDialogFragment() {

    /**
     * Filled only by setParentListener. The safe calls mean a missing listener skips the callback
     * instead of failing.
     */
    private var finishListener: OnboardingFinishListener? = null

    private val pagerListener =
        object : OnboardingPagerListener {
            override fun onCtaClicked(position: Int, isCta: Boolean, ctaText: String) {
                // A call-to-action button reports finish with false and closes the sheet. Any
                // other button scrolls smoothly to the next page, for example from page 0 to page
                // 1.
                if (isCta) {
                    finishListener?.onOnboardingFinish(false)
                    this@GroupOnboardingFragment.dismiss()
                } else {
                    requireView().findViewById<ViewPager>(R.id.viewpager).setCurrentItem(position + 1, true)
                }
            }
        }

    companion object Companion {

        /**
         * With the default null bundle, no arguments are set on the new fragment.
         */
        fun newInstance(bundle: Bundle? = null) =
                GroupOnboardingFragment().apply {
                    bundle?.let { setArguments(it) }
                }
    }

    /**
     * Builds a single page. Each item added here adds one adapter page and one indicator dot in
     * setupPager.
     */
    private fun createOnboardingItems(): ArrayList<OnboardingItem> {
        val items = ArrayList<OnboardingItem>()
        items.add(
            OnboardingItem(
                R.drawable.ic_group_options,
                "More ways to share",
                "Create your own private groups",
                R.drawable.group_onboarding_2,
                "LET\u2019S DO IT"
            )

        )
        return items
    }

    private fun addPageChangeListener() {
        requireView().findViewById<ViewPager>(R.id.viewpager)
            .addOnPageChangeListener(
                object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(i: Int, v: Float, i1: Int) {}
                    override fun onPageScrollStateChanged(i: Int) {}
                    // Only page selection is handled: the indicator highlight moves to the newly
                    // selected index.
                    override fun onPageSelected(i: Int) {
                        requireView().findViewById<CircularPagerIndicator>(R.id.ll_indicator)
                            .setSelectedPosition(i)
                    }
                }
            )
    }

    private fun setupPager() {
        val onboardingItems = createOnboardingItems()
        // An empty list leaves the pager without an adapter, an indicator count or a page
        // listener.
        if (onboardingItems.isNotEmpty()) {
            requireView().findViewById<ViewPager>(R.id.viewpager).setAdapter(
                OnboardingPagerAdapter(
                    requireContext(),
                    onboardingItems,
                    pagerListener
                )
            )
            requireView().findViewById<CircularPagerIndicator>(R.id.ll_indicator)
                .setPageCount(requireContext(), onboardingItems.size)
            // Each call adds another listener, so this must run only once per view, here from
            // onViewCreated.
            addPageChangeListener()
        }
    }

    fun setParentListener(parentFragment: Fragment?) {
        try {
            // A parent that does not implement the interface makes onCreate fail, with a message
            // naming that parent.
            finishListener = parentFragment as OnboardingFinishListener
        } catch (e: ClassCastException) {
            throw ClassCastException(
                "$parentFragment must implement OnboardingFinishListener"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setParentListener(parentFragment)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // The dialog is passed in so the listener can find that dialog's bottom sheet container
        // when it is shown.
        dialog.setOnShowListener(BottomSheetShowListener(dialog))

        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A transparent window background keeps the area behind the sheet's rounded corners from
        // being filled.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.group_onboarding_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupPager()
    }


}
