/*
 * Shows a plain-text model in the moments card layout as a single row with one fixed view type.
 * Its view holder binds the model and the row's event tag into the layout. It also makes a click
 * on the card post a sticky tagged event on the event bus, carrying the owning row and its tag.
 */
package feed.rows

import androidx.databinding.ViewDataBinding
import app.common.setSafeClickListener
import app.dispatch.EventBus
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.conversation.PlainTextModel
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter

class MomentsTextRow(
    private var mData: PlainTextModel?,
    @get:Override override var eventTag: String
) : BaseSingleRowAdapter<PlainTextModel>() {
    @get:Override
    override var contentData: PlainTextModel?
        get() = mData
        set(value) {
            mData = value
        }

    @get:Override
    override val layoutId: Int
        get() = R.layout.moments_card_view

    @Override
    override fun getLayoutId(viewType: Int): Int {
        return layoutId
    }

    @Override
    override fun getItemViewType(position: Int): Int {
        // Every position reports the same view type, so the list treats all of these rows alike.
        return 131
    }

    @Override
    override fun createAndReturnRowViewHolder(
        binding: ViewDataBinding,
        viewType: Int
    ): BaseRowViewHolder<PlainTextModel> {
        return MomentsTextViewHolder(binding)
    }

    class MomentsTextViewHolder(binding: ViewDataBinding) :
        BaseRowViewHolder<PlainTextModel>(binding) {
        private var mBinding: ViewDataBinding

        init {
            mBinding = binding
        }

        @Override
        override fun bindData(position: Int, pojo: PlainTextModel) {
            super.bindData(position, pojo)
            // The model and the tag are set through numeric data-binding variable ids, which must
            // match variables declared in the card layout.
            mBinding.setVariable(98, pojo)
            mBinding.setVariable(41, eventTag)
            // A click on the card posts event 199 with the owning adapter and the event tag
            mBinding.getRoot().setSafeClickListener {
                EventBus.postStickyTagged(
                    199,
                    mAdapter as MomentsTextRow,
                    eventTag
                )
            }
            // Applies the variables at once, so the card shows the new model before it is drawn.
            mBinding.executePendingBindings()
        }
    }
}
