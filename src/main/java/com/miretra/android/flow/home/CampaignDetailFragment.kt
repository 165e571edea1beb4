/*
 * Shows a campaign banner's details in a dialog and acts on its call-to-action button. init copies
 * the navigation arguments into analytics fields and asks HomeFeedViewModel for the banner. The
 * observer registered in onViewCreated binds the banner when it arrives, copies its CTA and
 * location fields into this fragment's state, requests a share link and tracks the screen-open
 * event. The button handler reads that state and always tracks an action-click event first. Then
 * SHARE_CAMPAIGN shares text with the link, DEEPLINK resolves and routes the URL, and HYPERLINK
 * opens it.
 */
package com.miretra.android.flow.home

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import analytics.ContentType
import analytics.Screen
import app.analytics4.BackClickedEvent
import app.analytics.events3.BannerDetailActionClickedEvent
import app.analytics.events3.BannerScreenOpenedEvent
import app.analytics.invite.FriendInvited
import app.analytics.invite.NavigationSource
import app.binding.AppUtils
import app.image.observeOnce
import app.binding.replaceUserNameHash
import app.common.setSafeClickListener
import androidx.databinding.DataBindingUtil
import com.miretra.android.R
import app.databinding3.CampaignDetailsBinding
import app.welroto.ShareExternallyDoneEvent
import app.welroto.ThemeOption
import app.remoteconfig2.RemoteConfigManager
import com.google.gson.GsonBuilder
import com.miretra.android.appdata.dto.CampaignDetailResponseDTO
import com.miretra.android.base.LWBaseActivity
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.flow.home.vm.HomeFeedViewModel
import com.miretra.android.lwcommonui.model.UserLocationModel

