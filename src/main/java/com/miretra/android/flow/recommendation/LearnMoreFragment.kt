/*
 * Shows a dialog-themed list of learn-more entries that it reads from device preferences, and
 * titles the toolbar from that stored model or a fixed fallback. onCreate applies the dialog theme
 * and registers the view model class, and onCreateView inflates the data binding and hands it to
 * the base class. onViewCreated then loads the stored model and passes it to both the binding and
 * the list adapter. Tapping an entry routes on its redirection type: html opens a detail container
 * with the entry as JSON, webview opens a web page as a dialog, and any other type does nothing.
 */
package com.miretra.android.flow.recommendation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding3.LearnMoreBinding
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.onboarding.LearnMoreResponseModel
import com.miretra.android.data.configs.DevicePref
import com.miretra.android.flow.home.LWBaseFeedFragment
import com.miretra.android.flow.recommendation.vm.RecommendationViewModel
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import com.miretra.android.lwcommonui.webview.ui.WebViewFragment
import events.SendFeedbackEvent
import app.dispatch.EventMessage
import app.recommendations.LearnMoreAdapter
import app.binding.AppUtils
import app.binding.openContainer
import app.binding.toJsonString
import app.common.setSafeClickListener

class LearnMoreFragment : LWBaseFeedFragment<RecommendationViewModel, LearnMoreBinding>() {

    /**
     * Null until onViewCreated reads preferences, and it stays null when nothing is stored; then
     * the title uses the literal fallback and the adapter receives null data.
     */
    private var responseModel: LearnMoreResponseModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_theme)
        setup(this, RecommendationViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_learn_more, container, false)
        setup(binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        responseModel = DevicePref.getLearnMoreScreenModel()
        setToolBar(
            binding.footerView.root,
            title = responseModel?.title ?: "Learn More",
            iconRes = R.drawable.ic_arrow_back_24,
            showToolbarIcon = true
        )
        binding.setLearnMoreModel(responseModel)
        setAdapter()
        // The button bound as closeButton tracks SendFeedbackEvent and, only when an activity is
        // attached, passes it to AppUtils.sendFeedbackEmail.
        binding.closeButton.setSafeClickListener() {
            SendFeedbackEvent().track()
            activity?.let { a ->
                AppUtils.sendFeedbackEmail(a)
            }
        }
    }

    private fun setAdapter() {
        val linearLayoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL, false)
        binding.learnMoreList.layoutManager = linearLayoutManager
        binding.learnMoreList.adapter = LearnMoreAdapter(responseModel?.data) {
            // equals with ignoreCase true on a nullable String returns false for a null type, so
            // entries without data match neither branch; matching ignores case, so "HTML" also
            // opens the detail screen.
            if (it?.data?.redirectionType.equals("html", true)) {
                val bundle = Bundle()
                // The entry's inner data is serialized to JSON and stored under the key that
                // LearnMoreDetailFragment defines.
                bundle.putString(LearnMoreDetailFragment.learnMoreModelKey(), it?.data.toJsonString())
                activity.openContainer("learnMoreItemViewFragment", bundle)
            } else if (it?.data?.redirectionType.equals("webview", true)) {
                // The same fixed help address is loaded whichever webview entry was tapped.
                val fragment: WebViewFragment = WebViewFragment.newInstance("https://www.company.example/help-faq?hideHeader")
                LWMasterDialogFragment.showFragmentAsDialog(parentFragmentManager, fragment)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Returns false for every message, so this screen consumes none itself.
     */
    override fun handleSpecificEvent(eventMessage: EventMessage): Boolean {
        return false
    }

    override fun refreshScreen() {

    }
}
