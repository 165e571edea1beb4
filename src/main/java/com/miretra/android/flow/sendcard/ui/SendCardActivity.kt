/*
 * Hosts the send-card flow. startSendCard packs the card, contact and analytics context into an
 * intent. onCreate turns those extras into arguments for either SendCardFragment or
 * SelectContactsFragment and places that fragment in R.id.container. The analytics extras
 * "ca_screen" and "ca_location" are copied on every path. A card id, or a contact alone, goes
 * straight to SendCardFragment. A weekly card or common model without a card id goes to contact
 * selection first.
 */
package com.miretra.android.flow.sendcard.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.miretra.android.base.LWBaseActivity
import com.miretra.android.R
import com.miretra.android.analytics.events.EntryPoint
import com.miretra.android.analytics.events.cards.send.CTSendCardLocation
import com.miretra.android.appdata.dto.response.ContactModel
import com.miretra.android.appdata.dto.response.mycards.SendCardCommonModel
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment as LWMasterFragment
import com.miretra.android.data.model.home.WeeklyCard
import app.navigation.HomeFragmentNavigator as FragmentHolder2

class SendCardActivity : LWBaseActivity() {

    lateinit var contentFragment: LWMasterFragment
    /**
     * The tags start with a space, so any look-up by tag must use the exact same string.
     */
    lateinit var fragmentTag: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.send_card_activity)

        fragmentHolder = FragmentHolder2(supportFragmentManager, 0, this)

        val args = Bundle()
        // getSerializableExtra returns null for a missing extra, and that null is stored in the
        // arguments.
        args.putSerializable("ca_screen", intent.getSerializableExtra("ca_screen"))
        args.putSerializable("ca_location", intent.getSerializableExtra("ca_location"))

        // When several extras are set, branch order picks the screen: ca_id, then
        // weeklyCardContent, SendCardCommonModel, sendCardWithContact. If none match,
        // contentFragment is never assigned, and replaceFragment throws
        // UninitializedPropertyAccessException.
        if (intent != null && intent.hasExtra("ca_id")) {
            // Only the id and the two contact extras are forwarded on this path, so a
            // SendCardCommonModel passed with a card id is dropped. startSendCard never sets
            // "contact", so calls made through it store null here.
            args.putString("ca_id", intent.getStringExtra("ca_id"))
            args.putParcelable("contact", intent.getParcelableExtra("contact"))
            args.putParcelable("sendCardWithContact", intent.getParcelableExtra("sendCardWithContact"))
            contentFragment = SendCardFragment()
            contentFragment.setArguments(args)
            fragmentTag = " send_card"
        } else if (intent.hasExtra("weeklyCardContent")) {
            // The extra must be a non-null WeeklyCard, or the cast throws.
            val weeklyCard = intent.getParcelableExtra<Parcelable>("weeklyCardContent") as WeeklyCard
            args.putParcelable("weeklyCardContent", weeklyCard)
            contentFragment = SelectContactsFragment()
            contentFragment.setArguments(args)
            fragmentTag = " select_contacts"
        } else if (intent.hasExtra("SendCardCommonModel")) {
            // The extra must be a non-null SendCardCommonModel, or the cast throws.
            val sendCardCommonModel = intent.getParcelableExtra<Parcelable>("SendCardCommonModel") as SendCardCommonModel
            args.putParcelable("SendCardCommonModel", sendCardCommonModel)
            contentFragment = SelectContactsFragment()
            contentFragment.setArguments(args)
            fragmentTag = " select_contacts"
        } else if (intent.hasExtra("sendCardWithContact")) {
            args.putParcelable("sendCardWithContact", intent.getParcelableExtra("sendCardWithContact"))
            contentFragment = SendCardFragment()
            contentFragment.setArguments(args)
            fragmentTag = " send_card"
        }
        replaceFragment(this, R.id.container, contentFragment, fragmentTag)

    }

    companion object {

        /**
         * start send card screen
         *
         * @param activityContext used to build the intent
         * @param context         starts the screen, for a result when [requestCode] is given
         */
        fun startSendCard(activityContext: Activity,
                          context: Fragment,
                          caId: String? = null,
                          sendCardCommonModel: SendCardCommonModel? = null,
                          contactModel: ContactModel? = null,
                          ctScreen: EntryPoint,
                          ctLocation: CTSendCardLocation,
                          requestCode: Int?) {
            // The intent is built with activityContext, but it is started from the fragment, so a
            // result goes back to that fragment's onActivityResult.
            val intent = Intent(activityContext, SendCardActivity::class.java)
            // Extras are added only for non-null values, so onCreate's hasExtra checks see exactly
            // what was passed. For example, a caId plus a contactModel takes the "ca_id" branch
            // and opens SendCardFragment with "sendCardWithContact" set.
            if (sendCardCommonModel != null) {
                intent.putExtra("SendCardCommonModel", sendCardCommonModel)
            }
            if (contactModel != null) {
                intent.putExtra("sendCardWithContact", contactModel)
            }
            if (caId != null) {
                intent.putExtra("ca_id", caId)
            }
            intent.putExtra("ca_screen", ctScreen)
            intent.putExtra("ca_location", ctLocation)
            // A null requestCode starts the screen without expecting a result.
            if (requestCode == null) {
                context.startActivity(intent)
            } else {
                context.startActivityForResult(intent, requestCode)
            }
        }


    }
}
