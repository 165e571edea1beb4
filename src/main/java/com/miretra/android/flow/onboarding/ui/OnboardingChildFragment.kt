/*
 * Shows one onboarding page with a title, a subtitle and an image, all taken from fragment
 * arguments. newInstance writes the arguments under the keys "header", SUB_TITLE and "image", and
 * onCreateView reads them back, so the keys in both places must match. The image is loaded with
 * Glide at its original size, limited by the icon's maximum bounds. Touches on the scroll view are
 * consumed, so the page cannot be scrolled by hand.
 */
package com.miretra.android.flow.onboarding.ui

import analytics.TimeTrackingExempt as AnalyticsMarker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding3.ScrollContentBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.miretra.android.MireTraApplication
import com.miretra.android.R
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.base.LWBaseViewModel
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import app.binding.AppUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlin.math.roundToInt

class OnboardingChildFragment : LWBaseDialogFragment<LWBaseViewModel, ScrollContentBinding>(), AnalyticsMarker {
    override fun init() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ScrollContentBinding>(inflater, R.layout.fragment_child_onboarding, container, false)
        // The base setup receives the activity, not this fragment, as its first argument.
        setup(requireActivity(), LWBaseViewModel::class.java, binding)
        // Without arguments the views keep their layout defaults. A missing "image" reads as 0
        // through getInt, and a missing subtitle becomes an empty string.
        if (arguments != null) {
            val header = requireArguments().getString("header")
            val image = requireArguments().getInt("image")

            binding.titleText.text = header
            binding.bodyText.text = arguments?.getString(SUB_TITLE) ?: ""
            binding.icon.apply {
                // The width is capped at the screen width and the height at 1.5 times the screen
                // height. For example, a 2000 px tall screen gives a maxHeight of 3000.
                maxWidth = AppUtils.getScreenWidth()
                maxHeight = (AppUtils.getScreenHeight() * 1.5).roundToInt()
            }
            // Uses this fragment, so the load is bound to this fragment's
            // lifecycle.
            Glide.with(this).load(image).apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().dontTransform().override(Target.SIZE_ORIGINAL)).into(binding.icon)
        }

        return binding.root
    }

    override fun setUpObservers() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // swallow every touch on this page
        binding.scrollView.setOnTouchListener { _, _ -> true }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val SUB_TITLE = "subTitle"

        @JvmStatic
        fun newInstance(image: Int, headerText: String, subtitle: String): LWMasterDialogFragment {
            return OnboardingChildFragment().apply {
                arguments = Bundle().apply {
                    putString("header", headerText)
                    putString(SUB_TITLE, subtitle)
                    putInt("image", image)
                }
            }
        }
    }
}
