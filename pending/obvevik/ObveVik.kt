/*
 * Shows one key/value pair in a layout inflated into this view. set writes the key, renders the
 * value or a styled null placeholder, shows or clears a trailing click indicator, and makes the
 * row clickable only when a handler is present.
 */
package obvevik

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.text.SpannableTextBuilder
import app.util.setDebouncedClickListener
import com.ralvovio.plugin.KeyValuePairData
import resources.ColorIds
import resources.DrawableRes
import ui.extensions.resolveColor
import viewbinding.KeyValueBinding

class ObveVik(context: Context) : ConstraintLayout(context) {

    /**
     * The layout is attached to this view, so its views become children of this ConstraintLayout.
     */
    private val binding = KeyValueBinding.inflate(LayoutInflater.from(context), this, true)

    fun set(data: KeyValuePairData) {
        binding.keyView.text = data.key
        binding.value.text = SpannableTextBuilder(binding.value.context).apply {
            val value = data.value
            if (value != null) {
                appendText(value)
            } else {
                // A null value is drawn as italic "~ null" in the null-text color, so it cannot be
                // mistaken for a real value.
                appendText(italic(color("~ null", context.resolveColor(ColorIds.nullText))))
            }
        }.getText()
        if (data.showClickIndicator) {
            binding.value.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableRes.clickIndicator, 0)
        } else {
            // All compound drawables are cleared, so a view rebound to data without an indicator
            // does not keep an earlier one.
            binding.value.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        if (data.onClick != null) {
            binding.root.isClickable = true
            binding.root.setDebouncedClickListener {
                // The handler is read from data when the click happens, not when the listener is
                // set.
                data.onClick?.invoke()
            }
        } else {
            binding.root.isClickable = false
        }
    }
}
