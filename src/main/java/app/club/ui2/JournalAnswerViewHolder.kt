/*
 * Extends the filled journal view holder for posts shown inside a club, always passing isFromClub
 * as true to the base class. Clicks are dispatched by view id into postEventForTag calls tagged
 * with this holder. Each call carries either the filled model or a payload built from it, such as
 * a menu model, a user list request or a comments screen configuration. bindData runs the base
 * binding first, then uses one of two binding layouts depending on whether the item has a widget,
 * and records that layout's content text view. The content and add-comment handlers read that text
 * view, so they rely on bindData having run.
 */
package app.club.ui2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.analytics.events3.FollowEventData
import app.binding.getStringFromResource
import app.binding.setVisible
import app.adapters.FilledJournalRow
import app.databinding3.DailyContentBinding
import app.databinding3.DailyJournalBinding2
import app.dispatch.postEventForTag
import app.remoteconfig2.RemoteConfigManager
import answers.JournalFilledViewHolder
import com.miretra.android.R
import com.miretra.android.appdata.dto.CommentEventData
import com.miretra.android.appdata.dto.JournalMenuDataModel
import com.miretra.android.appdata.dto.comments.CommentConfigurationModel
import com.miretra.android.appdata.dto.requestDto.UserListDto
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.data.model.journal.JournalAdapterHelperDto
import com.miretra.android.lwbase.CommentsScreenConfig
import com.miretra.android.lwbase.AnswerClickModelGeneral as EventPayload
import com.miretra.android.lwbase.StringTriple
import com.miretra.android.lwcommonui.BaseListAdapter
import com.miretra.android.lwcore.model.BlankGeneralModel

