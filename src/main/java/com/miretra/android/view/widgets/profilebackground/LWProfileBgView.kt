/*
 * Shows a profile background as a horizontal image list with a PageSnapHelper and a DotIndicator,
 * or shows an empty-state image when there are no URLs. The view inflates its binding while it is
 * constructed, and all later setup happens in bind. bind picks the empty state or bindImages, then
 * decides whether the camera button is shown and wired to the callback. As the snap listener, it
 * gets position changes in updateIndicator and forwards them to the indicator that bindImages
 * created, so an image bind must happen first.
 */
package com.miretra.android.view.widgets.profilebackground

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.DotIndicator
import binding.PageSnapHelper
import app.binding.setVisible
import app.common.hide
import app.common.setSafeClickListener
import app.databinding3.ProfileBackgroundBinding
import com.miretra.android.R
import profilebg.ProfileBgAdapter

class LWProfileBgView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    PageSnapHelper.OnSnapPositionChangedListener {
    private lateinit var binding: ProfileBackgroundBinding
    private lateinit var indicator: DotIndicator
    private var snapHelper: PageSnapHelper? = null

    init {
        inflateBinding(context)
    }

    private fun onCameraCtaClick(callback: ProfileBgCallback, v: View) {
        callback.onCameraClick()
    }


    private fun bindImages(background: ProfileBackground, callback: ProfileBgCallback) {
        binding.listView.apply {
            // The adapter gets its own ArrayList copy of the URLs and the same callback that bind
            // received.
            adapter = ProfileBgAdapter(ArrayList(background.imageUrls), callback)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // The indicator is created only for a non-empty list, and it gets one dot per URL.
            if (background.imageUrls.isNotEmpty()) {
                // The fifth constructor parameter keeps its default value
                indicator =
                    DotIndicator(
                        context,
                        binding.rootLayout,
                        R.drawable.list_indicator,
                        background.imageUrls.size,
                        dotSize = R.dimen.dimen_3,
                        dotSpacing = R.dimen.dimen_6
                    )
                // A new PageSnapHelper is attached only while the list has no fling listener;
                // otherwise snapHelper keeps its earlier value, which is null before the first
                // attach.
                if (onFlingListener == null) {
                    snapHelper = PageSnapHelper(this@LWProfileBgView)
                    snapHelper?.attachToRecyclerView(this)
                }
                // With one image the indicator is hidden, for example for ["a"]; with two or more,
                // for example ["a","b"], it is shown.
                if (background.imageUrls.size == 1) {
                    indicator.hide()
                } else {
                    indicator.show()
                }
            }
        }
    }


    fun bind(profileBackground: ProfileBackground, showCameraCta: Boolean, lWProfileBgCallback: ProfileBgCallback) {
        // For an empty list bindImages is skipped, so the indicator is never assigned, and only
        // the empty-state image is shown and made clickable.
        if (profileBackground.imageUrls.isEmpty()) {
            binding.ivEmptyStateImg.run {
                setVisible()
                setSafeClickListener { lWProfileBgCallback.onEmptyStateClick() }
            }
        } else {
            bindImages(profileBackground, lWProfileBgCallback)
            binding.ivEmptyStateImg.hide()
        }

        if (showCameraCta) {
            setupCameraCta(lWProfileBgCallback)
            // Blank URLs are ignored here: for [""] the list is bound above, but this filtered
            // list is empty, so the empty banner is set and the camera button is hidden.
            profileBackground.imageUrls.filter { it.isNotEmpty() }.let {
                if (it.isEmpty()) {
                    binding.ivEmptyStateImg.run {
                        setImageResource(R.drawable.self_profile_empty_banner)
                        binding.imgvwCameraCta.hide()
                    }
                } else {
                    binding.imgvwCameraCta.setVisible()
                }
            }
        } else {
            binding.imgvwCameraCta.hide()
        }
    }

    private fun inflateBinding(context: Context) {
        binding = ProfileBackgroundBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun setupCameraCta(callback: ProfileBgCallback) {
        binding.imgvwCameraCta.setOnClickListener { onCameraCtaClick(callback, it) }
    }

    /**
     * indicator is lateinit and is set only by bindImages with a non-empty list; a callback before
     * that would throw on access.
     */
    override fun updateIndicator(position: Int) {
        indicator.onPageChanged(position)
    }

    interface ProfileBgCallback {
        fun onPageSelected(position: Int)
        fun onCameraClick() {}
        fun onEmptyStateClick() {}
    }
}
