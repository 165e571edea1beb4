/*
 * Passes the constructor's context through a static helper that, on SDK 21 and 22, swaps in a
 * context made from a new Configuration and otherwise returns it unchanged.
 */
package com.miretra.android.webview.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that, on Android 5.0 - 5.1, is created with a context
 * carrying a fresh default Configuration.
 */
public final class CustomWebView extends WebView {
    public static final CustomWebView.Companion companion = new CustomWebView.Companion();

    public CustomWebView(Context context, AttributeSet attrs) {
        // Wrapping happens inside the super call because Java allows no statements before it.
        super(Companion.wrapContext(companion, context), attrs);
    }

    public static final class Companion {
        private Companion() {
        }

        public static final Context wrapContext(Companion companion, Context context) {
            return companion.fixLegacyConfiguration(context);
        }

        private final Context fixLegacyConfiguration(Context context) {
            int sdkInt = Build.VERSION.SDK_INT;
            // Inclusive range, so SDK 23 keeps the caller's context.
            if (21 <= sdkInt && 22 >= sdkInt) {
                context = context.createConfigurationContext(new Configuration());
            }
            return context;
        }
    }
}
