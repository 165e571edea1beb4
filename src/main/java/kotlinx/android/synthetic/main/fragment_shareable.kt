// Stands in for the kotlin-android-extensions plugin (not served for this Kotlin): the synthetic view
// accessors of layout fragment_shareable, looked up in the fragment's view. cl_shareable_root and
// container_frame are the names the code uses for cl_share_scroll_view and view_container, the ids the
// layout's binding reads.
package kotlinx.android.synthetic.main.fragment_shareable

import android.widget.Button
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.miretra.android.R

val Fragment.cl_shareable_root: ConstraintLayout get() = requireView().findViewById(R.id.cl_share_scroll_view)
val Fragment.container_frame: FrameLayout get() = requireView().findViewById(R.id.view_container)
val Fragment.ib_share: Button get() = requireView().findViewById(R.id.ib_share)
