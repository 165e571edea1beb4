/*
 * Shows a "see all" row and holds the list of HeaderDataItem it was bound with. Clicking the row
 * posts that list as a sticky EventBus event tagged with fTag.
 */
package conversation.ui

import android.view.View
import app.common.SafeClickListener2
import app.common.setSafeClickHandler
import app.databinding3.ImageRowBinding
import app.dispatch.EventBus
import com.miretra.android.R
import com.miretra.android.flow.conversations.model.HeaderDataItem
import com.miretra.android.lwbase.ContentViewHolder

class SeeAllHolder(private val fTag: String, private val binding: ImageRowBinding) :
    ContentViewHolder(binding.root), SafeClickListener2 {

    private var items: List<HeaderDataItem>? = null
    override fun bindData(position: Int, data: Any?) {
        // Unchecked cast: the elements are not checked, and a null data throws because the target
        // type is non-null.
        @Suppress("UNCHECKED_CAST")
        items = data as List<HeaderDataItem>
        binding.executePendingBindings()
        binding.root.setSafeClickHandler(this)
    }

    override fun onSafeClick(v: View?) {
        when (v?.id) {
            R.id.see_all_conversation_item -> EventBus.postStickyTagged(192, items, tag = fTag)
            else -> Unit
        }
    }
}
