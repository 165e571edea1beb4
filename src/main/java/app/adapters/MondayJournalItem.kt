/*
 * Shows one filled journal entry as a single row, in one of two forms picked by isBucket. The
 * bucket form uses bucket_monday_filled_journal with an OverlayAnswerViewHolder and view type 123.
 * The other form uses monday_filled_journal with a JournalMenuHolder that gets the actions flag,
 * menu model and label, and view type 66. getItemViewType, onViewHolderCreated and
 * obtainLayoutResId all branch on the same flag, so they stay consistent. bindContent hands
 * position and data to whichever holder was built.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.common.setSafeClickListener
import app.databinding3.FillPathCardBinding
import app.databinding3.JournalAddBinding2 as JournalAddBinding
import app.dispatch.EventBus
import answers.JournalMenuHolder
import answers.OverlayAnswerViewHolder
import com.miretra.android.R
import com.miretra.android.appdata.dto.JournalMenuDataModel
import com.miretra.android.appdata.dto.response.user.FilledWithOverlay
import com.miretra.android.lwbase.ContentViewHolder
import com.miretra.android.lwbase.SingleContentAdapter
import com.miretra.android.lwcommonui.AdapterContract
import com.miretra.android.lwcommonui.BaseViewHolder
import com.miretra.android.lwcore.model.BlankGeneralModel

class    MondayJournalItem(
        private val fTag: String = "",
        contentData: Any?,
        private val showActions: Boolean = false,
        private val menuModel: JournalMenuDataModel? = null,
        private val label: String? = null,
        private val isBucket: Boolean = false,
        private val overlayContent: FilledWithOverlay<BlankGeneralModel>? = null
): SingleContentAdapter<AdapterContract>() {

    init {
        this.setContentData(contentData)
    }

    override fun getItemViewType(position: Int): Int {
        if (this.isBucket){
            return 123
        }else{
            return 66
        }
    }

    override fun onViewHolderCreated(p0: ViewGroup, p1: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(p0?.context)
        return if (isBucket){
            val cardViewbinding =
                DataBindingUtil.inflate<JournalAddBinding>(layoutInflater, R.layout.bucket_monday_filled_journal, p0, false)
            // In the bucket form overlayContent must be non-null; the !! throws otherwise.
            val holder = OverlayAnswerViewHolder(fTag,cardViewbinding, overlayContent!!)
            // Taps on the card and on tv_content post the same event to this item's feed, with the
            // answer id (null without a menuModel).
            holder.itemView.setSafeClickListener {
            EventBus.postTagged(194, menuModel?.answerId, fTag)
            }
            // At creation the row is not yet attached, so rootView is the row itself and
            // tv_content is looked up inside it.
            holder.itemView.rootView.findViewById<TextView>(R.id.tv_content).setSafeClickListener {
                        EventBus.postTagged(194, menuModel?.answerId, fTag)
            }

            holder
        }
        else{
             val cardViewbinding =
                DataBindingUtil.inflate<FillPathCardBinding>(layoutInflater, R.layout.monday_filled_journal, p0, false)
            // Clicks on this form are left to JournalMenuHolder; none are set here.
            JournalMenuHolder(fTag,cardViewbinding,showActions, menuModel, label)
        }
    }
    override fun createViewHolder(view: View): ContentViewHolder? = null

    override fun bindContent(holder: BaseViewHolder<Any>?, position: Int, data: Any?) {
        // The holder must not be null; the !! throws if it is.
        holder!!.bindData(position, data)
    }

    override fun obtainLayoutResId(): Int {
        // Must pick the same layout as onViewHolderCreated for the same isBucket value.
        if (isBucket){
            return R.layout.bucket_monday_filled_journal
        }else
            return R.layout.monday_filled_journal

    }
}
