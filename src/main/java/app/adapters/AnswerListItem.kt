/*
 * Shows one content object as a single row whose view is a nested list. The constructor hands the
 * data to setContentData. onViewHolderCreated inflates answer_list_layout and wraps it in a
 * NestedListViewHolder, passing the tag, this item's shared view pool and the three visibility
 * flags. bindContent gives the position and data straight to that holder. createViewHolder returns
 * null, so rows are built only through onViewHolderCreated.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import answers.NestedListViewHolder
import app.databinding3.RecyclerBinding
import com.miretra.android.R
import com.miretra.android.lwbase.ContentViewHolder
import com.miretra.android.lwbase.SingleContentAdapter
import com.miretra.android.lwcommonui.AdapterContract
import com.miretra.android.lwcommonui.BaseViewHolder

class AnswerListItem(
    private val fTag: String = "",
    data: Any,
    private val visibilityActionMenu: Boolean = false,
    private val visibilityTitle: Boolean = false,
    private val isProfile: Boolean = true
    ) : SingleContentAdapter<AdapterContract>(){

    init {
        this.setContentData(data)
    }

    /**
     * One pool per item instance, passed to every holder this item creates, so their inner lists
     * can share recycled views.
     */
    private var viewPool = RecyclerView.RecycledViewPool()

    override fun getItemViewType(position: Int): Int {
        // Every position reports type 65.
        return 65
    }

    override fun onViewHolderCreated(p0: ViewGroup, p1: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(p0?.context)
        val cardViewbinding =
            DataBindingUtil.inflate<RecyclerBinding>(layoutInflater, R.layout.answer_list_layout, p0, false)
        
        return NestedListViewHolder(fTag,cardViewbinding, viewPool,
            visibilityActionMenu,
            visibilityTitle,
            isProfile)
    }
    override fun createViewHolder(view: View): ContentViewHolder? = null

    override fun bindContent(holder: BaseViewHolder<Any>?, position: Int, data: Any?) {

        // The holder must not be null; the !! throws if it is.
        holder!!.bindData(position, data)
    }

    override fun obtainLayoutResId(): Int {
        return R.layout.answer_list_layout
    }
}
