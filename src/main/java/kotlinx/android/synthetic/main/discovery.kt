// Stands in for the kotlin-android-extensions plugin (not served for this Kotlin): the synthetic view
// accessors of layout discovery, looked up in the fragment's view.
package kotlinx.android.synthetic.main.discovery

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.miretra.android.R

val Fragment.swipe_layout_library: SwipeRefreshLayout get() = requireView().findViewById(R.id.swipe_layout_library)
val Fragment.rv_discovery: RecyclerView get() = requireView().findViewById(R.id.discovery_list)
