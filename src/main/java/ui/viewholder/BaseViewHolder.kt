/*
 * Base RecyclerView row holder: subclasses bind and unbind data, and clicks on views that use this
 * holder as their listener are forwarded to a listener supplied from outside.
 */
package ui.viewholder

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    abstract fun bind(fragment: Fragment?, data: T?)
    abstract fun unbind()

    lateinit var mOnClickListener: View.OnClickListener
    open fun setOnClickListener2(listener: View.OnClickListener) {
        mOnClickListener = listener
    }

    private var recycler : RecyclerView.Recycler? = null
    fun setRecycler(recycler: RecyclerView.Recycler?) {
        this.recycler = recycler
    }

    /**
     * The listener must be set through setOnClickListener2 before any click, or the lateinit
     * access throws.
     */
    override fun onClick(view: View?) {
        mOnClickListener.onClick(view)
    }

}
