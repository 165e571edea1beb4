/*
 * Adapts one journal entry to a single list row, choosing its layout, view type and view holder by
 * the same order of checks on contentData: an overlay entry splits on its expanded flag, then come
 * sample entries, then widgets of type "guest_writer_post", and everything else takes the default.
 * The three choices have to stay in step, since each holder is handed the binding for the layout
 * its branch picks. A collapsed overlay row flips its own expanded flag and posts an event.
 * onPositionChanged reports a scroll offset through the binding captured when the default holder
 * is built.
 */
package app.adapters

import app.analytics.events3.FollowEventData
import android.util.Log
import android.view.ViewTreeObserver
import androidx.databinding.ViewDataBinding
import answers.AnswerViewHolder
import answers.ContentAnswerHolder
import com.miretra.android.R
import com.miretra.android.appdata.dto.comments.CommentConfigurationModel
import com.miretra.android.appdata.dto.response.daily.EmojiData
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.appdata.dto.response.user.FilledWithOverlay
import com.miretra.android.data.model.journal.JournalAdapterHelperDto
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter
import com.miretra.android.lwbase.PositionListener
import com.miretra.android.lwbase.StringTriple
import com.miretra.android.lwcore.model.BlankGeneralModel
import app.databinding3.DailyContentBinding
import app.dispatch.postEventForTag
import unnamed.JournalItemViewHolder

