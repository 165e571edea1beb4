/*
 * Binds one filled-content answer row and routes taps from it. Each bind builds a
 * JournalAddResponseModel from the item, hands it to the data binding, and registers this holder
 * as the safe-click handler for three views. onSafeClick then branches on the tapped view's id. A
 * find-friend tap posts a sticky tagged event with code 224, and a content-image tap posts event
 * 115 with a CommentsScreenConfig. The config is built from contentModel, which only bindData
 * sets, so a bind must come before any click is handled.
 */
package answers

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.binding.SpanClickListener
import app.common.SafeClickListener2
import app.common.setSafeClickHandler
import org.koin.core.component.KoinComponent
import app.dispatch.EventBus
import app.dispatch.postEventForTag
import com.google.android.material.imageview.ShapeableImageView
import com.miretra.android.R
import com.miretra.android.appdata.dto.JournalAddResponseModel
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.interfaces.ReactionsCallBack
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.CommentsScreenConfig
import com.miretra.android.lwbase.StringTriple as StringStringTriple
import com.miretra.android.lwcommonui.BaseListAdapter
import com.miretra.android.lwcore.model.BlankGeneralModel

class ContentAnswerHolder(
    binding: ViewDataBinding,
    private val showHeader: Boolean,
    private val callback: StringStringTriple?,
    private val showFooter: Boolean,
    private val showDivider: Boolean,
    private val adapter: BaseListAdapter<*>,
    private val showBadge: Boolean,
    private val showAvatar: Boolean,
) : BaseRowViewHolder<FilledContentModel<BlankGeneralModel>>(binding), SpanClickListener,
    SafeClickListener2, KoinComponent, ReactionsCallBack {

    private var binding: ViewDataBinding = binding

    /**
     * Set on every bind and read again at click time, so a click always describes the most
     * recently bound item; as a lateinit, reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var contentModel: FilledContentModel<BlankGeneralModel>

    private var journalModel: JournalAddResponseModel? = null

    override fun bindData(position: Int, item: FilledContentModel<BlankGeneralModel>) {
        super.bindData(position, item)
        this.contentModel = item

        // If media or answer_0 is null, imageUrl and caption become empty strings rather than
        // null. For example, a text-only answer yields imageUrl "" and caption "".
        journalModel = JournalAddResponseModel(
            journalId = contentModel.template.id,
            answerId = contentModel.id,
            answeredByUserId = contentModel.answeredBy.userId,
            imageUrl = contentModel.answers.media?.answer_0?.url ?: "",
            caption = contentModel.answers.media?.answer_0?.caption ?: "",
            feed = contentModel.feed,
        )

        // 118 is the generated binding variable id through which the layout reads this model.
        binding.setVariable(
            118,
            journalModel
        )
        // Applies the new values right away instead of on the next frame, so a recycled row does
        // not briefly show the previous item's data.
        binding.executePendingBindings()

        // These three registrations all land in onSafeClick, which tells the views apart only by
        // view.id; they are set again on each bind.
        itemView.findViewById<ShapeableImageView>(R.id.iv_content).setSafeClickHandler(this)
        itemView.findViewById<TextView>(R.id.tv_name).setSafeClickHandler(this)
        itemView.findViewById<TextView>(R.id.tv_find_friend).setSafeClickHandler(this)
    }

    override fun onClickSpannText(
        text: String,
        postId: Int,
        postHolderPosition: Int
    ) {
        Log.d("answers", "click")
    }

    override fun onSafeClick(view: View?) {
        view ?: return

        when (view.id) {
            R.id.tv_find_friend -> {
                // No payload is sent; the event carries only its code and this holder's eventTag.
                EventBus.postStickyTagged(
                    tag = eventTag,
                    code = 224,
                    data = null,
                )
            }
            R.id.iv_content -> {
                // The cast to ImageView holds because only iv_content, a ShapeableImageView,
                // reaches this branch. answerable copies the item's canComment flag, and the media
                // fallbacks match those used in bindData.
                postEventForTag(
                    115,
                    CommentsScreenConfig(
                        imageView = view as ImageView,
                        journalId = contentModel.template.id,
                        answerId = contentModel.id,
                        answeredByUserId = contentModel.answeredBy.userId,
                        answerable = contentModel.canComment,
                        imageUrl = contentModel.answers.media?.answer_0?.url ?: "",
                        caption = contentModel.answers.media?.answer_0?.caption ?: "",
                        feed = contentModel.feed,
                    ),
                )
            }
        }
    }

    override fun reactionsUpdatedNumber(number: Int) {
    }
}
