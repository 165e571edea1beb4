/*
 * Shows a web page in a dialog fragment, with the URL and toolbar options taken from the arguments
 * that newInstance sets. onCreateView inflates the binding, reads the arguments into fields and
 * binds a WebPageModel. onViewCreated turns on JavaScript and DOM storage and exposes
 * DeepLinkBridge to the page. init() then hides the toolbar, or shows it and can push the web view
 * below it. The back key walks back through the web history before the dialog is allowed to close,
 * and the toolbar icon dismisses it.
 */
package com.miretra.android.lwcommonui.webview.ui

import analytics.Screen
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import app.dialog.binding.WebViewBinding
import com.miretra.android.lwcommonui.CommonIds
import com.miretra.android.lwcommonui.IdRes
import com.miretra.android.lwcommonui.Marker
import com.miretra.android.lwcommonui.StringIds
import com.miretra.android.base.LWBaseDialogFragment
import app.common.dpToPx
import com.miretra.android.base.LWBaseViewModel as BaseViewModel
import app.webview.DeepLinkBridge
import app.webview.WebPageModel

class WebViewFragment : LWBaseDialogFragment<BaseViewModel, WebViewBinding>(), Marker {

    override fun getScreenName(): Screen {
        return Screen.WEBVIEW
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * init() reads the flags set in onCreateView and calls requireView(), so it must run after the
     * view is created.
     */
    override fun init() {
        if (!hideToolbar) {
            val toolbar = requireView().findViewById<View>(IdRes.toolbar)
            setToolBar(toolbar, showToolbarIcon = true)

            if (hasTopMargin) {
                val layoutParams = requireView().findViewById<CustomWebView>(IdRes.web_view).layoutParams as RelativeLayout.LayoutParams
                // 52dp holds the web view down until the toolbar is measured; the posted task then
                // swaps in the toolbar's real height.
                layoutParams.topMargin = dpToPx(requireContext(), 52)
                // Once the toolbar is laid out, move the web view right below it
                Handler()
                    .postDelayed(
                        {
                            // The view may already be destroyed when the posted task runs, so it
                            // is checked first.
                            if (view != null) {
                                layoutParams.topMargin = requireView().findViewById<View>(IdRes.toolbar).height
                                requireView().findViewById<View>(IdRes.web_view).requestLayout()
                            }
                        },
                        10
                    )
            }
        } else {
            requireView().findViewById<View>(IdRes.toolbar).visibility = View.GONE
        }
    }

    override fun onToolbarIconClicked() {
        dismiss()
    }

    /**
     * Both flags default to false and are overwritten from the arguments in onCreateView.
     */
    private var hideToolbar: Boolean = false
    private var hasTopMargin: Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, StringIds.dialog_style)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        // Back steps through the web history while there is any. It consumes both key down and key
        // up but goes back only on up, so one press moves back one page. With no history it
        // returns false, and the dialog handles back as usual.
        setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                val webView = requireView().findViewById<CustomWebView>(IdRes.web_view)

                if (webView.canGoBack()) {
                    if (event.action == KeyEvent.ACTION_UP) {
                        webView.goBack()
                    }

                    return@setOnKeyListener true
                }
            }

            return@setOnKeyListener false
        }
    }

    override fun setUpObservers() {
        // Nothing
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: WebViewBinding = DataBindingUtil.inflate(
            inflater,
            CommonIds.fragment_web_view,
            container,
            false
        )

        setup(BaseViewModel::class.java, binding)

        // A missing url becomes an empty string; missing flags become false.
        val url = arguments?.getString("url", "")?:""

        binding.setViewModel(WebPageModel(url))

        hideToolbar = arguments?.getBoolean("hide_toolbar")?:false
        hasTopMargin = arguments?.getBoolean("is_web_view_have_top_margin")?:false

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val webView = requireView().findViewById<CustomWebView>(IdRes.web_view)

        val settings = webView.settings
        settings.domStorageEnabled = true
        settings.javaScriptEnabled = true
        settings.mediaPlaybackRequiresUserGesture = false
        // Page scripts reach DeepLinkBridge through the global object named Android.
        webView.addJavascriptInterface(DeepLinkBridge(requireActivity()), "Android")
    }

    companion object {
        /**
         * These argument keys must match the ones read in onCreateView.
         */
        fun newInstance(url: String, hideToolbar: Boolean = false, isWebViewContainTopMargin: Boolean = false): WebViewFragment {
            val fragment = WebViewFragment()
            val arguments = Bundle()
            arguments.putString("url", url)
            arguments.putBoolean("hide_toolbar", hideToolbar)
            arguments.putBoolean("is_web_view_have_top_margin", isWebViewContainTopMargin)
            fragment.arguments = arguments
            return fragment
        }
    }
}
