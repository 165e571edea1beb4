/*
 * Binds a list of filled answers into an inner RecyclerView, building a new AnswersAdapter on
 * every bind from the holder's tag and flags.
 */
package answers

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.AnswersAdapter
import app.databinding3.RecyclerBinding
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.lwbase.ContentViewHolder
import com.miretra.android.lwcore.model.BlankGeneralModel

class NestedListViewHolder(
    private val fTag: String,
    private var binding: RecyclerBinding,
    private var viewPool: RecyclerView.RecycledViewPool,
    private val isExpandable: Boolean,
    private val isSelectable: Boolean,
    private val isTemplate: Boolean
) : ContentViewHolder(binding.root) {

    override fun bindData(position: Int, response: Any?) {
        // Unchecked cast: a response that is not an ArrayList throws ClassCastException here.
        var listResponse = response as ArrayList<FilledContentModel<BlankGeneralModel>>
        val mAdapter =
            AnswersAdapter(fTag, listResponse, null, isExpandable, isSelectable, isTemplate)

        val mLayoutManager = LinearLayoutManager(binding.root.context)
        binding.recyclerView.layoutManager = mLayoutManager
        binding.recyclerView.adapter = mAdapter
        // The shared pool lets inner lists in different outer rows reuse each other's row views.
        binding.recyclerView.setRecycledViewPool(viewPool)
        // Nested scrolling is turned off so the inner list does not scroll on its own inside the
        // outer one.
        binding.recyclerView.isNestedScrollingEnabled = false
    }

}
