/*
 * Shows one resource in a dialog, with the page loaded into an embedded WebViewFragment and a
 * start button at the bottom. newInstance packs the model as JSON, plus an event tag and a journal
 * flag, into the arguments. onCreateView parses these back into fields, so init and onViewCreated,
 * which read them, must run after it. The start button posts the model under the event tag and
 * closes the dialog.
 */
package com.miretra.android.flow.daily.resources

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.binding.toJsonString
import app.common.setSafeClickListener
import app.databinding3.ButtonFrameBinding
import app.dispatch.EventBus
import app.resources2.ResourceIds
import com.google.gson.Gson
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.daily.ResourcesModel
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.base.LWBaseViewModel
import com.miretra.android.lwcommonui.webview.ui.WebViewFragment

class ResourcesDetailFragment : LWBaseDialogFragment<LWBaseViewModel, ButtonFrameBinding>() {

    /**
     * Parsed from ARG_MODEL in onCreateView; reading it before then throws an
     * uninitialized-property error.
     */
    private lateinit var resModel: ResourcesModel
    /**
     * Read from ARG_EVENT_TAG and sent along with the model when the start button is tapped.
     */
    lateinit var eventTag: String
    /**
     * When true, init hides the start button, so the dialog only displays the resource.
     */
    private var isJournalFilled: Boolean = false

    override fun init() {
        // For third-party resources the toolbar shows the model's title and no action icon, since
        // showActionIcon is !thirdParty here; otherwise it has no title but shows the icon, whose
        // tap dismisses through onToolbarIconClicked.
        if (resModel.thirdParty) {
            setToolBar(requireView().findViewById(ResourceIds.toolbar), title = resModel.title, showActionIcon = !resModel.thirdParty)
        } else {
            setToolBar(requireView().findViewById(ResourceIds.toolbar), showActionIcon = true)
        }
        if(isJournalFilled) requireView().findViewById<Button>(ResourceIds.btn_start).visibility = View.GONE
    }

    override fun setUpObservers() {}
    override fun onToolbarIconClicked() {
        dismiss()
    }

    companion object {
        const val ARG_MODEL = "model"
        const val ARG_EVENT_TAG = "eventTag"
        const val ARG_JOURNAL_FILLED = "isJournalFilled"

        /**
         * The model goes into the Bundle as a JSON string, and onCreateView reverses this with
         * Gson and ResourcesModelType.
         */
        fun newInstance(model: ResourcesModel,isJournalFilled:Boolean,eventTag:String): ResourcesDetailFragment {
            val fragment = ResourcesDetailFragment()
            fragment.arguments = Bundle().apply {
                putString(ARG_MODEL, toJsonString(model))
                putString(ARG_EVENT_TAG, eventTag)
                putBoolean(ARG_JOURNAL_FILLED, isJournalFilled)
            }
            return fragment
        }
    }

    override fun onCreate(inSt: Bundle?) {
        super.onCreate(inSt)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog_theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, inSt: Bundle?): View {
        val binding: ButtonFrameBinding = DataBindingUtil.inflate(inflater, R.layout.resource_detail_fragment, container, false)
        this.setup(LWBaseViewModel::class.java, binding)
        val modelString = arguments?.getString(ARG_MODEL)
        // A missing model argument throws, so this dialog cannot be opened without going through
        // newInstance or equivalent arguments.
        resModel = modelString?.let {
            Gson().fromJson(it, ResourcesModelType().type)
        } ?: throw(RuntimeException("need ResourcesModel to open this view"))
        eventTag = arguments?.getString(ARG_EVENT_TAG) ?: throw(RuntimeException("need eventTag to open this view"))
        // The ?: false covers a null arguments Bundle, and getBoolean itself gives false for an
        // absent key.
        isJournalFilled = arguments?.getBoolean(ARG_JOURNAL_FILLED)?:false
        return binding.root
    }

    override fun onViewCreated(view: View, inSt: Bundle?) {
        Log.e("ResourcesDetailFragment", ":onViewCreated  ", null)
        super.onViewCreated(view, inSt)
        // load web view
        childFragmentManager.beginTransaction().replace(R.id.fl_container,
                WebViewFragment.newInstance(resModel.URL, hideToolbar = true))
                .commit()
        // set bottom action click
        requireView().findViewById<Button>(ResourceIds.btn_start).setSafeClickListener {
            // The model is posted together with eventTag before the dialog is dismissed.
            EventBus.postStickyTagged(131, resModel, eventTag)
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
