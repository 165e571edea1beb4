/*
 * Renders one direct-message conversation row and turns taps on its views into tagged sticky
 * EventBus posts that carry the holder's fid. bind first resets every view it toggles, because a
 * recycled holder keeps the state of its previous row. It then picks one of three looks: bot rows
 * get an italic grey name, a fixed pin icon and no mute icons; pending friend requests get an
 * animated notice with accept and deny controls; other rows show name, avatar and latest message.
 * Clicks go through companion helpers that take the holder explicitly and call back into its
 * private methods, which mark pending requests read before posting.
 */
package conversation.list

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.chat.ChatModule
import app.common.hide
import app.common.setSafeClickListener
import app.common.show
import app.databinding2.ChatItemBaseBinding
import app.chat3.DirectMessageUtils
import app.chat3.FriendRequestState
import app.dispatch.EventBus
import app.resources.R
import com.cometchat.pro.models.User
import com.miretra.android.longwalksdm.data.dto.DMConversation
import com.miretra.android.lwcommonui.model.UserImageModel

class ConversationViewHolder(
    private val fid: String,
    private val binding: ChatItemBaseBinding,
    private val context: Context,
) : RecyclerView.ViewHolder(binding.root) {

    private val className = ConversationViewHolder::class.java.simpleName

    /**
     * Bound to the main looper, so the delayed preview hint updates the switcher on the UI thread.
     */
    private val hintHandler = Handler(Looper.getMainLooper())

    /**
     * Inside this lambda, this is the holder, so the hint always targets the holder that scheduled
     * it.
     */
    private val previewHintRunnable = Runnable { showPreviewHint(this) }

    fun bind(conversation: DMConversation) {
        // Restore the normal layout and name style first; without this, a row recycled from a
        // request or bot row would keep its buttons, notice or italic grey name.
        binding.statusSwitcher.hide()
        binding.loadingView.hide()
        binding.buttonGroup.hide()
        binding.containerLayout.show()
        applyUsernameStyle()
        var isBotRow = false

        // Listeners are replaced on every bind so each one captures the conversation now shown;
        // timeView accepts a request and headerView denies it, both through handleRequest.
        binding.avatarView.setOnClickListener { onItemClick(conversation, this) }
        binding.nameView.setSafeClickListener { onOpenAction(this, conversation) }
        binding.messageCountView.setSafeClickListener { onOpenAction(this, conversation) }
        binding.timeView.setSafeClickListener {
            respondToRequest(
                this,
                conversation,
                FriendRequestState.ACCEPTED.state,
            )
        }
        binding.headerView.setSafeClickListener {
            respondToRequest(
                this,
                conversation,
                FriendRequestState.DENIED.state,
            )
        }
        val views = listOf<View>(
            binding.root,
            binding.avatarView,
            binding.messageCountView,
            binding.nameView,
        )
        // A long press on any of these four views is consumed by onItemLongClick, which reports
        // the conversation together with the row root whichever view was pressed.
        views.forEach { view -> view.setOnLongClickListener { onItemLongClick(conversation, this, view) } }

        val name = conversation.name()
        val avatar = conversation.userImage()
        var latestMessage = conversation.latestMessage(itemView.context)
        val latestMessageDate = conversation.latestMessageDate()

        // Only the first two space-separated words are used, so "Ann Marie Lee" gives first "Ann"
        // and last "Marie"; a name without a space keeps the whole name as first and an empty
        // last.
        var firstName = name
        var lastName = ""
        if (name.contains(" ")) {
            firstName = name.split(" ")[0]
            lastName = name.split(" ")[1]
        }

        binding.badgeView.text = latestMessageDate
        binding.root.setBackgroundColor(conversation.getBgColor(itemView.context))

        // The entity is cast to User only when isConversationWithUser holds; when metadata is
        // null, all the special cases are skipped and the row renders as a plain conversation.
        if (conversation.isConversationWithUser()) {
            val userMetadata = (conversation.getEntity() as User).metadata
            if (userMetadata != null) {
                val isSystemUser = DirectMessageUtils.isBotMetadata(userMetadata)

                if (isSystemUser) {
                    isBotRow = true
                    showPlainPreview(name, latestMessage)
                } else {
                    // A pending request blanks the preview text, since showRequestNotice hides
                    // containerLayout and the request controls take its place.
                    if (conversation.state == FriendRequestState.PENDING_REQUEST.state) {
                        showRequestNotice()
                        latestMessage = ""
                    } else if (conversation.isUserBlocked()) {
                        latestMessage = itemView.context.getString(R.string.you_blocked_this_user)
                    }

                    applyUsernameStyle()
                }
            }
        }

        val imageModel = UserImageModel(firstName, lastName, avatar)

        // Bot rows keep the pin drawable set by showPlainPreview instead of a user avatar, and
        // never show the mute icons.
        if (!isBotRow) binding.avatarView.bindUser(imageModel)
        binding.nameView.text = name
        binding.messageCountView.text = latestMessage

        if (conversation.isMuted() && !isBotRow) {
            binding.leftIconView.show()
            binding.rightIconView.show()
        } else {
            binding.leftIconView.hide()
            binding.rightIconView.hide()
        }
    }

    /**
     * Acts only on a pending request that isRead reports as unread: it calls setRead, repaints the
     * background from getBgColor so the row changes without a rebind, and posts event 1144 with
     * the user under this holder's fid.
     */
    private fun markAsRead(conversation: DMConversation) {
        if (conversation.state == FriendRequestState.PENDING_REQUEST.state && !conversation.isRead()) {
            conversation.setRead()

            binding.root.setBackgroundColor(conversation.getBgColor(itemView.context))

            EventBus.postStickyTagged(
                1144,
                conversation.getEntity() as User,
                fid,
            )
        }
    }

    private fun handleRequest(
        conversation: DMConversation,
        status: String,
    ) {
        // The read mark happens before the metadata checks, so it still applies when no user id is
        // found and nothing else is posted.
        markAsRead(conversation)

        val userMetadata = (conversation.getEntity() as User).metadata
        userMetadata?.let {
            val usersPool = DirectMessageUtils.getUserIdFromMetadata(it) ?: return

            // When the dm_request_intro preference is true or unset, the response is not sent yet
            // and event 1138 is posted, as when opening the conversation; otherwise the loading
            // view replaces the buttons and event 1140 carries the user id, the chosen status and
            // the conversation.
            if (ChatModule.appPreferences.getBoolean("dm_request_intro", true)) {
                EventBus.postStickyTagged(1138, conversation, fid)
            } else {
                binding.loadingView.show()
                binding.buttonGroup.hide()

                EventBus.postStickyTagged(
                    1140,
                    Triple(usersPool, status, conversation),
                    fid,
                )
            }
        }
    }

    private fun openConversation(conversation: DMConversation) {
        // Denied and pending conversations post event 1138, the same one handleRequest uses, and
        // markAsRead only changes pending ones; every other state posts 1122.
        if (conversation.state == FriendRequestState.DENIED.state ||
            conversation.state == FriendRequestState.PENDING_REQUEST.state
        ) {
            markAsRead(conversation)

            EventBus.postStickyTagged(1138, conversation, fid)
        } else {
            EventBus.postStickyTagged(1122, conversation, fid)
        }
    }

    private fun setupAnimations() {
        val fadeInAnim = AnimationUtils.loadAnimation(
            context,
            R.anim.fade_in_ease_out_ease,
        )

        val fadeOutAnim = AnimationUtils.loadAnimation(
            context,
            R.anim.fade_out,
        )

        binding.statusSwitcher.setInAnimation(fadeInAnim)
        binding.statusSwitcher.setOutAnimation(fadeOutAnim)
    }

    /**
     * Shows the notice text at once, then after 1500 ms swaps in the preview hint with the
     * switcher's fade animations; removing the pending runnable first keeps a single hint
     * scheduled when this notice is shown again.
     */
    private fun showRequestNotice() {
        setupAnimations()

        binding.statusSwitcher.show()
        binding.statusSwitcher.setCurrentText("New Message request")

        hintHandler.removeCallbacks(previewHintRunnable)
        hintHandler.postDelayed(
            previewHintRunnable,
            1500,
        )

        binding.buttonGroup.show()
        binding.containerLayout.hide()
    }

    /**
     * Loads the medium font on every call; this is the normal name look that showPlainPreview
     * overrides for bot rows.
     */
    private fun applyUsernameStyle() {
        val fontMedium = ResourcesCompat.getFont(
            itemView.context,
            R.font.inter_medium,
        )

        binding.nameView.setTypeface(fontMedium, Typeface.NORMAL)
        binding.nameView.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                R.color.black_050606,
            ),
        )
    }

    /**
     * Sets the name and message itself, so bind's later assignment of the same text leaves them
     * unchanged.
     */
    private fun showPlainPreview(
        name: String,
        message: String,
    ) {
        binding.nameView.text = name

        val fontMedium = ResourcesCompat.getFont(
            itemView.context,
            R.font.inter_medium,
        )

        binding.nameView.setTypeface(fontMedium, Typeface.ITALIC)
        binding.nameView.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                R.color.black_grey_600,
            ),
        )

        binding.messageCountView.text = message
        binding.avatarView.setImageResource(R.drawable.ic_lwg_pin_outline)
        binding.leftIconView.hide()
        binding.rightIconView.hide()
    }

    companion object {
        /**
         * Runs 1500 ms after showRequestNotice; setText animates the change, unlike the
         * setCurrentText call used for the first notice.
         */
        private fun showPreviewHint(holder: ConversationViewHolder) {
            holder.binding.statusSwitcher.setText("Click here to preview")
        }

        private fun onItemClick(
            conversation: DMConversation,
            holder: ConversationViewHolder,
        ) {
            // Avatar taps post event 139 only for user conversations; other entities are ignored.
            if (conversation.isConversationWithUser()) {
                EventBus.postStickyTagged(
                    139,
                    conversation.getEntity() as User,
                    holder.fid,
                )
            }
        }

        private fun onItemLongClick(
            conversation: DMConversation,
            holder: ConversationViewHolder,
            view: View,
        ): Boolean {
            EventBus.postStickyTagged(
                1123,
                Pair(conversation, holder.binding.root),
                holder.fid,
            )

            // Returning true marks the long press as handled.
            return true
        }

        private fun respondToRequest(
            holder: ConversationViewHolder,
            conversation: DMConversation,
            status: String,
        ) {
            holder.handleRequest(conversation, status)
        }

        private fun onOpenAction(
            holder: ConversationViewHolder,
            conversation: DMConversation,
        ) {
            holder.openConversation(conversation)
        }
    }
}