class JournalAnswerViewHolder(
    mBinding: ViewDataBinding,
    shouldShowMenu: Boolean,
    private val stringTriple: StringTriple?,
    private val allowComments: Boolean,
    private val title: String?,
    private val isPinned: Boolean?,
    showReplies: Boolean,
    adapter: BaseListAdapter<*>,
    showCommentInput: Boolean,
    sampleMode: Boolean,
    private val clubId: String,
    clubTitle: String,
    clubImgUrl: String,
    commentConfigurationModel: CommentConfigurationModel?,
    private val journalModel: FollowEventData?,
    journalAdapterHelperDto: JournalAdapterHelperDto?
) : JournalFilledViewHolder(
    mBinding,
    shouldShowMenu,
    stringTriple,
    allowComments,
    title,
    isPinned,
    showReplies = showReplies,
    adapter = adapter,
    showCommentInput = showCommentInput,
    sampleMode = sampleMode,
    clubId = clubId,
    commentConfigurationModel = commentConfigurationModel,
    isFromClub = true,
    journalModel = journalModel?.copy(),
    clubTitle = clubTitle,
    clubImgUrl = clubImgUrl,
    journalAdapterHelperDto = journalAdapterHelperDto
) {
    /**
     * Holds tvContent from whichever of the two layouts this holder's binding is.
     */
    private lateinit var contentView: TextView

    /**
     * When the visible text contains the "View More" marker, the model is flagged before the event
     * is posted. Text without the marker leaves the flag as it was.
     */
    override fun onContentClick() {
        with(contentView) {
            if (text.contains("View More")) {
                filledModel().isViewMoreShown = true
            }
        }
        postEventForTag(
            this@JournalAnswerViewHolder, 1071, filledModel()
        )

    }

    /**
     * Uses the same View More flagging as onContentClick, then posts a different event tag with
     * the filled model.
     */
    override fun onAddCommentTapped() {
        with(contentView) {
            if (text.contains("View More")) {
                filledModel().isViewMoreShown = true
            }
        }
        postEventForTag(
            this@JournalAnswerViewHolder,
            1073,
            filledModel()
        )

    }

    override fun onSafeClick(v: View?) {
        // A null view ends the click with no event.
        if (v == null) return
        when (v.id) {
            R.id.emoji_for_logged_user -> {
                val category = filledModel().template.category
                var postType = "jalnoRa"
                // Only a non-jalnoRa category is split further: a "conversation" feed type gives
                // "conversation", anything else, including a null feed, gives "journal".
                if (category != "jalnoRa") {
                    postType = if (filledModel().feed?.type == "conversation") "conversation" else "journal"
                }
                // The payload pairs the derived post type with the model. For example, category
                // "jalnoRa" gives Pair("jalnoRa", model) whatever the feed type.
                postEventForTag(this@JournalAnswerViewHolder, 267, Pair(postType, filledModel()))
            }

            R.id.img_share -> {
                postEventForTag(this@JournalAnswerViewHolder, 117, filledModel())
            }

            R.id.iv_setting_other_new -> {
                // Tracking runs before the menu event is posted.
                trackPostClicked()
                // The menu payload needs the adapter to be a FilledJournalRow or the cast throws,
                // and a null draft text becomes an empty string. It also carries the adapter
                // position, the reaction state and the items.
                postEventForTag(
                    this@JournalAnswerViewHolder,
                    5,
                    JournalMenuDataModel(
                        filledModel().answeredBy.userId,
                        filledModel().template.id,
                        filledModel().id,
                        filledModel().template.type,
                        filledModel(),
                        adapter,
                        adapterPosition,
                        isReacted(),
                        items,
                        updatePreventionTag = (adapter as FilledJournalRow).draftText ?: ""
                    )
                )
            }
            // The profile image, the name and the profile label all post the same event with the
            // answering user's id.
            R.id.iv_profile, R.id.tv_name, R.id.tv_profile -> {
                postEventForTag(
                    this@JournalAnswerViewHolder,
                    4,
                    filledModel().answeredBy.userId
                )
            }

            // Both the click catcher and the content text route to onContentClick, so they share
            // its View More flagging.
            R.id.tv_click_catcher -> {
                onContentClick()

            }

            R.id.tv_content -> {
                onContentClick()
            }

            R.id.tv_ubuntu_by -> {
                // The date falls back to the template id when the template has no date, and old is
                // true only when the state is exactly "old".
                postEventForTag(
                    this@JournalAnswerViewHolder, 121, UserListDto(
                        feedId = filledModel().id,
                        date = filledModel().template.date ?: filledModel().template.id,
                        old = filledModel().state == "old",
                        type = filledModel().feed?.type,
                    )
                )
            }

            R.id.et_add_comment, R.id.tv_add_comment -> {
                // Only an explicit true from the comment configuration posts the feed-detail
                // event. A null configuration or false falls through to onAddCommentTapped.
                if (commentConfiguration()?.fromFeedDetailScreen == true) {
                    postEventForTag(
                        this@JournalAnswerViewHolder, 260,
                        EventPayload(
                            "",
                            "answer_0",
                            addResponseModel()
                        )
                    )
                } else onAddCommentTapped()
            }

            R.id.iv_content -> {
                val heading = filledModel().template.id
                val id = filledModel().id
                val screenName = filledModel().answeredBy.userId
                val allowComments = filledModel().canComment
                // Requires a URL on the first media answer: the non-null assertion throws when
                // media, answer_0 or its url is null. A missing caption becomes an empty string
                // instead.
                val url = filledModel().answers.media?.answer_0?.url!!
                val content = filledModel().answers.media?.answer_0?.caption ?: ""
                val feed = filledModel().feed
                // This image tap always asks the comments screen to show the keyboard.
                val showReplies = true
                val stickerOnly = filledModel().stickerOnlyComments


                // The tapped view is cast to ImageView and handed over inside the configuration,
                // with isPrivate taken from stickerOnlyComments.
                val openComments = CommentsScreenConfig(
                    imageView = v as ImageView,
                    journalId = heading,
                    answerId = id,
                    answeredByUserId = screenName,
                    answerable = allowComments,
                    imageUrl = url,
                    caption = content,
                    feed = feed,
                    showKeyboard = showReplies,
                    isPrivate = stickerOnly,
                    clubId = filledModel().clubId,
                    keyboardMode = filledModel().keyboardMode,
                    privacy = filledModel().commentPrivacy,
                    eventData = CommentEventData(
                        filledModel().template.category,
                        filledModel().answeredBy.relationship?.label,
                        filledModel().answeredBy.profile.location
                    )
                )
                postEventForTag(
                    this@JournalAnswerViewHolder,
                    115,
                    openComments
                )
            }

        }
    }


    override fun bindData(position: Int, item: FilledContentModel<BlankGeneralModel>) {
        // The base binding runs first, so the layout-specific changes below are applied after it.
        super.bindData(position, item)

        val widget = item.widget
        // A null widget means the binding must be a DailyContentBinding, and any widget means a
        // DailyJournalBinding2. The cast throws if the holder was created with the other layout.
        if (widget == null) {
            (binding as DailyContentBinding).apply {

                setProfileLayout.setPadding(0, 0,0,0)
                contentView = tvContent
                etAddComment.setVisible()
                menuView.tvSubTitle.text = item.answeredBy.profile.firstName
                // An empty remote config value falls back to the share_ string resource.
                val share = RemoteConfigManager.dailyJalnoRaShareCta.ifEmpty {
                    getStringFromResource(R.string.share_)
                }
                // data binding variable id of the share call to action
                setVariable(121, share)
            }
        } else {
            (binding as DailyJournalBinding2).apply {
                setProfileLayout.setPadding(0, 0,0,0)
                contentView = tvContent
                etAddComment.setVisible()
                // Unlike the other branch, the first name goes to the streak view's subtitle and
                // no share text is set.
                streakView.tvSubTitle.text = item.answeredBy.profile.firstName
            }
        }
    }


}
