// Stands in for the kotlin-android-extensions plugin (not served for this Kotlin): the synthetic view
// accessors of layout new_club_discovery_fragment, looked up in the fragment's view.
package kotlinx.android.synthetic.main.new_club_discovery_fragment

import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.miretra.android.R

val Fragment.swipe_layout_clubs: SwipeRefreshLayout get() = requireView().findViewById(R.id.swipe_layout_clubs)
