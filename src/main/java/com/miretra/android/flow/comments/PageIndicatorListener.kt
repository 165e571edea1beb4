/*
 * Keeps a RadioGroup page indicator matched to a ViewPager by checking the button whose id equals
 * the newly selected page. Scroll and scroll-state callbacks are ignored.
 */
package com.miretra.android.flow.comments

import android.widget.RadioGroup
import androidx.viewpager.widget.ViewPager

class PageIndicatorListener(private val group: RadioGroup) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        group.check(position)
    }
}
