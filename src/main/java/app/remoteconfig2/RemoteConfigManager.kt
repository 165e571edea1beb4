/*
 * Exposes typed settings read from Firebase Remote Config as properties and functions of one
 * object that can also resolve dependencies from Koin. fetchRemoteConfig installs XML defaults and
 * a one-hour minimum fetch interval, then starts fetchAndActivate. When that finishes,
 * onFetchFinished posts an EventBus message, and on success it also asks the onboarding manager to
 * load its screens. Plain getters read the shared firebaseConfig again on every access, while lazy
 * properties and the eligibility cache keep the first value they compute, so a later fetch does
 * not change them. JSON values are parsed with Gson into DTOs; many readers catch parse failures
 * and return null or a hard-coded default, but several let the exception reach the caller.
 */
package app.remoteconfig2

import android.graphics.Color
import android.util.Log
import androidx.core.content.ContextCompat
import app.binding.getOfflineAbExperimentData
import app.binding.getStringFromResource
import app.binding.replaceUserNameHash
import app.dispatch.DebugLog
import app.dispatch.EventMessage
import app.image.isSignedUpAfterDashFormat
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.MireTraApplication
import com.miretra.android.R
import com.miretra.android.appdata.dto.FollowInvitationIntervention
import com.miretra.android.appdata.dto.JsInvitationIntervention
import com.miretra.android.appdata.dto.NpsIntervention
import com.miretra.android.appdata.dto.StreakDetails
import com.miretra.android.appdata.dto.TopPostConfig
import com.miretra.android.appdata.dto.onboarding.OBScreensName
import com.miretra.android.appdata.dto.profile.AppProfileInviteCardDetailsModel
import com.miretra.android.appdata.dto.remoteConfigModel.ABExperimentDataModel
import com.miretra.android.appdata.dto.remoteConfigModel.BottomSheetTextDataModel
import com.miretra.android.appdata.dto.remoteConfigModel.ExternalInviteShareTextsV2
import com.miretra.android.appdata.dto.remoteConfigModel.ExternalInviteShareTextsV2Dto
import com.miretra.android.appdata.dto.remoteConfigModel.RCAppComingSoonModel
import com.miretra.android.appdata.dto.remoteConfigModel.RCAutomatedFollowRequestModel
import com.miretra.android.appdata.dto.remoteConfigModel.RCFirebaseDeeplinkMetaDataDto
import com.miretra.android.appdata.dto.remoteConfigModel.RCFirebaseDeeplinkMetaDataModel
import com.miretra.android.appdata.dto.remoteConfigModel.RCIsContentExposedModel
import com.miretra.android.appdata.dto.remoteConfigModel.RCPopUpDataModel
import com.miretra.android.appdata.dto.remoteConfigModel.RCRecommendationCardPositionModel
import com.miretra.android.appdata.dto.remoteConfigModel.RemoteConfigAbTestDto
import com.miretra.android.appdata.dto.remoteConfigModel.RemoteConfigLoginText
import com.miretra.android.appdata.dto.remoteConfigModel.ShareOtherUserFlowData
import com.miretra.android.appdata.dto.remoteConfigModel.SuperAmbassadorConstantsModel
import com.miretra.android.appdata.dto.request.remoteConfig.GDPRPopUpModel
import com.miretra.android.appdata.dto.request.remoteConfig.SuggestConversationModel
import com.miretra.android.appdata.dto.response.user.SuperAmbassadorRCData
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.flow.common.OnBoardingManager
import com.miretra.android.longwalksdm.model.RcDmToggle
import com.miretra.android.lwcommonui.model.NpsRcModel
import com.miretra.android.lwcommonui.model.remoteConfig.CommentBoxEligibilityDto
import com.miretra.android.lwcore.model.remoteconfig.OBCheckList

/**
 * An object which contains methods and fields in relation to firebase remote config
 */
