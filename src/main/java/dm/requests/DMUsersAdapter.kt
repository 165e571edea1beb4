/*
 * Shows a list of DM users whose rows draw an avatar from the user's name and image and report
 * taps to a UserListener. The adapter edits the caller's MutableList in place: addUsers appends
 * and notifies only the new range, while replaceUsers and clear refill or empty it and redraw
 * everything. Each view holder keeps its own binding and listener.
 */
package dm.requests

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.common.setSafeClickListener
import app.databinding2.UserNameBinding
import com.miretra.android.longwalksdm.domain.model.DMUserModel
import com.miretra.android.lwcommonui.model.UserImageModel
import layouts.LayoutIds

class DMUsersAdapter(
    private val userList: MutableList<DMUserModel>,
    private val callback: UserListener
) : RecyclerView.Adapter<DMUsersAdapter.DMUserViewHolder>() {

    /**
     * Overwritten by each onCreateViewHolder call; holders use the binding they were built with,
     * not this field.
     */
    private lateinit var binding: UserNameBinding

    fun clear() {
        userList.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DMUserViewHolder {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), LayoutIds.userName, parent, false)
        return DMUserViewHolder(binding, callback)
    }

    override fun onBindViewHolder(holder: DMUserViewHolder, position: Int) {
        holder.bind(userList[position])
    }

    override fun getItemCount(): Int {
        return userList.size
    }

    fun addUsers(_userList: List<DMUserModel>) {
        // Insertion starts at the old size: with 3 users and 2 added, rows 3 and 4 are announced.
        val lastIndex = userList.size
        userList.addAll(_userList)
        notifyItemRangeInserted(lastIndex, _userList.size)
    }

    fun replaceUsers(_userList: List<DMUserModel>) {
        userList.clear()
        userList.addAll(_userList)
        notifyDataSetChanged()
    }

    inner class DMUserViewHolder(
        private val binding: UserNameBinding,
        private val callback: UserListener
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(user: DMUserModel) {

            binding.setUser(user)

            val firstName: String
            val lastName: String
            // Only the first two space-separated words are used: "Ann Lee Smith" gives Ann and
            // Lee, and "Ann" gives Ann with an empty last name.
            if (user.name.contains(" ")) {
                firstName = user.name.split(" ")[0]
                lastName = user.name.split(" ")[1]
            } else {
                firstName = user.name
                lastName = ""
            }
            binding.userImage.bindUser(
                UserImageModel(firstName, lastName, user.profileImage)
            )
            // Tapping the avatar selects the user, while tapping elsewhere on the row reports
            // removal.
            binding.userImage.setSafeClickListener {
                callback.onUserSelected(user)
            }

            binding.root.setSafeClickListener {
                callback.onUserRemoved(user)
            }
        }
    }
}
