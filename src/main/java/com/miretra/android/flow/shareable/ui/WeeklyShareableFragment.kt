/*
 * Shows a weekly summary feed as a shareable card. The setArguments override parses the summary
 * and week data before onCreate paints the host window with the week's gradient. Then init renders
 * the UI and wires the two buttons. The summary observer rebuilds the UI whenever SummaryViewModel
 * publishes a response. Sharing captures the full scroll content over its background as a bitmap
 * and hands it to ShareableViewModel, together with a request built from the summary date and the
 * profile link cached in AppPrefs. After the user returns from the detail screen, onResume reloads
 * the summary.
 */
package com.miretra.android.flow.shareable.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.miretra.android.MireTraApplication
import com.miretra.android.R
import com.miretra.android.appdata.dto.request.conversation.ConversationEndShareQuoteRequest
import com.miretra.android.appdata.dto.response.user.WeeklySummaryResponse
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.data.model.shareable.shareableProvider.WeeklySummaryShareableProvider
import com.miretra.android.flow.shareable.vm.ShareableViewModel
import com.miretra.android.flow.user.ui.weekly_summary.GradientPalette
import com.miretra.android.flow.user.ui.weekly_summary.WeeklySummaryDetailFragment
import com.miretra.android.flow.user.vm.SummaryViewModel
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import app.analytics.invite.NavigationSource
import app.binding.setInvisible as inVisible
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.databinding3.HomeFeedBinding
import kotlinx.android.synthetic.main.shareable_weekly_summary_view.*
import org.koin.core.component.inject
import app.binding.AppUtils
import app.binding.setFeedList
import app.binding.setInvisible
import app.binding.setVisible

/**
 * Dialog that renders one weekly summary as a shareable card. Its arguments must carry
 * "miretraItem" as JSON, plus "week_position" and "navigated_from", or setArguments throws.
 */