object RemoteConfigManager : org.koin.core.component.KoinComponent {
    val TAG: String = RemoteConfigManager::class.java.simpleName
    /**
     * Stays null until a computation succeeds, so a read that fails or finds no flow data is
     * retried on the next access.
     */
    private var cachedEligibility: Boolean? = null // Internal cache for eligibility
    /**
     * Returns [RemoteConfigAbTestDto] object for onboarding_imagepager_ab RC
     */
    val onboardingImagePagerAb: RemoteConfigAbTestDto?
        get() {
            // Parsed on every read with a fresh Gson; malformed JSON is logged and yields null
            // instead of throwing.
            try {
                val jsonString = firebaseConfig.getString("onboarding_imagepager_ab")
                val obData: RemoteConfigAbTestDto? = Gson().fromJson(jsonString, object : TypeToken<RemoteConfigAbTestDto?>() {}.type)
                Log.i(TAG, "onboarding_imagepager_ab : " + obData)
                return obData
            } catch (e: Exception) {
                Log.e("RemoteConfig", ": ", e)
            }
            return null
        }

    val isClubOverhaul: Boolean
        get() = firebaseConfig.getBoolean("club_overhaul")

    val onboardingSkipColour: String?
        get() = firebaseConfig.getString("onboarding_skip_colour")

    val dailyJalnoRaShareCta: String
        get() = firebaseConfig.getString("daily_club_post_share_cta")

    val shareButtonExperiment: String
        get() = firebaseConfig.getString("share_button_experiment")

    val isProfileEmojiDrawerVisible: Boolean
        get() = firebaseConfig.getBoolean("profile_emoji_drawer_visible")

    /**
     * Read once on first access and kept for the process lifetime, so a later fetch that changes
     * allow_location_manually is not seen.
     */
    val allowLocationManually: Boolean by lazy {
        firebaseConfig.getBoolean("allow_location_manually")
    }

    val isUserEligible: Boolean
        get() {
            try {
                // The first successful result is reused until resetCache; the signup timestamp
                // from AppPrefs falls back to a fixed default when none is stored.
                if (cachedEligibility == null) {
                    val shareOtherUserFlowData = getShareOtherUserFlow()
                    if (shareOtherUserFlowData != null) {
                        cachedEligibility = isSignedUpAfterDashFormat(
                            shareOtherUserFlowData.exposure, shareOtherUserFlowData.signed_up_post,
                            AppPrefs.getLong("user_creation_timestamp", 1457527137000L)
                        )
                    }
                }
                // If the flow data was null the cache is still null here, so the !! throws and the
                // catch below returns false without caching anything, which makes the next read
                // try again.
                return cachedEligibility!!
            } catch (e: Exception) {
                DebugLog.logException(e)
                return false
            }
        }

    /**
     * Clears only the eligibility cache; the lazy properties in this object keep their first
     * values.
     */
    fun resetCache() {
        cachedEligibility = null
    }

    val profileInviteCardColor: Int by lazy {
        // Starts from the resource colour and replaces it only if Color.parseColor accepts the RC
        // string; for example "#FEF5E6" parses, while "fef5e6" without the hash throws and the
        // resource colour is kept. Because of lazy this runs once.
        var color: Int = ContextCompat.getColor(MireTraApplication.getInstance(), R.color.color_fef5e6)
        try {
            color = Color.parseColor(firebaseConfig.getString("profile_invite_card_color"))
        } catch (ex: Exception) {
            Log.e(TAG, "error parsing header color from remote config: ", ex)
        }

        color
    }

    fun getExploreVisiblePostsViewCount(): Long {
        return firebaseConfig.getLong("explore_visible_posts_view_count")
    }

    // The same value as its Remote Config text.
    val exploreVisiblePostCountText: String?
        get() = firebaseConfig.getString("explore_visible_posts_view_count")

    fun getProfileInviteCard(): AppProfileInviteCardDetailsModel? {
        try {
            val jsonString = firebaseConfig.getString("profile_invite_card")
            // A parse failure is logged and gives null; a successful parse can also give null, so
            // callers must handle null either way.
            return Gson().fromJson<AppProfileInviteCardDetailsModel>(jsonString, object : TypeToken<AppProfileInviteCardDetailsModel?>() {}.type)
        } catch (e: java.lang.Exception) {
            Log.e(TAG, "error while parsing getProfileInviteCardDetails: ", e)
        }

        return null
    }

