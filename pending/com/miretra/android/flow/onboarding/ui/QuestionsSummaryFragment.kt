/*
 * Shows the onboarding summary with a call-to-action that stays grey and disabled until the view
 * model's summary arrives. The observer enables and recolors the button, keeps the returned
 * template in templateData and saves its content to AppPrefs. Clicking the button opens
 * FillPathFragmentNew as a dialog, with a bundle built from that template. The later button clears
 * the task and starts HomeNewActivity. When the arguments carry findFriends as true, the four
 * header texts are replaced with permission-screen strings.
 */
package com.miretra.android.flow.onboarding.ui

import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.miretra.android.base.LWBaseDialogFragment as LWBaseFragment
import com.miretra.android.R
import com.miretra.android.ViewIds
import com.miretra.android.appdata.dto.response.daily.BlankGeneralModel
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment as LWMasterFragment
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.data.model.OnboardingModel
import com.miretra.android.databinding.FragmentQuestionsSummaryBinding
import com.miretra.android.events.data.EventDay
import com.miretra.android.flow.home.ui.HomeNewActivity
import com.miretra.android.flow.path.FillPathFragmentNew
import com.miretra.android.utils.getFragmentKey
import com.miretra.android.utils.onClick
import com.miretra.android.utils.toTemplateKey
import com.miretra.android.utils.toTypeKey

open class QuestionsSummaryFragment :
    LWBaseFragment<QuestionsSummaryViewModel, FragmentQuestionsSummaryBinding>() {

    /**
     * Only the summary observer assigns this. The click handler reads it, which relies on the
     * button staying disabled until then.
     */
    lateinit var templateData: BlankGeneralModel
    private val shortBioObserver = object : Observer<OnboardingModel> {
        override fun onChanged(t: OnboardingModel?) {
            binding.questionSummaryButton.isEnabled = true
            binding.questionSummaryButton.setBackgroundTintList(
                ColorStateList.valueOf(
                    resources.getColor(
                        R.color.colorPrimaryCta
                    )
                )
            )
            // The !! throws if the response, its data or its template is null, before anything is
            // saved to AppPrefs.
            templateData = t?.data?.template!!
            AppPrefs.saveUserTemplate(t?.data?.template?.content)
        }
    }

    override fun setUpListeners() {
        addObserver(viewModel.summaryLiveData(), shortBioObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_questions_summary,
                container,
                false
            )
        // Unlike QuestionsFragment, this passes the fragment itself to setup rather than the
        // activity.
        setup(this, QuestionsSummaryViewModel::class.java, binding)

        return binding.root
    }

    override fun init() {
        setLoader()
        // The button is disabled before loading starts, so no click can reach templateData while
        // it is still uninitialized.
        binding.questionSummaryButton.setBackgroundTintList(
            ColorStateList.valueOf(
                resources.getColor(
                    R.color.warm_grey
                )
            )
        )
        binding.questionSummaryButton.isEnabled = false
        viewModel.loadSummary()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the summary text stored under "pref_day_string_onboarding". onActivityCreated may
        // overwrite it later.
        val bioSummary: String = AppPrefs.getString("pref_day_string_onboarding")
        requireView().findViewById<TextView>(ViewIds.textView_q_subdetails).setText(bioSummary)
        binding.questionSummaryButton.onClick {
            // The EventDay is built from the template's id and type, converted by toTemplateKey
            // and toTypeKey, plus a true flag and this fragment's key.
            val eventDay = EventDay(
                templateData.id.toTemplateKey(),
                true,
                this.getFragmentKey(),
                templateData.type.toTypeKey()
            )

            // The remaining three bundle parameters are passed as null. fid comes from the base
            // fragment.
            val args = FillPathFragmentNew.createBundle(templateData, eventDay, fid, null, null, null)

            val fillPathFragmentNew = FillPathFragmentNew()
            // Marks the dialog as part of onboarding before its arguments are attached.
            fillPathFragmentNew.setOnboardingData(true)
            fillPathFragmentNew.arguments = args

            LWMasterFragment.showFragmentAsDialog(
                activity!!,
                fillPathFragmentNew
            )
        }
        binding.laterCtaButton.onClick {
            openHomeView()
        }
    }

    private fun openHomeView() {
        val mainActivityIntent = Intent(activity, HomeNewActivity::class.java)
        // CLEAR_TASK together with NEW_TASK removes the existing activities, so back from home
        // does not return to onboarding.
        mainActivityIntent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        mainActivityIntent.putExtra("UpdateCleaverTapId", true)
        val data = mainActivityIntent.dataString
        data?.let {
            if (data.isNotBlank()) {
                mainActivityIntent.data = Uri.parse(data)
            }
        }
        startActivity(mainActivityIntent)
        activity?.finish()
    }

    /**
     * Called only from onActivityCreated. It replaces the title, details, subdetails and bottom
     * texts through the binding.
     */
    private fun setMessageIfFindFriends() {
        val topTitle =
            getString(R.string.ob_per_screen_header)
        val topDetails =
            getString(R.string.ob_per_screen_text1)
        val topSubDetails =
            getString(R.string.ob_per_screen_text2)
        val bottomTxt =
            getString(R.string.ob_per_screen_bottom_text)

        binding.textViewQTitle.text = topTitle
        binding.textViewQDetails.text = topDetails
        binding.textViewQSubdetails.text = topSubDetails
        binding.textViewQBottomText.text = bottomTxt
    }

    override fun popBackStack(): Boolean = true

    /**
     * This runs after onViewCreated, so with findFriends true the subdetails text taken from prefs
     * is overwritten. The arguments!! throws when the fragment has no arguments bundle.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (arguments!!.getBoolean("findFriends")) {
            setMessageIfFindFriends()
        }
    }
}
