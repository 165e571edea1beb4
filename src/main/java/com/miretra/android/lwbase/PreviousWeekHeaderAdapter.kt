/*
 * Adapter for previous-week headers that shows a title row (only when collapsible) above week
 * carousel rows. If no header list is passed, it fills data with count blank placeholders. After
 * construction it listens once to the view model's header list, then shows the first three entries
 * or posts an empty-result event. The adapter itself serves as the week click listener, and a tap
 * posts the week as JSON.
 */
package com.miretra.android.lwbase

import android.annotation.SuppressLint
import android.os.Handler
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.setVisible
import app.binding.toJsonString
import app.common.setSafeClickListener
import app.config2.Quote
import app.di4.RecycledViewPoolHolder
import org.koin.core.component.KoinComponent
import app.dispatch.postEventForTag
import app.resources2.ResourceIds
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.previousWeek.WeeklyHeader
import com.miretra.android.appdata.dto.response.weeklyHeader.WeekTheme
import com.miretra.android.flow.home.vm.CommonVM
import com.miretra.android.repository.previousPath.PreviousPathRepo
import previousweek.PreviousWeekAdapter

/**
 * [RecyclerView.Adapter] that displays the previous weeks' [WeeklyHeader] items.
 *
 */
class PreviousWeekHeaderAdapter(override val eventTag: String, count: Int,
                                private val headers: List<WeeklyHeader>?,
                                val header: String,
                                private val collapsible: Boolean = false,
                                private val showAll: Boolean = false,
                                val commonVM: CommonVM) : BaseHeaderRecyclerAdapter<String, WeeklyHeader>(), KoinComponent, (WeeklyHeader, Int) -> Unit {

    /**
     * Lets the adapter be passed wherever a (WeeklyHeader, Int) listener is expected;
     * onHeaderSelected ignores the position.
     */
    override fun invoke(dateModel: WeeklyHeader, position: Int) = onHeaderSelected(dateModel, position)

    fun onHeaderSelected(dateModel: WeeklyHeader, position: Int) {

        // The boolean is false here and true in the view-all handler below; the third value is
        // looked up by weekId in the constructor's headers, not in previousHeaders.
        postEventForTag(this, 3, Triple(dateModel.toJsonString(), false, headers?.firstOrNull { it.weekId == dateModel.weekId } ?: 0))
    }

    override fun hasHeader(): Boolean = collapsible

    private val headerLayoutId = R.layout.previous_path_header

    private val carouselLayoutId = R.layout.home_previous_path_carousel

    private val spanCount: Int = 47

    override val headerViewType: Int
        get() = spanCount

    override fun getHeaderLayoutResId(): Int = headerLayoutId

    override fun getNormalLayoutResId(): Int = carouselLayoutId

    override fun createHeaderHolder(viewDataBinding: ViewDataBinding): BaseRowViewHolder<String> = PathHeaderViewHolder(viewDataBinding, header)

    /**
     * Normal rows get this adapter as their click listener.
     */
    override fun createNormalHolder(viewDataBinding: ViewDataBinding): BaseRowViewHolder<WeeklyHeader> = WeekCarouselViewHolder(viewDataBinding, this)

    /**
     * Both Koin lookups run on first access; NONE mode takes no lock, so that first access should
     * come from a single thread.
     */
    private val viewPoolHolder by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<RecycledViewPoolHolder>() }

    private val previousPathRepo by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<PreviousPathRepo>() }

    var previousHeaders: List<WeeklyHeader>? = null

    init {

        if (headers == null) {
            // For example, count 3 gives three blank headers, which stay until observeHeaders
            // replaces the data.
            data = mutableListOf<WeeklyHeader>().apply {
                for (i in 0 until count) {
                    add(WeeklyHeader("", WeekTheme("", "", "", false, Quote("", ""),false), false, "", ArrayList()))
                }
            }

            // The zero-delay post defers observing until the constructor has returned, and it runs
            // on the looper of the constructing thread.
            Handler().postDelayed({ observeHeaders() }, 0)

        } else {
            data = headers
        }
    }

    @SuppressLint("CheckResult")
    private fun observeHeaders() {

        // observeForever ignores lifecycle, so the observer removes itself on its first value;
        // later changes to the list are not picked up.
        commonVM.mutablePreviousWeekHeaderList.observeForever(object : Observer<List<WeeklyHeader>> {

            override fun onChanged(list: List<WeeklyHeader>) {

                commonVM.mutablePreviousWeekHeaderList.removeObserver(this)

                previousHeaders = list

                if (list != null && list.isNotEmpty()) {
                    onHeadersLoaded()

                    // Only three headers are shown, while the full list stays in previousHeaders;
                    // for example, five loaded headers show three and make view-all visible.
                    data = previousHeaders?.take(3)

                    notifyDataSetChanged()

                } else {
                    onHeadersEmpty()
                }
            }
        })
    }

    private fun onHeadersLoaded() {

        postEventForTag(this, 46, this)
    }

    private fun onHeadersEmpty() {

        postEventForTag(this, 45, this)
    }

    /**
     * The nested grid is filled only from onItemsLoaded, not from bindData.
     */
    inner class WeekCarouselViewHolder(private val viewDataBinding: ViewDataBinding,
                                       private val listener: (WeeklyHeader, position: Int) -> Unit) : BaseRowViewHolder<WeeklyHeader>(viewDataBinding), ListLoadCallback<WeeklyHeader> {

        override fun onItemsLoaded(list: ArrayList<WeeklyHeader>) {

            val view = viewDataBinding.root

            view.findViewById<RecyclerView>(ResourceIds.previousWeekList).apply {
                val layoutManager: RecyclerView.LayoutManager = GridLayoutManager(context, 3)

                isNestedScrollingEnabled = false
                setHasFixedSize(true)

                this.layoutManager = layoutManager

                val adapter = PreviousWeekAdapter(listener, true, hasHeaderSpacing = true)
                // A new child adapter is built on each call and capped at three weeks, matching
                // the three grid columns.
                adapter.data = if (list.size > 3) list.subList(0, 3) else list
                adapter.notifyDataSetChanged()

                this.adapter = adapter
            }


            // View-all visibility depends on the outer adapter's previousHeaders size, not on the
            // list passed in here.
            if ((previousHeaders?.size ?: 0) > 3) {

                view.findViewById<TextView>(ResourceIds.viewAll).setVisible()
            }

            view.findViewById<TextView>(ResourceIds.viewAll).setSafeClickListener {

                val first = list[0]
                // The event is posted from this holder, which is itself EventTagged, and it
                // carries the first delivered week.
                postEventForTag(this@WeekCarouselViewHolder, 3, Triple(first.toJsonString(), true, headers?.firstOrNull { it.weekId == first.weekId } ?: 0))
            }
        }
    }

    class PathHeaderViewHolder(private val viewDataBinding: ViewDataBinding,
                               private val header: String) : BaseRowViewHolder<String>(viewDataBinding) {

        override fun bindData(position: Int, item: String) {

            super.bindData(position, item)

            // Replaces the value that the base bindData just set under the same default variable
            // id with the constructor's header text.
            viewDataBinding.setVariable(98, header)
        }
    }
}
