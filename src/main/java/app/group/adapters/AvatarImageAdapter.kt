/*
 * Shows a list of strings as labelled avatar images in a RecyclerView and, when an image is
 * tapped, posts that string on the EventBus as a sticky event tagged with fTag. Data is loaded
 * once at construction, and each row is bound from its list position.
 */
package app.group.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.common.setSafeClickListener
import app.databinding3.LabelImageBinding
import app.dispatch.EventBus
import com.miretra.android.R
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwcommonui.BaseListAdapter
import com.miretra.android.lwcommonui.BaseViewHolder

class AvatarImageAdapter(val fTag: String,data: List<String>) :
    BaseListAdapter<String>() {

    init {
        setData(data)
    }

    /**
     * Set on the first onViewHolderCreated call and reused for every later row.
     */
    private var inflater: LayoutInflater? = null

    override fun onBindDataWithPosition(holder: BaseViewHolder<String>?, position: Int) {
        holder?.bindData(position, data[position])
    }

    override fun onViewHolderCreated(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (inflater == null)
            inflater = LayoutInflater.from(parent?.context)
        val binding = DataBindingUtil.inflate<LabelImageBinding>(
            inflater!!, R.layout.item_avatar_image_view, parent, false
        )
        return AvatarViewHolder(binding)
    }

    open inner class AvatarViewHolder(private val viewBinding: LabelImageBinding) :
        BaseRowViewHolder<String>(viewBinding) {

        override fun bindData(position: Int, item: String) {
            super.bindData(position, item)
            viewBinding.label = item

            // Applies the new label at once instead of on the next frame, so a reused row never
            // shows the old text.
            viewBinding.executePendingBindings()

            viewBinding.image.setSafeClickListener {
                EventBus.postStickyTagged(
                    277,
                    item,
                    fTag
                )
            }
        }
    }
}
