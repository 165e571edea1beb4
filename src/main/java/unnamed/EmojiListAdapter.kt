/*
 * A paged RecyclerView adapter that shows emoji reaction rows from EmojiListResponse.Data. Each
 * holder binds its item through data binding and reports a row tap to the constructor callback
 * with the holder's current position. eventTag is read when a holder is created, so it must be set
 * before rows are created. A later change does not reach holders that already exist.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.miretra.android.appdata.dto.response.emoji.EmojiListResponse
import app.databinding3.EmojiSupporterBinding

class EmojiListAdapter(
	diffCallback: DiffUtil.ItemCallback<EmojiListResponse.Data>,
	private val callback: (position: Int, emojiData: EmojiListResponse.Data) -> Unit
) : PagingDataAdapter<EmojiListResponse.Data, EmojiListAdapter.EmojiViewHolder>(diffCallback) {
	var eventTag: String = ""

	/**
	 * Items count as the same when their user ids match. When both users, or both ids, are null
	 * they also count as the same, so diffing can pair unrelated rows that have no user.
	 */
	object EmojiDiffCallback : DiffUtil.ItemCallback<EmojiListResponse.Data>() {
		override fun areItemsTheSame(oldItem: EmojiListResponse.Data, newItem: EmojiListResponse.Data): Boolean {
			return oldItem.user?.userId == newItem.user?.userId
		}

		override fun areContentsTheSame(oldItem: EmojiListResponse.Data, newItem: EmojiListResponse.Data): Boolean {
			return oldItem == newItem
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmojiViewHolder {
		return EmojiViewHolder(eventTag, EmojiSupporterBinding.inflate(LayoutInflater.from(parent.context)), callback)
	}

	override fun getItemCount(): Int {
		return super.getItemCount()
	}

	override fun onBindViewHolder(holder: EmojiViewHolder, position: Int) {
		// getItem returns null for a placeholder that has not loaded yet, and the !! then throws.
		getItem(position)!!.let { emojiData ->
			holder.bind(emojiData)
		}
	}

	class EmojiViewHolder(
		private val evenTag: String,
		private val binding: EmojiSupporterBinding,
		private val callback: (position: Int, emojiData: EmojiListResponse.Data) -> Unit
	) : RecyclerView.ViewHolder(binding.root) {
		fun bind(data: EmojiListResponse.Data) {
			binding.setSupporterName(evenTag)
			binding.setEmojiData(data)
			binding.emojiContainer.bindCounts(data, data.reactionCountString)

			binding.root.setOnClickListener { view ->
				handleItemClick(data, view)
			}
		}

		/**
		 * The position is read at tap time, not at bind time, so it reflects moves since binding
		 * and can be RecyclerView.NO_POSITION (-1) while the row is being removed.
		 */
		private fun handleItemClick(data: EmojiListResponse.Data, view: View) {
			callback.invoke(
				absoluteAdapterPosition, data
			)
		}
	}
}
