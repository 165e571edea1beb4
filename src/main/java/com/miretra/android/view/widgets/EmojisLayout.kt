/*
 * Shows up to three reaction icons with one count label, and sets its look once from XML
 * attributes. The init block reads four flags and then calls setupViews, which inflates the child
 * layout and fixes which label is shown, the margins and the icon backgrounds. bindCounts runs
 * later for each item of data. It writes the same count text into all three labels, then shows or
 * hides each icon based on the summed counts for its id and adjusts the start margins.
 */
package com.miretra.android.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.binding.AppUtils as DisplayUtils
import app.binding.setVisible
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.daily.EmojiData
import com.miretra.android.appdata.dto.response.emoji.EmojiListResponse
import app.common.hide

class EmojisLayout(context: Context?, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    private var hideCounts: Boolean = false
    private var useGreyBackground: Boolean = false

    private var hidePrayer: Boolean = false
    private var shiftPrayer: Boolean = false

    private lateinit var imgHeart: ImageView
    private lateinit var imgLaugh: ImageView
    private lateinit var imgPrayer: ImageView
    private lateinit var txtCount: TextView

    private lateinit var txtCountLeft: TextView

    private lateinit var txtCountTop: TextView

    /**
     * The styleable indexes must match the declared attribute order: 0 is hideCounts, 1 is
     * shiftPrayer, 2 is useGreyBackground and 3 is hidePrayer. A mismatch would silently swap the
     * flags.
     */
    init {
        val array = context!!.obtainStyledAttributes(attrs, R.styleable.EmojisLayout, 0, 0)
        this.hideCounts = array.getBoolean(0, false)
        this.useGreyBackground = array.getBoolean(2, false)
        this.hidePrayer = array.getBoolean(3, false)
        this.shiftPrayer = array.getBoolean(1, false)
        array.recycle()
        setupViews()
    }

    /**
     * The steps run in a fixed order, and later flags override earlier ones. First hideCounts
     * picks txtCountLeft or txtCount. Then shiftPrayer switches to txtCountTop. Then hidePrayer
     * hides the two lower labels but leaves txtCountTop as shiftPrayer set it.
     */
    private fun setupViews() {
        inflate(context, R.layout.layout_filled_emojis, this)
        imgHeart = findViewById(R.id.img_heart)
        imgLaugh = findViewById(R.id.img_laugh)
        imgPrayer = findViewById(R.id.img_prayer)

        txtCount = findViewById(R.id.txt_count)
        txtCountLeft = findViewById(R.id.txt_count_left)
        txtCountTop = findViewById(R.id.txt_count_top)
        if (hideCounts) {
            txtCount.hide()
            txtCountLeft.setVisible()
            txtCountTop.hide()
        } else {
            txtCountLeft.hide()
            txtCount.setVisible()
            txtCountTop.hide()
        }

        if (shiftPrayer) {
            txtCount.hide()
            txtCountLeft.hide()
            txtCountTop.setVisible()
            // Clears the prayer icon's start margin from the inflated layout. bindCounts later
            // resets only the heart and laugh margins, so this value stays.
            val param = imgPrayer.layoutParams as LayoutParams
            param.marginStart = 0
            imgPrayer.layoutParams = param

        }
        if (hidePrayer) {
            txtCount.hide()
            txtCountLeft.hide()
            val param = imgPrayer.layoutParams as LayoutParams
            param.marginStart = 0
            imgPrayer.layoutParams = param
        }
        if (useGreyBackground) {
            imgHeart.background =
                androidx.appcompat.content.res.AppCompatResources.getDrawable(
                    context,
                    R.drawable.emoji_circle_grey_bg
                )
            imgLaugh.background =
                androidx.appcompat.content.res.AppCompatResources.getDrawable(
                    context,
                    R.drawable.emoji_circle_grey_bg
                )
            imgPrayer.background =
                androidx.appcompat.content.res.AppCompatResources.getDrawable(
                    context,
                    R.drawable.emoji_circle_grey_bg
                )
        } else {
            imgHeart.background =
                androidx.appcompat.content.res.AppCompatResources.getDrawable(
                    context,
                    R.drawable.emoji_circle_white_bg
                )
            imgLaugh.background =
                androidx.appcompat.content.res.AppCompatResources.getDrawable(
                    context,
                    R.drawable.emoji_circle_white_bg
                )
            imgPrayer.background =
                androidx.appcompat.content.res.AppCompatResources.getDrawable(
                    context,
                    R.drawable.emoji_circle_white_bg
                )
        }
    }

    /**
     * emojiCount, when not null, replaces the response's own count string. All three labels get
     * the text because setupViews already decided which one is visible.
     */
    fun bindCounts(data: EmojiListResponse.Data, emojiCount: String? = null) {

        txtCountLeft.text = emojiCount ?: data.reactionCountString
        txtCount.text = emojiCount ?: data.reactionCountString
        txtCountTop.text = emojiCount ?: data.reactionCountString
        val allHeartsCount = mutableListOf<EmojiData>()
        val allPrayerCount = mutableListOf<EmojiData>()
        val allLaughCount = mutableListOf<EmojiData>()

        // An id can appear more than once, so each group is summed. For example, EJ-1 entries with
        // counts 2 and 3 give prayer = 5, and no EJ-2 entries give hearts = 0.
        allPrayerCount.addAll(data.emoji.filter { e -> e.id == "EJ-1" })
        allLaughCount.addAll(data.emoji.filter { e -> e.id == "EJ-3" })
        allHeartsCount.addAll(data.emoji.filter { e -> e.id == "EJ-2" })

        val prayer = allPrayerCount.sumOf { it.count }
        val laugh = allLaughCount.sumOf { it.count }
        val hearts = allHeartsCount.sumOf { it.count }


        // With no prayer icon, the heart gets an 8 dp start margin (4 × 2). Otherwise it gets -3
        // dp and overlaps the prayer icon.
        if (prayer == 0) {
            imgPrayer.hide()
            setViewMarginStart(imgHeart, 4.times(2))
        } else {
            imgPrayer.setVisible()
            setViewMarginStart(imgHeart, -3)
        }

        if (laugh == 0) {
            imgLaugh.hide()
        } else {
            // Laugh gets the 8 dp gap only when it is the sole visible icon. If either other icon
            // shows, it overlaps by -3 dp.
            if (prayer == 0 && hearts == 0)
                setViewMarginStart(imgLaugh, 4.times(2))
            else
                setViewMarginStart(imgLaugh, -3)
            imgLaugh.setVisible()
        }
        if (hearts == 0) {
            imgHeart.hide()
        } else {
            imgHeart.setVisible()
        }

    }

    /**
     * Does nothing unless the view has MarginLayoutParams. startMargin is in dp and is converted
     * with DisplayUtils.dpToPx. setMargins writes the left margin and resets top, right and bottom
     * to 0.
     */
    fun setViewMarginStart(
        view: View,
        startMargin: Int
    ) {
        if (view.layoutParams is ViewGroup.MarginLayoutParams) {
            val p = view.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(DisplayUtils.dpToPx(startMargin), 0, 0, 0)
            view.requestLayout()
        }
    }

}
