/*
 * Supplies a single feed row for a partially filled journal bucket, generic over the bucket
 * model's type parameter M, and binds it through a BucketFeedPartialViewHolder.
 */
package app.adapters

import androidx.databinding.ViewDataBinding
import answers.BucketFeedPartialViewHolder
import com.miretra.android.R
import com.miretra.android.appdata.view.journal.BucketFeedPartialModel
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter

class BucketFeedPartialItem<M>(
    override var eventTag: String,
    override var contentData: BucketFeedPartialModel<M>?
) : BaseSingleRowAdapter<BucketFeedPartialModel<M>>() {
    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        position: Int
    ): BaseRowViewHolder<BucketFeedPartialModel<M>> {
        // M appears only in the types here; the holder is built from the binding alone and takes
        // no event tag.
        return BucketFeedPartialViewHolder(viewDataBinding)
    }

    override val layoutId: Int = R.layout.filled_partial_journal_bucket

    override fun getLayoutId(position: Int): Int {
        return layoutId
    }

    override fun getItemViewType(position: Int)  = 149
}
