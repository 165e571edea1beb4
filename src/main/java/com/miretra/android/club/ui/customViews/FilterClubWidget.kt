/*
 * A title row that shows the chosen filter option and opens a 250dp-wide dropdown PopupWindow
 * listing all options in a RecyclerView when the title is tapped. Picking an option that is not
 * already selected clears the previous option's flag, marks the new one, updates the label,
 * notifies the FilterSelectionCallback and closes the popup. Selection is stored both in each
 * option's `selected` flag and in the selectedPosition index. setFilterOptionsList resets the
 * index and refreshSelection rebuilds it from the flags. setFilterState turns the title's click
 * listener on or off and swaps its colors and arrow.
 */
package com.miretra.android.club.ui.customViews

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.club.revamp.ColorRes
import app.club.revamp.DrawableRes
import app.club.revamp.IdRes
import app.club.revamp.LayoutIds
import app.common.dpToPx
import com.miretra.android.club.data.model.ClubFilterModel
import org.koin.core.component.KoinComponent

class FilterClubWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) :
    ConstraintLayout(context, attrs), KoinComponent {
    /**
     * The adapter receives this same list object, so flag changes made in the click handler show
     * up on the next bind.
     */
    private var filterOptions: MutableList<ClubFilterModel> = mutableListOf()
    /**
     * -1 means nothing is selected; otherwise it is an index into filterOptions.
     */
    private var selectedPosition = -1
    private lateinit var titleText: TextView
    private lateinit var selectedText: TextView
    private var selectionCallback: FilterSelectionCallback? = null
    /**
     * Kept so the item click handler can close the popup.
     */
    private var popupWindow: PopupWindow? = null

    init {
        inflate(context, LayoutIds.filter_club_widget, this)
        setBackgroundColor(Color.TRANSPARENT)
        titleText = findViewById(IdRes.txt_title)
        selectedText = findViewById(IdRes.txt_selected_filter_option)
        // Only titleText gets a listener, so tapping selectedText opens nothing.
        listOf(
            titleText
        ).forEach { tv ->
            tv.setOnClickListener { showPopup(tv) }
        }
    }

    private fun dismissPopup() {
        // The reference is cleared whether or not the popup was showing.
        popupWindow?.also {
            val shader = it.isShowing
            if (shader) it.dismiss()
            popupWindow = null
        }
    }

    private fun showPopup(anchorView: View) {
        // Each tap builds a new popup and adapter from the current filterOptions.
        popupWindow = createPopup()
        popupWindow?.also {
            it.elevation = 9.0f
            it.isOutsideTouchable = true
            // With both flags set, a touch outside the popup or the back key closes it.
            it.isFocusable = true
            // Aligned to the anchor's end edge and shifted 10dp, converted to pixels, in the
            // negative x direction.
            it.showAsDropDown(anchorView, dpToPx(context, -10), 0, Gravity.END)
        }
    }

    private fun createPopup(): PopupWindow {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(LayoutIds.layout_filter_popup_club, null)
        val rvFilterOptions = popupView.findViewById<RecyclerView>(IdRes.rv_filter_option)
        rvFilterOptions.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val listDataAdapter = OptionsAdapter(filterOptions) { filterModel, position ->
            if (!filterModel.selected) {
                if (selectedPosition != -1) {
                    // Keeps only one flag true. For example, with option 2 selected, tapping
                    // option 0 clears option 2 and sets selectedPosition to 0.
                    filterOptions[selectedPosition].selected = false
                }
                selectedPosition = position
                filterModel.selected = true
                updateSelectedLabel()
                // The callback runs before the popup is dismissed.
                selectionCallback?.onOptionSelected(filterModel)
                dismissPopup()
            }
        }
        rvFilterOptions.adapter = listDataAdapter
        return PopupWindow(
            popupView,
            dpToPx(context, 250),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    private fun updateSelectedLabel() {
        if (filterOptions.size > selectedPosition) {
            selectedText.text = filterOptions[selectedPosition].label
        }
    }

    /**
     * If several flags are true, the last one wins: flags at 1 and 3 give selectedPosition 3. If
     * no flag is set, the index and label stay as they were.
     */
    fun refreshSelection() {
        filterOptions.forEachIndexed { index: Int, option: ClubFilterModel ->
            if (option.selected) {
                selectedPosition = index
                selectedText.text = option.label
            }
        }
    }

    fun setFilterOptionsList(filterOptionModel: List<ClubFilterModel>) {
        // The list is copied, but the option objects are shared, so selection flags set here
        // change the caller's objects. selectedPosition is reset to -1; call refreshSelection
        // afterwards.
        filterOptions.clear()
        filterOptions.addAll(filterOptionModel.toList())
        selectedPosition = -1
    }

    fun setFilterTitle(title: String?) {
        titleText.text = title
    }

    fun setFilterSelectionCallback(filterCallback: FilterSelectionCallback) {
        selectionCallback = filterCallback
    }

    /**
     * When disabled, the listener is removed, so no popup can open. Enabling puts back the same
     * listener as init.
     */
    fun setFilterState(enabled: Boolean) {
        if (!enabled) {
            titleText.setOnClickListener(null)
            titleText.setTextColor(context.getColor(ColorRes.disabled_text))
            selectedText.setTextColor(context.getColor(ColorRes.disabled_text))
            // The arrow goes in the start slot, and the other three drawable slots are cleared.
            titleText.setCompoundDrawablesWithIntrinsicBounds(
                DrawableRes.disabled_arrow,
                0,
                0,
                0
            )
        } else {
            listOf(
                titleText
            ).forEach { tv ->
                tv.setOnClickListener { showPopup(tv) }
            }
            titleText.setTextColor(context.getColor(ColorRes.title_text_enabled))
            selectedText.setTextColor(context.getColor(ColorRes.selected_text_enabled))
            titleText.setCompoundDrawablesWithIntrinsicBounds(
                DrawableRes.enabled_arrow,
                0,
                0,
                0
            )
        }
    }

    /**
     * Called only when the user picks an option that was not already selected.
     */
    interface FilterSelectionCallback {
        fun onOptionSelected(option: ClubFilterModel)
    }

    inner class OptionsAdapter(
        private val items: List<ClubFilterModel>,
        private val clickCallback: (ClubFilterModel, Int) -> Unit
    ) : RecyclerView.Adapter<OptionViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(LayoutIds.item_filter_club, parent, false)
            return OptionViewHolder(view, clickCallback)
        }

        override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
            // The bound position is captured in the click listener, and the click handler uses it
            // as the new selectedPosition.
            holder.bind(items[position], position)
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }

    inner class OptionViewHolder(
        itemView: View,
        private val clickHandler: (ClubFilterModel, Int) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {
        private val tickMark: ImageView = itemView.findViewById(IdRes.img_tick_mark)
        private val labelText: TextView = itemView.findViewById(IdRes.txt_filter_item)
        private val itemContainer: ConstraintLayout = itemView.findViewById(IdRes.clt_filter_item)
        private val bottomDivider: View = itemView.findViewById(IdRes.view_bottom)
        fun bind(filterOption: ClubFilterModel, position: Int) {
            if (filterOption.selected) {
                tickMark.visibility = VISIBLE
                itemContainer.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        ColorRes.selected_item_background
                    )
                )
            } else {
                tickMark.visibility = GONE
                itemContainer.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        ColorRes.unselected_item_background
                    )
                )
            }
            // The last item has no divider below it
            if (position == filterOptions.size - 1) {
                bottomDivider.visibility = INVISIBLE
            } else {
                bottomDivider.visibility = VISIBLE
            }
            // Upper-cases the first letter of each space-separated word, so "most active" becomes
            // "Most Active". A null label sets the text to null.
            labelText.text =
                filterOption.label?.split(" ")?.map { it.capitalize() }?.joinToString(" ")
            // The listener is set again on every bind because holders are reused for other
            // positions.
            itemView.setOnClickListener { clickHandler(filterOption, position) }
        }
    }
}
