/*
 * Holds a page URL and a bindable loading flag, with a WebViewClient and a WebChromeClient that
 * update the flag. The flag is true once the page finishes or progress reaches 100, and false
 * while progress is lower.
 */
package app.webview

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.ObservableField

class WebPageModel(val url: String) {
    val loading: ObservableField<Boolean> = ObservableField(false)
    inner class LoadingWebViewClient : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            loading.set(true)
            super.onPageFinished(view, url)
        }
    }

    val client = LoadingWebViewClient()

    inner class ProgressChromeClient : WebChromeClient() {

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // Progress 40 sets false and 100 sets true; onPageFinished also sets true, so the flag
            // follows whichever callback ran last.
            if (newProgress == 100) {
                loading.set(true)
            } else {
                loading.set(false)
            }
        }
    }

    val chromeClient = ProgressChromeClient()

}
