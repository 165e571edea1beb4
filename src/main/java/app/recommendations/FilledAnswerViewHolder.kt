/*
 * Binds one filled answer to a data-binding layout and reports analytics when the user expands it.
 * bindData first passes the item through applySuperAmbassadorToContent and hands the result to the
 * base holder. It then stores that result with a derived JournalAddResponseModel, fills the
 * binding variables and flushes them, and makes this holder the safe click handler of the image
 * and root views. onViewMoreClick reads the stored content, so it relies on bindData having run;
 * the other callbacks do nothing except a debug log on span clicks.
 */
package app.recommendations

import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import analytics2.PostViewMoreClickEvent
import analytics4.UserProfileClickedEvent
import app.analytics.events3.FollowEventData
import app.binding.AppUtils
import app.binding.SpanClickListener
import app.binding.applySuperAmbassadorToContent
import app.common.SafeClickListener2
import app.common.setSafeClickHandler
import app.databinding3.FilledContentBinding6
import app.di.koinScopeOf
import app.journal.JournalViewModel
import com.miretra.android.R
import com.miretra.android.appdata.dto.JournalAddResponseModel
import com.miretra.android.appdata.dto.comments.CommentConfigurationModel
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.data.model.journal.JournalAdapterHelperDto
import com.miretra.android.interfaces.CommentFetchedCallback
import com.miretra.android.interfaces.JournalCommentInteractionListener
import com.miretra.android.interfaces.PostViewMoreListener
import com.miretra.android.interfaces.ReactionsCallBack
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.StringTriple
import com.miretra.android.lwcommonui.BaseListAdapter
import com.miretra.android.lwcore.model.BlankGeneralModel
import org.koin.core.component.KoinComponent

class FilledAnswerViewHolder(
    binding: ViewDataBinding,
    private val showBadge: Boolean,
    private val journalRowUserStatus: StringTriple? = null,
    private val journalRowAllowReplies: Boolean,
    private val userProfileImageUrl: String?,
    private val isPinned: Boolean?,
    private var isExpanded: Boolean,
    private val adapter: BaseListAdapter<*>,
    private val showMedia: Boolean = false,
    private val isMuted: Boolean = false,
    private val groupName: String? = null,
    private val isLiked: Boolean = false,
    private val commentConfig: CommentConfigurationModel? = null,
    private val showReplies: Boolean = false,
    private val reactionInfo: FollowEventData? = null,
    private val sourceLabel: String? = null,
    private val sourceTitle: String? = null,
    private val journalDto: JournalAdapterHelperDto? = null
) : BaseRowViewHolder<FilledContentModel<BlankGeneralModel>>(binding), SpanClickListener, SafeClickListener2, ReactionsCallBack, CommentFetchedCallback, KoinComponent, PostViewMoreListener, JournalCommentInteractionListener {

    /**
     * Exposed for reading; the setter is private and nothing here reassigns it after construction.
     */
    var binding: ViewDataBinding = binding
        private set

    // Resolved lazily from the Koin scope of this component
    private val journalViewModel: JournalViewModel by koinScopeOf(this).let { scope ->
        lazy(LazyThreadSafetyMode.NONE) { scope.get<JournalViewModel>(JournalViewModel::class, null, null) }
    }

    override fun bindData(
        position: Int,
        item: FilledContentModel<BlankGeneralModel>
    ) {

        // Every later step uses this transformed copy, never the raw item; map applies the same
        // function.
        val applyContent = applySuperAmbassadorToContent(item)
        // Numeric arguments are data binding variable ids
        binding.setVariable(77, commentConfig?.fromFeedDetailScreen ?: false)
        super.bindData(position, applyContent)
        // Kept for onViewMoreClick; reading it before the first bind throws
        // UninitializedPropertyAccessException.
        contentModel = applyContent
        // Derived from the stored content and journalDto, which may be null, then bound as a
        // variable below.
        journalAnswerModel =
            JournalAddResponseModel.getJournalAddResponseModel(contentModel, journalDto)
        (binding as FilledContentBinding6).setContent(applyContent)
        binding.setVariable(118, journalAnswerModel)
        binding.setVariable(112, applyContent.answeredBy.streak)
        binding.setVariable(150, this)
        // Defaults to false when no helper DTO was supplied.
        binding.setVariable(
            81,
            journalDto?.isShareOtherUserPostEnabled ?: false
        )

        // Rebuilt on every bind. The fields taken from reactionInfo are all null when it is null,
        // and a missing relationship or location leaves those fields null too.
        userProfileClickedEvent = UserProfileClickedEvent(
            screen = reactionInfo?.screen,
            userIdLanded = applyContent.answeredBy.userId,
            relation = applyContent.answeredBy.relationship?.label,
            day = reactionInfo?.day,
            theme = reactionInfo?.theme,
            sameDayFeed = reactionInfo?.sameDayFeed,
            userLocationCity = applyContent.answeredBy.profile.location?.cityName,
            userLocationCountry = applyContent.answeredBy.profile.location?.countryFullName
        )
        binding.setVariable(147, userProfileClickedEvent)

        // Flushes all the variables set above at once instead of waiting for the next frame, so
        // the views show this item before the click handlers are attached.
        binding.executePendingBindings()


        // Only for other users' posts that allow it: ubuntuInflated is copied from ubuntu. For
        // the user's own posts the flag keeps whatever value it already had.
        if (applyContent.answeredBy.userId != AppUtils.getUserId() && applyContent.canUbuntu) {
            applyContent.ubuntuInflated = applyContent.ubuntu
        }

        // Both views route their clicks to onSafeClick, which is empty here.
        itemView.findViewById<ImageView>(R.id.iv_content).run {
            this.setSafeClickHandler(this@FilledAnswerViewHolder)
        }

        itemView.findViewById<ConstraintLayout>(R.id.cl_root).run {
            this.setSafeClickHandler(
                this@FilledAnswerViewHolder
            )
        }
        val postType =
            AppUtils.getPostType(contentModel.template.category)
        if (applyContent.answeredBy.userId != AppUtils.getUserId()) {
        }
    }

    /**
     * Gives the same super-ambassador transformation that bindData uses.
     */
    override fun map(i: FilledContentModel<BlankGeneralModel>): Any {
        return applySuperAmbassadorToContent(i)
    }

    /**
     * Both are assigned in bindData on each bind.
     */
    protected lateinit var contentModel: FilledContentModel<BlankGeneralModel>
    protected lateinit var journalAnswerModel: JournalAddResponseModel

    /**
     * Public and replaced on every bind; reading it before the first bind throws.
     */
    lateinit var userProfileClickedEvent : UserProfileClickedEvent

    override fun onSafeClick(view: View) {
    }

    override fun onClickSpannText(text: String, start: Int, end: Int) {
        // Only logs; the text and offsets are ignored.
        Log.d("answers", "click")
    }

    override fun onViewMoreClick() {
        // Needs bindData to have run first. A null eventData gives null location and source, and
        // currentDay false. The comment count is always 0, and the photo flag is true when answers.media is
        // non-null.
        val eventData = contentModel.template.eventData
        PostViewMoreClickEvent(
            eventData?.day,
            eventData?.currentDay ?: false,
            eventData?.screen,
            contentModel.answeredBy.userId,
            0,
            contentModel.answers.media != null
        ).track()
    }

    /**
     * No-op, like the comment and count callbacks below.
     */
    override fun onViewLessClick() {
    }

    override fun onCommentClick() {
    }

    override fun reactionsUpdatedNumber(reactionCount: Int) {
    }

    override fun onCommentFetched(commentCount: Int) {

    }
}
