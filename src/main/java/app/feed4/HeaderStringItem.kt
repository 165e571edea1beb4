/*
 * A single-row adapter that holds one header string, reports view type 9 and inflates
 * view_header_string. Its holder sets no text itself; it only chooses the header container's
 * padding from the string's value.
 */
package app.feed4

import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import app.resources2.ResourceIds
import com.miretra.android.R
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter

class HeaderStringItem(override var eventTag: String, header: String) : BaseSingleRowAdapter<String>() {
    override var contentData: String? = header
    override val layoutId = R.layout.view_header_string

    override fun createAndReturnRowViewHolder(viewDataBinding: ViewDataBinding, position: Int): BaseRowViewHolder<String> {
        return HeaderStringViewHolder(viewDataBinding)
    }

    override fun getLayoutId(position: Int): Int {
        return layoutId
    }

    override fun getItemViewType(position: Int): Int {
        return 9
    }

    class HeaderStringViewHolder(private val viewDataBinding: ViewDataBinding) : BaseRowViewHolder<String>(viewDataBinding) {
        override fun bindData(position: Int, item: String) {
            super.bindData(position, item)
            viewDataBinding.root.apply {
                // The "Earlier" header gets no top padding
                if (item == "Earlier")
                    // Any other header gets 15 px top padding, and both cases keep 10 px bottom
                    // padding. The comparison is exact and case-sensitive, so "earlier" takes the
                    // 15 px branch.
                    viewDataBinding.root.findViewById<LinearLayout>(ResourceIds.headerContainer)
                            .setPadding(0, 0, 0, 10)
                else
                    viewDataBinding.root.findViewById<LinearLayout>(ResourceIds.headerContainer)
                            .setPadding(0, 15,
                                    0,
                                    10
                            )
            }
            // Flushes pending bindings so the layout's bound values apply within this bind pass.
            viewDataBinding.executePendingBindings()
        }
    }
}
