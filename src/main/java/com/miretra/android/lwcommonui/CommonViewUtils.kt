/*
 * Static helpers for views: showing or hiding a view, loading images with Glide into image views
 * and backgrounds, configuring a WebView and its clients, setting a background from a color
 * string, and setting text. Each function is @JvmStatic so Java code can call it directly on
 * CommonViewUtils; two are extension functions on View and TextView. Color parsing errors are
 * logged under TAG rather than thrown.
 */
package com.miretra.android.lwcommonui

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.miretra.android.lwcommonui.util.ReadMoreTextViewUtils
import remoteconfig.RemoteConfig

object CommonViewUtils {

    @JvmStatic
    fun setVisible(view: View, visibleIfTrue: Boolean) {
        if (visibleIfTrue) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    @JvmStatic
    fun loadImage(view: ImageView, imageUrl: String?) {
        // A null URL leaves whatever the view already shows.
        if (imageUrl != null) {
            // Caches both source and decoded images on disk, and the second apply adds a circle
            // crop on top of the first options.
            Glide.with(view.context)
                .load(imageUrl)
                .apply(
                    RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().dontTransform()
                )
                .apply(RequestOptions.circleCropTransform())
                .into(view)
        }
    }

    @JvmStatic
    fun loadImageWithPlaceholder(view: ImageView, imageUrl: String?, placeholder: Drawable) {
        // Uses the placeholder both while loading and on error. Because into returns a target, res
        // is null only when the URL is null, and only then is the placeholder set directly without
        // Glide.
        val res = if (null != imageUrl) {
            val options = RequestOptions()
            options.placeholder(placeholder)
            options.error(placeholder)
            Glide.with(view.context)
                .load(imageUrl)
                .apply(options)
                .into(view)
        } else null

        if (res == null) view.setImageDrawable(placeholder)
    }

    @JvmStatic
    fun setupWebView(webView: WebView, url: String) {
        // All settings are applied before loadUrl so the first page load uses them.
        webView.settings.loadsImagesAutomatically = true
        webView.settings.javaScriptEnabled = true
        webView.settings.setAppCacheEnabled(true)
        webView.settings.loadsImagesAutomatically = true
        // App cache limit of 8 * 1024 * 1024 = 8,388,608 bytes.
        webView.settings.setAppCacheMaxSize((8 * 1024 * 1024).toLong())
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
        webView.loadUrl(url)
    }

    @JvmStatic
    fun setWebChromeClient(view: WebView, client: WebChromeClient) {
        view.setWebChromeClient(client)
    }

    @JvmStatic
    fun setWebViewClient(view: WebView, client: WebViewClient) {
        view.setWebViewClient(client)
    }

    @JvmStatic
    fun View.setBackgroundColorHex(color: String?) {
        // A null or empty string falls back to the remote config header color.
        if (color == null || color.isEmpty()) {
            this.setBackgroundColor(RemoteConfig.headerColor)
        } else {
            // Color.parseColor accepts forms such as "#FF8800" or "#80FF8800". A malformed string
            // such as "#12" throws, gets logged, and leaves the background unchanged.
            try {
                this.setBackgroundColor(Color.parseColor(color))
            } catch (e: Exception) {
                Log.e(TAG, "error parsing custom color: ", e)
            }
        }
    }

    @JvmStatic
    fun setBackgroundImage(view: ViewGroup, imageUrl: String?, placeholder: Drawable) {
        // The placeholder is set for a null or empty URL, but the Glide request below is issued in
        // every case and replaces the background if it delivers a drawable.
        if (null == imageUrl || imageUrl.isEmpty()) {
            view.background = placeholder
        }
        Glide.with(view.context)
            .load(imageUrl)
            .into(object : com.bumptech.glide.request.target.SimpleTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: com.bumptech.glide.request.transition.Transition<in Drawable>?) {
                    view.background = resource
                }
            })
    }

    @JvmStatic
    fun loadImageOrUri(view: ImageView, imageUrl: String?) {
        if (imageUrl != null) {
            // Anything starting with "http", https included, takes this branch; other strings,
            // such as content or file URIs, go through Uri.parse.
            if (imageUrl.startsWith("http")) {
                Glide.with(view.context).load(imageUrl).listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: com.bumptech.glide.request.target.Target<Drawable>?,
                        dataSource: com.bumptech.glide.load.DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        Log.e(TAG, ": test", null)

                        // Returning false lets Glide still put the image into the view, so the
                        // listener only logs.
                        return false
                    }

                    override fun onLoadFailed(
                        e: com.bumptech.glide.load.engine.GlideException?,
                        model: Any?,
                        target: com.bumptech.glide.request.target.Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        Log.e(TAG, ": test", e)
                        return false
                    }
                })
                    .apply(
                        RequestOptions()
                            .override(view.width, view.height)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .dontAnimate()
                            .dontTransform()
                    )
                    .into(view)
            } else {
                // Both branches size the request to the view's current width and height and turn
                // off animation and transformation.
                Glide.with(view.context)
                    .load(Uri.parse(imageUrl))
                    .apply(
                        RequestOptions()
                            .override(view.width, view.height)
                            .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().dontTransform()
                    )
                    .into(view)
            }
        }
    }

    @JvmStatic
    fun TextView.setTextIfNotNull(text: String?) {
        // Null keeps the current text, while an empty string still clears it.
        if (text != null) {
            this.text = text
        }
    }

    @JvmStatic
    fun setReadMoreText(view: ReadMoreTextViewUtils, text: String?) {
        // The view trims the text to its read-more length itself.
        view.text = text
    }

    /**
     * Tag for the color parsing log output.
     */
    private val TAG = CommonViewUtils::class.java.simpleName
}
