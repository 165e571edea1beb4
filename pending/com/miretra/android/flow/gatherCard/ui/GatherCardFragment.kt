/*
 * Shows one gather card loaded by carousel id and lets the user save, unsave or share it. init
 * reads the id from arguments, and setUpListeners starts the load and registers two observers.
 * When the card arrives, the load observer stores it in data and builds the content rows. The
 * status observer flips the stored saved flag each time a save or unsave reply arrives. The save
 * button changes the icon at once, asks for confirmation only before unsaving, and leaves the
 * stored flag to the status observer.
 */
package com.miretra.android.flow.gatherCard.ui

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.miretra.android.base.LWBaseDialogFragment as LWBaseFragment
import com.miretra.android.R
import com.miretra.android.analytics.core.AnalyticsFlow
import com.miretra.android.analytics.core.EntryPoint
import com.miretra.android.analytics.core.events.save.SaveCardEvent
import com.miretra.android.analytics.core.events.share.ShareCardEvent
import com.miretra.android.appdata.dto.response.BaseResponse
import com.miretra.android.appdata.dto.response.GetGatherCardResponse
import com.miretra.android.data.model.shareable.shareableProvider.InPersonShareableProvider
import com.miretra.android.databinding.GatherCardFragmentBinding
import com.miretra.android.dialog.CommonDialog
import com.miretra.android.flow.shareable.ui.ShareableContainer
import com.miretra.android.utils.AppUtils
import com.miretra.android.utils.DialogUtils
import com.miretra.android.utils.ViewUtils
import com.miretra.android.viewmodels.gather.card.GatherCardViewModel

