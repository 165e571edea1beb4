/*
 * Wraps one content object as a single-row item that inflates view_spark_sharing, reports view
 * type 15 and passes fID to a SparkSharingViewHolder, which does all binding through bindData.
 */
package com.miretra.android.lwbase

import android.view.View
import com.miretra.android.R
import com.miretra.android.lwcommonui.AdapterContract
import com.miretra.android.lwcommonui.BaseViewHolder

class SparkSharingItem(private val fID: String, text: Any?) : SingleContentAdapter<AdapterContract>() {
    init {
        setContentData(text)
    }

    override fun obtainLayoutResId(): Int {
        return R.layout.view_spark_sharing
    }

    override fun bindContent(viewHolder: BaseViewHolder<Any?>?, position: Int, data: Any?) {
        viewHolder!!.bindData(position, data)
    }

    override fun getItemViewType(position: Int): Int {
        return 15
    }

    override fun createViewHolder(itemView: View?): ContentViewHolder? {
        return SparkSharingViewHolder(fID,itemView)
    }
}
