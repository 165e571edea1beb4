/*
 * Shows up to three followers as small profile images, plus a placeholder entry whose text counts
 * the followers left out. The full list stays in contentData, while only its first three entries
 * go to setData. The inner FollowerViewHolder reads the full list's size to build that count.
 */
package app.profile.items

import android.annotation.SuppressLint
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import app.resources2.ResourceIds
import com.miretra.android.BR
import com.miretra.android.R
import com.miretra.android.appdata.dto.profile.FollowersReponseDTO.Follower
import com.miretra.android.lwbase.BaseDataBindingAdapter
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwcore.model.UserProfileModel
import fonts.FontLoader

class FollowersAdapter(
    override var eventTag: String,
    val contentData: List<Follower>
) : BaseDataBindingAdapter<Follower>() {

    init {
        // Only the first three entries are shown, and a list shorter than three is shown whole.
        setData(contentData.take(3))
    }

    override fun createDBSimpleViewHolder(
        viewDataBinding: ViewDataBinding,
        position: Int
    ): BaseRowViewHolder<Follower> {
        return FollowerViewHolder(eventTag, viewDataBinding)
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.layout_profile_16dp_with_white_strock
    }

    override fun getItemViewType(position: Int): Int {
        return 198
    }

    /**
     * Declared inner so that bindData can read the outer contentData size.
     */
    inner class FollowerViewHolder(
        override var eventTag: String,
        private val binding: ViewDataBinding
    ) : BaseRowViewHolder<Follower>(binding) {
        @SuppressLint("SetTextI18n")
        override fun bindData(position: Int, item: Follower) {
            super.bindData(position, item)
            // The user id is bound for every entry, whether it is the placeholder or not.
            binding.setVariable(
                BR.placeHolderUserId,
                item.userId
            )
            when {
                // The placeholder shows how many followers are not listed
                item.isPlaceHolder -> {
                    binding.root
                        .findViewById<TextView>(ResourceIds.placeholderCountText)
                        .text = "+" + (contentData.size - 3)
                    // The count is drawn in the primary call-to-action colour, in the bold
                    // Quicksand font, at 8sp.
                    binding.root.findViewById<TextView>(ResourceIds.placeholderCountText)
                        .setTextColor(
                            ContextCompat.getColor(
                                binding.root.context, R.color.colorPrimaryCta
                            )
                        )
                    binding.root.findViewById<TextView>(ResourceIds.placeholderCountText)
                        .setTypeface(
                            FontLoader.getFont(
                                binding.root
                                    .findViewById<TextView>(ResourceIds.placeholderCountText).context,
                                R.font.quicksand_bold
                            )
                        )
                    binding.root.findViewById<TextView>(ResourceIds.placeholderCountText)
                        .setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f)
                }
                else -> {
                    // Entries that are not the placeholder bind their profile to the layout
                    // instead of a count.
                    binding.setVariable(
                        BR.placeHolderUser,
                        item.profile
                    )
                }
            }
        }

        /**
         * Maps an entry to its profile, or to null when the entry carries none.
         */
        override fun map(item: Follower): UserProfileModel? {
            return item.profile
        }
    }
}
