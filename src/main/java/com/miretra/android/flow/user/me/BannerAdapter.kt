/*
 * Shows the user's banner slots in a RecyclerView, one row per string in profileBgs. A non-blank
 * string is shown as a rounded, center-cropped image with its 1-based slot number. A blank entry,
 * or one that throws while its type is worked out, gets a placeholder for adding a banner. Each
 * image row has a hidden menu card whose edit and delete actions, like a tap on the placeholder,
 * go to BannerCallback with the adapter position and, for images, the stored string. The adapter
 * does not change profileBgs, and its count of non-empty entries only decides whether delete is
 * offered.
 */
package com.miretra.android.flow.user.me

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import app.binding.AppUtils
import app.databinding3.ItemUpdateBannerBinding
import app.databinding3.UpdateBannerPlaceholderBinding

class BannerAdapter(
    private val profileBgs: List<String>, private val callback: BannerCallback,
) :
    RecyclerView.Adapter<ViewHolder>() {
    /**
     * Set once by countNonEmpty in init and never recounted, so it reflects the list as it was
     * when the adapter was built.
     */
    private var nonEmptyCount: Int = 0

    /**
     * Receives the user's choices: the adapter only reports positions and strings, and changing
     * the list is left to the implementer.
     */
    interface BannerCallback {
        fun onBannerDelete(position: Int, url: String)
        fun onBannerEdit(position: Int, url: String)
        fun onBannerAdd(position: Int)
    }

    private fun createImageViewHolder(parent: ViewGroup): ImageViewHolder {
        val binding = ItemUpdateBannerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val holder = ImageViewHolder(binding)
        // A tap on the row outside its controls closes an open menu card.
        binding.root.setOnClickListener {
            binding.cardView.visibility = View.GONE
        }
        // Opens or closes the menu and hides the delete option when only one entry is non-empty,
        // so the last banner can't be deleted from here; e.g. ["a", "", ""] gives a count of 1 and
        // no delete.
        binding.leftIcon.setOnClickListener {
            toggleMenuVisibility(binding)
            if (nonEmptyCount == 1) {
                binding.bodyText.visibility = View.GONE
            } else {
                binding.bodyText.visibility = View.VISIBLE
            }
        }
        binding.actionText.setOnClickListener {
            // The position is read at click time, not when the holder is created, because a holder
            // is reused for different rows.
            val position = holder.absoluteAdapterPosition
            val bgUrl = profileBgs[position]
            callback.onBannerEdit(position, bgUrl)
            // The menu is open whenever this option can be clicked, so the toggle closes it.
            toggleMenuVisibility(binding)
        }
        binding.bodyText.setOnClickListener {
            val position = holder.absoluteAdapterPosition
            val bgUrl = profileBgs[position]
            callback.onBannerDelete(position, bgUrl)
            toggleMenuVisibility(binding)
        }
        return holder
    }

    private fun createAddViewHolder(parent: ViewGroup): AddViewHolder {
        val binding = UpdateBannerPlaceholderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val holder = AddViewHolder(binding)
        binding.root.setOnClickListener {
            // The position reported is the placeholder's own slot, so the new banner can go into
            // that index.
            val position = holder.absoluteAdapterPosition
            callback.onBannerAdd(position)
        }
        return holder
    }

    /**
     * Any state other than VISIBLE, such as INVISIBLE, is treated as closed and becomes VISIBLE.
     */
    private fun toggleMenuVisibility(binding: ItemUpdateBannerBinding) {
        if (binding.cardView.visibility == View.VISIBLE) binding.cardView.visibility =
            View.GONE else binding.cardView.visibility = View.VISIBLE
    }

    init {
        countNonEmpty()
    }

    inner class ImageViewHolder(private val binding: ItemUpdateBannerBinding) :
        ViewHolder(binding.root) {
        fun bind(profileBg: String) {
            val uri = try {
                profileBg.toUri()
            } catch (e: Exception) {
            }
            Glide.with(binding.root.context)
                .load(uri)
                .centerCrop()
                .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(AppUtils.dpToPx(12)))).into(
                    binding.rightIcon
                )
            // The slot label is 1-based: the row at position 0 shows "1".
            binding.titleText.text = "${bindingAdapterPosition + 1}"
        }
    }

    inner class AddViewHolder(binding: UpdateBannerPlaceholderBinding) :
        ViewHolder(binding.root) {

    }

    /**
     * Counts entries that are not empty, so a whitespace-only string is counted here although
     * getItemViewType shows it as a placeholder.
     */
    private fun countNonEmpty() {
        for (element in profileBgs) {
            if (element.isNotEmpty()) {
                ++nonEmptyCount
            }
        }
    }

    /**
     * Returns ITEM_VIEW_NORMAL (1) for a non-blank entry whose toUri call succeeds, and 0
     * otherwise. An index outside the list also gives 0, so any failure falls back to the add
     * placeholder.
     */
    override fun getItemViewType(position: Int): Int {
        return try {
            val bgUrl = profileBgs[position]
            if (bgUrl.isNullOrBlank()) {
                0
            } else {
                val uri = bgUrl.toUri()
                ITEM_VIEW_NORMAL
            }
        } catch (e: java.lang.Exception) {
            0
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Placeholder rows have nothing to bind.
        if (holder is ImageViewHolder) {
            holder.bind(profileBgs[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Every other view type, in practice 0, gets the add placeholder.
        return if (viewType == ITEM_VIEW_NORMAL) {
            createImageViewHolder(parent)
        } else {
            createAddViewHolder(parent)
        }
    }

    override fun getItemCount(): Int {
        return profileBgs.size
    }

    companion object {
        private const val ITEM_VIEW_NORMAL = 1
    }
}
