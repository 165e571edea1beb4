/*
 * Single-row adapter that shows one SampleResponse. The onBoarding flag picks both the layout and
 * the view holder class, so the two always change together.
 */
package com.miretra.android.flow.path.ui.ui.samplepath

import androidx.databinding.ViewDataBinding
import answers.SampleViewHolder
import answers.SparkSampleHolder
import com.miretra.android.R
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter
import com.miretra.android.lwcore.model.BlankGeneralModel
import com.miretra.android.lwcore.model.SampleResponse

class SampleSparkRow(
    override var eventTag: String, override var contentData: SampleResponse<BlankGeneralModel>?, private val onBoarding : Boolean = false
): BaseSingleRowAdapter<SampleResponse<BlankGeneralModel>>(){

    override fun getLayoutId(position: Int): Int {
        // Delegates to the layoutId property so that both lookups give the same layout.
        return layoutId
    }

    override val layoutId: Int
        get() = if(onBoarding) R.layout.on_boarding_sample_spark_row else R.layout.sample_spark_row

    override fun getItemViewType(position: Int): Int {
        // The view type is fixed, whatever the position or onBoarding mode.
        return 80
    }

    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        viewType: Int
    ): BaseRowViewHolder<SampleResponse<BlankGeneralModel>> {

        // The holder must match the layout chosen above, because each one binds to its own
        // layout's binding.
        return if(onBoarding) SparkSampleHolder(viewDataBinding) else SampleViewHolder(viewDataBinding)

    }
}
