// Stands in for the kotlin-android-extensions plugin (not served for this Kotlin): the synthetic view
// accessors of layout fragment_joined_club_details, looked up in the fragment's view.
package kotlinx.android.synthetic.main.fragment_joined_club_details

import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.miretra.android.R

val Fragment.swipe_layout_library: SwipeRefreshLayout get() = requireView().findViewById(R.id.refresh_layout)
