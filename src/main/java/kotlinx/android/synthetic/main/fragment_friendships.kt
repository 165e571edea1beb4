// Stands in for the kotlin-android-extensions plugin (not served for this Kotlin): the synthetic view
// accessors of layout fragment_friendships, looked up in the fragment's view.
package kotlinx.android.synthetic.main.fragment_friendships

import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.miretra.android.R

val Fragment.cl_container_friendship: FrameLayout get() = requireView().findViewById(R.id.cl_container_friendship)
val Fragment.swipe_layout: SwipeRefreshLayout get() = requireView().findViewById(R.id.swipe_layout)
