/*
 * Lists phone contacts, each row with an invite control. A tap records an analytics event and
 * calls sendInvite, which builds an invite URI from the sender's stored id and name, turns it into
 * a dynamic link and requests a short form asynchronously. When the short link arrives,
 * onLinkCreated combines it with the remote-config invite text and posts event 187 carrying the
 * phone number and message under the adapter's eventTag. A failed request ends without any further
 * action.
 */
package app.feed4

import android.widget.TextView
import analytics.Screen
import androidx.databinding.ViewDataBinding
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.miretra.android.R
import com.miretra.android.appdata.dto.activity.NonLwUsers
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.lwbase.BaseDataBindingAdapter
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.view.widgets.HapticTextView
import app.binding.AppUtils
import app.binding.DynamicLinkParams
import app.binding.ReminderAction
import app.binding.UtmMedium
import app.binding.toSnakeCase
import app.analytics.invite.ClubFriendInvited
import app.analytics.invite.FriendInvited
import app.analytics.invite.NavigationSource
import app.remoteconfig2.RemoteConfigManager
import app.common.setSafeClickListener
import app.dispatch.EventBus
import unnamed.DeepLinkHandler

class ContactsInviteAdapter(override var eventTag: String, private var contacts: List<NonLwUsers>?) : BaseDataBindingAdapter<NonLwUsers>(),
    org.koin.core.component.KoinComponent {

    override fun createDBSimpleViewHolder(viewDataBinding: ViewDataBinding,
        viewType: Int
    ): BaseRowViewHolder<NonLwUsers> {
        return ContactsViewHolder(eventTag,viewDataBinding)
    }

    // Resolved from the root dependency scope on first use
    val helper : DeepLinkHandler by lazy<DeepLinkHandler>(LazyThreadSafetyMode.NONE) {
        // NONE skips locking, so the first read must not race across threads; reads here come from
        // click handlers on the main thread.
        getKoin().get(DeepLinkHandler::class, null, null)
    }

    /**
     * Every row shares this one view type and the single layout below.
     */
    override fun getItemViewType(position: Int): Int {
        return 212
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.pending_invite_item
    }



    /**
     * Inner so the click handler can reach the adapter's sendInvite.
     */
    inner class ContactsViewHolder(override var eventTag: String, private val binding: ViewDataBinding): BaseRowViewHolder<NonLwUsers>(binding) {


        override fun bindData(position: Int, item: NonLwUsers) {
            super.bindData(position, item)
            val view = binding.root
            // Binds the row item to layout variable 98 and applies it at once, before the click
            // listener and initial are set by hand.
            binding.setVariable(98, item)
            binding.executePendingBindings()

            val tvAccept = view.findViewById<HapticTextView>(R.id.tvAccept)
            tvAccept.setSafeClickListener {
                // The position reported is the one captured when the row was bound.
                FriendInvited(
                    NavigationSource.PENDING_INVITES,FriendInvited.ShareVia.MESSAGES,FriendInvited.InviteType.contacts,position,null).track()
                sendInvite(item.ph)


            }

            val tvInitial = view.findViewById<TextView>(R.id.tv_initial)
            // Phone-number names show two leading characters, other names their first letter
            val nameInitial = buildString {
                val name = item.name
                // Assumes a non-empty name, and at least two characters when it starts with '+' or
                // a digit: '+4477' gives '+4', 'Robin' gives 'R'.
                if (name.startsWith("+") || name[0].isDigit()) {
                    append(name[0])
                    append(name[1])

                } else {
                    append(name[0])
                }
            }

            tvInitial.text = nameInitial

        }
    }

   /**
    * A null screen name is replaced before snake-casing for the UTM parameters, and the short-link
    * result comes back through callbacks rather than as a return value.
    */
   private fun sendInvite(ph:String) {
        val senderId = AppPrefs.getString("USER_ID")
        val senderName = AppPrefs.getString("USER_FNAME") + " " + AppPrefs.getString("USER_LNAME")
        val source = Screen.PENDING_INVITES
        val uri = AppUtils.buildInviteUri(senderId, senderName, ph, null, source.screenName,
            type = ClubFriendInvited.InviteType.contacts, screen = "user")
        val params =
            DynamicLinkParams((source.screenName ?: "").toSnakeCase(), UtmMedium.CONTACT, ReminderAction.INSTALL)
        val uriDynamic = helper.buildDynamicLink(uri, utmParams = params)
        helper.requestShortLink(
            uriDynamic,
            { link -> onLinkCreated(ph, this, link) },
            { error -> onLinkError(error) })
    }

    companion object {
        /**
         * Builds the message as the invite text, a space, the short link and a trailing space, so
         * text T and link L give 'T L '.
         */
        private fun onLinkCreated(
            mobileNumber: String,
            adapter: ContactsInviteAdapter,
            link: ShortDynamicLink
        ) {

            val urlShareSplash = link.shortLink.toString()
            val inviteMessageConfig = RemoteConfigManager.getInviteMessageDefault()
            val stringBuilder = StringBuilder()
            stringBuilder.append(inviteMessageConfig)
            stringBuilder.append(" ").append(urlShareSplash).append(" ")
            EventBus.postTagged(187, Pair(mobileNumber, stringBuilder.toString()), adapter.eventTag)

        }

        private fun onLinkError(error: Exception) {
            // Failures to create the short link are ignored
        }
    }
}