    fun getGdprPopUp(): GDPRPopUpModel {
        val jsonString = firebaseConfig.getString("gdpr_popup")
        // There is no catch here: malformed JSON throws from fromJson, and a null parse result
        // throws at the !!.
        val gdprPopUpModel = Gson().fromJson<GDPRPopUpModel?>(jsonString, object : TypeToken<GDPRPopUpModel?>() {}.type)!!
        val jsonString2 = firebaseConfig.getString("privacy_link")
        val jsonString3 = firebaseConfig.getString("terms_link")
        val data = gdprPopUpModel.consent_text
        // The two link fields are overwritten from their own keys, so any link values inside
        // gdpr_popup are replaced.
        gdprPopUpModel.privacy_link = jsonString2
        gdprPopUpModel.terms_link = jsonString3
        return gdprPopUpModel
    }

    fun getRecommendationCardPosition(): RCRecommendationCardPositionModel {
        // Hard-coded positions, kept when the key parses to null or fails to parse.
        var model = RCRecommendationCardPositionModel("3", "2")
        try {
            val jsonString = firebaseConfig.getString("recommendation_card_position")
            val rcModel =
                Gson().fromJson<RCRecommendationCardPositionModel>(
                    jsonString,
                    object :
                        TypeToken<RCRecommendationCardPositionModel?>() {
                    }.type
                )
            if (rcModel != null) {
                model = rcModel
            }
        } catch (ex: Exception) {
            Log.e(TAG, "error getRecommendationCardPosition: ", ex)
        }

        return model
    }

    val isDisableTrimmingOnPost: Boolean
        get() = firebaseConfig.getBoolean("disable_trimming_on_post")

    val isDisableTrimmingOnComment: Boolean
        get() = firebaseConfig.getBoolean("disable_trimming_on_comment")

    val isActivityFriendJoinedCard: Boolean
        get() = firebaseConfig.getBoolean("activity_friend_joined_card")

    /**
     * getLong returns a Long and toInt keeps only the low 32 bits, so an out-of-range value such
     * as 4294967297 becomes 1.
     */
    val commentLineCountForContentTrim: Int
        get() = firebaseConfig.getLong("comment_line_count_for_content_trim").toInt()

    val promptLineCountForContentTrim: Int
        get() = firebaseConfig.getLong("prompt_line_count_for_content_trim").toInt()

    val locationPopupJsCount: Int
        get() = firebaseConfig.getLong("location_popup_js_count").toInt()

    val dmToggle: RcDmToggle?
        get() {
            val jsonString = firebaseConfig.getString("dm_toggle_default")
            // No catch: malformed JSON throws to the caller, and a successful parse may still be
            // null.
            return Gson().fromJson<RcDmToggle>(
                jsonString,
                object :
                    TypeToken<RcDmToggle?>() {
                }.type
            )
        }

    val headerThemeColor: Int by lazy {
        // Same pattern as profileInviteCardColor: the resource colour stays unless parseColor
        // accepts the RC string, and the result is fixed after first access.
        var color: Int = ContextCompat.getColor(MireTraApplication.getInstance(), R.color.color_app_toolbar)
        try {
            color = Color.parseColor(firebaseConfig.getString("header_theme_color"))
        } catch (ex: Exception) {
            Log.e(TAG, "error parsing header color from remote config: ", ex)
        }

        color
    }

    val superAmbassadorConstants: SuperAmbassadorConstantsModel? by lazy {
        // No catch inside the lazy block, so a parse exception reaches the caller; lazy does not
        // store a failed result, so the next access tries again.
        val jsonString = firebaseConfig.getString("super_ambassador_constants")
        jsonString?.let { jsonStr ->
            Gson().fromJson<SuperAmbassadorConstantsModel>(jsonStr, object : TypeToken<SuperAmbassadorConstantsModel>() {}.type)
        }
    }

    val dorbeDorExplorePosition: Int?
        get() {
            return try {
                // toInt rejects blanks, decimals and surrounding spaces, such as " 4" or "4.0";
                // the catch turns all of them into null.
                val value = firebaseConfig.getString("discover_people_explore_position")
                value.toInt()
            } catch (e: Exception) {
                Log.e(TAG, ": ", e)
                null
            }
        }

    val superAmbassadorGreeting: SuperAmbassadorRCData? by lazy {
        // Same as superAmbassadorConstants: parsed once, and an exception reaches the caller and
        // is retried on the next access.
        val jsonString = firebaseConfig.getString("super_ambassador_greeting_popup")
        jsonString?.let { jsonData ->
            Gson().fromJson<SuperAmbassadorRCData>(jsonData, object : TypeToken<SuperAmbassadorRCData>() {}.type)
        }
    }

