/*
 * Shows a badge's detail in a full-screen dialog and lets the user close it or share it as an
 * image. The "badgeLabel" argument starts the load through the view model, and an observer binds
 * each detail it delivers. Share makes a signature view visible, waits for it to be laid out, then
 * captures the scroll view through the view model, and hides the signature once that finishes or
 * fails. When the fragment detaches, it posts to EventBus with the "send_event" id unless eventId
 * is still -100.
 */
package com.miretra.android.flow.badges.ui

import app.common.setSafeClickHandler
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.miretra.android.base.LWBaseDialogFragment as LWBaseFragment
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.BadgeDetailResponse
import com.miretra.android.databinding.ViewBadgeBinding
import app.binding.addDisposable
import app.common.SafeClickListener2 as ViewClickListener
import com.miretra.android.viewmodels.badges.detail.BadgeDetailViewModel
import app.dispatch.EventBus
import io.reactivex.functions.Consumer

class ViewBadgeFragment : LWBaseFragment<BadgeDetailViewModel, ViewBadgeBinding>() , ViewClickListener {

    /**
     * executePendingBindings applies the new detail straight away instead of on the next frame.
     */
    private val detailObserver = object : Observer<BadgeDetailResponse> {
        override fun onChanged(response: BadgeDetailResponse) {
            setup(binding)
            binding.setBadgeDetail(response)
            binding.executePendingBindings()
        }
    }

    // -100 means no event is sent when the fragment detaches
    var eventId = -100

    private fun addObservers() {
        addSingleObserver(viewModel.getBadgeDetail(), detailObserver)
    }

    override fun init() {
        binding.close.setSafeClickHandler(this)
        binding.share.setSafeClickHandler(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        setup(this, BadgeDetailViewModel::class.java)
        addObservers()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.view_badge, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // Disposing here cancels any share still running, so its callbacks cannot touch the
        // binding after the fragment is destroyed.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()

        // For example, a send_event of 7 posts postTagged(7, null); fragments opened without that
        // argument post nothing.
        if (eventId != -100) {
            EventBus.postTagged(eventId, null)
        }
    }

    override fun onSafeClick(v: View?) {
        when(v?.id) {
            R.id.close -> activity?.onBackPressed()
            R.id.share -> {
                val context = context ?: return
                val scrollView = binding.badgeView
                val captureView = binding.signature
                captureView.visibility = View.VISIBLE
                // The capture waits for the next layout pass so that the newly visible signature
                // is measured and included in the image.
                captureView.viewTreeObserver.addOnGlobalLayoutListener(SignatureShareListener(context, scrollView, this))
            }
        }
    }

    override fun setUpListeners() {
        // "badgeLabel" is required: if the arguments or that key are missing, the !! throws.
        viewModel.loadBadgeDetail(arguments?.getString("badgeLabel")!!)
        if (arguments?.containsKey("send_event")!!) {
            eventId = arguments?.getInt("send_event")!!
        }
    }

    // Shares the badge view once the signature is laid out, then hides the signature again
    class SignatureShareListener(private val context: Context, private val view: ScrollView, private val fragment: ViewBadgeFragment) : ViewTreeObserver.OnGlobalLayoutListener {

        /**
         * The listener removes itself at the end, so each click on share captures the view only
         * once.
         */
        override fun onGlobalLayout() {
            fragment.setLoader()

            // The signature is hidden again on both success and error.
            addDisposable(fragment.compositeDisposable, fragment.viewModel.shareView(context, view).subscribe(Consumer<Uri> {
                fragment.binding.signature.visibility = View.GONE
            }, Consumer<Throwable> {
                fragment.binding.signature.visibility = View.GONE
            }))

            fragment.binding.signature.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }
}
