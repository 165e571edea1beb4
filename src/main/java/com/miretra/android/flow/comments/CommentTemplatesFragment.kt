/*
 * Shows comment reaction templates as swipeable pages of up to nine each, with a row of dot
 * indicators. onCreateView inflates the binding first, which matters because onViewCreated then
 * reads the "template_data" list from the arguments and initializeViewPager uses that binding.
 * initializeViewPager splits the list into pages, gives them with the "template_title" argument to
 * a ReactionPagerAdapter, and builds one dot per page. A PageIndicatorListener then keeps the
 * checked dot matched to the current page.
 */
package com.miretra.android.flow.comments

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.binding.AppUtils
import app.databinding3.PagerBinding2 as PagerBinding
import com.miretra.android.R
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.data.model.comment.ReactionData
import com.miretra.android.data.model.comment.ReactionPage
import com.miretra.android.flow.comments.vm.CommentTemplatesVM
import com.miretra.android.flow.home.ui.ReactionPagerAdapter

class CommentTemplatesFragment : LWBaseDialogFragment<CommentTemplatesVM, PagerBinding>() {

    /**
     * Builds a horizontal RadioGroup of 6dp dots, one per page, and appends it to
     * binding.container, so the binding must already be inflated. A count of zero adds an empty
     * group.
     */
    private fun addPageIndicator(count: Int): RadioGroup {
        val pageIndicatorGroup = RadioGroup(context)
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(
            0,
            0,
            0,
            AppUtils.dpToPxScaled(0)
        )
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL
        pageIndicatorGroup.layoutParams = layoutParams
        pageIndicatorGroup.orientation = RadioGroup.HORIZONTAL
        for (i in 0 until count) {
            println(i)
            val radioButton = RadioButton(context)
            val layoutParams1 = LinearLayout.LayoutParams(AppUtils.dpToPxScaled(6), AppUtils.dpToPxScaled(6))
            layoutParams1.setMargins(AppUtils.dpToPxScaled(5), AppUtils.dpToPxScaled(5), AppUtils.dpToPxScaled(5), AppUtils.dpToPxScaled(5))
            radioButton.layoutParams = layoutParams1
            // Each button's id is its page index, so RadioGroup.check(position) selects the dot
            // for that page.
            radioButton.id = i
            // Removing the default radio circle leaves the background drawable as the only visual,
            // which shows the dot's checked state.
            radioButton.buttonDrawable = null
            radioButton.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.radio_button_drawable
                )
            pageIndicatorGroup.addView(radioButton)
        }
        binding.container.addView(pageIndicatorGroup)
        return pageIndicatorGroup
    }

    /**
     * Pages are consecutive slices of nine. For example, 20 reactions give slices [0,9), [9,18)
     * and [18,20), which is three pages. An empty list gives no pages.
     */
    private fun initializeViewPager(reactions: ArrayList<ReactionData>) {
        val data = reactions.toList()
        val pagesData = arrayListOf<ReactionPage>()
        // chunked with page size of 9
        var startIndex = 0
        var endIndex: Int
        while (startIndex < data.size) {
            endIndex = startIndex + 9
            val datum = arrayListOf<ReactionData>()
            // Clamps the last slice so subList never runs past the end of the list.
            if (endIndex > data.size) {
                endIndex = data.size
            }
            datum.addAll(
                data.subList(startIndex, endIndex)
            )

            pagesData.add(ReactionPage(datum))
            startIndex = endIndex
        }
        val pagerAdapter =
            ReactionPagerAdapter(
                childFragmentManager,
                pagesData,
                arguments?.getString("template_title")!!
            )
        binding.pager.adapter = pagerAdapter
        val pageIndicatorGroup = addPageIndicator(pagesData.size)
        // Pre-selects the first dot because the pager opens on page 0.
        pageIndicatorGroup.check(0)
        binding.pager.addOnPageChangeListener(PageIndicatorListener(pageIndicatorGroup))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.templates_comment_layout, container, false)
        return binding.root
    }

    override fun setUpObservers() {}

    override fun init() { }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If "template_data" is absent, no pager or indicator is set up.
        arguments?.getParcelableArrayList<ReactionData>("template_data")?.let {
            initializeViewPager(
                it
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
