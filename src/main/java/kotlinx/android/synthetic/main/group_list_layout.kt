// Stands in for the kotlin-android-extensions plugin (not served for this Kotlin): the synthetic view
// accessors of layout group_list_layout, looked up in the fragment's view.
package kotlinx.android.synthetic.main.group_list_layout

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.miretra.android.R

val Fragment.swipe_layout: SwipeRefreshLayout get() = requireView().findViewById(R.id.swipe_layout)
val Fragment.tv_create_group: TextView get() = requireView().findViewById(R.id.tv_create_group)
val Fragment.btn_grp_coachmrk_gotit: TextView get() = requireView().findViewById(R.id.btn_grp_coachmrk_gotit)
val Fragment.cl_empty_state: ConstraintLayout get() = requireView().findViewById(R.id.cl_empty_state)
