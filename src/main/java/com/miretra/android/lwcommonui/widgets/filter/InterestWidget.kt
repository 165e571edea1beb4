/*
 * Builds a scrollable list of interest chips and reports chip taps, checks and removals to an
 * InterestWidgetListener. Callers set flags through the setters first, then call setDataInterest
 * or addCategories; flags are read only while chips are built, so later changes affect only chips
 * built afterwards. addChips picks a container through getCurrentContainer, createChip builds each
 * chip with its model as the tag, and loadChipIcon fills in the icon through Glide. The checked,
 * click and close-icon handlers read that tag and keep selectedInterests in step with the listener
 * calls.
 */
package com.miretra.android.lwcommonui.widgets.filter

import android.graphics.drawable.Drawable
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.miretra.android.R
import com.miretra.android.lwcommonui.ColorResources
import com.miretra.android.lwcommonui.CommonIds
import com.miretra.android.lwcommonui.DrawableRes
import com.miretra.android.lwcommonui.IdRes
import com.miretra.android.lwcommonui.model.UserInterestCategoryModel
import com.miretra.android.lwcommonui.model.UserInterestModel
import com.miretra.android.lwcommonui.model.ViewMoreInterestChipModel
import app.common.SafeClickListener2 as SafeClickListener
import app.common.dpToPx
import app.common.setSafeClickHandler
import app.common.show
import interests.InterestCategoryView
import interests.InterestWidgetListener
import ui.extensions.inflateView

/**
 * Implements both listener interfaces itself, so every chip it builds shares this instance as its
 * click handler and, for plain interest chips, as the checked-change handler too.
 */
