/*
 * A WebView with only the two-argument constructor; it passes the context through unwrapContext,
 * which returns it unchanged.
 */
package com.miretra.android.lwcommonui.webview.ui

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class CustomWebView : WebView {

    constructor(context: Context, attrs: AttributeSet?) : super(unwrapContext(context), attrs) {}

    companion object {
        private fun unwrapContext(context: Context): Context {
            return context
        }
    }
}
