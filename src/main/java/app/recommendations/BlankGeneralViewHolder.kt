/*
 * Binds the plain blank-general row and turns a tap on its fill-path text into a bus event.
 * bindData only wires the listener, and handleClick picks the event from template.isLetter.
 */
package app.recommendations

import android.util.Log
import androidx.databinding.ViewDataBinding
import app.dispatch.postEventForTag
import app.common.setSafeClickListener
import com.miretra.android.appdata.dto.response.daily.CreateWithAnsweredBy
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.FillPathEventData
import com.miretra.android.lwcore.model.BlankGeneralModel
import com.miretra.android.view.widgets.FillPathTextView
import app.resources2.ResourceIds

class BlankGeneralViewHolder(
    override var eventTag:String,
    private val viewDataBinding: ViewDataBinding
) :
    BaseRowViewHolder<CreateWithAnsweredBy<BlankGeneralModel>>(viewDataBinding){

    override fun bindData(i: Int, item: CreateWithAnsweredBy<BlankGeneralModel>) {
        super.bindData(i, item)
        // isLetter is nullable, and comparing it with false makes null count as not false. The
        // flag is therefore true only for a preview template whose isLetter is exactly false.
        val simplePlaneData = (item.template.preview && item.template.isLetter == false)
        viewDataBinding.setVariable(78,simplePlaneData)
        val itemViewRow = viewDataBinding.root
        val textTextView = itemViewRow.findViewById<FillPathTextView>(ResourceIds.fill_path_blank_general)
        textTextView.setSafeClickListener {
            handleClick(item)
        }
        Log.d(itemViewRow.javaClass.simpleName, "${item.template.userStreak}")
        viewDataBinding.executePendingBindings()
    }

    override fun handleClick(item: CreateWithAnsweredBy<BlankGeneralModel>) {
        if(item.template.isLetter == true) {
            postEventForTag(this@BlankGeneralViewHolder, 205, Pair(item.template, eventTag))
        } else {
            // This marks the template object itself before it is sent. mAdapter must already be
            // set, or the !! throws.
            item.template.isPublicShareable = true
            postEventForTag(this, 1166, FillPathEventData(item.template, mAdapter!!, action = "card"))
        }
    }
}
