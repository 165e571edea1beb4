// Stands in for the kotlin-android-extensions plugin (not served for this Kotlin): the synthetic view
// accessors of layout conversation_feedback_fragment, looked up in the fragment's view. loader_container
// and recycler_view are the names the code uses for fl_bday_list_container and rv_feedback, the ids the
// layout's binding reads; swipe_layout is the layout's root.
package kotlinx.android.synthetic.main.conversation_feedback_fragment

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.miretra.android.R

val Fragment.loader_container: ConstraintLayout get() = requireView().findViewById(R.id.fl_bday_list_container)
val Fragment.recycler_view: RecyclerView get() = requireView().findViewById(R.id.rv_feedback)
val Fragment.swipe_layout: SwipeRefreshLayout get() = requireView() as SwipeRefreshLayout
