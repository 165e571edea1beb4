/*
 * Renders one list row whose content is a vertical stack of layouts chosen at runtime. The adapter
 * always inflates a stub container. On each bind the holder clears that container and inflates
 * every layout in layoutIds into it. It gives every inflated binding the adapter's contentData,
 * then chains the views top to bottom with ConstraintSet.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.binding.AppUtils
import app.resources2.ResourceIds
import com.miretra.android.R
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter

/**
 * viewType defaults to 56, so two instances with different layout lists need distinct view types
 * to avoid sharing holders.
 */
class GenericRowAdapter<M : Any>(
    private val layoutIds: List<Int>,
    private val viewType: Int = 56,
    override var contentData: M? = null
) :
    BaseSingleRowAdapter<M>() {

    override val layoutId: Int
        get() = R.layout.stub_container

    /**
     * contentData is captured when the holder is created; the item passed to bindData is not what
     * the rows receive.
     */
    class GenericRowViewHolder<M>(
        private val binding: ViewDataBinding,
        private val layoutIds: List<Int>,
        private val contentData: M?
    ) :
        BaseRowViewHolder<M>( binding) {
        /**
         * layoutIds must not be empty, because the chaining step reads rowViews[0]. The container
         * is rebuilt on every call, so rebinding does not add duplicate rows.
         */
        private fun inflateRows(
            layoutIds: List<Int>,
            view: View
        ): ViewDataBinding {
            view.findViewById<ConstraintLayout>(ResourceIds.stubContainer).removeAllViews()
            val rowViews = mutableListOf<View>()
            for (id in layoutIds) {
                DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(view.context),
                    id, null, false
                ).also { rowBinding -> contentData?.let { rowBinding.setVariable(98, it) } }.root
                    .apply {
                        // Generated ids are needed because ConstraintSet addresses views by id,
                        // and inflated rows may share ids from their layouts.
                        this.id = View.generateViewId()
                        view.findViewById<ConstraintLayout>(ResourceIds.stubContainer).addView(this)
                        (layoutParams as ConstraintLayout.LayoutParams).apply {
                            // Width 0 means match-constraint, so each row stretches between the
                            // 16dp start and end constraints set below.
                            width = 0
                            // The params are reassigned so the width change is applied to the
                            // view.
                            layoutParams = this
                        }
                        rowViews.add(this)
                    }
            }
            // Starts at the first row, so the index 0 branch anchors that row to the parent's top.
            var lastProcessed = rowViews[0].id
            val constraintSet = ConstraintSet()
            // Cloning keeps the container's existing constraints and adds the new connections on
            // top of them.
            constraintSet.clone(view.findViewById<ConstraintLayout>(ResourceIds.stubContainer))
            rowViews.forEachIndexed { index, view ->
                //start to parent start
                constraintSet.connect(view.id, ConstraintSet.START, 0, ConstraintSet.START, AppUtils.dpToPxScaled(16))
                //end to parent end
                constraintSet.connect(view.id, ConstraintSet.END, 0, ConstraintSet.END, AppUtils.dpToPxScaled(16))

                constraintSet.setVerticalBias(view.id, 0.0f)
                // The first row goes 16dp below the parent top, and each later row 16dp below the
                // one before. With three layouts: row 1 is on the parent top, row 2 is under row 1
                // and row 3 is under row 2.
                if (index == 0) {
                    //top to top
                    constraintSet.connect(
                        lastProcessed,
                        ConstraintSet.TOP,
                        0,
                        ConstraintSet.TOP,
                        AppUtils.dpToPxScaled(16)
                    )
                    lastProcessed = view.id

                } else {
                    constraintSet.connect(
                        view.id,
                        ConstraintSet.TOP,
                        lastProcessed,
                        ConstraintSet.BOTTOM,
                        AppUtils.dpToPxScaled(16)
                    )
                    lastProcessed = view.id

                }
            }
            view.findViewById<ConstraintLayout>(ResourceIds.stubContainer).apply {
                constraintSet.applyTo(this)
                requestLayout()
            }
            // Returns the holder's outer binding, not a row binding, so bindData sets variable 98
            // on the container binding as well.
            return binding
        }

        override fun bindData(position: Int, item: M) {
            super.bindData(position, item)
            binding.root.apply {
                inflateRows(layoutIds, this).apply {
                    contentData?.let {
                        setVariable(
                            98,
                            it
                        )
                    }
                }
            }
        }
    }


    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        position: Int
    ): BaseRowViewHolder<M> {
        return GenericRowViewHolder(viewDataBinding, layoutIds, contentData)
    }

    override fun getLayoutId(position: Int): Int {
        return layoutId
    }

    override fun getItemViewType(position: Int): Int {
        return viewType
    }


}
