/*
 * A placeholder row holder that inflates the empty_view layout and ignores any data, so bind and
 * unbind have nothing to do.
 */
package ui.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.miretra.android.R
import java.util.Objects

class EmptyViewHolder(itemView: View) : BaseViewHolder<Objects>(itemView) {
    companion object {
        fun createView(parent: ViewGroup): View = LayoutInflater.from(parent.context).inflate(R.layout.empty_view, parent, false)
    }

    override fun unbind() {
    }

    override fun bind(fragment: Fragment?, data: Objects?) {
    }
}
