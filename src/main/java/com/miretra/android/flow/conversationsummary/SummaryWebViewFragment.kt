/*
 * Shows one summary page's HTML in a WebView and turns touches on it into callbacks to the host.
 * The HTML arrives in the "htmlData" argument, is read in onCreate, and is Base64-encoded and
 * loaded in onViewCreated. The touch listener reports every press and release, and reports short
 * taps near the screen edges as page moves. setWebviewListener has to be called before any touch
 * arrives, because the listener field is lateinit.
 */
package com.miretra.android.flow.conversationsummary

import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import app.databinding3.WebViewItemBinding
import app.resources2.ResourceIds
import com.miretra.android.R
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment

class SummaryWebViewFragment : LWMasterDialogFragment() {

    inner class LWClient : WebViewClient() {}

    inner class LWChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {}
    }

    lateinit var binding: WebViewItemBinding
    lateinit var htmlText:String
    lateinit var onWebviewPressedListener: OnWebviewPressedListener

    /**
     * Time in ms of the last ACTION_DOWN; x holds that press's horizontal position.
     */
    private var pressTime = 0L
    /**
     * Presses longer than this many ms are consumed by the touch listener.
     */
    private var limit = 500L
    private var x = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        htmlText = arguments?.getString("htmlData") ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding =  DataBindingUtil.inflate(inflater, R.layout.summary_web_view_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Encoding to UTF-8 bytes and then Base64 keeps characters such as # or % in the HTML from
        // being read as URL syntax by loadData.
        val data: ByteArray = htmlText.toByteArray(charset("UTF-8"))
        val base64: String = Base64.encodeToString(data, Base64.DEFAULT)
        val webView: WebView = requireView().findViewById<View>(ResourceIds.webViewStories) as WebView
        webView.settings.defaultTextEncodingName = "utf-8"
        webView.loadData(
            base64,
            "text/html; charset=utf-8", "base64"
        )
        webView.setOnTouchListener(onTouchListener)
        val actionBarBackImageView =
            requireView().findViewById<View>(ResourceIds.backButton) as ImageView
        // The back arrow finishes the whole activity, not just this page.
        actionBarBackImageView.setOnClickListener { requireActivity().finish() }
    }

    // Short taps on the left or right edge move between pages; a press pauses the progress.
    private val onTouchListener = OnTouchListener { v, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                x = event.x
                pressTime = System.currentTimeMillis()
                onWebviewPressedListener.onWebviewPressed(true)
            }
            MotionEvent.ACTION_CANCEL -> onWebviewPressedListener.onWebviewPressed(false)
            MotionEvent.ACTION_UP -> {
                val now = System.currentTimeMillis()
                onWebviewPressedListener.onWebviewPressed(false)
                // A tap must be shorter than 300 ms; with a display width of 1080, x < 324 means
                // previous, x > 756 means next, and the middle does nothing.
                if(now - pressTime < 300){
                    if(x < activity!!.windowManager.defaultDisplay.width * 0.30f){
                        onWebviewPressedListener.onWebviewMoved(true)
                    }
                    if(x > activity!!.windowManager.defaultDisplay.width * 0.70f){
                        onWebviewPressedListener.onWebviewMoved(false)
                    }
                }
                // Returns true only when the press lasted over 500 ms, so long presses are kept
                // from the WebView while shorter ones still reach it.
                return@OnTouchListener !(limit >= now - pressTime)
            }
        }
        // Down, cancel and every other action return false so the WebView still gets the event.
        false
    }

    fun setWebviewListener(onWebviewPressedListener: OnWebviewPressedListener){
        this.onWebviewPressedListener = onWebviewPressedListener
    }

    interface OnWebviewPressedListener{
        fun onWebviewPressed(isPressed:Boolean)
        fun onWebviewMoved(isPrevious:Boolean)
    }

    /**
     * Delegates to the activity's onBackPressed, which in ConversationSummaryActivity finishes the
     * summary.
     */
    override fun popBackStack():Boolean{
        activity?.onBackPressed()
        return false
    }
}
