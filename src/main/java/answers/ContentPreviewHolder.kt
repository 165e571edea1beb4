/*
 * Binds a content preview row. Each bind builds a JournalAddResponseModel, passes it to the
 * binding, and makes four views post the same sticky tagged event. Those views are the container,
 * the upper and lower text, and the image. The event has code 194 and carries the bound item's id,
 * so a tap anywhere on the preview yields the same event.
 */
package answers

import android.view.View
import androidx.databinding.ViewDataBinding
import app.binding.AppUtils
import app.common.setSafeClickListener
import org.koin.core.component.KoinComponent
import app.dispatch.EventBus
import com.miretra.android.R
import com.miretra.android.appdata.dto.JournalAddResponseModel
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwcore.model.BlankGeneralModel

class ContentPreviewHolder(
    binding: ViewDataBinding,
) : BaseRowViewHolder<FilledContentModel<BlankGeneralModel>>(binding), KoinComponent {

    private var binding: ViewDataBinding = binding

    private lateinit var contentModel: FilledContentModel<BlankGeneralModel>

    /**
     * Rebuilt on every bind; only the binding reads it after that.
     */
    private var journalModel: JournalAddResponseModel? = null

    override fun bindData(position: Int, item: FilledContentModel<BlankGeneralModel>) {
        super.bindData(position, item)
        this.contentModel = item

        // Here answeredByUserId comes from AppUtils.getUserId() rather than from the answer's author, unlike
        // ContentAnswerHolder.
        journalModel = JournalAddResponseModel(
            journalId = contentModel.template.id,
            answerId = contentModel.id,
            answeredByUserId = AppUtils.getUserId(),
            imageUrl = contentModel.answers.media?.answer_0?.url ?: "",
            caption = contentModel.answers.media?.answer_0?.caption ?: "",
            feed = contentModel.feed,
        )

        // 118 is the generated binding variable id the layout uses to read journalModel.
        binding.setVariable(
            118,
            journalModel
        )

        val root = binding.root
        val views = listOf<View>(
            root.findViewById(R.id.cl_content),
            root.findViewById(R.id.tv_content_text_upper),
            root.findViewById(R.id.tv_content_text_lower),
            root.findViewById(R.id.iv_content),
        )

        // Each listener captures the item of this bind. After a row is recycled and bound again,
        // taps post the new item's id, not the old one.
        views.forEach { view ->
            view.setSafeClickListener {
                // post Content Clicked event
                EventBus.postStickyTagged(
                    tag = eventTag,
                    code = 194,
                    data = item.id
                )
            }
        }
    }
}