class CampaignDetailFragment :
    LWBaseDialogFragment<HomeFeedViewModel, CampaignDetailsBinding>() {

    // <editor-fold defaultstate="collapsed" desc="Vars for analytics">
    private var dayName = ""
    /**
     * These analytics fields are filled from the arguments in init and are read only when building
     * analytics events.
     */
    private var navigatedFrom = ""
    private var sameDayFeed = false
    private var currentDayTheme = ""
    private var startTime = ""
    private var endTime = ""
    private var bannerUrl = ""
    // </editor-fold>

    private var type : String = ""
    private var url : String = ""
    /**
     * Set by createCampaignDeeplink; while it is null or empty, the share branch returns without
     * sharing.
     */
    private var profileLink: String? = null
    private var bannerTitle: String = ""
    private var cta_label : String = ""
    private var cta_type : String = ""
    private var bannerLocationCity: String = ""
    private var bannerLocationCountry: String = ""
    private var newUserTag: String = ""

    override fun getScreenName() = Screen.BANNER_DETAIL

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private val campaignBannerResponseObserver = Observer<CampaignDetailResponseDTO> {
        binding.setCampaign(it)
        type = it.cta.type
        url= it.cta.url

        bannerTitle = it.title
        cta_label = it.cta.label
        cta_type = it.cta.type
        bannerLocationCity = it.bannerLocationCity
        bannerLocationCountry = it.bannerLocationCountry
        newUserTag = it.newUserTag

        // A new link request starts on every delivery of the banner, and each result replaces
        // profileLink.
        createCampaignDeeplink(it)
        fireBannerSceenOpenAnalyticsEvent(it)
    }

  private fun fireBannerDetailActionClickAnalyticsEvent(){

      // The user's location is stored as JSON under user_location_data; if it is missing or fails
      // to parse, the event carries a null country and city.
      val userLocationData = AppPrefs.prefs
          .getString("user_location_data", null)

      var userLocationModel : UserLocationModel? = null
      if(userLocationData != null) {
          try {
              val gson = GsonBuilder().create()
              userLocationModel = gson.fromJson(userLocationData, UserLocationModel::class.java)
          }catch (e:Exception){
          }
      }
      // Banner location comes from the fields copied by the observer, whereas the screen-open
      // event reads the same values straight from the response.
      BannerDetailActionClickedEvent(cta_label, "Button",type,
          Screen.BANNER.screenName,
          bannerUrl,
          bannerTitle,
          getScreenName().screenName,
          dayName,
          startTime,
          endTime,
          bannerLocationCity,
          bannerLocationCountry,
          userLocationModel?.countryFullName,
          userLocationModel?.cityName,
          newUserTag
      ).track()

  }

    private fun fireBannerSceenOpenAnalyticsEvent(it : CampaignDetailResponseDTO) {
        // Same location lookup as the click event, repeated here.
        val userLocationData = AppPrefs.prefs
            .getString("user_location_data", null)

        var userLocationModel : UserLocationModel? = null
        if(userLocationData != null) {
            try {
                val gson = GsonBuilder().create()
                userLocationModel = gson.fromJson(userLocationData, UserLocationModel::class.java)
            }catch (e:Exception){
            }
        }
        BannerScreenOpenedEvent(
          it.imageUrl,
          it.title,
          navigatedFrom,
          dayName,
          currentDayTheme,
          sameDayFeed,
          startTime,
          endTime,
          it.bannerLocationCity,
          it.bannerLocationCountry,
          userLocationModel?.countryFullName,
          userLocationModel?.cityName,
          it.newUserTag,
        ).track()
    }


    fun createCampaignDeeplink(response: CampaignDetailResponseDTO){
           // If the view model returns null, nothing is observed and profileLink stays null, so
           // sharing stays disabled.
           val profileLiveData = viewModel.shareAppFirebaseLinkNewInviteFlow(
               NavigationSource.BANNER_DETAIL,
               "",
               "",
               arguments?.getString("arg_day") ?: "",
               mutableMapOf("bannerUrl" to response.imageUrl, "type" to response.imageUrl),
               response.imageUrl)
                // observeOnce takes only the first link value, tied to the view lifecycle, and
                // then hides the loader.
                profileLiveData?.observeOnce(viewLifecycleOwner){ profileLink = it
                 loader?.hideProgress()
                }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.campaign_details_layout, container, false)
        setup(HomeFeedViewModel::class.java, binding)

        binding.setTitle(getFID())

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only registers the banner observer; the request that feeds it is started in init.
        addObserver(viewModel.getCampaignBannerResponse(), campaignBannerResponseObserver)
    }

    override fun init() {
        binding.contentPanel.backgroundView.setSafeClickListener {
            // A tap on the background acts as a back press and is tracked as a back click.
            BackClickedEvent(getScreenName()).track()
            activity?.onBackPressed()
        }

        binding.tvTellYourFriends.setSafeClickListener{
            fireBannerDetailActionClickAnalyticsEvent()
            if (type == "SHARE_CAMPAIGN"){
                // The action-click event has already been tracked at this point, even when nothing
                // is shared.
                if (profileLink.isNullOrEmpty()) return@setSafeClickListener
                var sharemessage = RemoteConfigManager.externalInviteTexts.daily_banner_share_text

                // For example, a remote text of "Join me" becomes "Join me <link> " after
                // replaceUserNameHash, with a space before and after the link.
                sharemessage = sharemessage.replaceUserNameHash().plus(" ") + profileLink + " "
                AppUtils.shareTextChooser(requireActivity(), sharemessage)
                ShareExternallyDoneEvent(ContentType.BANNER, getScreenName(), colorTheme = ThemeOption.THEME_DEFAULT).track()
                AnalyticsTracker.trackEvent(
                    AnalyticsEvent.FRIEND_INVITED.title,
                    hashMapOf(
                        "navigated_from" to NavigationSource.BANNER_DETAIL,
                        "type" to bannerUrl,
                        "via" to FriendInvited.ShareVia.MESSAGES
                    )
                )
            }else {
                if (type == "DEEPLINK") {
                    if (url.isNotEmpty()) {
                        val baseActivity = requireActivity() as LWBaseActivity
                        // handleDeepLink is posted with a 1 ms delay from inside the resolve
                        // callback, so it runs on a later pass of that thread's looper instead of
                        // inside the callback.
                        baseActivity.deepLinkHandlingUsecase.resolveIncomingLink(Uri.parse(url), null) {
                            // Handle the resolved link on the next loop pass
                            Handler().postDelayed({
                                baseActivity.deepLinkHandlingUsecase.handleDeepLink(
                                    baseActivity
                                )
                            }, 1)
                        }
                        // onBackPressed is called as soon as resolveIncomingLink returns, whether
                        // or not its callback has run yet.
                        baseActivity.onBackPressed()
                    }
                }
                else if (type == "HYPERLINK") {
                    if (url.isNotEmpty()) {
                        AppUtils.openLink(url, requireContext())
                    }
                }
            }
        }

        // Missing strings become empty and a missing arg_same_day_feed reads as false; with no
        // arguments at all, the day is empty and the analytics fields keep their defaults.
        val day = arguments?.let {
            val argDay = it.getString("arg_day") ?: ""
            dayName = it.getString("arg_day_name") ?: ""
            sameDayFeed = it.getBoolean("arg_same_day_feed")
            navigatedFrom = it.getString("arg_from_screen") ?: ""
            currentDayTheme = it.getString("arg_theme") ?: ""
            startTime = it.getString("start_time") ?: ""
            endTime = it.getString("end_time") ?: ""
            bannerUrl = it.getString("type") ?: ""
            argDay
        } ?: ""

        // Requests the banner for that day with "0" as the second argument; the result reaches
        // campaignBannerResponseObserver.
        viewModel.getCampaignBannerResponse(day,"0")
    }

    override fun setUpObservers() {
    }
}