class WeeklyShareableFragment :
    LWBaseDialogFragment<ShareableViewModel, HomeFeedBinding>() {

    /**
     * Read from the "shareVia" argument and passed as the share target. It is null when that
     * argument is absent.
     */
    var shareViaSource: String? = null
    private lateinit var navigatedFrom: String
    private lateinit var summaryViewModel: SummaryViewModel
    private lateinit var weeklySummaryResponse: WeeklySummaryResponse
    private val gradientUsecase: GradientPalette by inject()
    /**
     * Stays -1 until setArguments runs, and onCreate picks its gradient from it.
     */
    private var weekPosition:Int = -1

    /**
     * Reads the cached link at call time, so the request only carries a link that was stored
     * before this call.
     */
    private fun getShareInfoRequest(): ConversationEndShareQuoteRequest {
        return ConversationEndShareQuoteRequest(
            shareItem = ConversationEndShareQuoteRequest.ShareItem(
                type = "weekly_summary",
                id = weeklySummaryResponse.date
            ),
            inviteLink = AppPrefs.getString("userProfileLink")
        )
    }

    /**
     * Replaces the stored summary and redraws every view from it.
     */
    private val weeklySummaryObserver = Observer<WeeklySummaryResponse> {
        weeklySummaryResponse = it
        setUpUI()
    }

    /**
     * Caching the link lets later shares skip link generation.
     */
    private val appLinkGenraterObserver = Observer<String> {
        AppPrefs.put("userProfileLink", it)
    }

    private fun setUpUI() {
        setToolBar(
            binding.footerView.root,
            weeklySummaryResponse.dateRange,
            iconRes = R.drawable.ic_back_arrow,
            showToolbarIcon = true,
            drawableBackground = true
        )
        binding.clRoot.setBackgroundResource(
            gradientUsecase.getGradient(
                weekPosition
            )
        )
        made_by_text.text = String.format(
            getString(R.string.made_by),
            AppUtils.getUserFirstName()
        )
        // Loads the logo from an argument into logo_image.
        Glide.with(this)
            .load(arguments?.getString(""))
            .into(logo_image)
        setUserImage()
        setFeedList(binding.rvHome, weeklySummaryResponse.feeds)
        binding.viewAllPrompt.text = weeklySummaryResponse.buttonText
        binding.timeText.text = weeklySummaryResponse.dateRange
    }

    /**
     * With no profile image URL, shows uppercase initials; for example, names starting with "k"
     * and "p" give "KP". The initials are written only when both names are non-empty. Otherwise
     * the image loads circle-cropped through the application context.
     */
    private fun setUserImage() {
        val signInResponse =
            AppUtils.getDefaultSignInResult().profile
        signInResponse?.let {
            if (it.profileImageURL.isEmpty()) {
                profile_image.setInvisible()
                profile_image_text.setVisible()
                if (it.firstName.isNotEmpty() && it.lastName.isNotEmpty()) {
                    profile_image_text.text =
                        StringBuilder().append(Character.toUpperCase(it.firstName[0]))
                            .append(Character.toUpperCase(it.lastName[0]))
                }
            } else {
                Glide.with(MireTraApplication.getInstance())
                    .load(it.profileImageURL)
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().dontTransform())
                    .apply(RequestOptions.circleCropTransform())
                    .into(profile_image)

                profile_image_text.inVisible()
                profile_image.setVisible()
            }
        }
    }

    /**
     * Hides the prompt so that it is not captured in the screenshot. The completion callback shows
     * it again.
     */
    private fun shareWithBackGround() {
        binding.viewAllPrompt.inVisible()
        val utmString = WeeklySummaryShareableProvider.utmString
        // Requests link generation only when no link is cached.
        if (AppPrefs.getString("userProfileLink").isEmpty()) {
            addObserver(
                viewModel.shareAppFirebaseLink(NavigationSource.DAILY_FEED),
                appLinkGenraterObserver
            )
        }
        // Capture and sharing run only while a context is attached.
        context?.let {
            setLoader()
            // Uses the scroll child's full height, so content below the visible area is captured
            // too, with clRoot drawn behind it.
            val bitmap =
                AppUtils.captureScrollViewWithBackground(
                    view = binding.nestedScroll,
                    bgView = binding.clRoot,
                    binding.nestedScroll.width,
                    binding.nestedScroll.getChildAt(0).height
                )
            // The trailing lambda restores the prompt.
            viewModel.shareImageWithWebUrl(
                context = it,
                screenShot = bitmap,
                conversationEndShareQuoteRequest = getShareInfoRequest(),
                utmMediumString = utmString,
                target = shareViaSource,
                screenName = navigatedFrom,
                shareText = getString(R.string.weekly_summary_share_text)
            ) { binding.viewAllPrompt.setVisible() }
        }
    }

    /**
     * Changes the host activity's window rather than the dialog's: the status bar becomes
     * transparent and the background takes the week's gradient.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = requireActivity().window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.transparent))
        window.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(),gradientUsecase.getGradient(weekPosition)))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        shareViaSource = arguments?.getString("shareVia")
        val binding = DataBindingUtil.inflate<HomeFeedBinding>(inflater, R.layout.shareable_weekly_summary_view, container, false)
        setup(ShareableViewModel::class.java, binding)
        // Scoped to this fragment, so its data lives as long as the fragment does.
        summaryViewModel = ViewModelProvider(this).get(SummaryViewModel::class.java)
        return binding.root
    }

    override fun init() {
        setUpUI()
        binding.viewAllPrompt.setOnClickListener {
            // Set before navigating so that onResume reloads the summary when the user comes back.
            isDataModified = true
            val fragment: Fragment = WeeklySummaryDetailFragment()
            val bundle = Bundle()
            bundle.putString("arg_day", weeklySummaryResponse.date)
            bundle.putString("arg_week_obj", weeklySummaryResponse.weekNo)
            fragment.arguments = bundle
            activity?.let {
                // Replaces the content of the activity's homeViewPager container with the detail
                // screen.
                LWMasterDialogFragment.replaceFragment(
                    it,
                    R.id.homeViewPager,
                    fragment
                )
            }
        }

        binding.actionButton.setOnClickListener {
            shareWithBackGround()
        }
    }

    /**
     * Registers the summary observer that drives every UI rebuild.
     */
    override fun setUpObservers() {
        // The created link itself is not used here
        addObserver(viewModel.shareableLinkCreateLiveData) {
        }
        summaryViewModel.weeklySummaryResponseLiveDataModel.addViewObserver(
            weeklySummaryObserver
        )
    }

    private var isDataModified :Boolean= false

    override fun onResume() {
        super.onResume()
        if(isDataModified) {
            isDataModified = false // Reset the flag
            // Refetches the summary for the same date; the result reaches weeklySummaryObserver,
            // which redraws the UI.
            summaryViewModel.getWeeklySummary(weeklySummaryResponse.date, null)
        }
    }

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        // Parsed as soon as arguments are set, so onCreate and init can use it. A missing or null
        // "miretraItem" makes the cast throw.
        weeklySummaryResponse = args?.getString("miretraItem")?.let {
            Gson().fromJson<WeeklySummaryResponse>(
                it,
                WeeklySummaryResponseType().type
            )
        } as WeeklySummaryResponse
        // Bundle.getInt returns 0 when the key is missing, so an absent position becomes 0, not
        // -1.
        weekPosition = args?.getInt("week_position")!!
        navigatedFrom = args!!.getString("navigated_from")!!

    }
}
