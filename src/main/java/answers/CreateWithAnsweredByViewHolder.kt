/*
 * Binds a create-with-answered-by card so that a click posts event 2 with the item's template, the
 * holder's adapter and the "card" label.
 */
package answers

import androidx.databinding.ViewDataBinding
import app.common.setSafeClickListener
import app.databinding3.JournalAddBinding3
import app.dispatch.postEventForTag
import com.miretra.android.appdata.dto.response.daily.CreateWithAnsweredBy
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.FillPathEventData
import com.miretra.android.lwcore.model.BlankGeneralModel

class CreateWithAnsweredByViewHolder(override var eventTag: String, private val viewDataBinding: ViewDataBinding) :
    BaseRowViewHolder<CreateWithAnsweredBy<BlankGeneralModel>>(viewDataBinding) {

    override fun bindData(
        position: Int,
        item: CreateWithAnsweredBy<BlankGeneralModel>
    ) {
        super.bindData(position, item)
        // Without braces, this if covers only the next statement: a JournalAddBinding3 takes
        // clicks on its content layout, and any other binding takes them on its root view.
        if(viewDataBinding is JournalAddBinding3)
        viewDataBinding.contentLayout.setSafeClickListener {
            // mAdapter!! is read when the click happens, so the click throws if the holder has no
            // adapter at that moment.
            postEventForTag( this, 2, FillPathEventData(item.template, mAdapter!!, "card"))

        }
        else{
            val rootLayout=viewDataBinding.root
            rootLayout.setSafeClickListener {
                postEventForTag( this, 2, FillPathEventData(item.template, mAdapter!!, "card"))
            }
        }


    }

}
