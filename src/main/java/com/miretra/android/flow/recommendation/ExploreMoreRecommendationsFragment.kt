/*
 * Shows one recommendation that arrives as a JSON string in the fragment arguments. Gson decodes
 * it into RecommendationsModel, which is bound to the layout in onViewCreated. The primary button,
 * the secondary button and a clickable span in the bottom text each log a CTA analytics event.
 * Each then sends that element's action link through the activity's deep-link use case, and a back
 * press pops this screen. A screen-opened event is logged on the first onResume of each fragment
 * instance. createArguments builds the bundle that the lazy argument readers expect.
 */
package com.miretra.android.flow.recommendation

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.RecommendationsModel
import com.miretra.android.base.LWBaseActivity
import com.miretra.android.base.LWBaseFragment
import com.miretra.android.flow.recommendation.vm.RecommendationContainerVM

import app.common.setSafeClickListener
import app.databinding3.RecommendationsBinding3 as RecommendationsBinding
import app.analytics.invite.NavigationSource
import app.binding.ClickableTextSpan
import app.binding.SpanClickListener

import java.lang.reflect.Type

class ExploreMoreRecommendationsFragment :
    LWBaseFragment<RecommendationContainerVM, RecommendationsBinding>(), SpanClickListener {

    /*--- Private variables & methods ---*/
    private var isEventFiredOnce = false

    private val fromScreen: String? by lazy {
        arguments?.getString("navigated_from")
    }

    /**
     * Decoded once, on first access. When the argument is missing this is null, and every reader
     * goes through safe calls, so CTA events get an empty label and handleDeepLink gets a null
     * link.
     */
    private val responseModel: RecommendationsModel? by lazy {
        val responseModelString = arguments?.getString(ARG_USER_PROFILE_MODEL)
        if (responseModelString != null) {
            val listType: Type = object : TypeToken<RecommendationsModel>() {}.type
            Gson().fromJson(responseModelString, listType)
        } else
            null
    }

    /**
     * Bundle.getInt returns 0 for an absent key, so this is null only when the fragment has no
     * arguments bundle at all.
     */
    private val position: Int? by lazy {
        arguments?.getInt(ARG_FRAG_POSITION)
    }

    private fun fireBottomCtaClickEvent(title: String) {
        val map = HashMap<String, Any?>()
        map["navigated_from"] = fromScreen
        map["cta_label"] = title
        AnalyticsTracker.trackEvent(
            AnalyticsEvent.EXPLORE_RECOMMENDATION_SCREEN_CTA_CLICKED.title,
            map
        )
    }

    private fun fireScreenOpenedEvent() {
        isEventFiredOnce = true
        val map = HashMap<String, Any?>()
        map["navigated_from"] = fromScreen
        map["recommendation_position"] = position
        AnalyticsTracker.trackEvent(
            AnalyticsEvent.EXPLORE_RECOMMENDATION_SCREEN_OPENED.title,
            map
        )
    }

    /**
     * Marks a RecommendationContainerFragment parent as processing a deep link even when the link
     * turns out to be empty. For a null or empty link nothing else happens: no routing and no back
     * press.
     */
    private fun handleDeepLink(deepLink: String?) {
        val bundle = Bundle()
        if (parentFragment is RecommendationContainerFragment)
            (parentFragment as RecommendationContainerFragment).isDeeplinkProcessing = true
        // The source screen travels in the bundle that handleDeepLink receives once
        // resolveIncomingLink reports the link as handled.
        bundle.putSerializable("ca_screen", NavigationSource.RECOMMENDATION_SCREEN)
        if (!deepLink.isNullOrEmpty()) {
            val baseActivity = requireActivity() as LWBaseActivity
            val uri = Uri.parse(deepLink)
            uri.getQueryParameter("screen")
            (requireActivity() as LWBaseActivity).deepLinkHandlingUsecase.resolveIncomingLink(
                uri,
                null
            ) { handled ->
                // Navigation is posted to run after the onBackPressed call below, which pops this
                // screen. It uses the activity captured beforehand because the fragment may be
                // detached by then. The link is routed once, on the handler's true report.
                if (handled) Handler().postDelayed({
                    if (!baseActivity.isFinishing)
                        baseActivity.deepLinkHandlingUsecase.handleDeepLink(
                            baseActivity,
                            bundle
                        )
                }, 1L)
            }
            (requireActivity() as LWBaseActivity).onBackPressed()
        }
    }

    private fun initTCSpan() {
        val bottomData = responseModel?.bottomData ?: return
        val message = bottomData.text
        val span = bottomData.span
        // st is where the span text starts inside message, and -1 when it is not found. Example:
        // message "Read our terms" with span "terms" gives st 9, so the clickable range runs from
        // 9 to 14.
        val st: Int = message?.indexOf(span ?: "") ?: 0
        val ssBuilder = SpannableStringBuilder()
        ssBuilder.append(message)
        // When the span text is not in the message, the message is shown as plain text with no
        // clickable part.
        if (st >= 0) ssBuilder.setSpan(
            ClickableTextSpan(
                span ?: "",
                this,
                st,
                (span ?: "").length,
                false,
                R.color.secondary_grey,
                R.font.nunito_bold
            ),
            st,
            st + (span ?: "").length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.ratingText.text = ssBuilder
        // LinkMovementMethod is what delivers taps to ClickableTextSpan, which then calls
        // onClickSpannText. The transparent highlight color removes the press highlight over the
        // span.
        binding.ratingText.movementMethod = LinkMovementMethod.getInstance()
        binding.ratingText.highlightColor = Color.TRANSPARENT
    }

    /*---- Overriden Methods ----*/
    override fun init() {
        super.init()
        initTCSpan()
        // Both buttons keep the same order: first log the CTA with its label, then follow its
        // action link. handleDeepLink may pop this screen, so the event is sent before that.
        binding.btnPrimary.setSafeClickListener {
            fireBottomCtaClickEvent(responseModel?.primaryCTA?.label ?: "")
            handleDeepLink(responseModel?.primaryCTA?.action)
        }

        binding.btnSecondary.setSafeClickListener {
            fireBottomCtaClickEvent(responseModel?.secondaryCTA?.label ?: "")
            handleDeepLink(responseModel?.secondaryCTA?.action)
        }

    }

    override fun onClickSpannText(
        text: String,
        startIndex: Int,
        endIndex: Int,
    ) {
        // The callback's text and index arguments are ignored. The label and link come from
        // bottomData, the same source initTCSpan used to build the span.
        fireBottomCtaClickEvent(responseModel?.bottomData?.span ?: "")
        handleDeepLink(responseModel?.bottomData?.action)
    }

    /*----- Lifecycle Methods ------*/
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_explore_more_recommendations,
            container,
            false
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Keeps onResume from logging the open event again when the user returns to this screen.
        // The flag belongs to the instance, so a newly created fragment logs it again.
        if (!isEventFiredOnce)
            fireScreenOpenedEvent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding was already set in onCreateView, so setup receives the inflated layout.
        setup(RecommendationContainerVM::class.java, binding)

        binding.recommendations = responseModel

    }

    /**
     *  --------Static Methods------------*
     * */

    companion object {
        private val TAG: String = ExploreMoreRecommendationsFragment::class.java.simpleName

        const val ARG_FRAG_POSITION = "lastScreenPosition"

        const val ARG_USER_PROFILE_MODEL = "userProfileModel"

        /**
         * These keys must match the lazy readers above. userProfileModel must be the JSON form of
         * RecommendationsModel, because responseModel decodes it with Gson; passing null leaves
         * the screen unbound.
         */
        fun createArguments(
            navigatedFrom: String?,
            userProfileModel: String?,
            lastScreenPosition: Int,
        ): Bundle {
            val bundle = Bundle()
            bundle.putString("navigated_from", navigatedFrom)
            bundle.putString(ARG_USER_PROFILE_MODEL, userProfileModel)
            bundle.putInt(ARG_FRAG_POSITION, lastScreenPosition)
            return bundle
        }
    }

}
