/*
 * Extends the Material tab layout so the selected tab's label uses a bold font and unselected
 * labels a regular-weight one. Fonts are loaded once at construction, which also registers a
 * listener that swaps the typeface on each select and unselect, and selectTab adds a bold pass for
 * the tab at position 0. Both paths reach a label by taking the layout's first child as the strip
 * of tab views and the tab's position as the index into it.
 */
package com.miretra.android.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.tabs.TabLayout
import com.miretra.android.R

class CustomTabLayout(context: Context, attrs: AttributeSet) : TabLayout(context, attrs) {
    private lateinit var quicksandBoldTypeface: Typeface
    private lateinit var quicksandMediumTypeface: Typeface

    init {
        initTypefaces()
    }

    private fun setTabTypeface(tabView: ViewGroup, typeface: Typeface) {
        // Assumes the label is the tab view's second child, so a different child type there makes
        // this cast throw.
        val view = tabView.getChildAt(1) as TextView
        view.setTypeface(typeface, Typeface.NORMAL)
    }

    fun initTypefaces() {
        // getFont returns null if the font can't be loaded, and the !! turns that into an
        // exception during construction.
        quicksandBoldTypeface = ResourcesCompat.getFont(context, R.font.quicksand_bold)!!
        quicksandMediumTypeface = ResourcesCompat.getFont(context, R.font.quicksand_regular)!!

        setupTabListener()
    }

    override fun selectTab(tab: Tab?) {
        super.selectTab(tab)

        val slidingTabIndicator: ViewGroup = getChildAt(0) as ViewGroup
        if (tab != null && tab.position == 0) {
            val tabView: ViewGroup = slidingTabIndicator.getChildAt(tab.position) as ViewGroup
            setTabTypeface(tabView, quicksandBoldTypeface)
        }
    }

    private fun setupTabListener() {
        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab?) {
                if (tab == null) return

                val slidingTabIndicator = getChildAt(0) as ViewGroup
                val tabView = slidingTabIndicator.getChildAt(tab.position) as ViewGroup
                setTabTypeface(tabView, quicksandBoldTypeface) // Apply bold typeface for selected tab
            }

            override fun onTabUnselected(tab: Tab?) {
                if (tab == null) return

                val slidingTabIndicator = getChildAt(0) as ViewGroup
                val tabView = slidingTabIndicator.getChildAt(tab.position) as ViewGroup
                setTabTypeface(tabView, quicksandMediumTypeface) // Apply medium typeface for unselected tab
            }

            override fun onTabReselected(tab: Tab?) {
            }
        })
    }
}
