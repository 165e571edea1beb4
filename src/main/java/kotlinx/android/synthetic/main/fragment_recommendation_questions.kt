// Stands in for the kotlin-android-extensions plugin (not served for this Kotlin): the synthetic view
// accessors of layout fragment_recommendation_questions, looked up in the fragment's view.
package kotlinx.android.synthetic.main.fragment_recommendation_questions

import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.miretra.android.R

val Fragment.swipe_layout: SwipeRefreshLayout get() = requireView().findViewById(R.id.swipe_layout)
