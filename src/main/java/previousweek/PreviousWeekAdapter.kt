package previousweek

import androidx.databinding.ViewDataBinding
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.previousWeek.WeeklyHeader
import com.miretra.android.lwbase.BaseDataBindingAdapter
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.WeeklyHeaderViewHolder

private const val DUMMY = 71
private const val PREVIOUS_WEEK = 72

/**
 * Adapter for the list of previous weeks.
 *
 * Keeps track of a single selected item and picks a layout per item view type.
 *
 * @property listener Callback handed to each item view holder.
 * @property showWeekBadge Flag handed to each item view holder.
 * @property useHomeLayout If true, regular week items use the home layout instead of the list layout.
 */
class PreviousWeekAdapter(
    private val listener: (WeeklyHeader, Int) -> Unit,
    private val showWeekBadge: Boolean = false,
    private val hasHeaderSpacing: Boolean = false,
    private val useHomeLayout: Boolean = false
) : BaseDataBindingAdapter<WeeklyHeader>() {

    // Position of the currently selected item.
    private var selectedPosition = 0

    /**
     * Ids come from getItemId, which returns the list position, so an id follows the row's
     * position, not the week shown in it.
     */
    init {
        setHasStableIds(true)
    }

    /** Creates the [WeeklyHeaderViewHolder], telling it whether the item is a dummy one. */
    override fun createDBSimpleViewHolder(
        viewDataBinding: ViewDataBinding,
        viewType: Int
    ): BaseRowViewHolder<WeeklyHeader> {
        return WeeklyHeaderViewHolder(viewDataBinding, listener, showWeekBadge, viewType == DUMMY)
    }

    /**
     * Marks the item at [position] as selected, clears the previously selected item
     * and refreshes both rows.
     */
    fun selectPosition(position: Int) {
        // The old position may be past the end if data shrank. The bounds check skips the flag but
        // the row is still refreshed.
        if (selectedPosition in data.indices) {
            data[selectedPosition].selected = false
        }
        if (position in data.indices) {
            data[position].selected = true
        }
        // Both the old and the new row are refreshed. When the same position is selected again,
        // the flag is cleared and then set, so it stays selected.
        notifyItemChanged(selectedPosition)
        notifyItemChanged(position)
        selectedPosition = position
    }

    // Uses the list position as the item id.
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Items whose week id passes the check are shown as dummy items, all others as regular weeks.
     */
    override fun getItemViewType(position: Int): Int {
        return if (data[position].weekId.isNullOrBlank()) DUMMY else PREVIOUS_WEEK
    }

    /** Resolves the resource ID for the different week item layouts. */
    override fun getLayoutId(viewType: Int): Int {
        // Any view type other than PREVIOUS_WEEK, so DUMMY, gets the dummy layout whatever
        // useHomeLayout is.
        return if (viewType != PREVIOUS_WEEK) {
            R.layout.view_dummy_previous_path_date
        } else {
            if (useHomeLayout) {
                R.layout.home_previous_path_date_item
            } else {
                R.layout.previous_path_date_item
            }
        }
    }
}
