/*
 * Takes the user from picking a photo to an uploaded profile picture during onboarding. onCreate
 * creates a PhotoManager and registers its result launchers, and a tap on any of three views
 * tracks where the tap came from and shows the photo options. A picked photo opens
 * EditProfilePictureFragment in this fragment's own child container. Its EditImageCallback then
 * either finishes the step with the uploaded image or shows an error toast and leaves the step
 * open. Skipping finishes the step without a photo, and the launchers are released in onDestroy.
 */
package com.miretra.android.flow.onboarding.ui.newFlow

import analytics.PhotoSource
import analytics.Screen
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.analytics.events3.ProfilePhotoAddClickedEvent
import app.common.setSafeClickListener
import app.databinding3.CardContentBinding
import app.photo.picker.PhotoManager
import com.bumptech.glide.Glide
import com.miretra.android.R
import com.miretra.android.flow.onboarding.ui.vm.OBFlowViewModel
import com.miretra.android.flow.userProfile.ui.EditProfilePictureFragment

/**
 * The "add_photo" onboarding step: pick a photo, crop and upload it in the profile picture editor
 * (shown in fragment_container), then keep it for the user update and move on.
 */
class OBAddPhotoFragment : BaseOBFlowFragment<OBFlowViewModel, CardContentBinding>(),
    PhotoManager.PhotoSelectionListener, EditProfilePictureFragment.EditImageCallback {

    /**
     * Nullable because it is created only in onCreate; each use goes through a safe call.
     */
    private var photoManager: PhotoManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Result launchers are registered before the fragment starts.
        photoManager = PhotoManager(this, getScreenName())
        photoManager?.registerLaunchers(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<CardContentBinding>(inflater, R.layout.fragment_ob_add_photo, container, false)
        setup(this, OBFlowViewModel::class.java, binding)
        return binding.root
    }

    override fun init() {
        // Records this step as the onboarding manager's current screen.
        onBoardingManager.currentScreenName = getScreenName().screenName
        // The three views do the same thing and differ only in the PhotoSource that the analytics
        // event reports.
        requireView().findViewById<View>(R.id.tv_upload_photo).setSafeClickListener { pickPhoto(PhotoSource.TEXT) }
        requireView().findViewById<View>(R.id.profile_layout).setSafeClickListener { pickPhoto(PhotoSource.PHOTO) }
        requireView().findViewById<View>(R.id.iv_edit).setSafeClickListener { pickPhoto(PhotoSource.CAMERA_ICON) }
        // Skip moves on without a photo, as a finished step does.
        requireView().findViewById<View>(R.id.toolbar_title).setSafeClickListener {
            onBoardingManager.markStepCompleted()
            moveToNextScreen()
        }
    }

    private fun pickPhoto(source: PhotoSource) {
        ProfilePhotoAddClickedEvent(false, getScreenName().screenName, source).track()
        photoManager?.showPhotoOptions(this, getScreenName())
    }

    override fun onPhotoSelected(uri: Uri) {
        // Uses the child fragment manager, so the editor lives inside this step. The back stack
        // entry lets back return to the picker instead of leaving the step.
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, EditProfilePictureFragment.newInstance(uri, true), "EditProfilePicture")
            .addToBackStack("EditProfilePicture")
            .commit()
    }

    /**
     * A failed pick only shows a toast; the step stays open, so the user can try again.
     */
    override fun onPhotoSelectedError(selectionError: PhotoManager.PhotoSelectionError) {
        Toast.makeText(requireContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
    }

    override fun onSuccess(imageUri: String?) {
        // A null URI is handled like an upload error: toast, and the step is not finished.
        imageUri ?: return onError()
        // Shows the uploaded image in the placeholder while the step moves on.
        Glide.with(this).load(imageUri).into(requireView().findViewById<ImageView>(R.id.img_profile_placeholder))
        // Keeps the URI in the view model for the user update.
        viewModel.updateUserProfileImage(imageUri)
        // Marked before moving on, in the same order as skip.
        onBoardingManager.markStepCompleted()
        moveToNextScreen()
    }

    override fun onError() {
        Toast.makeText(requireContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
    }

    override fun onDestroy() {
        // Released before super.onDestroy, pairing with the registration in onCreate.
        photoManager?.releaseLaunchers()
        super.onDestroy()
    }

    override fun getScreenName(): Screen = Screen.ADD_PROFILE_PHOTO_EXPERIMENT
}
