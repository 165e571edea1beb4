/*
 * Binds the start row of a template. It sets two binding variables, one from the template's
 * preview flag and one from the app's preview layout. It also makes the start button post event
 * 110.
 */
package answers

import android.view.View
import androidx.databinding.ViewDataBinding
import app.binding.AppUtils
import app.common.SafeClickListener2
import app.common.setSafeClickHandler
import app.dispatch.postEventForTag
import app.resources2.ResourceIds
import com.miretra.android.appdata.dto.response.daily.CreateWithAnsweredBy
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwcore.model.BlankGeneralModel
import com.miretra.android.view.widgets.HapticButton

class TemplateStartViewHolder(
    eventTag: String,
    private val viewDataBinding: ViewDataBinding,
) : BaseRowViewHolder<CreateWithAnsweredBy<BlankGeneralModel>>(viewDataBinding) {

    override var eventTag: String = eventTag

    override fun bindData(
        position: Int,
        item: CreateWithAnsweredBy<BlankGeneralModel>
    ) {
        super.bindData(position, item)
        // Unlike the blank general row, variable 78 here takes preview as is, without checking
        // isLetter.
        viewDataBinding.setVariable(78, item.template.preview)
        viewDataBinding.setVariable(79, AppUtils.getPreviewLayout())

        val startTV = viewDataBinding.root.findViewById<HapticButton>(ResourceIds.btn_start)
        // The event is posted with this holder and a null payload, so nothing about the bound item
        // is sent with it.
        startTV.setSafeClickHandler(object : SafeClickListener2 {
            override fun onSafeClick(view: View?) {
                postEventForTag(
                    this@TemplateStartViewHolder,
                    110,
                    null
                )
            }
        })
        // Flushes variables 78 and 79 at once instead of waiting for the next frame.
        viewDataBinding.executePendingBindings()
    }
}
