/*
 * Builds a custom bottom bar from a CustomSnackBarDto. create inflates the layout, fills in the
 * message and an optional action label, and picks the icon: a remote image first, then a success
 * or alert drawable by image type, and otherwise hides the icon. It also sends taps on the action
 * text to the listener. The constructor only takes a content view that is already filled, and its
 * init block clears the bar's own background so the inflated layout alone sets the look.
 */
package com.miretra.android.lwcommonui.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.miretra.android.lwcommonui.R
import com.miretra.android.lwcommonui.model.CustomSnackBarDto
import app.common.AlertType as SnackBarImageType

/**
 * The content view is passed both as the view and as the ContentViewCallback
 * BaseTransientBottomBar needs for its show and hide animations, so CustomSnackbarView must
 * implement that callback.
 */
class CustomSnackBar(parent: ViewGroup, content: CustomSnackbarView) : BaseTransientBottomBar<CustomSnackBar>(parent, content, content) {

    init {
        view.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
    }

    companion object {
        fun create(
            viewGroup: ViewGroup,
            data: CustomSnackBarDto,
            callback: CustomSnackBarListener
        ): CustomSnackBar {
            val inflater = LayoutInflater.from(viewGroup.context)
            val content = inflater.inflate(
                R.layout.view_custom_snackbar, viewGroup, false
            ) as CustomSnackbarView
            // A null cta or an empty label keeps the layout's default action text, but the click
            // listener further down is attached either way.
            data.cta?.let { cta ->
                if (cta.label.isNotEmpty()) {
                    (content.findViewById<View>(R.id.tv_snackbar_action) as TextView).text = cta.label
                }
            }
            (content.findViewById<View>(R.id.tv_snackbar_message) as TextView).text =
                data.message

            // A non-empty URL takes priority over imageType; both placeholder and error use the
            // default icon, so a slow or failed load still shows an image.
            if (!data.imageUrl.isNullOrEmpty()) {
                val requestOption: RequestOptions = RequestOptions()
                requestOption.placeholder(ContextCompat.getDrawable(viewGroup.context, R.drawable.ic_snackbar_default))
                requestOption.error(ContextCompat.getDrawable(viewGroup.context, R.drawable.ic_snackbar_default))
                Glide.with(viewGroup.context)
                    .load(data.imageUrl)
                    .apply(requestOption)
                    .into((content.findViewById<View>(R.id.iv_snackbar_icon) as ImageView))
            } else {
                // A null or empty type hides the icon, while a type that matches neither SUCCESS
                // nor ALERT leaves the layout's own icon visible and unchanged.
                if (!data.imageType.isNullOrEmpty()) {
                    if (data.imageType == SnackBarImageType.SUCCESS.type) {
                        (content.findViewById<View>(R.id.iv_snackbar_icon) as ImageView).setImageDrawable(
                            ContextCompat.getDrawable(viewGroup.context, R.drawable.ic_snackbar_success)
                        )
                    } else if (data.imageType == SnackBarImageType.ALERT.type) {
                        (content.findViewById<View>(R.id.iv_snackbar_icon) as ImageView).setImageDrawable(
                            ContextCompat.getDrawable(viewGroup.context, R.drawable.ic_snackbar_alert)
                        )
                    }
                } else {
                    (content.findViewById<View>(R.id.iv_snackbar_icon) as ImageView).visibility = View.GONE
                }
            }
            (content.findViewById<View>(R.id.tv_snackbar_action) as TextView).setOnClickListener {
                // The tap only forwards to the listener; nothing here dismisses the bar.
                callback.onAction()
            }
            return CustomSnackBar(viewGroup, content)
        }
    }

    interface CustomSnackBarListener {
        fun onAction()
    }
}
