/*
 * Binds one answered journal entry into a row. It keeps the item and a JournalAddResponseModel
 * derived from it, fills a nested comment list through ReactionCommentsAdapter, and routes root
 * and title taps to the constructor's expand callback. Later taps reach onClick, which picks an
 * event code by view id and posts a payload built from the stored item, so bindData must run
 * before any click is handled.
 */
package answers

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.SpanClickListener
import app.binding.setInvisible
import app.binding.setVisible
import app.dispatch.postEventForTag
import app.resources2.ResourceIds
import com.miretra.android.R
import com.miretra.android.appdata.dto.JournalAddResponseModel
import com.miretra.android.appdata.dto.JournalMenuDataModel
import com.miretra.android.appdata.dto.requestDto.UserListDto
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.interfaces.ReactionsCallBack
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.CommentsScreenConfig
import com.miretra.android.lwbase.AnswerClickModelGeneral as EventPayload
import com.miretra.android.lwbase.ReactionCommentsAdapter
import com.miretra.android.lwcore.model.BlankGeneralModel
import org.koin.core.component.KoinComponent

class AnswerViewHolder(private var binding: ViewDataBinding,
                       private val sendExpandEvent: (FilledContentModel<BlankGeneralModel>) -> Unit) : BaseRowViewHolder<FilledContentModel<BlankGeneralModel>>(
    binding
), SpanClickListener, View.OnClickListener, KoinComponent {


    /**
     * Both fields are lateinit and set only in bindData; onClick reading them on a holder that was
     * never bound throws UninitializedPropertyAccessException.
     */
    private lateinit var journalAnswerModel: JournalAddResponseModel
    private lateinit var contentModel:FilledContentModel<BlankGeneralModel>

    override fun bindData(position: Int, item: FilledContentModel<BlankGeneralModel>) {
        super.bindData(position, item)
        this.contentModel = item;
        // Derived once per bind so the add-comment branch of onClick can post it with the answer_0
        // key without rebuilding it.
        this.journalAnswerModel = JournalAddResponseModel.getJournalAddResponseModel(item)
        binding.root.apply {
            // A new adapter is built on every bind, scoped to this answer's id and the holder's
            // eventTag, so a recycled row replaces the previous answer's comment list.
            val adapter = ReactionCommentsAdapter(tag=eventTag,
                answerId = item.id,
                isConversation = true,
                type = "comment",
                all = true,
                stringTriple = null,
                reactionCallback = object : ReactionsCallBack {
                    // Runs whenever the adapter reports a count: zero hides the count label and
                    // anything else shows it, while the add-comment icon is shown and the text set
                    // either way, so 3 shows a visible "3" and 0 leaves a hidden "0".
                    override fun reactionsUpdatedNumber(value: Int) {
                        if (value == 0) {
                            findViewById<TextView>(ResourceIds.comment_no).setInvisible()
                        } else {
                            findViewById<TextView>(ResourceIds.comment_no).setVisible()
                        }
                        findViewById<ImageView>(ResourceIds.et_add_comment).setVisible()
                        findViewById<TextView>(ResourceIds.comment_no).text = "$value"
                    }
                },
                2,
                item
            )
            val recyclerViewComments = findViewById<RecyclerView>(ResourceIds.recyclerViewComments)
            recyclerViewComments.layoutManager = LinearLayoutManager(binding.root.context)
            recyclerViewComments.adapter = adapter

            // Keeps the inner comment list out of nested scrolling, so scroll gestures are handled
            // by the enclosing scrolling parent.
            recyclerViewComments.isNestedScrollingEnabled = false
            setOnClickListener { this@AnswerViewHolder.onExpandClick(item, it) }
            findViewById<TextView>(ResourceIds.tvQuiestionTitle).setOnClickListener { this@AnswerViewHolder.onExpandTextClick(item, it) }
        }
    }

    override fun onClickSpannText(text: String, start: Int, end: Int) {
        Log.d("answers", "click")
    }

    override fun onClick(v: View?) {
        // Each branch posts one event code with a payload from the last bound item; ids matching
        // no branch do nothing.
        if (v?.id == R.id.et_add_comment) {
            postEventForTag(23, EventPayload("", "answer_0", journalAnswerModel))
        }
        else if (v?.id == R.id.ll_content) {
            // Expects the tapped view to be a LinearLayout whose first child is an ImageView; the
            // answer_0 url must be non-null and the caption falls back to an empty string.
            contentModel.let {
                val mediaItem = it.answers.media;
                    (v as LinearLayout).let { layout ->
                        val firstChild:ImageView = layout.getChildAt(0) as ImageView;
                        // open comment screen
                        postEventForTag(115, CommentsScreenConfig(
                            imageView = firstChild,
                            journalId = it.template.id,
                            answerId = it.id,
                            answeredByUserId = it.answeredBy.userId,
                            answerable = it.canComment,
                            imageUrl = mediaItem?.answer_0?.url!!,
                            caption = mediaItem?.answer_0?.caption ?: "",
                            feed = it.feed,
                        ))
                    }
            }
        }
        else if (v?.id == R.id.tv_profile || v?.id == R.id.tv_name || v?.id == R.id.iv_profile) {
            // Profile label, name and picture all post the answering user's id under the same
            // code.
            postEventForTag(4, contentModel.answeredBy.userId )
        }
        else if (v?.id == R.id.iv_setting_other) {
            contentModel.let {
                val ownerUserId = it.answeredBy.userId;
                val templateId = it.template.id
                val contentModelTemplate:BlankGeneralModel = it.template
                val contentModelType = contentModelTemplate.type
                postEventForTag(5, JournalMenuDataModel(
                    answerByUserId = ownerUserId,
                    journalId = templateId,
                    answerId = it.id,
                    journalType = contentModelType,))
            }
        }
        else if (v?.id == R.id.tv_ubuntu_by) {
            contentModel.let {
                var contentId = it.id;
                var templateId = it.template.id;
                // Only a state of exactly "old" sets old to true; "new" or a differently cased
                // "Old" gives false.
                val isPast = it.state == "old"
                postEventForTag(121, UserListDto(contentId ,templateId, old = isPast))
            }
        }
        else if (v?.id == R.id.img_share) {
            postEventForTag(117, contentModel)
        }


    }

    /**
     * Both expand handlers ignore the tapped view and forward only the item.
     */
    private fun onExpandTextClick(item: FilledContentModel<BlankGeneralModel>, view: View) {
        sendExpandEvent(item)
    }

    private fun onExpandClick(item: FilledContentModel<BlankGeneralModel>, view: View) {
        sendExpandEvent(item)
    }
}
