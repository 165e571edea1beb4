/*
 * A FrameLayout that shows one interest category as a title, a group of checkable chips and a
 * show-more/show-less label. bind stores the category, chip limit and selection callback, then
 * clears and renders the chips; renderInterests shows every interest when expanded and only the
 * first interestLimit otherwise. Each chip carries its model in its tag, and this view is every
 * chip's checked listener, so onCheckedChanged updates the matching list entry and notifies both
 * the bind callback and the optional widgetListener. setByDefaultExapanded and
 * setShowingAllInterest only set the flag, so they must be called before bind to affect the first
 * render.
 */
package interests

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.google.android.material.chip.Chip
import com.miretra.android.lwcommonui.ColorResources
import com.miretra.android.lwcommonui.CommonIds
import com.miretra.android.lwcommonui.DrawableRes
import com.miretra.android.lwcommonui.StringResources
import com.miretra.android.lwcommonui.model.UserInterestCategoryModel
import com.miretra.android.lwcommonui.model.UserInterestModel
import app.common.dpToPx
import app.common.setSafeClickListener
import app.dialog.binding.TagListBinding
import ui.extensions.inflateView
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import java.util.Locale

class InterestCategoryView @JvmOverloads constructor(
    context: Context
) : FrameLayout(context), CompoundButton.OnCheckedChangeListener {


    /**
     * Called from onCheckedChanged with no initialization check; this works because chips are only
     * created by renderInterests, which first runs from bind after this is assigned.
     */
    private lateinit var interestCheckedListener: ((UserInterestModel, Boolean) -> Unit)
    private lateinit var binding: TagListBinding
    lateinit var interestCategoryModel: UserInterestCategoryModel
    lateinit var interestList: List<UserInterestModel>
    var widgetListener: InterestWidgetListener? = null
    /**
     * Chooses both which interests are rendered and which label the toggle shows.
     */
    var expanded = false

    /**
     * Overwritten by every bind; negative values would make take throw IllegalArgumentException.
     */
    var interestLimit = 10

    init {
        initBinding(context)
    }



    private fun initBinding(context: Context) {
        val inflater = LayoutInflater.from(context)
        // Attaching to this makes the inflated layout the only child of this FrameLayout.
        binding = TagListBinding.inflate(inflater, this, true)
    }

    private fun toggleExpansion() {
        // Chips are rebuilt from scratch, so the old ones must go or they would be duplicated.
        binding.tagGroup.removeAllViews()
        if (expanded) {
            expanded = false
            binding.bodyText.text = context.getString(StringResources.show_more)
            widgetListener?.onShowLessCtaClicked(interestCategoryModel)
        } else {
            expanded = true
            binding.bodyText.text = context.getString(StringResources.show_less)
            widgetListener?.onShowMoreCtaClicked(interestCategoryModel)
        }
        // Re-renders with the flipped flag; for example, 15 interests with limit 10 go from 10
        // chips to 15 on expanding.
        renderInterests()
    }

    private fun renderInterests() {
        // take returns the whole list when it holds fewer than interestLimit items.
        val visibleInterests = if (expanded) interestList else interestList.take(interestLimit)
        visibleInterests.forEachIndexed { index, interest ->
            val chip = createChip(interest, index)
            binding.tagGroup.addView(chip)
            // Runs after addView so the parent has given the chip layout params to cast and
            // adjust.
            applyChipMargins(chip)
        }
    }

    private fun createChip(model: UserInterestModel, index: Int): Chip {
        val chip = context.inflateView(CommonIds.interest_chip) as Chip
        chip.apply {
            text = model.text
            setChipBackgroundColor(context.getColorStateList(ColorResources.chip_background_color))
            setTextColor(context.getColorStateList(ColorResources.chip_text_color))
            id = View.generateViewId()
            // onCheckedChanged reads this tag back to find which interest changed.
            tag = model
            // Set before the listener is attached, so restoring the saved state does not fire
            // selection callbacks.
            isChecked = model.isInterestSelected
            isCheckable = true
            setOnCheckedChangeListener(this@InterestCategoryView)
        }
        // The icon arrives asynchronously, so the chip is shown first and gains its icon later.
        loadChipIcon(chip, model)
        return chip
    }

    private fun loadChipIcon(chip: Chip, model: UserInterestModel) {
        // Anything starting with "http", including https, is fetched remotely; every other value
        // is treated as a bundled icon file name.
        if (model.iconUrl.startsWith("http")) {
            Glide.with(context)
                .load(model.iconUrl)
                .into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        chip.chipIcon = resource
                    }
                })
        } else {
            // The drawable is resolved synchronously here and only passed through Glide to set it.
            Glide.with(context)
                .load(loadIconDrawable(model))
                .into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        chip.chipIcon = resource
                    }
                })
        }
    }

    private fun applyChipMargins(chip: Chip) {
        (chip.layoutParams as ViewGroup.MarginLayoutParams).apply {
            leftMargin = dpToPx(context, 4)
            rightMargin = dpToPx(context, 4)
            topMargin = dpToPx(context, 7)
            chip.layoutParams = this
        }
        chip.rippleColor = null
        chip.background = null
    }

    // Resolves a bundled "interest_<name>" drawable from the icon file name, falling back to the default icon
    private fun loadIconDrawable(model: UserInterestModel): Drawable {
        // Worked example: "music-2.png" becomes "music_2.png", then "music_.png" once digits are
        // dropped, then the resource name "interest_music_". getIdentifier returns 0 for an
        // unknown name, and getDrawable(0) throws, which lands in the fallback.
        return try {
            val imageName =
                model.iconUrl.replace("-", "_").replace("\\d".toRegex(), "")
            Log.i("find_image", "imageName is :${imageName.removeSuffix(".png")} ")
            val resId = context.resources.getIdentifier(
                "interest_$imageName".removeSuffix(".png").lowercase(Locale.ROOT),
                "drawable",
                context.packageName
            )
            context.resources.getDrawable(resId)
        } catch (e: Exception) {
            Log.e("find_image", "error in loading image: ", e)
            context.resources.getDrawable(DrawableRes.default_interest_icon)
        }
    }

    fun bind(
        categoryModel: UserInterestCategoryModel,
        limit: Int,
        mInterestCheckedListener: (UserInterestModel, Boolean) -> Unit
    ) {
        interestCategoryModel = categoryModel
        interestList = categoryModel.interest
        interestLimit = limit
        interestCheckedListener = mInterestCheckedListener
        binding.titleText.text = interestCategoryModel.text
        // Keeps the label consistent with any expansion flag set before bind.
        binding.bodyText.text = if (expanded) context.getString(StringResources.show_less) else context.getString(StringResources.show_more)
        // Re-registered on every bind, replacing the previous click handler.
        binding.bodyText.setSafeClickListener{ toggleExpansion() }
        // Clears chips from an earlier bind when the view is reused.
        binding.tagGroup.removeAllViews()
        renderInterests()
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Returns early when the button is null or carries no tag.
        val interest = buttonView?.tag as UserInterestModel? ?: return
        if (isChecked) {
            // interestList is the category's own list and the tag holds the same model objects, so
            // the flag persists across re-renders from toggling.
            interestList.find { it.id == interest.id }?.isInterestSelected = true
            interestCheckedListener(interest, true)
            widgetListener?.onInterestSelection(interest)
        } else {
            interestList.find { it.id == interest.id }?.isInterestSelected = false
            interestCheckedListener(interest, false)
            widgetListener?.onInterestUnSelection(interest)
        }

    }

    fun setShowingAllInterest(show: Boolean) {
        // No re-render; takes effect on the next bind or toggle.
        expanded = show
    }

    fun setByDefaultExapanded(expand: Boolean) {
        expanded = expand
    }

    fun setShowLabel(show: Boolean) {
        binding.titleText.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setShowMoreEnabled(enabled: Boolean) {
        binding.bodyText.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    fun setInterestWidgetListener(listener: InterestWidgetListener?) {
        widgetListener = listener
    }
}
