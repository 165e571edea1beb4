/*
 * Screen for adding, replacing and removing up to three profile cover banners shown in a vertical
 * list. The starting URLs come from fragment arguments as JSON. Later, the list is rebuilt from
 * each user-update response the shared view model posts. A row tap stores its position in
 * selectedIndex and opens PhotoManager's picker. A picked photo opens EditProfileBgFragment for
 * that slot, and the saved URL goes to the view model with the list. Deletion goes through a
 * confirmation dialog. The view model's loaderStatus then blanks the affected row locally.
 */
package com.miretra.android.flow.user.me

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import analytics.Screen
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.clubs.UpdateUserResponseNewModel
import com.miretra.android.flow.userProfile.ui.EditProfileBgFragment
import com.miretra.android.flow.userProfile.ui.EditProfilePictureFragment
import com.miretra.android.lwcommonui.model.CommonDialogModel
import com.miretra.android.lwcommonui.view.CommonDialog
import com.miretra.android.base.LWBaseFragment
import app.databinding3.UpdateBannersFragmentBinding
import app.analytics.invite.NavigationSource
import app.photo.picker.PhotoManager
import app.analytics.profile.UserProfileProperties

class UpdateBannersFragment : LWBaseFragment<UpdateBannersViewModel, UpdateBannersFragmentBinding>(),
    PhotoManager.PhotoSelectionListener, EditProfileBgFragment.EditImageCallback {
    /**
     * Defaults to PROFILE and is replaced by the serialized "arg_from_screen" argument whenever
     * arguments exist.
     */
    private var fromScreen: NavigationSource? = NavigationSource.PROFILE
    private lateinit var bannerList: MutableList<String>
    private lateinit var photoManager: PhotoManager
    /**
     * Position of the row that last started an add, edit or delete. The later photo, editor and
     * save callbacks read it to know which slot they apply to.
     */
    private var selectedIndex = 0
    private lateinit var updateBannerListAdapter: BannerAdapter

    override fun getScreenName(): Screen = Screen.UPDATE_BANNERS

    private fun setToolbar() {
        binding.bannerItem.apply {
            rootLayout.setBackgroundResource(R.color.transparent)
            titleText.text = getString(R.string.update_banners)
            // The second toolbar icon acts as a close button that goes back.
            secondImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_cross_new))
            secondImage.setOnClickListener {
                activity?.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readArguments()
        // Created here and released in onDestroy, so the picker exists before any row callback
        // calls it.
        photoManager = PhotoManager(this, getScreenName())
        photoManager.registerLaunchers(this)
    }

    private fun readArguments() {
        arguments?.let { bundle ->
            fromScreen = bundle.getSerializable("arg_from_screen") as NavigationSource
            // The banner URLs arrive as a JSON array string, decoded through BannerListTypeToken.
            // A missing string, or missing arguments, leaves an empty list, so bannerList is
            // always initialized after onCreate.
            bannerList = bundle.getString("prg_profile_images")?.let {
                Gson().fromJson(it, BannerListTypeToken().type) as MutableList<String>?
            } ?: arrayListOf()
        } ?: run { bannerList = arrayListOf() }
    }

    private fun trackCoverEvent(action: String) {
        val stats = buildBannerStats()
        AnalyticsTracker.trackEvent(
            AnalyticsEvent.EDIT_PROFILE_COVER_CLICKED.title,
            hashMapOf(
                "via" to action,
                "profile_cover_present" to stats.second,
                "profile_cover_count" to stats.first,
                "navigated_from" to fromScreen?.value
            )
        )
    }

    private fun trackScreenOpened() {
        val stats = buildBannerStats()
        val properties = hashMapOf<String, Any?>(
            "profile_cover_present" to stats.second,
            "profile_cover_count" to stats.first,
            "navigated_from" to fromScreen?.value
        )
        AnalyticsTracker.trackEvent(
            AnalyticsEvent.UPDATE_PROFILE_COVER_SCREEN_OPENED.title,
            properties
        )
        // Stores the navigation source value on the shared view model as it stands.
        viewModel.selectedBannerUrl = fromScreen?.value
    }

    // Number of non-blank banners and whether there is at least one
    private fun buildBannerStats(): Pair<Int, Boolean> {
        var activeBanners = emptyList<String>()
        // Guarded because bannerList is lateinit; before it is set, the result is (0, false).
        if (::bannerList.isInitialized) {
            // Example: ["a", "", "b"] yields (2, true).
            activeBanners = bannerList.filter { !it.isNullOrBlank() }
        }
        return Pair(activeBanners.size, activeBanners.isNotEmpty())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = UpdateBannersFragmentBinding.inflate(inflater)
        binding.setFragment(this)
        // Scoped to the activity, so the view model and its LiveData outlive this fragment's view.
        viewModel = ViewModelProvider(requireActivity()).get(UpdateBannersViewModel::class.java)
        setup(binding)
        return binding.root
    }

    override fun setUpObservers() {
        super.setUpObservers()
        // Observed with the fragment as lifecycle owner rather than the view, so the observation
        // lasts until the fragment is destroyed.
        viewModel.loaderStatus.observe(this) {
            onBannerCountChanged(it)
        }
        addObserver(viewModel.updateUserResponse, updateUserObserver)
    }

    private fun onBannerCountChanged(it: Pair<Int, Boolean>?) {
        // Ignores events that arrive before the adapter exists or carry null. Otherwise the slot
        // at pair.first is cleared and only that row is redrawn.
        if (::updateBannerListAdapter.isInitialized && it != null) {
            bannerList[it.first] = ""
            updateBannerListAdapter.notifyItemChanged(it.first)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        photoManager.releaseLaunchers()
    }

    private val updateUserObserver = Observer<UpdateUserResponseNewModel> { model ->
        val images = model.topBanner?.map { it.url }?.toMutableList()
        if (!images.isNullOrEmpty()) {
            // Pad the list up to three banner slots
            val requiredUrlCounts = 3 - images.size
            for (i in 0 until requiredUrlCounts) {
                images.add(Uri.EMPTY.toString())
            }
            // A new list object replaces the old one, so the adapter has to be rebuilt; the old
            // adapter still holds the previous list.
            bannerList = images
            setupBannerList()
            UserProfileProperties.ProfileCoverProperties(
                coverCount = bannerList.filter { !it.isNullOrBlank() }.size,
                coverPresent = true
            ).track()
        } else {
            UserProfileProperties.ProfileCoverProperties(
                coverCount = 0,
                coverPresent = false
            ).track()
        }
    }

    override fun onPhotoSelected(uri: Uri) {
        // selectedIndex was set by the row callback that opened the picker, so the photo goes to
        // that slot.
        openBannerEditor(selectedIndex, uri)
    }

    override fun onPhotoSelectedError(photoErrorType: PhotoManager.PhotoSelectionError) {
        Log.e(TAG, "error in update banner image selection: ")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar()
        // Builds the adapter from the list read in onCreate; a later user update replaces it
        // through updateUserObserver.
        setupBannerList()
        trackScreenOpened()
    }

    private fun setupBannerList() {
        updateBannerListAdapter = BannerAdapter(bannerList, object : BannerAdapter.BannerCallback {
            override fun onBannerEdit(position: Int, bannerUrl: String) {
                selectedIndex = position
                // Passes the current (count, present) pair to the picker before showing it.
                photoManager.setCoverData(buildBannerStats())
                photoManager.showPhotoOptions(this@UpdateBannersFragment, getScreenName())
                trackCoverEvent("edit")
            }

            override fun onBannerAdd(position: Int) {
                selectedIndex = position
                photoManager.setCoverData(buildBannerStats())
                photoManager.showPhotoOptions(
                    this@UpdateBannersFragment,
                    getScreenName()
                )
                trackCoverEvent("add")
            }

            override fun onBannerDelete(position: Int, bannerUrl: String) {
                selectedIndex = position
                // The array is a snapshot of the list at the moment of the tap.
                showDeleteDialog(position, bannerList.toTypedArray())
            }
        })
        binding.bannerList.apply {
            adapter = updateBannerListAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    private fun showDeleteDialog(position: Int, existingUrls: Array<String>) {
        val dialogModel = CommonDialogModel(
            R.drawable.ic_dustbin_profile_bg,
            "Are You Sure?",
            "Your cover image helps people get to know you better.",
            "Delete Image",
            "Cancel",
            null, "custom_dialog_with_image"
        )
        val deleteDialog = CommonDialog.newInstance(dialogModel)
        deleteDialog.show(childFragmentManager, "dialog")

        // Only the confirm action asks the view model to remove the banner, with a null URL.
        // Cancel just closes the dialog.
        deleteDialog.setHandlerListener {
            viewModel.updateProfileBg(position, null, bannerList, ChangeType.REMOVED)
            deleteDialog.dismiss()
        }
        deleteDialog.setCancelListener {
            deleteDialog.dismiss()
        }
    }

    private fun openBannerEditor(index: Int, uri: Uri) {
        val backgroundColor = ContextCompat.getColor(requireContext(), R.color.transparent)
        val bgFragment = EditProfileBgFragment.newInstance(
            uri,
            false,
            backgroundColor,
            false,
            true,
            ctaText = "SET BANNER",
            bannerNo = index + 1,
            bannerList = bannerList.toTypedArray()
        )
        // Added on top of this screen's root layout and put on the back stack, so going back
        // closes the editor first.
        childFragmentManager.beginTransaction().add(
            binding.rootLayout.id,
            bgFragment, EditProfilePictureFragment.getTag()
        )
            .addToBackStack(EditProfilePictureFragment.getTag()).commit()
    }

    /**
     * EditImageCallback result for the editor opened at selectedIndex.
     */
    override fun onImageSaved(finalUrl: String) {
        // Pads a short list, such as an empty one from missing arguments, to three entries so
        // selectedIndex can address any slot.
        val requiredUrlCounts = 3 - bannerList.size
        for (i in 0 until requiredUrlCounts) {
            bannerList.add(Uri.EMPTY.toString())
        }
        updateBannerListAdapter.notifyItemChanged(selectedIndex)
        // The saved URL is passed to the view model with the list; bannerList itself is not
        // changed at selectedIndex here.
        viewModel.updateProfileBg(selectedIndex, finalUrl, bannerList, ChangeType.UPDATED)
    }

    /**
     * Dismissing the editor leaves the list and view model untouched.
     */
    override fun onCancel() {}

    companion object
}
