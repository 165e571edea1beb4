/*
 * Handles taps on pages of the profile background view. The tapped position and the stored URL
 * list become preview arguments, and the host activity opens the preview screen in a container.
 */
package com.miretra.android.flow.other_user_profile

import com.miretra.android.flow.user.ui.ProfileBannerPreviewFragment
import com.miretra.android.view.widgets.profilebackground.LWProfileBgView
import com.miretra.android.view.widgets.profilebackground.ProfileBackground
import app.binding.openContainerWithDefaults

/**
 * Opens the banner preview when a background image is tapped.
 */
internal class ProfileBannerPreviewListener(
    private val background: ProfileBackground,
    private val imageUrls: ArrayList<String>,
    private val fragment: OtherUserDetailsFragment,
) : LWProfileBgView.ProfileBgCallback {

    override fun onPageSelected(position: Int) {
        // Taps do nothing when the background has no image URLs.
        if (background.imageUrls.isNotEmpty()) {
            // The tapped position is passed through unchanged, so tapping the third page sends 2.
            val bundle = ProfileBannerPreviewFragment
                .newArguments(imageUrls, position, false)
            // Nothing opens while the fragment has no activity.
            fragment.activity?.let { act ->
                act.openContainerWithDefaults("ProfileBannerPreviewFragment", bundle)
            }
        }
    }
}
