/*
 * Binds a sample answer row. Tapping the spark image opens the comment screen with event code 115,
 * the same code AnswerViewHolder uses, but with commenting turned off. Tapping the pager area only
 * logs an analytics event. A nested reaction list is filled from the item's comments, or hidden
 * when there are none.
 */
package answers

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.hide
import app.common.setSafeClickListener
import app.dispatch.postEventForTag
import app.resources2.ResourceIds
import com.miretra.android.flow.path.ui.ui.samplepath.SampleReactionRow
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.CommentsScreenConfig
import com.miretra.android.lwcore.model.BlankGeneralModel
import com.miretra.android.lwcore.model.SampleResponse
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker

class SampleViewHolder(
    private val viewDataBinding: ViewDataBinding,
) :
    BaseRowViewHolder<SampleResponse<BlankGeneralModel>>(viewDataBinding) {
    override fun bindData(position: Int, item: SampleResponse<BlankGeneralModel>) {
        super.bindData(position, item)
        viewDataBinding.root.apply {
            // Expects the template to be a BlankGeneralModel and the answer_0 url to be non-null;
            // the caption defaults to an empty string.
            findViewById<ImageView>(ResourceIds.spark_image).setSafeClickListener {
                this@SampleViewHolder.postEventForTag(
                    115, CommentsScreenConfig(
                        imageView = it as ImageView,
                        journalId = (item.template as BlankGeneralModel).id,
                        answerId = item.id,
                        answeredByUserId = item.answeredBy.userId,
                        answerable = false,
                        imageUrl = item.answers.media?.answer_0?.url!!,
                        caption = item.answers.media?.answer_0?.caption ?: ""
                    )
                )
            }

            findViewById<ConstraintLayout>(ResourceIds.homeViewPager).setSafeClickListener {
                AnalyticsTracker.trackEvent(
                    AnalyticsEvent.JOURNAL_SAMPLES_CLICKED.title,
                    hashMapOf()
                )
            }

            // When comments are present, a vertical list gets a new SampleReactionRow adapter on
            // every bind; when they are null, the list is hidden.
            if (item.comments != null) {
                val layoutManager =
                    LinearLayoutManager(viewDataBinding.root.context, RecyclerView.VERTICAL, false)
                findViewById<RecyclerView>(ResourceIds.rv_sample_reaction).layoutManager = layoutManager
                findViewById<RecyclerView>(ResourceIds.rv_sample_reaction).adapter =
                    SampleReactionRow(eventTag = eventTag, item.comments)
            } else {
                findViewById<RecyclerView>(ResourceIds.rv_sample_reaction).hide()
            }
            // With no movement method the sample text does not handle link clicks or scrolling
            // itself.
            findViewById<TextView>(ResourceIds.tvSample).movementMethod = null
        }
    }
}