    val deeplinkMetaData: RCFirebaseDeeplinkMetaDataModel by lazy {
        // Each field falls back separately, so a JSON object that lacks only title keeps the
        // default title but takes the other fields from RC. A parse failure keeps all four
        // defaults.
        var title = "Try the Trailmate app"
        var descriptionText = "I’m using Trailmate to share meaningfully &amp; stay connected with friends. I thought you may enjoy it too."
        var imgURL = "https://firebasestorage.googleapis.com/v0/b/trailmate-test-v2/o/InviteLink%2FInviteLinkVisual-Dec5.jpg?alt=media&token=DOWNLOAD_TOKEN_PLACEHOLDER"
        var inviteFriendDefaultMessage = "I think you’ll like this app!"
        try {
            val jsonString = firebaseConfig.getString("invite_friend_entity_v2")
            val model = Gson().fromJson<RCFirebaseDeeplinkMetaDataDto?>(jsonString, object : TypeToken<RCFirebaseDeeplinkMetaDataDto?>() {}.type)

            title = model?.title ?: title
            descriptionText = model?.descriptionText ?: descriptionText
            imgURL = model?.imgUrl
                ?: "https://firebasestorage.googleapis.com/v0/b/trailmate-test-v2/o/InviteLink%2FInviteLinkVisual-Dec5.jpg?alt=media&token=DOWNLOAD_TOKEN_PLACEHOLDER"

            inviteFriendDefaultMessage = model?.inviteFriendDefaultMessage ?: inviteFriendDefaultMessage
        } catch (e: Exception) {
            Log.e(TAG, "error while parsing rc json of invite_friend_entity_v2: ", e)
        }
        // Arguments go in the order description, image URL, title, message; all four are Strings,
        // so swapping two of them still compiles.
        RCFirebaseDeeplinkMetaDataModel(descriptionText, imgURL, title, inviteFriendDefaultMessage)
    }

    fun getInviteMessageDefault(): String {
        return try {
            // The lazy metadata supplies the template, while replaceUserNameHash runs again on
            // every call. An exception from either step gives an empty string.
            deeplinkMetaData.invite_friend_default_message.replaceUserNameHash()
        } catch (e: Exception) {
            Log.e(TAG, "error while parsing getInviteMessageDefault : ", e)
            ""
        }
    }

    val externalInviteTexts: ExternalInviteShareTextsV2 by lazy {
        val defaultPostShare = "Sharing my answer to today’s question with you!"
        val defaultQrCodeShareText = "Check out my profile on Trailmate, an app for sharing the real you & meeting awesome people!"
        val defaultExternalPostShareText = "I think you would love this post from Trailmate. Check it out!"
        val defaultDailyBannerShareText = "Check this out on the Trailmate app!"

        // Each var keeps its default until the try replaces it with the matching DTO field, and
        // only when that field is non-null.
        var externalPostShareText = defaultExternalPostShareText
        var dailyBannerShareText = defaultDailyBannerShareText
        var daily_default_imageURL = "https://firebasestorage.googleapis.com/v0/b/trailmate-test-v2/o/PromoCard%2Ffirebase_meta.png?alt=media&token=DOWNLOAD_TOKEN_PLACEHOLDER"
        var daily_club_post_new_render = false
        var signed_up_post = "01/01/2019"
        var daily_post_share_text = defaultPostShare
        var club_post_share_text = defaultPostShare
        var postTitle = "#username posted on Trailmate"
        var postDescriptionText = "#prompt"
        var qrCodeShareText = defaultQrCodeShareText
        var dailyJalnoRaShareText = defaultPostShare

        try {
            val jsonString = firebaseConfig.getString("external_invite_and_share_texts_v2")
            // fromJson is the only call in this block that can throw, and it runs before any
            // assignment, so malformed JSON leaves every default in place.
            val model = Gson().fromJson<ExternalInviteShareTextsV2Dto?>(jsonString,
                    object : TypeToken<ExternalInviteShareTextsV2Dto?>() {}.type)

            externalPostShareText = model?.external_post_share_text ?: defaultExternalPostShareText

            dailyBannerShareText = model?.daily_banner_share_text ?: defaultDailyBannerShareText

            daily_default_imageURL = model?.daily_default_imageURL ?: daily_default_imageURL

            daily_club_post_new_render = model?.daily_club_post_new_render ?: daily_club_post_new_render

            // The RC field daily_club_post_share_text feeds dailyJalnoRaShareText, not
            // club_post_share_text.
            dailyJalnoRaShareText = model?.daily_club_post_share_text ?: defaultPostShare

            signed_up_post = model?.signed_up_post ?: signed_up_post

            daily_post_share_text = model?.daily_post_share_text ?: daily_post_share_text

            club_post_share_text = model?.club_post_share_text ?: club_post_share_text

            postTitle = model?.postTitle ?: postTitle

            postDescriptionText = model?.postDescriptionText ?: postDescriptionText

            qrCodeShareText = model?.qr_code_share_text ?: qrCodeShareText
        } catch (e: Exception) {
            Log.e(TAG, "error while parsing rc json of external_invite_and_share_texts_v2: ", e)
        }
        // The constructor is positional. dailyJalnoRaShareText comes before qrCodeShareText,
        // unlike the declaration order above, so reordering arguments swaps the texts without a
        // compile error.
        ExternalInviteShareTextsV2(externalPostShareText,
                dailyBannerShareText,
                daily_default_imageURL,
                daily_club_post_new_render,
                signed_up_post,
                daily_post_share_text,
                club_post_share_text,
                postTitle,
                postDescriptionText,
                dailyJalnoRaShareText,
                qrCodeShareText)
    }

