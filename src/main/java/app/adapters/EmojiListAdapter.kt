/*
 * Lists emoji reactions, one data-bound row per entry. Each row gets the adapter's event tag, its
 * emoji entry and a profile-click event. The event is built from the reacting user's id and
 * location and is tagged with the discover-people screen.
 */
package app.adapters

import analytics.Screen
import analytics4.UserProfileClickedEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.EmojiDetailRowBinding
import com.miretra.android.appdata.dto.response.emoji.EmojiListResponse

class EmojiListAdapter(
    private val eventTag: String?,
    private val emojis: List<EmojiListResponse.Data>?
) :
    RecyclerView.Adapter<EmojiListAdapter.EmojiViewHolder>() {

    override fun onBindViewHolder(holder: EmojiViewHolder, position: Int) {
        // The force unwrap does not fail on a null list, because getItemCount then reports 0 and
        // no row is bound.
        holder.bindItem(position, emojis?.get(position)!!)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmojiViewHolder {
        val binding =
            EmojiDetailRowBinding.inflate(LayoutInflater.from(parent.context))
        return EmojiViewHolder(eventTag, binding)
    }

    /**
     * A null list is shown as empty.
     */
    override fun getItemCount(): Int = emojis?.size ?: 0

    class EmojiViewHolder(private val eventTag: String?, private val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The adapter's eventTag, not a field of the item, is what goes into the binding's
         * emojiName variable.
         */
        fun bindItem(position: Int, item: EmojiListResponse.Data) {
            (binding as EmojiDetailRowBinding).setEmojiName(eventTag)
            binding.setEmoji(item)

            // binding variable 147: the profile click event of the row's user
            binding.setVariable(
                147, UserProfileClickedEvent(
                    screen = Screen.DISCOVER_PEOPLE,
                    userLocationCity = item.user?.profile?.location?.cityName,
                    userLocationCountry = item.user?.profile?.location?.countryFullName,
                    userIdLanded = item.user?.userId ?: "",
                    relation = ""
                )
            )
        }
    }
}
