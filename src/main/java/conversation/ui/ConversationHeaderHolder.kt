/*
 * Binds a HeaderDataItem into a conversation header row and routes its clicks. bindData pushes the
 * item into data binding, makes this holder the click handler for five views, and fills the prompt
 * progress tint, the prompt count, the start date and the close button's visibility. For a joined
 * item with a group id, it observes a Firebase-backed LiveData forever and keeps a lambda that
 * removes that observer on the next bind. Clicks on the row post sticky EventBus events tagged
 * with fTag, and join, decline and close clicks go to the listener through a weak reference.
 */
package conversation.ui

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import app.binding.setVisible
import app.common.SafeClickListener2
import app.common.hide
import app.common.setSafeClickHandler
import app.databinding3.HeaderDataBinding
import app.dispatch.EventBus
import app.image.DateUtils
import app.resources2.ResourceIds
import com.miretra.android.R
import com.miretra.android.data.firebase.FirebaseSourcesNew
import com.miretra.android.flow.conversations.model.HeaderDataItem
import com.miretra.android.lwbase.ContentViewHolder
import java.lang.ref.WeakReference

class ConversationHeaderHolder(
    private val fTag: String,
    private val binding: HeaderDataBinding,
    private val activeConvoCallback: ConversationActionListener,
    private val hideClose: Boolean
) : ContentViewHolder(binding.root), SafeClickListener2 {

    /**
     * Item from the latest bind, read later by onSafeClick; it stays null until bindData runs.
     */
    private var item: HeaderDataItem? = null
    /**
     * Weak reference, so a listener that has been garbage collected makes the button clicks do
     * nothing.
     */
    private val callbackRef = WeakReference(activeConvoCallback)
    private val activityCountObserver = Observer<Int?> { numOfActivity ->
        updateActivityCount(numOfActivity)
    }
    /**
     * Detaches the activity observer from the previous bind; null when no observer is attached.
     */
    private var removeActivitySectionObserver: (() -> Unit)? = null

    @SuppressLint("SetTextI18n")
    private fun updateActivityCount(numOfActivity: Int?) {
        if (numOfActivity != null) {
            if (numOfActivity == 0) {
                binding.root.findViewById<TextView>(ResourceIds.tv_activities).hide()
            } else {
                binding.root.findViewById<TextView>(ResourceIds.tv_activities).setVisible()
                if (numOfActivity > 9) {
                    binding.root.findViewById<TextView>(ResourceIds.tv_activities).text =
                        StringBuilder("9+")
                } else if (numOfActivity > 0) {
                    binding.root.findViewById<TextView>(ResourceIds.tv_activities).text = numOfActivity.toString()
                }
            }
        }
    }

    private fun updateActivitiesSection(data: Any?, numOfActivity: Int?) {

        // A null count throws here. A positive count is written into the item and the binding is
        // refreshed so the layout shows it.
        if (numOfActivity!! > 0) {
            (binding.root.findViewById<LinearLayout>(ResourceIds.tv_activities_container)).setVisible()
            (data as HeaderDataItem).activities = numOfActivity
            binding.headerData = data
            binding.executePendingBindings()
        } else {
            (binding.root.findViewById<LinearLayout>(ResourceIds.tv_activities_container)).hide()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bindData(position: Int, data: Any?) {
        val item = data as HeaderDataItem?
        this.item = item
        binding.headerData = item
        binding.executePendingBindings()
        binding.root.setSafeClickHandler(this)
        binding.tvJoin.setSafeClickHandler(this)
        binding.ivClose.setSafeClickHandler(this)
        binding.decline.setSafeClickHandler(this)
        binding.memberListCover.setSafeClickHandler(this)

        // Holders are reused, so the previous group's observer is removed first; otherwise it
        // would keep updating this row with another conversation's count.
        removeActivitySectionObserver?.invoke()
        removeActivitySectionObserver = null
        if (item?.joined == true) {
            val groupId = item?.groupId
            if (groupId != null) {

                val activityLiveData = FirebaseSourcesNew.setActiveConversationActivityObserver(groupId)
                val sectionObserver = Observer<Int?> {
                        updateActivitiesSection(data, it)
                    }
                // observeForever has no lifecycle owner, so only the stored lambda ever removes
                // this observer.
                activityLiveData.observeForever(sectionObserver)
                removeActivitySectionObserver = { activityLiveData.removeObserver(sectionObserver) }
            }

        } else {
            (binding.root.findViewById<LinearLayout>(ResourceIds.tv_activities_container)).hide()
        }

        // A null prompts or filled value throws here. The first tint is used only when filled
        // equals total and both are above zero (3/3). Any other case, such as 2/3 or 0/0, gets the
        // second tint.
        if (item?.prompts?.filled!! > 0 && item?.prompts?.total!! > 0)
            if (item?.prompts?.filled == item?.prompts?.total)
                binding.progressBar.progressTintList =
                    ColorStateList.valueOf(Color.parseColor("#87B742"))
            else
                binding.progressBar.progressTintList =
                    ColorStateList.valueOf(Color.parseColor("#DF532A"))
        else
            binding.progressBar.progressTintList =
                ColorStateList.valueOf(Color.parseColor("#DF532A"))

        binding.timeText.text = "${item?.prompts?.filled}/${item?.prompts?.total}"

        // The date text is set only when createdAt is non-null, so otherwise the text from a
        // previous bind stays.
        item?.createdAt?.toLong()?.let {
            binding.dateText.text = "Started: " + DateUtils.relativeTimeAgo(it)
        }

        binding.ivClose.visibility = if (hideClose) View.GONE else View.VISIBLE

    }


    override fun onSafeClick(v: View?) {
        // A row or member-list click posts one of two sticky event codes, chosen by whether the
        // item is joined. Nothing is posted before the first bind.
        when (v?.id) {
            R.id.conversation_item, R.id.member_list_cover -> {
                val current = item
                if (current != null)
                    if (current.joined)
                        EventBus.postStickyTagged(167, item, tag = fTag)
                    else
                        EventBus.postStickyTagged(166, item, tag = fTag)
            }
            R.id.tv_join -> {
                callbackRef.get()?.onJoinConversation(item, adapterPosition)
            }
            R.id.decline -> {
                callbackRef.get()?.onCancelled(item, adapterPosition)
            }
            R.id.iv_close -> callbackRef.get()?.onDismissed(item, adapterPosition)
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Implemented by the screen that owns these rows. Each callback gets the bound item and the
     * holder's adapter position.
     */
    interface ConversationActionListener {
        fun onJoinConversation(model: HeaderDataItem?, adapterPosition: Int)
        fun onCancelled(model: HeaderDataItem?, adapterPosition: Int)
        fun onDismissed(model: HeaderDataItem?, adapterPosition: Int)
        fun removeCallBack()
    }


}
