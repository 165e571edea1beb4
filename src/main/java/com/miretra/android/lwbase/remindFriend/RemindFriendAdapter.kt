/*
 * Shows a list of friends, each with a button that sends a reminder for the adapter's date and
 * shows how that request is going. Each row's button comes from two sources: the item's
 * remindStatus from the data and a per-item uiProgressState that the click handler and request
 * callbacks update. A click marks the row STARTED and calls the user repository. Completion marks
 * it SUCCESS and posts a tagged sticky event, while an error marks it FAILED so the button can be
 * used again. Every state change redraws the whole list, and bindData rebuilds the button from the
 * current state; taps on a contact's name, image or text post another tagged event with that
 * friend's userId.
 */
package com.miretra.android.lwbase.remindFriend

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.miretra.android.R
import com.miretra.android.appdata.dto.request.RemindJournalRequest
import com.miretra.android.lwbase.BaseDataBindingAdapter
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwcore.model.AnswerByWithRemindStatus
import com.miretra.android.repository.UserRepo
import app.common.SafeClickListener2
import app.common.setSafeClickHandler
import app.common.setSafeClickListener
import app.binding.getDrawableCompat
import app.binding.getStringFromResource
import app.binding.setInvisible
import app.binding.setVisible
import app.image.FriendCategory
import app.image.UploadStatus
import io.reactivex.observers.DisposableObserver
import app.resources2.ResourceIds
import app.dispatch.EventBus
import org.koin.core.component.KoinComponent

