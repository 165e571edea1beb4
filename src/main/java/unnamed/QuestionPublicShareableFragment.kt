/*
 * Shows a daily-question card as a dialog fragment and shares a bitmap of it through
 * ShareableViewModel. onCreateView reads "shareVia" and binds the JSON card model, while the
 * provider id and source screen are read lazily on first use. After the view exists, setUpUI wires
 * the close and share buttons and schedules an automatic share 300 ms later on the main thread;
 * onDestroyView cancels that pending share. Each share tracks an invite click, builds event data
 * from the card model and passes the captured image to the view model.
 */
package unnamed

import app.image.lazyNone
import analytics.Screen
import analytics.WeekDay
import analytics.toShareSource
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.common.setSafeClickListener
import app.databinding3.LottieCardBinding
import app.analytics.invite.FriendInviteCtaClicked
import app.analytics.invite.NavigationSource
import app.welroto.WelroToCardEventData
import app.welroto.ThemeOption
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.R
import com.miretra.android.appdata.dto.share.WelroToEventData
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.data.model.shareable.shareableProvider.ShareableProvider
import com.miretra.android.flow.shareable.vm.ShareableViewModel
import com.miretra.android.lwcore.model.BlankGeneralModel
import kotlinx.android.synthetic.main.fragment_question_shareable.*
import app.binding.AppUtils

class QuestionPublicShareableFragment : LWBaseDialogFragment<ShareableViewModel, LottieCardBinding>() {
    /**
     * Read only when shareProvider is first used, so a missing "shareableProvider" argument throws
     * at share time, not at creation.
     */
    private val shareableProviderId by lazyNone {
        arguments?.getString("shareableProvider")
            ?: throw RuntimeException("You need to pass the shareable provider")
    }
    /**
     * Filled from the "shareVia" argument in onCreateView and passed unchanged to shareImage; null
     * when that argument is absent.
     */
    var shareViaSource: String? = null
    private val shareHandler = Handler(Looper.getMainLooper())
    /**
     * Kept as a single instance so onDestroyView can remove exactly this pending callback.
     */
    private val shareRunnable = Runnable { shareWithBackGround() }
    private val shareProvider by lazyNone {
        ShareableProvider.getShareable(shareableProviderId)
    }
    /**
     * Parsed from the JSON string in the "miretraItem" argument; a missing argument throws the
     * first time the card model is read.
     */
    private val externalShareCardEntity: BlankGeneralModel by lazyNone {
        arguments?.getString("miretraItem")?.let { str ->
            Gson().fromJson<BlankGeneralModel>(
                str,
                object : TypeToken<BlankGeneralModel>() {}.type
            )
        }?: throw RuntimeException("You need to pass the Model detail item so that data can be used to create the shareable")
    }
    /**
     * Null when the argument is absent; the share event then falls back to Screen.NA.
     */
    private val navigatedFrom: Screen? by lazyNone {
        arguments?.getSerializable("arg_from_screen") as Screen?
    }


    /**
     * Reports the invite click with fields taken from the card model, so it needs the
     * "miretraItem" argument.
     */
    private fun sendFriendInvitedClickedAE() {
        externalShareCardEntity.run {
            FriendInviteCtaClicked(
                NavigationSource.DAILY_QUESTION,
                isJournalShared,
                day,
                theme,
                isSameDayFeed
            ).track()
        }
    }

    private fun setUpUI() {
        background_image
            .setImageResource(R.drawable.question_public_shareable_gradient)
        toolbar_icon.setSafeClickListener {
            activity?.finish()
        }
        share.setSafeClickListener {
            shareWithBackGround()
        }
        // Shares automatically 300 ms after setup as well as on any button tap; both paths run the
        // same method, so each one tracks its own invite click.
        shareHandler.postDelayed(shareRunnable, 300)
    }

    private fun shareWithBackGround() {
        sendFriendInvitedClickedAE()
        // Once the fragment is detached and context is null, nothing below runs, but the analytics
        // event above has already been sent.
        context?.let {
            setLoader()
            // A null day becomes "NA"; a non-empty day gets its first letter upper-cased ("monday"
            // becomes "Monday") and is then fully upper-cased to "MONDAY" for WeekDay.valueOf,
            // which throws for a name with no matching constant.
            var day = externalShareCardEntity.day ?: "NA"
            if (day.isNotEmpty()) {
                day = day[0].toString().uppercase() + day.substring(1)
            }

            val welroToEventData = WelroToEventData(
                navigatedFrom ?: Screen.NA,
                WeekDay.valueOf(day.uppercase()),
                externalShareCardEntity.category.toShareSource(),
                externalShareCardEntity.id,
                externalShareCardEntity.clubId,
                externalShareCardEntity.clubName,
                ThemeOption.NA,
                WelroToCardEventData(
                    postUserId = AppUtils.getUserId()
                )
            )
            // The card view is captured as it is drawn at call time, so layout must already have
            // happened.
            val bmp = AppUtils.captureViewBitmap(shareable_img)
            val subject = getString(shareProvider.shareSubjectStringId)
            viewModel.shareImage(it, bmp,
                subject, shareProvider.utmString, shareViaSource, Screen.DAILY_QUESTION,welroToEventData
            ,getString(R.string.queston_share_msg))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        shareViaSource = arguments?.getString("shareVia")
        val binding = DataBindingUtil.inflate<LottieCardBinding>(
            inflater,
            R.layout.fragment_question_shareable,
            container,
            false
        ) as LottieCardBinding
        // The card model is bound after setup; reading it parses the "miretraItem" JSON here, so a
        // missing argument throws during view creation.
        setup(ShareableViewModel::class.java, binding)
        // BR id of the card model variable
        binding.setVariable(98, externalShareCardEntity)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUI()
    }

    override fun onDestroyView() {
        // Removed before the base teardown so the delayed share cannot fire after the view is
        // gone.
        shareHandler.removeCallbacks(shareRunnable)
        super.onDestroyView()
    }
}
