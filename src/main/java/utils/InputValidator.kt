package utils

import androidx.fragment.app.Fragment

/**
 * Checks typed text against the characters a field accepts. [default] is the one for names:
 * letters (any script), spaces, dots, hyphens and apostrophes.
 */
class InputValidator(private val allowed: Regex) {

    fun validate(input: CharSequence): Boolean = allowed.matches(input)

    companion object {
        val default = InputValidator(Regex("[\\p{L}\\p{M} .'-]*"))
    }
}

/** Runs [block] on the main thread of the fragment's activity; nothing runs once it is detached. */
fun Fragment.performOnUI(block: () -> Unit) {
    activity?.runOnUiThread(block)
}