class RemindFriendAdapter (
    override var eventTag: String,
    val date: String,
    private val enabled: Boolean,
    private val label: String?
) : BaseDataBindingAdapter<AnswerByWithRemindStatus>(), KoinComponent {
    private var recyclerView: RecyclerView? = null

    /**
     * Resolved from Koin on first use; NONE mode does no locking, so that first access must not
     * race across threads.
     */
    private val userRepo: UserRepo by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<UserRepo>()
    }

    override fun createDBSimpleViewHolder(
        viewDataBinding: ViewDataBinding,
        viewType: Int
    ): BaseRowViewHolder<AnswerByWithRemindStatus> {
        return ReminderViewHolder(viewDataBinding)
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.friend_remind_item_copy_4
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    inner class ReminderViewHolder(viewDataBinding: ViewDataBinding) :
        BaseRowViewHolder<AnswerByWithRemindStatus>(viewDataBinding), SafeClickListener2 {

        /**
         * Set on each bind before the contact click handlers are attached, so onSafeClick sees the
         * item this holder last bound.
         */
        private lateinit var mdata: AnswerByWithRemindStatus

        private val binding = viewDataBinding

        @SuppressLint("CheckResult")
        private fun remindFriend(userId: String, position: Int) {
            userRepo.remindJournalToFriend(RemindJournalRequest(date, userId))
                    .subscribeWith(object : DisposableObserver<Unit>() {
                        // Completion ends the request: SUCCESS makes bindData draw the grey,
                        // disabled "reminded" button, and the tagged event tells listeners on
                        // eventTag which userId was reminded.
                        override fun onComplete() {
                            updateProgressState(userId, UploadStatus.SUCCESS)
                            EventBus.postStickyTagged(
                                128,
                                userId,
                                eventTag
                            )
                            dispose()
                        }

                        // A Unit emission also counts as success, so the row shows reminded before
                        // completion arrives.
                        override fun onNext(t: Unit) {
                            updateProgressState(userId, UploadStatus.SUCCESS)
                        }

                        // bindData draws FAILED like DEFAULT, so the orange button comes back
                        // enabled and the user can retry.
                        override fun onError(e: Throwable) {
                            updateProgressState(userId, UploadStatus.FAILED)
                            dispose()
                        }
                    })
        }

        /**
         * Finds the row by userId rather than position, so a late result still lands on the right
         * friend. Changes no row if none has that userId. Redraws the whole list.
         */
        private fun updateProgressState(userId: String, progressStatus: UploadStatus) {
            val target = data.firstOrNull { it?.userId == userId }
            target?.uiProgressState = progressStatus
            notifyDataSetChanged()
        }

        override fun bindData(position: Int, item: AnswerByWithRemindStatus) {
            super.bindData(position, item)

            binding.setVariable(98, item)
            binding.setVariable(41, eventTag)

            binding.setVariable(14, getStringFromResource(R.string.remind))

            this.mdata = item

            val root = binding.root

            root.findViewById<TextView>(ResourceIds.tvAccept).setSafeClickListener {
                // Read at click time rather than captured in bindData, because the holder can be
                // moved or rebound after its handler was set.
                val pos = adapterPosition

                // Ignores taps on a detached holder or one whose position is outside the current
                // data.
                if (pos == RecyclerView.NO_POSITION || pos < 0 || pos >= data.size) return@setSafeClickListener

                // A STARTED row already has a request in flight, and a second tap would send a
                // duplicate reminder.
                if (data[pos].uiProgressState == UploadStatus.STARTED) {
                    return@setSafeClickListener
                }

                // The row is marked STARTED before the request goes out, so the spinner shows and
                // the button is disabled while waiting.
                data[pos]?.let { friend -> updateProgressState(friend.userId, UploadStatus.STARTED) }
                notifyDataSetChanged()
                data[pos]?.let { friend -> remindFriend(friend.userId, pos) }
            }

            // The button is built in three steps whose order matters: this block, the when below,
            // then the STARTED block, with each later step overriding the earlier ones.
            if (data[position]?.uiProgressState == UploadStatus.DEFAULT
                    || data[position]?.uiProgressState == UploadStatus.FAILED) {
                root.findViewById<ProgressBar>(ResourceIds.pb_button).setInvisible()

                root.findViewById<TextView>(ResourceIds.tvAccept).background =
                    root.context.getDrawableCompat(R.drawable.rounded_corner_orange_background)

                root.findViewById<TextView>(ResourceIds.tvAccept).isEnabled = true
            }

            when {
                // A friend already reminded according to the data, or reminded during this
                // session, gets the "reminded" label and a grey, disabled button.
                data[position].remindStatus || data[position]?.uiProgressState == UploadStatus.SUCCESS -> {
                    binding.setVariable(14, getStringFromResource(R.string.reminded))

                    root.findViewById<TextView>(ResourceIds.tvAccept).background =
                        root.context.getDrawableCompat(R.drawable.rounded_corner_grey_afafaf_background)

                    root.findViewById<TextView>(ResourceIds.tvAccept).isEnabled = false

                    root.findViewById<ProgressBar>(ResourceIds.pb_button).setInvisible()
                }
                else -> {
                    // Every other state starts as the orange, enabled "remind" button; the STARTED
                    // case is finished below.
                    root.findViewById<TextView>(ResourceIds.tvAccept).background =
                        root.context.getDrawableCompat(R.drawable.rounded_corner_orange_background)

                    root.findViewById<TextView>(ResourceIds.tvAccept).isEnabled = true

                    root.findViewById<ProgressBar>(ResourceIds.pb_button).setInvisible()
                }
            }

            // Must run after the when, whose branches hide the spinner. For example, a STARTED row
            // with remindStatus false goes through the else branch (orange, enabled, no spinner)
            // and then here, ending orange and disabled with a visible spinner and no text.
            if (data[position]?.uiProgressState == UploadStatus.STARTED) {
                root.findViewById<ProgressBar>(ResourceIds.pb_button).setVisible()

                root.findViewById<TextView>(ResourceIds.tvAccept).text = ""

                root.findViewById<TextView>(ResourceIds.tvAccept).background =
                    root.context.getDrawableCompat(R.drawable.rounded_corner_orange_background)

                root.findViewById<TextView>(ResourceIds.tvAccept).isEnabled = false
            }

            // All three contact views share this holder's onSafeClick.
            root.findViewById<TextView>(ResourceIds.tv_contact_text).setSafeClickHandler(this)
            root.findViewById<ImageView>(ResourceIds.tv_contact_img).setSafeClickHandler(this)
            root.findViewById<TextView>(ResourceIds.tv_contact_name).setSafeClickHandler(this)

            // Applies the binding variables set above right away instead of on the next frame.
            binding.executePendingBindings()
        }

        override fun onSafeClick(v: View?) {
            when (v?.id) {
                R.id.tv_contact_name,
                R.id.tv_contact_img,
                R.id.tv_contact_text -> {
                    // Posts the bound friend's userId under eventTag for listeners registered with
                    // that tag.
                    EventBus.postStickyTagged(
                        0x4,
                        mdata.userId, eventTag
                    )
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // NON_MIRETRA rows get type 139 and all others 88; both still use the layout from
        // getLayoutId.
        return if (data[position].type == FriendCategory.NON_MIRETRA) {
            139
        } else {
            88
        }
    }
}