    val exploreAmbassadorCardPosition: Int?
        get() {
            return try {
                val value = firebaseConfig.getString("explore_ambassador_card_position")
                // Same rule as dorbeDorExplorePosition: anything toInt rejects gives null.
                value.toInt()
            } catch (e: Exception) {
                Log.e(TAG, ": ", e)
                null
            }
        }

    val commentBoxEligibility: CommentBoxEligibilityDto by lazy {
        // Default model, used when comment_box parses to null or fails; lazy keeps whichever model
        // it gets on first access.
        var model = CommentBoxEligibilityDto("01-01-2018", false)
        try {
            val jsonString = firebaseConfig.getString("comment_box")
            val modelRC = Gson().fromJson<CommentBoxEligibilityDto?>(jsonString, object : TypeToken<CommentBoxEligibilityDto?>() {}.type)
            model = modelRC ?: model
        } catch (ex: Exception) {
            Log.e(TAG, "followNudgeDaysCount: ", ex)
        }

        model
    }

    val exploreTabText: String
        get() = try {
            // The resource string is used only when getString throws; whatever getString returns
            // is passed through unchanged.
            firebaseConfig.getString("explore_tab_text")
        } catch (ex: Exception) {
            Log.e(TAG, "getExploreTabText: ", ex)
            getStringFromResource(R.string.explore)
        }

    val dailyTabText: String
        get() = try {
            firebaseConfig.getString("daily_tab_text")
        } catch (ex: Exception) {
            Log.e(TAG, "getDailyTabText: ", ex)
            getStringFromResource(R.string.daily_label)
        }

    val isOnboardingContactsSync: Boolean
        get() = firebaseConfig.getBoolean("onboarding_contacts_sync")

    val isContentExposed: RCIsContentExposedModel?
        get() {
            try {
                val jsonString = firebaseConfig.getString("is_content_expose")
                // Malformed JSON is logged and gives null; a successful parse may also be null.
                return Gson().fromJson<RCIsContentExposedModel>(jsonString, object : TypeToken<RCIsContentExposedModel?>() {}.type)
            } catch (e: Exception) {
                Log.e("RemoteConfig", ": ", e)
            }
            return null
        }

    val npsDialog: NpsIntervention?
        //get NPS data intervention
        get() {
            // No catch: malformed JSON throws to the caller.
            val jsonString = firebaseConfig.getString("nps_dialog")
            return Gson().fromJson<NpsIntervention>(jsonString, object : TypeToken<NpsIntervention?>() {}.type)
        }

    val npsType: String
        get() {
            val jsonString = firebaseConfig.getString("nps_drawer_v2")
            // nps_drawer_v2 is parsed again on every read of npsType and npsJsCount; a null parse
            // gives the NATIVE type here and a count of 0 below.
            val dto = Gson().fromJson<NpsRcModel?>(jsonString, object : TypeToken<NpsRcModel?>() {}.type)
            return dto?.npsType ?: NpsRcModel.NpsType.NATIVE.type
        }

