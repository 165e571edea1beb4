/*
 * Shows a single share-prompt card whose button posts a tagged event instead of sharing directly.
 * An optional sourceTag, set through setSourceTag, is handed to each holder when the holder is
 * created and bound into the layout.
 */
package app.feed4

import android.view.View
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import app.common.setSafeClickListener
import app.dispatch.postEventForTag
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.activity.ButtonedCard
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter

class SharePromptAdapter(
    override var eventTag: String
) :
    BaseSingleRowAdapter<ButtonedCard>() {

    /**
     * Holds the card for the single row; it stays null until it is set.
     */
    override var contentData: ButtonedCard? = null

    private var sourceTag: String? = null
    override fun getLayoutId(viewType: Int): Int = layoutId

    override fun getItemViewType(position: Int): Int = 8

    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        viewType: Int
    ): BaseRowViewHolder<ButtonedCard> {
        // The holder captures sourceTag now. setSourceTag must run before holders are created, or
        // the tag will not reach them.
        return SharePromptHolder(
            viewDataBinding,
            sourceTag
        )
    }

    override val layoutId: Int
        get() = R.layout.view_activity_share_prompt

    fun setSourceTag(sourceTag: String?) {
        this.sourceTag = sourceTag
    }

    class SharePromptHolder(
        private val binding: ViewDataBinding,
        private val sourceTag: String?
    ) : BaseRowViewHolder<ButtonedCard>(binding) {

        override fun bindData(position: Int, item: ButtonedCard) {
            super.bindData(position, item)

            binding.setVariable(53, sourceTag)

            val root: View = binding.root

            // Posts event 8 with the value true. The listener is set again on every bind.
            root.findViewById<Button>(R.id.btn_share_your_path).setSafeClickListener {
                postEventForTag(
                    8,
                    true
                )
            }

            // Set in code on every bind, so it overrides any background given by the layout.
            root.setBackgroundColor(ContextCompat.getColor(root.context, R.color.app_background))
        }
    }

}
