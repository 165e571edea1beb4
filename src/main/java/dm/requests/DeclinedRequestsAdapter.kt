/*
 * Lists declined DM requests, each row showing an avatar and an accept control, with taps sent to
 * DmRequestActions. Accepting swaps the row's control for a progress bar and records that row's
 * binding in acceptingBinding, so the owner can later call showRequestActions to restore it. Like
 * the users adapter, it appends to the caller's list in place and notifies only the inserted
 * range.
 */
package dm.requests

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.chat.viewmodel.DmRequestActions
import app.common.hide
import app.common.setSafeClickListener
import app.common.show
import app.databinding2.DeclinedRequestBinding
import com.miretra.android.longwalksdm.data.dto.DeclinedRequestsResponseData
import com.miretra.android.lwcommonui.model.UserImageModel
import layouts.LayoutIds
import app.chat.ChatModule

class DeclinedRequestsAdapter(
    private val userList: MutableList<DeclinedRequestsResponseData>,
    private val callback: DmRequestActions
) : RecyclerView.Adapter<DeclinedRequestsAdapter.DeclinedRequestViewHolder>() {

    private lateinit var binding: DeclinedRequestBinding

    /**
     * Null until an accept is started; after that it holds the binding of the most recent row
     * whose accept was tapped.
     */
    private var acceptingBinding: DeclinedRequestBinding? = null

    fun clear() {
        userList.clear()
        notifyDataSetChanged()
    }

    /**
     * Acts on the row whose accept was last tapped. It shows the accept button again and hides the
     * progress bar.
     */
    fun showRequestActions() {
        acceptingBinding?.container?.show()
        acceptingBinding?.progressBar?.hide()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeclinedRequestViewHolder {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), LayoutIds.declinedRequest, parent, false)
        return DeclinedRequestViewHolder(binding, callback)
    }

    override fun onBindViewHolder(holder: DeclinedRequestViewHolder, position: Int) {
        holder.bind(userList[position])
    }

    override fun getItemCount(): Int {
        return userList.size
    }

    fun addUsers(_userList: List<DeclinedRequestsResponseData>) {
        val lastIndex = userList.size
        userList.addAll(_userList)
        notifyItemRangeInserted(lastIndex, _userList.size)
    }

    inner class DeclinedRequestViewHolder(
        private val binding: DeclinedRequestBinding,
        private val callback: DmRequestActions
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(user: DeclinedRequestsResponseData) {

            binding.setDeclinedRequests(user)
            // Rows are reused, so every bind resets to the idle look: control visible and progress
            // hidden.
            binding.progressBar.hide()
            binding.container.show()

            // Missing names become empty strings before the avatar is built.
            val firstName = user.firstName ?: ""
            val lastName = user.lastName ?: ""
            binding.userImage.bindUser(
                UserImageModel(firstName, lastName, user.profileImageURL)
            )
            binding.userImage.setSafeClickListener {
                callback.onUserImageClick(user)
            }

            binding.root.setSafeClickListener {
                callback.onUserRowClick(user)
            }

            binding.container.setOnClickListener {
                // The preference defaults to true when unset, so until it is stored as false the
                // control opens the row like a row tap instead of accepting.
                if (ChatModule.appPreferences.getBoolean("dm_request_intro", true)){
                    callback.onUserRowClick(user)
                } else {
                    binding.container.hide()
                    binding.progressBar.show()
                    // Remembered before the callback so that a later showRequestActions call acts
                    // on this row.
                    acceptingBinding = binding
                    callback.onDmRequestAcceptClick(user)
                }
            }
        }
    }
}