class InterestWidget(context: Context, attrs: AttributeSet?) :
    ScrollView(context, attrs), CompoundButton.OnCheckedChangeListener, SafeClickListener {

    private var mutualInterestEnabled = false
    private var checkable = false
    private var centeredLayout = false
    private var interactive = false
    private var loading = false
    private val enabledByDefault = true
    /**
     * Holds the interests currently treated as selected; getSelectedInterest returns this same
     * list, so callers see later changes and can mutate it.
     */
    private val selectedInterests = mutableListOf<UserInterestModel>()
    private var interestWidgetListener: InterestWidgetListener? = null
    private var sortByPriority = true
    private var useRootContainer = true
    /**
     * Cut-off for the shortened layout in addChips: longer lists show this many chips plus a
     * view-more chip.
     */
    val maxInterestCount = 10
    /**
     * Word appended to the view-more chip label, read only when that chip is built.
     */
    var viewMoreText = "more"
    private var showMoreEnabled = true
    private var showAddMore = true
    private var showEditOption = false
    private var showLabels = true
    private var showEmpty = false
    private var showFooter = false

    private val rootLayout: LinearLayout
    private val horizontalScroll: HorizontalScrollView
    private val innerLayout: LinearLayout
    private val titleView: TextView
    private val subtitleView: TextView
    private val emptyView: TextView
    private val footerView: TextView

    /**
     * Inflates the widget layout into this ScrollView and resolves the child views once; all later
     * methods reuse these references.
     */
    init {
        inflate(this.context, CommonIds.widget_interest, this)
        rootLayout = findViewById(IdRes.ll_root)
        horizontalScroll = findViewById(IdRes.horizontalScrollView)
        innerLayout = findViewById(IdRes.inner_ll)
        titleView = findViewById(R.id.tv_interest_title)
        subtitleView = findViewById(R.id.tv_interest_subtitle)
        emptyView = findViewById(R.id.tv_interest_empty)
        footerView = findViewById(R.id.tv_interest_footer)
    }

    fun getSelectedInterest(): MutableList<UserInterestModel> = selectedInterests

    /**
     * Mutual styling applies only when the flag is on and the model is marked mutual; otherwise
     * the regular, possibly checkable chip is built.
     */
    private fun createChip(interest: UserInterestModel, index: Int): Chip {
        return if (mutualInterestEnabled && interest.isMutualInterest) {
            createMutualChip(interest, index)
        } else {
            createInterestChip(interest, index)
        }
    }

    /**
     * Inflates a fresh group and attaches it at once, to innerLayout (made visible) when the root
     * container is off, else to rootLayout; chips are added only after it is attached.
     */
    private fun createChipGroup(): ChipGroup {
        val group = context.inflateView(CommonIds.interest_chip_group) as ChipGroup
        group.id = View.generateViewId()
        if (!useRootContainer) {
            innerLayout.show()
            innerLayout.addView(group)
        } else {
            rootLayout.addView(group)
        }
        return group
    }

    private fun createFlexboxLayout(): FlexboxLayout {
        val flexbox = context.inflateView(CommonIds.interest_flexbox) as FlexboxLayout
        flexbox.id = View.generateViewId()
        if (!useRootContainer) {
            innerLayout.show()
            innerLayout.addView(flexbox)
        } else {
            rootLayout.addView(flexbox)
        }

        // Both branches wrap chips onto new lines; only the horizontal alignment differs.
        if (centeredLayout) {
            flexbox.justifyContent = (JustifyContent.CENTER)
            flexbox.flexWrap = FlexWrap.WRAP
        } else {
            flexbox.justifyContent = (JustifyContent.FLEX_START)
            flexbox.flexWrap = FlexWrap.WRAP
        }
        return flexbox
    }

    /**
     * Mutual chips get no checked listener and are not checkable, so they only report taps through
     * onSafeClick and never enter selectedInterests.
     */
    private fun createMutualChip(interest: UserInterestModel, index: Int): Chip {
        val chip = context.inflateView(CommonIds.mutual_interest_chip) as Chip
        chip.text = interest.text
        chip.id = View.generateViewId()
        chip.tag = interest
        chip.setSafeClickHandler(this)
        chip.isCheckable = false
        loadChipIcon(chip, interest)
        return chip
    }

    private fun createInterestChip(interest: UserInterestModel, index: Int): Chip {
        val chip = context.inflateView(CommonIds.interest_chip) as Chip
        chip.text = interest.text
        chip.chipBackgroundColor = context.getColorStateList(ColorResources.interest_chip_background)
        chip.setTextColor(context.getColorStateList(ColorResources.interest_chip_text))
        chip.id = View.generateViewId()
        chip.tag = interest
        // The listener is attached before isChecked is applied, so a pre-selected interest can
        // pass through onCheckedChanged here and be added to selectedInterests with an
        // onInterestSelection call.
        chip.setOnCheckedChangeListener(this)
        chip.setSafeClickHandler(this)
        chip.isChecked = interest.isInterestSelected
        // applyChipMargins turns checkable off again later when the widget is not interactive.
        chip.isCheckable = checkable
        if (showEditOption) {
            // The edit option lets a chip be taken off the widget with its close icon.
            chip.isCloseIconVisible = true
            chip.setOnCloseIconClickListener {
                (chip.parent as? ViewGroup)?.removeView(chip)
                // The unselection call is made even when the interest was never selected; remove
                // is then a no-op.
                selectedInterests.remove(interest)
                interestWidgetListener?.onInterestUnSelection(interest)
            }
        }
        loadChipIcon(chip, interest)
        return chip
    }

    /**
     * The tag carries both the hidden items and the full list, and its type is what onSafeClick
     * uses to route taps to onViewMoreInterestClicked. Example: 15 interests give the label "+ 5
     * more" and five remaining items.
     */
    private fun createViewMoreChip(interests: List<UserInterestModel>): Chip {
        val chip = context.inflateView(CommonIds.interest_chip) as Chip
        val allItems = interests
        // Requires interests.size >= maxInterestCount or subList throws; addChips only calls this
        // when size is greater. These items follow the same order as the shown chips.
        val remainingItems = (if (sortByPriority) interests.sortedWith(PriorityComparator()) else interests)
            .subList(maxInterestCount, interests.size)

        chip.chipIcon = null
        chip.text = "+ ${allItems.size - maxInterestCount} $viewMoreText"
        chip.chipBackgroundColor = context.getColorStateList(ColorResources.view_more_chip_background)
        chip.setTextColor(context.getColor(ColorResources.view_more_chip_text))
        chip.setChipStrokeColorResource(ColorResources.view_more_chip_text)
        chip.id = View.generateViewId()
        chip.tag = ViewMoreInterestChipModel(remainingItems, interests)
        chip.setSafeClickHandler(this)
        chip.isCheckable = false
        return chip
    }

    /**
     * Maps a local icon name to a drawable resource: dashes become underscores, all digits are
     * dropped, the name gets an interest_ prefix, loses a .png suffix and is lowercased, so
     * food-drink2.png becomes interest_food_drink. An unknown name makes getIdentifier return 0,
     * getDrawable then throws, and the catch falls back to the default icon.
     */
    private fun loadIconDrawable(interest: UserInterestModel): Drawable {
        try {
            val imageName = interest.iconUrl
                .replace("-", "_")
                .replace("\\d".toRegex(), "")

            Log.i("find_image", "imageName is :${imageName.removeSuffix(".png")} ")

            val drawableId = context.resources.getIdentifier(
                "interest_$imageName".removeSuffix(".png").lowercase(),
                "drawable",
                context.packageName
            )
            return context.resources.getDrawable(drawableId)
        } catch (e: Exception) {
            Log.e("find_image", "error in loading image: ", e)
            return context.resources.getDrawable(DrawableRes.default_interest_icon)
        }

    }

    /**
     * Example with the root container off and 15 interests: the first 10 in priority order are
     * split into two new chip groups, and the second group ends with a "+ 5 more" chip when
     * showAddMore is on; with 11 interests the label reads "+ 1 more".
     */
    private fun addChips(interests: List<UserInterestModel>) {
        // Outside the root container, long lists are cut to two rows followed by a "view more" chip
        if (!useRootContainer && interests.size > maxInterestCount) {
            val sorted = if (sortByPriority) {
                interests.sortedWith(PriorityComparator()).take(maxInterestCount)
            } else {
                interests.take(maxInterestCount)
            }

            // With ten items the split is 5 and 5; the shorter half would go to the first row if
            // the count were odd.
            val firstRow = sorted.subList(0, sorted.size / 2)
            val secondRow = sorted.subList(sorted.size / 2, sorted.size)

            // Each getCurrentContainer call creates and attaches a new container, so each row is
            // its own group stacked in the parent.
            getCurrentContainer().apply {
                firstRow.forEachIndexed { index, interest ->
                    val chip = createChip(interest, index)
                    addView(chip)
                    applyChipMargins(chip)
                }
            }

            getCurrentContainer().apply {
                secondRow.forEachIndexed { index, interest ->
                    val chip = createChip(interest, index)
                    addView(chip)
                    val params = layoutParams as ViewGroup.MarginLayoutParams
                    params.topMargin = dpToPx(this@InterestWidget.context, 7)
                    layoutParams = params
                    applyChipMargins(chip)
                }
                // The view-more chip receives the unsorted list; createViewMoreChip sorts it again
                // so its remaining items line up with the chips shown.
                if (showAddMore) addView(createViewMoreChip(interests))
            }
        } else {
            // Short lists, and any list in the root container, show every item in one container in
            // the given order, with no sorting.
            getCurrentContainer().apply {
                interests.forEachIndexed { index, interest ->
                    val chip = createChip(interest, index)
                    addView(chip)
                    applyChipMargins(chip)
                }
            }
        }
    }

    /**
     * An iconUrl starting with http is fetched remotely; anything else is first resolved to a
     * bundled drawable and then passed through Glide. Both targets set the icon only when a load
     * succeeds, so a failed load leaves the chip's current icon.
     */
    private fun loadChipIcon(chip: Chip, interest: UserInterestModel) {
        if (interest.iconUrl.startsWith("http")) {
            Glide.with(context)
                .load(interest.iconUrl)
                .into(RemoteIconTarget(chip))
        } else {
            Glide.with(context)
                .load(loadIconDrawable(interest))
                .into(LocalIconTarget(chip))
        }
    }

    /**
     * Must run after addView: the cast needs the margin layout params that the parent assigns when
     * the chip is added.
     */
    private fun applyChipMargins(chip: Chip) {
        chip.layoutParams = (chip.layoutParams as ViewGroup.MarginLayoutParams).apply {
            leftMargin = dpToPx(context, 4)
            rightMargin = dpToPx(context, 4)
            topMargin = dpToPx(context, 7)
        }
        chip.rippleColor = null
        chip.background = null

        // A non-interactive widget disables every chip, which blocks taps and checks whatever the
        // checkable flag says.
        if (!interactive) {
            chip.isCheckable = false
            chip.isEnabled = false
        }
    }

    /**
     * Header counts come from the full list even when addChips shows only part of it, and nothing
     * is cleared here, so chips are appended after those of earlier calls. Example: 12 interests
     * with 3 mutual give a subtitle count of 12 and a footer count of 3.
     */
    fun setDataInterest(list: List<UserInterestModel>) {
        subtitleView.text = context.getString(R.string.interest_widget_count, list.size)
        val common = list.count { it.isMutualInterest }
        footerView.text = context.getString(R.string.interest_widget_common_count, common)
        // The footer needs showFooter, mutual mode and at least one mutual interest all at once.
        footerView.visibility = if (showFooter && mutualInterestEnabled && common > 0) View.VISIBLE else View.GONE
        emptyView.visibility = if (showEmpty && list.isEmpty()) View.VISIBLE else View.GONE
        addChips(list)
    }

    fun setShowTitle(show: Boolean) {
        titleView.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** The subtitle counts the interests shown. */
    fun setShowSubtitle(show: Boolean) {
        subtitleView.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** The header is the one-line row of chips used outside the root container. */
    fun setShowHeader(show: Boolean) {
        horizontalScroll.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** The footer counts the interests in common; it shows once data with mutual interests is set. */
    fun setShowFooter(show: Boolean) {
        showFooter = show
        if (!show) footerView.visibility = View.GONE
    }

    /** The empty state shows when setDataInterest gets an empty list. */
    fun setShowEmpty(show: Boolean) {
        showEmpty = show
        if (!show) emptyView.visibility = View.GONE
    }

    /** Labels are the category titles of addCategories. */
    fun setShowLabels(show: Boolean) {
        showLabels = show
    }

    /** Chips built after this call can be removed with their close icon. */
    fun setShowEditOption(show: Boolean) {
        showEditOption = show
    }

    /** Long lists end in a "+ N more" chip unless this is off. */
    fun setShowAddMore(show: Boolean) {
        showAddMore = show
    }

    /** The show more / show less cta of each category of addCategories. */
    fun setShowMoreEnabled(enabled: Boolean) {
        showMoreEnabled = enabled
    }

    /** Wrapped, the widget takes only the height of its chips. */
    fun setWrapContent(wrap: Boolean) {
        // isFillViewport is set on every call, but the height only changes once the view has
        // layout params, that is after it has been added to a parent.
        isFillViewport = !wrap
        layoutParams?.let {
            it.height = if (wrap) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams = it
        }
    }

    fun setInterestWidgetListener(listener: InterestWidgetListener) {
        interestWidgetListener = listener
    }

    fun removeAllChips(){
        // Clears only innerLayout; containers attached to rootLayout and the selectedInterests
        // list stay as they are.
        innerLayout.removeAllViews()
    }

    /**
     * Unlike setCenteredLayout, this also turns checkable off.
     */
    fun enableCenteredLayout() {
        this.checkable = false
        this.centeredLayout = true
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun setCenteredLayout(centeredLayout: Boolean) {
        this.centeredLayout = centeredLayout
    }

    fun setInteractive(interactive: Boolean) {
        this.interactive = interactive
    }

    fun setCheckable(checkable: Boolean) {
        this.checkable = checkable
    }

    fun setUseRootContainer(useRootContainer: Boolean) {
        this.useRootContainer = useRootContainer
    }

    fun setSortByPriority(sortByPriority: Boolean) {
        this.sortByPriority = sortByPriority
    }

    fun setMutualInterestEnabled(mutualInterestEnabled: Boolean) {
        this.mutualInterestEnabled = mutualInterestEnabled
    }

    /**
     * A flexbox is chosen only when both the root container and centered layout are on; every
     * other combination gets a chip group. Each call builds and attaches a new container.
     */
    fun getCurrentContainer(): ViewGroup = if (useRootContainer && centeredLayout) createFlexboxLayout() else createChipGroup()

    private class LocalIconTarget(private val chip: Chip) : SimpleTarget<Drawable>() {
        override fun onResourceReady(
            resource: Drawable,
            transition: Transition<in Drawable>?
        ) {
            chip.chipIcon = resource
        }
    }

    private class RemoteIconTarget(private val chip: Chip) : SimpleTarget<Drawable>() {
        override fun onResourceReady(
            resource: Drawable,
            transition: Transition<in Drawable>?
        ) {
            chip.chipIcon = resource
        }
    }

    /**
     * Orders by priority, lowest first; sortedWith is stable, so equal priorities keep their input
     * order.
     */
    private class PriorityComparator : Comparator<UserInterestModel> {
        override fun compare(a: UserInterestModel, b: UserInterestModel) =
            compareValues(a.priority, b.priority)
    }

    /**
     * Only plain interest chips register this listener, so the tag is the UserInterestModel set in
     * createInterestChip. Checking appends it without filtering duplicates, and unchecking removes
     * the first equal entry.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val tag = buttonView?.tag ?: return

        if(tag is ViewMoreInterestChipModel){
            interestWidgetListener?.onViewMoreInterestClicked(tag)
        } else {
            val interest = tag as UserInterestModel

            if (isChecked) {
                selectedInterests.add(interest)
                interestWidgetListener?.onInterestSelection(interest)
            } else {
                selectedInterests.remove(interest)
                interestWidgetListener?.onInterestUnSelection(interest)
            }
        }
    }

    /**
     * Every chip type routes taps here. A view-more tag goes to onViewMoreInterestClicked, and any
     * other tag is cast to UserInterestModel, so a chip with another tag type would throw.
     */
    override fun onSafeClick(view: View?) {
        val tag = view?.tag ?: return

        if(tag is ViewMoreInterestChipModel){
            interestWidgetListener?.onViewMoreInterestClicked(tag)
        } else {
            val interestModel = tag as UserInterestModel
            interestWidgetListener?.onInterestClick(interestModel)
        }
    }

    /**
     * Each category gets its own InterestCategoryView in rootLayout whatever useRootContainer
     * says. The listener is copied at this moment, so setInterestWidgetListener must be called
     * first for categories to report events; interests already marked selected are then seeded
     * into selectedInterests.
     */
    fun addCategories(list: List<UserInterestCategoryModel>, byDefaultExapnded: Boolean = false) {
        list.forEach { item->
            val rootView:ViewGroup = rootLayout
            val categoryView =  InterestCategoryView(rootView.context)
            categoryView.setInterestWidgetListener(this.interestWidgetListener)
            rootLayout.addView(categoryView)
            categoryView.setByDefaultExapanded(byDefaultExapnded)
            // The category view reports selection changes back through
            // updatedInterestListFromCategory.
            categoryView.bind(item, 10, ::updatedInterestListFromCategory)
            categoryView.setShowLabel(showLabels)
            categoryView.setShowMoreEnabled(showMoreEnabled)

            val selectedList = item.interest.filter { it.isInterestSelected == true }
            selectedList.forEach {
                updatedInterestListFromCategory(it, true)

            }
        }
    }

    /**
     * Adding skips any interest whose id is already present, so seeding and later selections do
     * not duplicate; removal matches by equality, not by id.
     */
    private fun updatedInterestListFromCategory(interest: UserInterestModel , isSelect:Boolean){
        if(isSelect){
            if(selectedInterests.find { it.id == interest.id } == null)
                selectedInterests.add(interest)
        } else{
            selectedInterests.remove(interest)
        }
    }
}
