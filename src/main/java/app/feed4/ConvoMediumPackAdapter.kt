/*
 * Shows conversation packs from a fixed list as medium image tiles and reports taps on them. init
 * hands the list to the base adapter. For each row the holder binds the item through data binding,
 * loads its imageURL into the packImage view with Glide and sets a click listener. A tap posts the
 * pack id tagged with eventTag and, when both title and id are present, tracks a
 * ConversationPackClicked with the source For You.
 */
package app.feed4

import android.net.Uri
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import analytics.event.ConversationPackClicked
import app.common.setSafeClickListener
import app.dispatch.EventBus
import app.resources2.ResourceIds
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.miretra.android.MireTraApplication
import com.miretra.android.R
import com.miretra.android.flow.conversations.model.NewConvoDataItem
import com.miretra.android.lwbase.BaseDataBindingAdapter
import com.miretra.android.lwbase.BaseRowViewHolder

open class ConvoMediumPackAdapter(override var eventTag: String, data: List<NewConvoDataItem>, private val enabled : Boolean)
    : BaseDataBindingAdapter<NewConvoDataItem>() {

    init {
        this.setData(data)
    }

    override fun createDBSimpleViewHolder(viewDataBinding: ViewDataBinding, position: Int): BaseRowViewHolder<NewConvoDataItem>
            = ConvoMediumPackItemHolder(viewDataBinding)

    override fun getLayoutId(position: Int) = R.layout.new_convo_medium_pack_list_item

    inner class ConvoMediumPackItemHolder(private val binding: ViewDataBinding) : BaseRowViewHolder<NewConvoDataItem>(binding)
    {
        // data binding variable id of the item
        override val bindingVariable get() = 104

        override fun bindData(position: Int, item: NewConvoDataItem) {
            super.bindData(position, item)
            val view = binding.root
            // Using the application context ties the image request to the app's lifetime rather
            // than the screen's. The placeholder drawable shows until the image arrives.
            Glide.with(MireTraApplication.appContext())
                .applyDefaultRequestOptions(RequestOptions().placeholder(R.drawable.placeholder))
                .load(Uri.parse(item?.imageURL))
                .into(view.findViewById<ImageView>(ResourceIds.packImage))
            view.setSafeClickListener {
                // event 153 carries the tapped pack's id
                EventBus.postStickyTagged(153, item?.id, eventTag)
                if(item?.title != null && item?.id != null) {
                    // A pack with a non-null level is tracked as Soon and any other as released,
                    // along with the position given to bindData.
                    ConversationPackClicked (item.title, if (item.level != null) "Soon" else "released", item?.id!!, "For You", position)
                        .track()
                }
            }
            binding.executePendingBindings()
        }
    }
}
