/*
 * Inflates one page per OnboardingItem, adds it to the pager's container and uses the page view
 * itself as the key object. That makes isViewFromObject an identity check and lets destroyItem
 * remove that same view. Each page's button tells the listener its position and whether it is the
 * last.
 */
package com.miretra.android.flow.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.miretra.android.R
import com.miretra.android.flow.home.model.OnboardingItem
import com.miretra.android.flow.home.ui.OnboardingPagerListener

/**
 * One view page per onboarding item; the page's button reports to the listener, as the last
 * page's call to action when it is on the last page.
 */
class OnboardingPagerAdapter(
    private val context: Context,
    private val items: List<OnboardingItem>,
    private val listener: OnboardingPagerListener
) : PagerAdapter() {

    override fun getCount(): Int = items.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = items[position]
        val page = LayoutInflater.from(context).inflate(R.layout.item_onboarding_page, container, false)
        page.findViewById<ImageView>(R.id.iv_icon).setImageResource(item.icon)
        page.findViewById<TextView>(R.id.tv_title).text = item.title
        page.findViewById<TextView>(R.id.tv_sub_title).text = item.subTitle
        page.findViewById<ImageView>(R.id.iv_image).setImageResource(item.image)
        val cta = page.findViewById<TextView>(R.id.tv_cta)
        cta.text = item.ctaText
        // With three items, position 2 reports true and positions 0 and 1 report false.
        cta.setOnClickListener { listener.onCtaClicked(position, position == items.size - 1, item.ctaText) }
        // The pager expects the page to be added here and returned as its key.
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The key is the page view, so it is removed directly.
        container.removeView(`object` as View)
    }
}
