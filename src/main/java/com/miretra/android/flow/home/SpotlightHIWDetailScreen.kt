/*
 * Shows a swipeable set of web pages built from a JSON list of detail screens passed in the
 * arguments, opening on the page whose id matches the selected number. The share button tracks the
 * click, asks the view model for a short link and an image, then shares the image with the page's
 * invite text and the link. The invite text falls back to the remote-config default when a page
 * has none. Both the list and the card type are required arguments, and the view throws without
 * them.
 */
package com.miretra.android.flow.home

import app.adapters.WebPagerAdapter
import analytics.AnalyticsTracker
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.daily.DetailScreen
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.flow.home.vm.SpotlightHIWDetailScreenViewModel
import com.miretra.android.view.widgets.CircularPagerIndicator
import app.common.hide
import app.common.setSafeClickListener
import app.databinding3.PagerBinding
import app.analytics.invite.ClubFriendInvited
import app.analytics.invite.NavigationSource
import kotlinx.android.synthetic.main.spotlight_hiw_fragment.*
import app.remoteconfig2.RemoteConfigManager
import app.binding.AppUtils
import app.binding.setVisible

class SpotlightHIWDetailScreen : LWBaseDialogFragment<SpotlightHIWDetailScreenViewModel, PagerBinding>() {
    lateinit var detailScreen: List<DetailScreen>
    var selectedDetailScreen: Int = 0
    private val mWaitHandler = Handler()
    private lateinit var viewPagerAdapter: WebPagerAdapter
    private lateinit var cardType: String

    companion object {
        const val ARG_DETAIL_SCREENS_LIST = "arg_detail_screen_list"
        const val ARG_SELECTED_DETAIL_SCREEN = "arg_selected_detail_screen"
        const val ARG_CARD_TYPE = "arg_card_type"
    }

    override fun getMessageTemplate(): String = messageTemplate

    @get:JvmName("pageMessageTemplate")
    val messageTemplate: String get() {
        // Reads the current pager page, so it is only valid once the view exists.
        val tagsString = detailScreen[view_pager_days.currentItem].inviteText.let {
            if (it.isNullOrEmpty()) {
                RemoteConfigManager.getInviteMessageDefault()
            } else {
                detailScreen[view_pager_days.currentItem].inviteText ?: ""
            }
        }
        return tagsString
    }

    override fun init() {
        setToolBar(binding.toolbar.root, drawableBackground = true)

        // Only "howItWorksCard" shows the bottom view; the if governs only the next line.
        if(cardType == "howItWorksCard")
        cl_bottom_view.setVisible()
        view_pager_days.setVisible()
        // Three pages on each side stay loaded, so nearby web pages keep their state while
        // swiping.
        view_pager_days.offscreenPageLimit = 3

        val imageList = ArrayList<String>()
        for (item in detailScreen!!) {
            imageList.add(item.webLink)
        }
        viewPagerAdapter = WebPagerAdapter(childFragmentManager, imageList)
        view_pager_days.adapter = viewPagerAdapter

        val pagerIndicator: CircularPagerIndicator? = pager_indicator
        pagerIndicator?.setPageCount(requireContext(), viewPagerAdapter.count)

        handleIndicatorVisibility(imageList) // hides index indicator if only one image is present

        tv_share
            .setSafeClickListener {
                val params = HashMap<String, Any>()
                params["id"] = detailScreen[view_pager_days.currentItem].id
                AnalyticsTracker.trackEvent("How it works card share clicked", params)

                // The loader goes up before the async request. The observer saves the result's
                // image as a shareable file and appends its link to the message after a space.
                setLoader()
                val result = viewModel.shareHIWFirebaseLink(
                    detailScreen[view_pager_days.currentItem].shareableImageURL
                )
                addObserver(result, Observer {
                    // The view model's pair is (short link, image).
                    val imageUri = it.second?.let { bitmap -> AppUtils.saveBitmapForShare(bitmap, false) }
                    AppUtils.shareImage(context, imageUri, messageTemplate + " " + it.first)
                })
            }
        view_pager_days.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageSelected(position: Int) {

                    pager_indicator?.setSelectedPosition(position)

                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })

        // The selected number is compared as a string; example: 7 with ids "3", "7" gives index 1,
        // and no match shows the first page.
        val index = detailScreen.firstOrNull { it.id == selectedDetailScreen.toString() }
            ?.let { detailScreen.indexOf(it) }
            ?: -1
        if (index != -1) {
            view_pager_days.setCurrentItem(index)
        } else {
            view_pager_days.setCurrentItem(0)
        }
    }

    override fun setUpObservers() {

    }

    override fun onActivityIsCreated() {
        super.onActivityIsCreated()
        requireActivity().window.statusBarColor =
            ContextCompat.getColor(requireActivity(), R.color.app_background)
    }

    /**
     * Called to have the fragment instantiate its user interface view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: PagerBinding = DataBindingUtil.inflate(inflater, R.layout.spotlight_hiw_fragment, container, false)

        setup(requireActivity(), SpotlightHIWDetailScreenViewModel::class.java, binding)
        //retrieve data
        val dataList = arguments?.getString(ARG_DETAIL_SCREENS_LIST)?.let {
            Gson().fromJson<List<DetailScreen>>(it, object : TypeToken<List<DetailScreen>>(){}.type)
        } ?: throw RuntimeException("Detail screen list is required")
        detailScreen = dataList
        // Missing arguments or a missing key give 0.
        selectedDetailScreen = arguments?.getInt(ARG_SELECTED_DETAIL_SCREEN) ?: 0
        cardType = arguments?.getString(ARG_CARD_TYPE) ?: throw RuntimeException("Detail screen list is required")

        return binding.root
    }

    /**
     * Share Application Links By User
     */
    override fun shareDefaultAppLink() {
        val userProfileLink = AppPrefs.getString("userProfileLink")

        // A stored profile link is shared directly; otherwise a link is requested and the observer
        // shares it.
        if (userProfileLink.isEmpty()) {
            setLoader()
            val result = viewModel.shareAppFirebaseLink(NavigationSource.DAILY_FEED)
            addObserver(result, genraterAppLinkObserver)
        } else {
            val shareMessageDefault = "$messageTemplate $userProfileLink"
            context?.let{
                ClubFriendInvited(NavigationSource.DAILY_FEED, type = ClubFriendInvited.InviteType.link).track()
                AppUtils.shareTextIntent(it, shareMessageDefault)
            }
        }


    }
    protected override val genraterAppLinkObserver: Observer <String> = Observer {
        val shareMessageDefault = "$messageTemplate $it "
        context?.let{
            AppUtils.shareTextIntent(it, shareMessageDefault)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun handleIndicatorVisibility(imageList: List<String>) {
        // The indicator appears only with more than one page.
        if (imageList.size > 1) {
            pager_indicator.setVisible()
        } else {
            pager_indicator.hide()
        }
    }
}