    val npsJsCount: Int
        get() {
            val jsonString = firebaseConfig.getString("nps_drawer_v2")
            val dto = Gson().fromJson<NpsRcModel?>(jsonString, object : TypeToken<NpsRcModel?>() {}.type)
            return if (dto != null) {
                dto.jsCount
            } else 0
        }

    val jsInvitationIntervention: JsInvitationIntervention?
        get() {
            val jsonString = firebaseConfig.getString("js_invitation_intervention")
            return Gson().fromJson<JsInvitationIntervention>(jsonString, object : TypeToken<JsInvitationIntervention?>() {}.type)
        }

    val followInvitationIntervention: FollowInvitationIntervention?
        get() {
            val jsonString = firebaseConfig.getString("follow_invitation_intervention")
            return Gson().fromJson<FollowInvitationIntervention>(jsonString, object : TypeToken<FollowInvitationIntervention?>() {}.type)
        }

    val privacyLink: String
        get() = firebaseConfig.getString("privacy_link")

    val automatedCommentJsCounts: List<Int>
        get() {
            return try {
                val value = firebaseConfig.getString("automated_comment_js_count_array")
                // Splits on commas without trimming, so "1,3,5" gives [1, 3, 5], but "1, 3" fails
                // on " 3" and the whole list becomes empty rather than partial.
                value.split(",").map { it.toInt() }.toList()
            } catch (e: Exception) {
                Log.e(TAG, ": ", e)
                listOf()
            }
        }

    val automatedReactionsJsCounts: List<Int>
        get() {
            return try {
                val value = firebaseConfig.getString("automated_reactions_js_count_array")
                // Same parsing rule as automatedCommentJsCounts: one bad piece empties the whole
                // list.
                value.split(",").map { it.toInt() }.toList()
            } catch (e: Exception) {
                Log.e(TAG, ": ", e)
                listOf()
            }
        }

    fun getClubsOnboardingFlow(): ABExperimentDataModel? {
        // No catch: malformed JSON throws, and a successful parse may still return null.
        val jsonString = firebaseConfig.getString("clubs_onboarding_flow")
        jsonString?.let { jsonData ->
            return Gson().fromJson<ABExperimentDataModel>(jsonData, object : TypeToken<ABExperimentDataModel>() {}.type)
        }
        return null
    }

    /**
     * Every property above reads this only inside a getter or a lazy block. That is why its place
     * below them in the object's initialization order works; an eager initializer above it would
     * find this delegate not yet set.
     */
    val firebaseConfig: FirebaseRemoteConfig by lazy {
        FirebaseRemoteConfig.getInstance()
    }

    // Resolved from the root Koin scope on first use
    private val commonFlow: OnBoardingManager by lazy(LazyThreadSafetyMode.NONE) {
        // The NONE mode adds no synchronization. This is first touched from onFetchFinished, a
        // Task listener that Play services runs on the main thread when no executor is given.
        getKoin().get<OnBoardingManager>(OnBoardingManager::class, null, null)
    }

    val followNudgeDaysCount: Int by lazy {
        try {
            // Evaluated once. The fallback 3 applies only when getLong throws; an unset key gives
            // Remote Config's numeric default instead.
            firebaseConfig.getLong("follow_nudge_days_count").toInt()
        } catch (ex: Exception) {
            Log.e(TAG, "followNudgeDaysCount: ", ex)
            3
        }
    }

    /**
     * buildSettings reads this, so it must be assigned before buildSettings runs.
     */
    private var minFetchIntervalSeconds: Long = 60 * 60     // 60 seconds = 1 minute -> 3600 seconds = 1 hour

    private fun buildSettings(): FirebaseRemoteConfigSettings {
        return FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(minFetchIntervalSeconds).build()
    }

    /**
     * Starts three asynchronous calls without waiting for one before the next: XML defaults,
     * settings with the fetch interval, then fetchAndActivate. Within the interval a fetch can be
     * served from the last fetched values instead of the network. The result is reported only
     * through onFetchFinished.
     */
    fun fetchRemoteConfig() {

        val firebaseRC = firebaseConfig

        // Reset on every call, before buildSettings reads it below.
        minFetchIntervalSeconds = 60 * 60

        firebaseRC.setDefaultsAsync(R.xml.remote_config_default)

        firebaseRC.setConfigSettingsAsync(buildSettings()).addOnCompleteListener { onInitialized(it) }

        firebaseRC.fetchAndActivate().addOnCompleteListener { onFetchFinished(it) }
    }

