/*
 * Shows a URL in a dialog-style web view that runs JavaScript, with a back toolbar that can be
 * hidden or that pushes the web view down. create packs the URL and two flags into the arguments.
 * onCreateView inflates the layout, builds the view model from the URL and copies the flags into
 * fields. init reads those fields, so onCreateView must run before init. onViewCreated turns on
 * the web view settings and registers the JavaScript bridge.
 */
package com.miretra.android.webview.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import com.miretra.android.base.LWBaseDialogFragment as LWBaseFragment
import com.miretra.android.R
import com.miretra.android.ViewIds
import com.miretra.android.base.LWBaseViewModel as BaseViewModel
import app.dialog.binding.WebViewBinding
import com.miretra.android.web.WebAppInterface
import com.miretra.android.web.WebViewModel
import com.miretra.android.utils.AppUtils

class WebViewFragment : LWBaseFragment<BaseViewModel, WebViewBinding>() {

    lateinit var model: WebViewModel
    /**
     * Both flags stay false until onCreateView reads them from the arguments.
     */
    private var isNeedToHideToolBar = false
    private var isWebViewHaveTopMargin = false

    companion object {
        const val IS_WEB_VIEW_HAVE_TOP_MARGIN = "is_web_view_have_top_margin"
        const val HIDE_TOOLBAR = "hide_toolbar"
        /**
         * The "url" key is a bare literal, so it must match the key read in onCreateView.
         */
        fun create(url: String, hideToolBar: Boolean = false, isWebViewHaveTopMargin: Boolean = false) = WebViewFragment().apply {
            arguments = Bundle().apply {
                putString("url", url)
                putBoolean(HIDE_TOOLBAR, hideToolBar)
                putBoolean(IS_WEB_VIEW_HAVE_TOP_MARGIN, isWebViewHaveTopMargin)
            }
        }
    }

    override fun init() {
        val toolbar = requireView().findViewById<View>(ViewIds.toolbar)
        if (!isNeedToHideToolBar) {
            setToolBar(toolbar = toolbar, isBack = true)
            if (isWebViewHaveTopMargin) {
                val webView = requireView().findViewById<CustomWebView>(ViewIds.web_view)
                // The cast requires the web view's parent to be a RelativeLayout, or it throws
                // ClassCastException.
                val params = (webView.layoutParams as RelativeLayout.LayoutParams)
                // A fixed 52 dp gap is used while the toolbar's height is still zero before
                // layout.
                params.topMargin = AppUtils.dpToPx(52)
                // Once the toolbar is laid out, use its real height as the margin
                Handler().postDelayed({
                    params.topMargin = toolbar.height
                    webView.requestLayout()
                }, 10)
            }
        } else {
            // GONE removes the toolbar from layout, so the web view gets its space and needs no
            // margin.
            toolbar.visibility = View.GONE
        }
    }

    override fun setUpListeners() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if it is called before the dialog is created, which is why it
        // sits in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog_theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding = DataBindingUtil.inflate<WebViewBinding>(
            inflater,
            R.layout.web_view_fragment,
            container,
            false
        )
        setup(BaseViewModel::class.java, binding)
        // With no arguments or no URL, the model gets an empty string.
        binding.model = WebViewModel(arguments?.getString("url", "") ?: "")
        isNeedToHideToolBar = arguments?.getBoolean(HIDE_TOOLBAR) ?: false
        isWebViewHaveTopMargin = arguments?.getBoolean(IS_WEB_VIEW_HAVE_TOP_MARGIN) ?: false
        return binding.root
    }

    override fun onToolbarIconClicked() {
        // The back icon closes the whole dialog rather than going back in the page's history.
        dismiss()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<CustomWebView>(ViewIds.web_view).apply {
            settings.domStorageEnabled = true
            settings.javaScriptEnabled = true
            settings.mediaPlaybackRequiresUserGesture = false
            // Page scripts reach this object under the global name Android.
            addJavascriptInterface(
                WebAppInterface(
                    requireActivity()
                ), "Android"
            )
        }
    }
}
