/*
 * Builds the weekly summary card and lays out the week's media as rounded image tiles. On bind,
 * the holder sorts the answer media, clears two row containers and picks a layout by count. One
 * image gets a single tile, two sit side by side, and even counts from four alternate between both
 * rows. Three go two over one, and other odd counts share a single row. Each tile comes from
 * createImageItemView, which sets its corners and right margin from its position and count, and on
 * tap posts a comments screen config for that image under this row.
 */
package app.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.binding.AppUtils
import app.binding.setVisible
import app.common.hide
import app.common.setSafeClickListener
import app.databinding3.JournalEntryBinding2
import app.databinding3.RoundedImageBinding
import org.koin.core.component.KoinComponent
import app.dispatch.postEventForTag
import app.resources2.ResourceIds
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.daily.FilledContentWeeklyModel
import com.miretra.android.flow.user.ui.weekly_summary.RoundCornersFactory
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter
import com.miretra.android.lwbase.CommentsScreenConfig
import com.miretra.android.lwcore.model.BlankGeneralModel

internal class WeeklySummaryRow(
    override var contentData: FilledContentWeeklyModel<BlankGeneralModel>?,
    override var eventTag: String
) : BaseSingleRowAdapter<FilledContentWeeklyModel<BlankGeneralModel>>() {

    override val layoutId: Int = R.layout.journal_weekly_summary

    override fun getLayoutId(position: Int): Int = layoutId

    override fun getItemViewType(position: Int): Int = 125

    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        rowType: Int,
    ): BaseRowViewHolder<FilledContentWeeklyModel<BlankGeneralModel>> {
        return WeeklySummaryHolder(viewDataBinding)
    }

    /**
     * Inflates one tile with no parent and attachToRoot false, so the caller adds it to a row
     * itself. The corner radii come from RoundCornersFactory for this position within mediaCount.
     */
    fun createImageItemView(
        url: String,
        context: Context,
        mediaCount: Int,
        position: Int,
        caption: String
    ): View {
        val binding = DataBindingUtil.inflate<RoundedImageBinding>(LayoutInflater.from(context), R.layout.weekly_summary_image_view, null, false)
        binding.setImageUrl(url)
        val corners = RoundCornersFactory.instance.forPosition(mediaCount, position)
        binding.roundedView.setCornerRadii(
            corners.topLeft, corners.topRight,
            corners.bottomLeft, corners.bottomRight, 20)
        // A width of 0 with weight 1 splits a row evenly among its tiles.
        val layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)

        val view = binding.root
        // Right-hand spacing between images that share a row
        when (mediaCount) {
            // With two or three images, only tile 0 gets the 8dp gap. For two, both tiles share
            // one row. For three, tiles 0 and 1 share the first row while tile 2 sits alone in the
            // second.
            3, 2 -> {
                if (position == 0) {
                    layoutParams.setMargins(0, 0, AppUtils.dpToPxScaled(8), 0)
                }
            }
            else -> {
                // Even counts split alternately across two rows, so positions below mediaCount - 2
                // are exactly those not last in their row. With 4 tiles, positions 0 and 1 get the
                // gap (top row 0,2; bottom row 1,3), while 2 and 3 do not.
                if (mediaCount % 2 == 0) {
                    if (position < mediaCount - 2) {
                        layoutParams.setMargins(0, 0, AppUtils.dpToPxScaled(8), 0)
                    }
                } else {
                    // Other odd counts lay out in a single row, so every tile except the last gets
                    // the gap. With one image, position 0 equals mediaCount - 1, so it gets no
                    // margin.
                    if (position != mediaCount - 1) {
                        layoutParams.setMargins(0, 0, AppUtils.dpToPxScaled(8), 0)
                    }
                }
            }
        }

        view.layoutParams = layoutParams
        // contentData is read when the tile is tapped, not when it is built, and the tap does
        // nothing if it is null by then. The lambda's view is the tapped ImageView.
        view.findViewById<ImageView>(R.id.iv_content_img).setSafeClickListener { view ->
            (contentData ?: return@setSafeClickListener).apply {
                // Packs the tapped image, the template id, the current user id, the comment
                // permission, this tile's url and caption, and the feed. postEventForTag then
                // sends this as event 115 tagged by this row.
                val commentsScreenConfig = CommentsScreenConfig(
                    view as ImageView,
                    template.id,
                    "",
                    AppUtils.getUserId(),
                    canComment,
                    url,
                    caption,
                    feed
                )

                postEventForTag(this@WeeklySummaryRow, 115, commentsScreenConfig)
            }
        }
        return view
    }

    /**
     * Declared inner so that bind can call the outer row's createImageItemView, whose tap handler
     * reads the row's contentData.
     */
    inner class WeeklySummaryHolder(
        private val binding: ViewDataBinding
    ) : BaseRowViewHolder<FilledContentWeeklyModel<BlankGeneralModel>>(binding),
        KoinComponent {

        @SuppressLint("ResourceType")
        override fun bindData(
            position: Int,
            item: FilledContentWeeklyModel<BlankGeneralModel>
        ) {
            // The media map is read before super.bindData runs. A null map skips the whole image
            // layout, and an empty sorted list returns before the rows are cleared or shown.
            val mediaMap = item.answers.media
            super.bindData(position, item)
            (binding as JournalEntryBinding2).setPosition(R.font.patrick_hand_regular)
            binding.setEntryTitle(itemView.resources.getString(R.color.color_tomato))
            mediaMap?.let {map ->
                val imageList = AppUtils.sortMediaList(map)
                val listSize = imageList.size
                if (imageList.isEmpty()) return@bindData
                val  rootView = binding.root
                val imageView = rootView.findViewById<LinearLayout>(ResourceIds.iv_image_block)
                imageView.setVisible()
                // Both rows are emptied before tiles are added, so rebinding a recycled view does
                // not stack tiles on top of the previous item's.
                rootView.findViewById<LinearLayout>(ResourceIds.ll_first).removeAllViews()
                rootView.findViewById<LinearLayout>(ResourceIds.ll_second).removeAllViews()
                when (listSize) {
                    1 -> {
                        val imageViewD2 = rootView.findViewById<LinearLayout>(ResourceIds.ll_first).also {
                            it.setVisible()
                        }
                        rootView.findViewById<LinearLayout>(ResourceIds.ll_second).hide()
                        // A missing url leaves bindData entirely, so this row ends up with no
                        // tile.
                        val view =  createImageItemView(
                            url = imageList[0].second.url ?: return@bindData,
                            context = binding.root.context,
                            mediaCount = listSize,
                            position = 0,
                            caption = imageList[0].second.caption ?: ""
                        )
                        imageViewD2.addView(view)
                    }
                    2 -> {
                        val imageViewD2 = rootView.findViewById<LinearLayout>(ResourceIds.ll_first).also {
                            it.setVisible()
                        }
                        // Only the two-image case sets the block to a fixed 125dp height,
                        // converted with dpToPxScaled.
                        val layoutParams = imageView.layoutParams
                        layoutParams.height = AppUtils.dpToPxScaled(125)
                        imageView.layoutParams = layoutParams
                        // return@bindData inside forEachIndexed exits bindData, not just this
                        // iteration. A null url at index 1 keeps tile 0 and drops the rest.
                        imageList.forEachIndexed { index, media ->
                            val view =  createImageItemView(
                                url = media.second.url ?: return@bindData,
                                context = binding.root.context,
                                mediaCount = listSize,
                                position = index,
                                caption = media.second.caption ?: ""
                            )
                            rootView.findViewById<LinearLayout>(ResourceIds.ll_first).addView(view)
                        }
                    }
                    else -> if (listSize % 2 == 0) {
                        rootView.findViewById<LinearLayout>(ResourceIds.ll_first).also {
                            it.setVisible()
                        }
                        rootView.findViewById<LinearLayout>(ResourceIds.ll_second).also {
                            it.setVisible()
                        }

                        imageList.forEachIndexed { index, entry ->
                            val view =  createImageItemView(
                                url = entry.second.url ?: return@bindData,
                                context = binding.root.context,
                                mediaCount = listSize,
                                position = index,
                                caption = entry.second.caption ?: ""
                            )

                            // Odd indices go to the second row and even ones to the first. With 6
                            // images, 0, 2 and 4 go on top and 1, 3 and 5 below.
                            when {
                                index != 0 && index % 2 != 0 -> rootView.findViewById<LinearLayout>(ResourceIds.ll_second).addView(view)
                                else -> rootView.findViewById<LinearLayout>(ResourceIds.ll_first).addView(view)
                            }
                        }
                    } else {
                        if (listSize == 3) {
                            rootView.findViewById<LinearLayout>(ResourceIds.ll_first).also {
                                it.setVisible()
                            }
                            rootView.findViewById<LinearLayout>(ResourceIds.ll_second).also {
                                it.setVisible()
                            }

                            imageList.forEachIndexed { index, entry ->
                                val view =  createImageItemView(
                                    url = entry.second.url ?: return@bindData,
                                    context = binding.root.context,
                                    mediaCount = listSize,
                                    position = index,
                                    caption = entry.second.caption ?: ""
                                )
                                // Tiles 0 and 1 share the first row and tile 2 fills the second
                                // alone, which matches the margin rule for three.
                                when (index) {
                                    2 -> rootView.findViewById<LinearLayout>(ResourceIds.ll_second).addView(view)
                                    else -> rootView.findViewById<LinearLayout>(ResourceIds.ll_first).addView(view)
                                }
                            }
                        } else {
                            // The remaining odd counts (5, 7, …) all go in one row with the second
                            // row hidden. Each tile has weight 1, so the tiles split the row width
                            // evenly.
                            val imageViewD2 = rootView.findViewById<LinearLayout>(ResourceIds.ll_first).also {
                                it.setVisible()
                            }
                            rootView.findViewById<LinearLayout>(ResourceIds.ll_second).hide()
                            imageList.forEachIndexed { index, entry ->
                                val view =  createImageItemView(
                                    url = entry.second.url ?: return@bindData,
                                    context = binding.root.context,
                                    mediaCount = listSize,
                                    position = index,
                                    caption = entry.second.caption ?: ""
                                )
                                imageViewD2.addView(view)
                            }
                        }
                    }
                }
            }

        }
    }
}