    /**
     * Only logs; it does not check whether the settings task succeeded.
     */
    private fun onInitialized(it: Task<Void>) {
        Log.i("RemoteConfig", "firebase remote config initialized : ")
    }

    /**
     * Success and failure each post an EventMessage with its own code and a null first argument.
     * Only success goes on to load the onboarding screens, which resolves commonFlow on first use.
     */
    private fun onFetchFinished(tasl: Task<Boolean>) {
        if (tasl.isSuccessful) {
            tasl.result
            org.greenrobot.eventbus.EventBus.getDefault().post(EventMessage(null, 1032))
            commonFlow.loadScreens()
        } else {
            org.greenrobot.eventbus.EventBus.getDefault().post(EventMessage(null, 1033))
        }
    }

    val clubShareExperiment: String
        get() = firebaseConfig.getString("club_share_experiment")


    /*
            get intro screens order
     */
    val obScreensOrder: ArrayList<OBScreensName>?
        get() = try {
            // Returns null when parsing throws; a parse that succeeds may also give null.
            val jsonString = firebaseConfig.getString("onboarding_screens_order_v2")
            Gson().fromJson<ArrayList<OBScreensName>>(jsonString,
                object : TypeToken<ArrayList<OBScreensName>?>() {}.type
            )
        } catch (e: Exception) {
            Log.e("RemoteConfig", ": ", e)
            null
        }

    fun getLoginStartedCta(): RemoteConfigLoginText? {
        val jsonString = firebaseConfig.getString("login_started_cta")
        jsonString?.let { jsonData ->
            return Gson().fromJson<RemoteConfigLoginText>(jsonData, object : TypeToken<RemoteConfigLoginText>() {}.type)
        }
        return null
    }

    fun getPopUpData(): ArrayList<RCPopUpDataModel>? {
        return try {
            val jsonString = firebaseConfig.getString("popup_data")
            // Only an exception triggers the fallback below; a successful parse that returns null
            // is passed through as null.
            Gson().fromJson(jsonString, object : TypeToken<ArrayList<RCPopUpDataModel>?>() {}.type)
        } catch (ex: Exception) {
            Log.e(TAG, "error getRecommendationEducationPopUpData: ", ex)
            // Fallback: a single popup keyed dont_like_recommendation, built from string
            // resources, with a deep link on the secondary CTA and the final flag set to true.
            val primaryCTA = RCPopUpDataModel.PrimaryCTA("", getStringFromResource(R.string.recommendation_dont_like_primary_cta))
            val secondaryCTA = RCPopUpDataModel.SecondaryCTA("trailmate://?screen=inviteFriends", getStringFromResource(R.string.recommendation_dont_like_secondary_cta))
            val data = RCPopUpDataModel.Data(getStringFromResource(R.string.recommendation_dont_like_title), getStringFromResource(R.string.recommendation_dont_like_desc), primaryCTA,
                    secondaryCTA,
                    true)
            val popUpData = RCPopUpDataModel("dont_like_recommendation", data)
            val finalPopups: ArrayList<RCPopUpDataModel> = ArrayList()
            finalPopups.add(popUpData)
            finalPopups
        }
    }

    fun getConnectContactsDialogText(): BottomSheetTextDataModel? {
        try {
            val jsonString = firebaseConfig.getString("connect_contacts_dialog_text")
            return Gson().fromJson<BottomSheetTextDataModel>(jsonString, object : TypeToken<BottomSheetTextDataModel?>() {}.type)
        } catch (e: Exception) {
            Log.e("RemoteConfig", ": ", e)
        }
        return null
    }

    fun getStreakDesign(): StreakDetails? {
        // No catch: parse errors reach the caller.
        val jsonString = firebaseConfig.getString("streak_design")
        return Gson().fromJson<StreakDetails>(jsonString, object : TypeToken<StreakDetails>() {}.type)
    }

