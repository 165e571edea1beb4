package conversation.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ChatItemBaseBinding
import com.miretra.android.longwalksdm.data.dto.DMConversation
import resources.LayoutIds

class ConversationAdapter(
    private val fid: String,
    private val conversations: MutableList<DMConversation>,
    private val context: Context,
) : RecyclerView.Adapter<ConversationViewHolder>() {

    override fun onBindViewHolder(holder: ConversationViewHolder, position: Int) {
        holder.bind(conversations[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ConversationViewHolder {
        val binding = DataBindingUtil.inflate<ChatItemBaseBinding>(LayoutInflater.from(parent.context),
            LayoutIds.chatItem, parent, false)

        // Every holder gets the same fid; it is the tag on all EventBus posts the row makes. The
        // root is inflated against the parent but not attached to it.
        return ConversationViewHolder(fid, binding, context)
    }

    override fun getItemCount(): Int = conversations.size

    /**
     * Returns the list this adapter reads from, not a copy.
     */
    val data: MutableList<DMConversation> get() = conversations
}
