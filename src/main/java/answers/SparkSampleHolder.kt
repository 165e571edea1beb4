/*
 * Binds a sample response row. Tapping the spark image posts event 115 with a CommentsScreenConfig
 * taken from the item bound at that time, and the day-count text has its movement method removed.
 */
package answers

import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.common.setSafeClickListener
import app.dispatch.postEventForTag
import com.miretra.android.R
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.CommentsScreenConfig
import com.miretra.android.lwcore.model.BlankGeneralModel
import com.miretra.android.lwcore.model.SampleResponse

class SparkSampleHolder(
    viewDataBinding: ViewDataBinding
): BaseRowViewHolder<SampleResponse<BlankGeneralModel>>(viewDataBinding) {

    private val binding: ViewDataBinding = viewDataBinding

    override fun bindData(position: Int, item: SampleResponse<BlankGeneralModel>) {
        super.bindData(position, item)
        val root = binding.root

        root
            .findViewById<ImageView>(R.id.spark_image)
            .setSafeClickListener { view ->
                val v = view as ImageView
                // answerable is fixed to false here, unlike the answer rows, which copy the item's
                // canComment. The caption falls back to an empty string when media or answer_0 is
                // missing.
                postEventForTag(
                    115,
                    CommentsScreenConfig(
                        imageView = v,
                        journalId = item.template.id,
                        answerId = item.id,
                        answeredByUserId = item.answeredBy.userId,
                        answerable = false,
                        imageUrl = item.answers.media?.answer_0?.url!!,
                        caption = item.answers.media?.answer_0?.caption ?: "",
                    ),
                )
            }

        // With no movement method, the TextView no longer handles link or scroll movement in its
        // text.
        root
            .findViewById<TextView>(R.id.tv_content_day_count)
            .movementMethod = null
    }
}