    val appComingSoon: RCAppComingSoonModel by lazy {
        // The string resources are read before the try, so they load even when RC supplies a
        // model; lazy then keeps the chosen model.
        val defaultServerIssueString = getStringFromResource(R.string.miretra_is_not_in_your_area)
        val defaultServerIssueDes = getStringFromResource(R.string.app_coming_soon_desc)
        val defaultServerIssueCTA = getStringFromResource(R.string.keep_me_posted)
        val defaultServerIssueIMG = "https://firebasestorage.googleapis.com/v0/b/trailmate-test-v2/o/coming%20soon.png?alt=media&token=DOWNLOAD_TOKEN_PLACEHOLDER"
        // Constructor order is CTA, image, description, title.
        val defaultModel = RCAppComingSoonModel(defaultServerIssueCTA, defaultServerIssueIMG, defaultServerIssueDes, defaultServerIssueString)
        try {
            val model = Gson().fromJson<RCAppComingSoonModel?>(firebaseConfig.getString("app_coming_soon_data"),
                    object : TypeToken<RCAppComingSoonModel?>() {}.type)
            model ?: defaultModel
        } catch (e: Exception) {
            Log.e(TAG, "error while parsing rc json of app_coming_soon_data: ", e)
            defaultModel
        }
    }

    val automatedFollowRequestSubtext: String
        get() = firebaseConfig.getString("automated_follow_request_subtext")

    val automatedFollowRequestDelay: RCAutomatedFollowRequestModel
        get() {
            // A new default is built on every read and returned when parsing gives null or throws.
            // The catch logs only a message, without the exception.
            val defayltRCModel = RCAutomatedFollowRequestModel(1.0, "free")
            try {
                val model = Gson().fromJson<RCAutomatedFollowRequestModel?>(firebaseConfig.getString("automated_follow_request_delay_time_v2"),
                        object : TypeToken<RCAutomatedFollowRequestModel?>() {}.type)
                model?.let {
                    return it
                }
            } catch (e: Exception) {
                Log.e(TAG, "error while parsing : automated_follow_request_delay_time_v2")
            }
            return defayltRCModel
        }

    val profileTopPosts: TopPostConfig?
        get() {
            // No catch here or in obChecklist below: malformed JSON reaches the caller.
            val jsonString = firebaseConfig.getString("profile_top_posts")
            return Gson().fromJson(jsonString, object : TypeToken<TopPostConfig>() {}.type)
        }

    val obChecklist: OBCheckList?
        get() {
            val jsonString = firebaseConfig.getString("ob_checklist")
            return Gson().fromJson<OBCheckList?>(jsonString, object : TypeToken<OBCheckList?>() {}.type)
        }

    val activityBadgeColor: String
        get() = firebaseConfig.getString("activity_badge_color")

    fun getShareOtherUserFlow(): ShareOtherUserFlowData? {
        // Parse exceptions propagate; isUserEligible catches them and answers false.
        val jsonString = getRemoteString("share_other_user_flow")
        return Gson().fromJson<ShareOtherUserFlowData?>(jsonString, object : TypeToken<ShareOtherUserFlowData?>() {}.type)
    }

    fun getRemoteString(key: String): String {
        return firebaseConfig.getString(key)
    }

    fun getSuggestConversation(): SuggestConversationModel {
        val jsonString = firebaseConfig.getString("suggest_conversation")
        // The !! turns a null parse result into a NullPointerException, and malformed JSON throws
        // from fromJson.
        return Gson().fromJson<SuggestConversationModel?>(jsonString, object : TypeToken<SuggestConversationModel>() {}.type)!!
    }

    fun getLongValue(key: String): Int {
        // Same 32-bit truncation as the other toInt reads: 4294967297 becomes 1.
        return firebaseConfig.getLong(key).toInt()
    }

    val inviteMessage: String
        get() {
            // Recomputed on every read from the cached metadata template.
            return getInviteMessageDefault()
        }

    /**
     * Returns [ABExperimentDataModel] for feature onboarding_lottie RC,
     * or the offline experiment data when the RC has no value
     */
    fun getOnboardingLottie(): ABExperimentDataModel {
        val jsonString = firebaseConfig.getString("onboarding_lottie")
        val dataModel = Gson().fromJson<ABExperimentDataModel?>(jsonString, object : TypeToken<ABExperimentDataModel?>() {}.type)
        // Falls back when the parse result is null or when its value field is null.
        return if (dataModel?.value != null) dataModel else getOfflineAbExperimentData()
    }

}