open class FilledJournalRow(
    override var contentData: FilledContentModel<BlankGeneralModel?>?,
    override var eventTag: String,
    private val isSample: Boolean = false,
    private val listener: StringTriple? = null,
    private val showInCreateBucketView: Boolean = false,
    private val widgetKey: String? = null,
    private val pinned: Boolean? = null,
    private val showActionsLayout: Boolean = true,
    private val showReplies: Boolean = false,
    private val hasEmoji: Boolean = false,
    private val showCommentLayout: Boolean = false,
    val commentConfig: CommentConfigurationModel? = null,
    private val showAddCommentView: Boolean = false,
    private val extras: FollowEventData? = null,
    val helperDto: JournalAdapterHelperDto
) :
    BaseSingleRowAdapter<FilledContentModel<BlankGeneralModel?>>(), PositionListener {

    /**
     * Copied from contentData.emoji each time a holder is created while emoji is non-null;
     * otherwise it keeps whatever it held before.
     */
    private var emojiList: MutableList<EmojiData?>? = null

    /**
     * Assigned only in the default branch of createAndReturnRowViewHolder, so that branch must run
     * before onPositionChanged or the lateinit access throws.
     */
    lateinit var binding: DailyContentBinding
    open var draftText: String? = ""

    /**
     * Recomputed on every read from the current contentData, so flipping isExpanded on an overlay
     * entry changes the answer without building a new row; a null contentData or widget type falls
     * through to journal_filled_view, because equals on a null String? returns false.
     */
    override val layoutId: Int get() {
        var layoutId: Int = R.layout.journal_filled_view
        if (contentData is FilledWithOverlay<*>) {
            val filledContent = (contentData as FilledWithOverlay<*>)
            if (!filledContent.isExpanded) {
                layoutId = R.layout.collapsed_journal_view
            }
        } else if (contentData?.isSample() == true) {
            layoutId = R.layout.sample_journal_filled_view
        } else if (contentData?.widget?.type.equals("guest_writer_post")) {
            layoutId = R.layout.journal_filled_featured_expert_view
        }
        return layoutId
    }

    /**
     * Every position gets the same layout, since this adapter holds one row.
     */
    override fun getLayoutId(position: Int): Int = layoutId

    override fun createAndReturnRowViewHolder(
        binding: ViewDataBinding,
        viewType: Int
    ): BaseRowViewHolder<FilledContentModel<BlankGeneralModel?>> {
        if (contentData?.emoji != null) {
            this.emojiList = contentData?.emoji!!.toMutableList()
        }
        // The not-overlay test matches layoutId, which checks overlays before samples, so a sample
        // overlay is treated as an overlay here too.
        if (contentData?.isSample() == true && contentData !is FilledWithOverlay<*>) {
            return ContentAnswerHolder(
                binding, isSample, listener, showInCreateBucketView,
                showActionsLayout, this, showReplies, hasEmoji
            ) as BaseRowViewHolder<FilledContentModel<BlankGeneralModel?>>
        } else if (contentData is FilledWithOverlay<*>) {
            val filledContent = (contentData as FilledWithOverlay<*>)

            // Expanded overlays use the same full holder as default entries, matching their shared
            // layout journal_filled_view and view type 68.
            if (filledContent.isExpanded) {
                return JournalItemViewHolder(
                    binding,
                    isSample,
                    listener,
                    showInCreateBucketView,
                    widgetKey,
                    pinned,
                    showActionsLayout,
                    this,
                    showReplies,
                    hasEmoji,
                    isOfflineActive = showCommentLayout,
                    commentConfiguration = commentConfig,
                    isDownloadDialog = showAddCommentView,
                    followEventData = this.extras?.copy(),
                    helperDto = helperDto
                ) as BaseRowViewHolder<FilledContentModel<BlankGeneralModel?>>
            } else {
                // a collapsed entry expands or collapses on click
                return AnswerViewHolder(binding) { item ->
                    val successState: FilledWithOverlay<*> = (item as FilledWithOverlay<*>)
                    // The clicked model is changed in place; when it is this row's contentData,
                    // layoutId and getItemViewType then report the other state, and event 42 is
                    // posted with this row as the payload.
                    successState.isExpanded = !successState.isExpanded
                    postEventForTag(
                        listener = this,
                        code = 42,
                        this
                    )
                } as BaseRowViewHolder<FilledContentModel<BlankGeneralModel?>>
            }
        } else if (contentData?.widget?.type.equals("guest_writer_post")) {
            // Featured rows get the same holder as default ones, but unlike the default branch
            // this one does not capture binding.
            return JournalItemViewHolder(
                binding,
                isSample,
                listener,
                showInCreateBucketView,
                widgetKey,
                pinned,
                showActionsLayout,
                this,
                showReplies,
                hasEmoji,
                isOfflineActive = showCommentLayout,
                commentConfiguration = commentConfig,
                isDownloadDialog = showAddCommentView,
                followEventData = this.extras?.copy(),
                helperDto = helperDto
            ) as BaseRowViewHolder<FilledContentModel<BlankGeneralModel?>>
        } else {

            // Assumes the binding passed in is a DailyContentBinding and throws ClassCastException
            // otherwise.
            this.binding = binding as DailyContentBinding

            return JournalItemViewHolder(
                binding,
                isSample,
                listener,
                showInCreateBucketView,
                widgetKey,
                pinned,
                showActionsLayout,
                this,
                showReplies,
                hasEmoji,
                isOfflineActive = showCommentLayout,
                commentConfiguration = commentConfig,
                isDownloadDialog = showAddCommentView,
                followEventData = this.extras?.copy(),
                helperDto = helperDto
            ) as BaseRowViewHolder<FilledContentModel<BlankGeneralModel?>>
        }
    }

    /**
     * Gives one type per distinct layout: expanded overlays and default entries share 68 because
     * both use journal_filled_view, while collapsed, sample and featured rows get 75, 145 and 211.
     */
    override fun getItemViewType(position: Int): Int {

        if (contentData is FilledWithOverlay<*>) {
            val filledContent = (contentData as FilledWithOverlay<*>)
            if (filledContent.isExpanded) {
                return 68
            } else {
                return 75
            }
        } else if (contentData?.isSample() == true) {
            return 145
        } else if (contentData?.widget?.type.equals("guest_writer_post")) {
            return 211
        } else {
            return 68
        }
    }


    override fun onPositionChanged(position: Int) {
        // Adds a one-shot listener on each call; it runs on the next layout pass of itemList and
        // then removes itself.
        binding.itemList.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {

                var recyclerViewPos = binding.itemList.y
                // Null when no child is laid out at position, in which case only the list's own y
                // is reported.
                val commentsView =
                    binding.itemList.layoutManager?.findViewByPosition(position)?.y
                Log.e("recPos", binding.itemList.y.toString() + "")

                Log.e(
                    "commentPos", binding.itemList.layoutManager?.findViewByPosition(position)?.y
                        .toString() + ""
                )

                // Example: list y 120.0 and child y 340.5 give 460.5, which is posted as 460 once
                // toInt truncates it.
                commentsView?.let { recVal ->
                    recyclerViewPos = recVal + recyclerViewPos
                }

                // Removed before posting, so later layout passes, including any the event causes,
                // do not run it again.
                binding.itemList.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                postEventForTag(this@FilledJournalRow, 26, recyclerViewPos.toInt())


            }
        })
    }
}