class GatherCardFragment : LWBaseFragment<GatherCardViewModel, GatherCardFragmentBinding>(),
    View.OnClickListener {

    companion object

    /**
     * Latest loaded card; null until the first load arrives, and every save, share and status
     * action is skipped while it is null.
     */
    private var data: GetGatherCardResponse? = null
    private var dialog: CommonDialog? = null
    /**
     * Replaced in init by the "ca_id" argument, or by an empty string if that argument is missing.
     */
    var carouselId = "WC-8"
    /** Observes the loaded gather card */
    val observer = object : Observer<GetGatherCardResponse> {
        override fun onChanged(response: GetGatherCardResponse) {
            this@GatherCardFragment.data = response
            handleContentList()
        }
    }

    /** Toggles the saved status when a card status update arrives */
    private val cardStatusUpdateObserver = object : Observer<BaseResponse> {
        override fun onChanged(t: BaseResponse) {
            // Flips rather than reads the reply, so each reply toggles the flag once; a null flag
            // counts as false and becomes true.
            this@GatherCardFragment.data?.result?.savedStatus =
                !(this@GatherCardFragment.data?.result?.savedStatus ?: false)
        }
    }

    /**
     * Stacks one TextView per content item in a vertical chain under the title, then pins the line
     * view under the last row. With null or empty contents, the line view sits directly under the
     * title.
     */
    private fun handleContentList() {
        val titleText = data?.result?.contentsTitle
        view!!.findViewById<TextView>(R.id.tv_content_title).text = titleText
        val rootView = binding.card.clRoot
        var currentElement = binding.card.tvContentTitle.id
        if (data?.result?.contents != null) {
            for (item in data?.result?.contents!!) {
                val textView = TextView(context)
                val constraintSet = ConstraintSet()
                textView.apply {
                    textSize = 18f
                    this@GatherCardFragment.context?.let {
                        typeface = ViewUtils.getFont(it, R.font.quicksand_medium)
                    }
                    this@GatherCardFragment.context?.resources?.let {
                        setTextColor(it.getColor(android.R.color.black)) }
                    text = item.text
                    // Each added view takes a generated id, so it cannot clash with the ids of
                    // views already in the layout.
                    id = View.generateViewId()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        lineHeight = AppUtils.dpToPx(32)
                    }
                }

                constraintSet.apply {
                    // Hangs each new row from the bottom of the previous element, which is the
                    // title for the first row; for example, item two sits 16dp under item one.
                    connect(textView.id, ConstraintSet.TOP, currentElement, ConstraintSet.BOTTOM)
                    setVisibility(textView.id, View.VISIBLE)
                    constrainWidth(textView.id, ConstraintSet.WRAP_CONTENT)
                    setMargin(textView.id, ConstraintSet.TOP, AppUtils.dpToPx(16))
                }
                rootView.addView(textView)
                constraintSet.applyTo(rootView)
                // Moves the chain anchor to the row just added, so the next row goes beneath it.
                currentElement = textView.id
            }
        }
        // Sets the save button from the loaded flag, treating a missing flag as unsaved.
        updateCardStatus(data?.result?.savedStatus ?: false)
        val constraintSet = ConstraintSet()
        // Cloned from the live layout so the existing constraints are kept and only the line
        // view's top link is changed.
        constraintSet.clone(rootView)
        constraintSet.apply {
            connect(binding.card.lineView.id, ConstraintSet.TOP, currentElement, ConstraintSet.BOTTOM)
            setMargin(binding.card.lineView.id, ConstraintSet.TOP, 20)
        }
        constraintSet.applyTo(rootView)
    }

    /**
     * Changes only the save icon and label; the saved flag in data is not touched here.
     */
    private fun updateCardStatus(saveFlag: Boolean) {
        if (saveFlag) {
            binding.card.ivSave.setImageDrawable(context?.resources?.getDrawable(R.drawable.ic_save_filled))
            binding.card.tvSave.text = getString(R.string.saved)
        } else {
            binding.card.ivSave.setImageDrawable(context?.resources?.getDrawable(R.drawable.ic_save))
            binding.card.tvSave.text = getString(R.string.save)
        }
    }

    override fun init() {
        setToolBar(view!!.findViewById(R.id.toolbar), "", "", showBackButton = true)
        setLoader()
        // Must run before setUpListeners loads the card, because the load uses whatever carouselId
        // holds at that moment.
        carouselId = arguments?.getString("ca_id", "") ?: ""
        view!!.findViewById<LinearLayout>(R.id.ll_gather_layout_save).setOnClickListener(this)
        view!!.findViewById<LinearLayout>(R.id.ll_layout_share).setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ll_gather_layout_save -> {
                data?.result?.let { result ->
                    SaveCardEvent(AnalyticsFlow.GATHER, result.gpId).track()
                    // An unsaved card is saved at once, with no confirmation. A saved card is
                    // unsaved only after the confirm dialog's action runs, which also dismisses
                    // it. The flag checked is the one in data, which changes only when the status
                    // reply arrives.
                    if (!result.savedStatus) {
                        updateCardStatus(!result.savedStatus)
                        viewModel.setCardSaved(carouselId, true)
                    } else {
                        dialog = DialogUtils.showConfirm({ v: View ->
                            updateCardStatus(!result.savedStatus)
                            viewModel.setCardSaved(carouselId, false)
                            dialog?.dismiss()
                        }, this)
                    }
                }
            }
            R.id.ll_layout_share -> {
                data?.result?.let {
                    ShareCardEvent(
                        AnalyticsFlow.GATHER,
                        EntryPoint.HOME
                    ).track()
                    // Shares the loaded card result through the in-person shareable provider.
                    ShareableContainer.share(context!!, it,
                        InPersonShareableProvider.id)
                }
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding: GatherCardFragmentBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.gather_card_fragment, container, false
        )
        // Hands the inflated binding and the view model class to the base setup; activity must be
        // attached, or the !! throws.
        setup(activity!!, GatherCardViewModel::class.java, binding)
        return binding.root
    }

    override fun setUpListeners() {
        // The load result comes back through observer, which fills data and builds the rows.
        viewModel.loadGatherCard(carouselId)
        addObserver(viewModel.gatherCard, observer)
        addObserver(viewModel.cardStatus, cardStatusUpdateObserver)
    }

    /** Observer for downloaded share images */
    val shareImageDownloadObserver = object : Observer<Uri> {
        // Turns a downloaded share image URI into the app's download handling; it needs an
        // attached context.
        override fun onChanged(uri: Uri) {
            uri?.let {
                AppUtils.handleDownloadedUri(it, context!!)
            }
        }
    }

}
