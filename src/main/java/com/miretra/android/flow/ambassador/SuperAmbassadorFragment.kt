/*
 * Shows the details screen for a super ambassador, built from data that an activity-scoped view
 * model publishes. onViewCreated reads the arguments and starts observing superAmbassadorDetails.
 * Each emission fills the profile header, the perks list, the bottom note and up to two action
 * buttons. Each button keeps its Cta in the view tag, so a click sends the same Cta that setCtas
 * displayed. Analytics events are tracked on every resume and on each button click, and the
 * fragment is registered with EventBus only between onStart and onStop.
 */
package com.miretra.android.flow.ambassador

import analytics.Screen
import app.binding.setVisible
import app.common.hide
import app.databinding3.SuperAmbassadorDetailsBinding
import app.dispatch.EventMessage
import app.events.ambassador.AmbassadorDetailScreenOpenedEvent
import app.events.ambassador.AmbassadorDetailsActionClicked as AmbassadorDetailsActionClickedEvent
import app.events.ambassador.AmbassadorType
import ambassador.ui.StringListAdapter
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.Cta
import com.miretra.android.base.LWBaseFragment
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.data.model.ambassador.SuperAmbassadorData
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SuperAmbassadorFragment :
    LWBaseFragment<AmbassadorDetailsVM, SuperAmbassadorDetailsBinding>() {

    override fun getScreenName(): Screen = Screen.AMBASSADOR_DETAIL

    // Shared with the hosting activity
    private val ambassadorDetailsVM: AmbassadorDetailsVM by activityViewModels()
    private var otherUserId = ""
    private lateinit var perksAdapter: StringListAdapter
    /**
     * All four setters run on every emission, and each one either shows or hides its views, so the
     * screen always reflects the latest data rather than a mix of old and new.
     */
    private val ambassadorDetailsObserver = Observer<SuperAmbassadorData> { data ->
        setUserData(data)
        setPerks(data)
        setToggleNote(data)
        setCtas(data)
    }
    /**
     * Nothing in this class changes this value, so click events report 0.
     */
    private var friendJoinedCount = 0


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SuperAmbassadorDetailsBinding.inflate(inflater)
        binding.setSubtitle(TAG)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to "" when there are no arguments or the key is absent.
        otherUserId = arguments?.getString("other_user_id") ?: ""
        setup(AmbassadorDetailsVM::class.java, binding)
        // Observing with viewLifecycleOwner ties the observer to the view, so it is dropped when
        // the view is destroyed and attached again for a recreated view.
        ambassadorDetailsVM.superAmbassadorDetails.observe(
            viewLifecycleOwner,
            ambassadorDetailsObserver
        )
        setClickListeners()
    }

    private fun setToggleNote(data: SuperAmbassadorData) {
        // A null or empty bottomText hides the note instead of showing blank text.
        if (data.bottomText != null && data.bottomText!!.isNotEmpty()) {
            binding.txtBadgeNote.text = data.bottomText
            binding.txtBadgeNote.setVisible()
        } else {
            binding.txtBadgeNote.hide()
        }
    }

    private fun setClickListeners() {
        binding.btnCta1.setOnClickListener {
            // The tag is written by setCtas; this cast expects a Cta to be stored there when the
            // button is clicked.
            val cta = binding.btnCta1.tag as Cta
            sendCtaClickedEvent(cta)
            ambassadorDetailsVM.redirectBy(cta, this)
        }
        binding.btnCta2.setOnClickListener {
            val cta = binding.btnCta2.tag as Cta
            sendCtaClickedEvent(cta)
            ambassadorDetailsVM.redirectBy(cta, this)
        }
    }

    private fun setCtas(data: SuperAmbassadorData) {
        // The label and the Cta object are stored together, so the click handler redirects with
        // the same Cta whose label the user saw.
        if (data.cta1 != null) {
            binding.btnCta1.text = data.cta1!!.label
            binding.btnCta1.tag = data.cta1
            binding.btnCta1.setVisible()
        } else {
            binding.btnCta1.hide()
        }
        if (data.cta2 != null) {
            binding.btnCta2.text = data.cta2!!.label
            binding.btnCta2.tag = data.cta2
            binding.btnCta2.setVisible()
        } else {
            binding.btnCta2.hide()
        }
    }

    private fun setPerks(data: SuperAmbassadorData) {
        // A null or empty list hides both the list and its title.
        if (data.contentDetails.isNullOrEmpty()) {
            binding.recyclerPerks.hide()
            binding.txtAmbassadorPerksTitle.hide()
        } else {
            // filterNotNull drops null entries. A list holding only nulls still takes this branch
            // and shows an empty list. A new adapter and layout manager are created on every
            // emission.
            perksAdapter = StringListAdapter(data.contentDetails!!.filterNotNull())
            binding.recyclerPerks.adapter = perksAdapter
            binding.recyclerPerks.layoutManager = LinearLayoutManager(requireContext())
            binding.txtAmbassadorPerksTitle.text = data.contentTitle
            binding.recyclerPerks.setVisible()
            binding.txtAmbassadorPerksTitle.setVisible()
        }
    }

    private fun setUserData(data: SuperAmbassadorData) {
        binding.loadingState.setBio("")
        binding.loadingState.setUser(data.profile)
        binding.loadingState.setAmbassador(data.profile?.ambassador)
        binding.nameText.text = data.subtitle
        val roleLabel = data.profileText
        val spannableString = SpannableString(roleLabel)
        // Highlight the word "Super" in the profile text
        if (spannableString.indexOf("Super") != -1) {
            // For "Super Ambassador", indexOf gives 0 and the span covers 0 to 5, which is exactly
            // "Super". Only the first, case-sensitive match is coloured.
            spannableString.setSpan(
                ForegroundColorSpan(requireContext().getColor(R.color.primary_orange)),
                spannableString.indexOf("Super"),
                spannableString.indexOf("Super") + 5,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.roleText.text = spannableString
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen logs the event again.
        sendScreenOpenedEvent()
    }

    override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop, so sticky and posted events reach this fragment only
        // while it is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onLWEvent(event: EventMessage) {
    }


    private fun sendScreenOpenedEvent() {
        val isNavigateFromHome =
            arguments?.getString("navigated_from") ?: ""
        val isUserSuperAmbassador = AppPrefs.isUserSuperAmbassador
        val isUserEligibleToBeSuperAmbassador = AppPrefs.isUserEligibleToBeSuperAmbassador
        AmbassadorDetailScreenOpenedEvent(
            isNavigateFromHome,
            false,
            isUserSuperAmbassador,
            (isUserSuperAmbassador || isUserEligibleToBeSuperAmbassador),
            0,
            AmbassadorType.SUPER
        ).track()
    }

    private fun sendCtaClickedEvent(cta: Cta) {
        // The preferences are read at click time, so the event reflects the user's state at the
        // moment of the click.
        AmbassadorDetailsActionClickedEvent(
            cta.label,
            cta.type,
            false,
            AppPrefs.isUserSuperAmbassador,
            AppPrefs.isUserEligibleToBeSuperAmbassador,
            friendJoinedCount,
            AmbassadorType.SUPER
        ).track()
    }

}
