/*
 * Context and Fragment helpers for opening links, reading resources through the compat libraries,
 * hooking back presses and showing toasts. openUri falls back to showToast when nothing can open
 * the link.
 */
package ui.extensions

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.core.content.res.ResourcesCompat

fun Context.openUri(uri: Uri?) {
    val intent = Intent(Intent.ACTION_VIEW, uri)
    // A null resolveActivity means no installed app handles ACTION_VIEW for this uri; checking
    // first avoids the exception startActivity would throw.
    if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
    } else {
        showToast("No app to perform this action")
    }
}

fun Context.getColor(@ColorRes colorRes: Int): Int {
    return ContextCompat.getColor(this, colorRes)
}

fun Context.getDrawable(@DrawableRes drawableRes: Int): Drawable? {
    return ContextCompat.getDrawable(this, drawableRes)
}

fun Context.getFont(@FontRes fontRes: Int): Typeface? {
    return ResourcesCompat.getFont(this, fontRes)
}

fun Fragment.addBackPressedCallback(action: () -> Unit) {
    // Bound to viewLifecycleOwner, the callback is removed with the fragment's view; true enables
    // it at once, so it takes the back press.
    requireActivity().onBackPressedDispatcher.addCallback(
        viewLifecycleOwner,
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                action.invoke()
            }
        }
    )
}

fun Context.showToast(message: String, isLong: Boolean = false) {
    Toast.makeText(this, message, if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
}

fun Fragment.showFragmentToast(message: String, isLong: Boolean = false) {
    // context is null when the fragment is detached, and then no toast shows.
    context?.let { Toast.makeText(it, message, if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show() }
}
