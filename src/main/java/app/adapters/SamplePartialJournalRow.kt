/*
 * Shows one PartialModel as a single sample row, using filled_partial_sample_journal and a
 * PartialViewHolder that receives only the binding.
 */
package app.adapters

import androidx.databinding.ViewDataBinding
import answers.PartialViewHolder
import com.miretra.android.R
import com.miretra.android.appdata.view.journal.PartialModel
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter

class SamplePartialJournalRow<M>(
    override var eventTag: String,
    override var contentData: PartialModel<M>?
) : BaseSingleRowAdapter<PartialModel<M>>() {

    override val layoutId = R.layout.filled_partial_sample_journal
    override fun getLayoutId(position: Int) = layoutId

    override fun createAndReturnRowViewHolder(
        binding: ViewDataBinding,
        viewType: Int
    ): BaseRowViewHolder<PartialModel<M>> {
        return PartialViewHolder(binding)
    }

    /**
     * Fixed type 144 keeps sample partial rows apart from regular partial rows, which use 69.
     */
    override fun getItemViewType(position: Int) = 144


}
