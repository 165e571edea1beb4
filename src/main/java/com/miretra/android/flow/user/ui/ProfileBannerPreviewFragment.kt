/*
 * Shows a full-screen, horizontally swipeable preview of a list of profile banner images, starting
 * at a chosen position. The caller builds the arguments with newArguments, which stores the list
 * as JSON. onCreate parses those arguments, and onViewCreated builds the list with its adapter,
 * dot indicator and snap helper. The edit button appears only for the user's own banners; it posts
 * a navigation event and closes the screen.
 */
package com.miretra.android.flow.user.ui

import analytics.Screen
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.DotIndicator
import app.binding.HomeRefreshNotifier
import binding.PageSnapHelper
import app.binding.toJsonString
import app.common.hide
import app.common.setSafeClickListener
import app.databinding3.ListContainerBinding3
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.R
import com.miretra.android.base.LWBaseActivity
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import com.miretra.android.view.widgets.profilebackground.LWProfileBgView
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import profilebg.ProfileBgAdapter
import com.github.chrisbanes.photoview.CloseViewListener

class ProfileBannerPreviewFragment : LWMasterDialogFragment(),
    CloseViewListener,
    LWProfileBgView.ProfileBgCallback, PageSnapHelper.OnSnapPositionChangedListener {

    companion object {

        /**
         * Builds the arguments that onCreate reads back. The keys here must match the ones used in
         * onCreate.
         */
        fun newArguments(
            bannerList: List<String>,
            selectedBannerPosition: Int,
            isSelfProfileBanner: Boolean
        ): Bundle {

            return Bundle().apply {
                putString("bannerList", bannerList.toJsonString())
                putInt("selectedBannerPosition", selectedBannerPosition)
                putBoolean(
                    "is_self_profile_banner",
                    isSelfProfileBanner

                )
            }
        }
    }

    /**
     * Index of the banner to open at. The list scrolls to it only when it is non-zero and inside
     * the list.
     */
    var selectedPosition = 0
        private set


    /**
     * Gives Gson the generic List<String> type, so the JSON from the arguments becomes a list of
     * strings.
     */
    private class BannerListTypeToken : TypeToken<List<String>>()

    private lateinit var indicator: DotIndicator
    private lateinit var snapHelper: PageSnapHelper

    override fun getScreenName(): Screen {
        return Screen.PHOTO_DETAIL
    }

    lateinit var bannerList: List<String>
    private var isSelfProfileBanner: Boolean = false
    lateinit var binding: ListContainerBinding3
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Full-screen black theme with no title bar, so the dialog covers the whole screen.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar)
        // Throws when the list argument is missing, so the rest of the fragment can treat
        // bannerList as set.
        bannerList = requireArguments().getString("bannerList")?.let {
            Gson().fromJson<List<String>>(it, BannerListTypeToken().type)
        }
            ?: throw RuntimeException(" image list is required ")

        isSelfProfileBanner =
            requireArguments().getBoolean("is_self_profile_banner")
        selectedPosition = requireArguments().getInt("selectedBannerPosition")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.profile_banner_detail,
            container,
            false
        )

        (requireActivity() as LWBaseActivity).setStatusBarTransparent(requireActivity(), binding.root)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupProfileBgs()

        binding.imageView.setOnClickListener {
            onBackClick(it)
        }
        // Only the user's own banners get a working edit button. The button sends the screen name
        // through EventBus, then closes the preview.
        if (isSelfProfileBanner) {
            binding.tvEdit.setSafeClickListener {

                EventBus.getDefault()
                    .post(HomeRefreshNotifier.NavigationArgs(getScreenName().screenName))

                activity?.onBackPressed()
            }
        } else {
            binding.tvEdit.hide()

        }
    }


    private fun onBackClick(view: View) {
        activity?.onBackPressed()
    }


    override fun closeView() {
        activity?.onBackPressed()
    }

    private fun setupProfileBgs() {
        binding.list.apply {
            // The adapter gets a copy of the list and this fragment as its ProfileBgCallback.
            this.adapter = ProfileBgAdapter(bannerList.toMutableList(), this@ProfileBannerPreviewFragment)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            // With one banner or none, no indicator or snap helper is created, so the indicator
            // stays uninitialised.
            if (this@ProfileBannerPreviewFragment.bannerList.size > 1) {
                indicator = DotIndicator(
                    context,
                    binding.listContainer,
                    R.drawable.list_indicator,
                    this@ProfileBannerPreviewFragment.bannerList.size
                )
                indicator.show()


                // Skips attaching the snap helper when the list already has a fling listener.
                if (onFlingListener == null) {
                    snapHelper = PageSnapHelper(this@ProfileBannerPreviewFragment)
                    snapHelper.attachToRecyclerView(this)
                }

            }

            // Here indicator is always set: a non-zero position below the size means at least 2
            // banners. For example, position 1 needs a size of at least 2.
            if (selectedPosition != 0 && this@ProfileBannerPreviewFragment.bannerList.size > selectedPosition) {
                lifecycleScope.launch {
                    binding.list.scrollToPosition(selectedPosition)
                    indicator.onPageChanged(selectedPosition)
                }

            }


        }
    }


    override fun onCameraClick() {
        //NOP
    }

    /**
     * Snap changes are ignored here. The dots move only through updateIndicator or the initial
     * scroll.
     */
    override fun onPageSelected(position: Int) {
    }

    /**
     * Moves the dots to the position reported through this callback.
     */
    override fun updateIndicator(position: Int) {
        indicator.onPageChanged(position)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
