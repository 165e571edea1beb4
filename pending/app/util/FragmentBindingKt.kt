/*
 * Adds a Fragment extension that passes the fragment and a View-to-binding factory to
 * FragmentViewBindingDelegate and returns that delegate.
 */
package app.util

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.ralvovio.plugin.utilities.FragmentViewBindingDelegate

fun <T : ViewBinding> Fragment.viewBinding(
	viewBindingFactory: (View) -> T
): FragmentViewBindingDelegate<T> {
	return FragmentViewBindingDelegate(this,viewBindingFactory)
}
