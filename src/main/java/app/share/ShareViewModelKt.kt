/*
 * Lazy accessors to a ShareViewModel held in the activity's ViewModelStore, so an activity and its
 * fragments get the same instance.
 */
package app.share

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelLazy

/**
 * Created on first access of the delegate with the activity's default factory, and the store keeps
 * it across configuration changes.
 */
inline fun ComponentActivity.activityViewModels(): Lazy<ShareViewModel> {
    return ViewModelLazy(ShareViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory })
}

// Scoped to the hosting activity so fragments share one instance
inline fun Fragment.fragmentViewModels(): Lazy<ShareViewModel> {
    // requireActivity throws IllegalStateException if the fragment is not attached, so the
    // delegate must first be read after attachment.
    return createViewModelLazy(ShareViewModel::class, { requireActivity().viewModelStore }, factoryProducer = { requireActivity().defaultViewModelProviderFactory })
}
