// Stands in for the kotlin-android-extensions plugin (not served for this Kotlin): the synthetic view
// accessors of layout group_bottom_sheet, looked up in the fragment's view. top_layout, title_layout,
// tv_title and content_container are the names the code uses for top_container, title_con, title and
// bs_container, the ids the layout's binding reads.
package kotlinx.android.synthetic.main.group_bottom_sheet

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.miretra.android.R

val Fragment.error: View get() = requireView().findViewById(R.id.error)
val Fragment.dummy_margin_view: View get() = requireView().findViewById(R.id.dummy_margin_view)
val Fragment.header: ConstraintLayout get() = requireView().findViewById(R.id.header)
val Fragment.iv_selected_widget: ImageView get() = requireView().findViewById(R.id.iv_selected_widget)
val Fragment.top_layout: RelativeLayout get() = requireView().findViewById(R.id.top_container)
val Fragment.title_layout: RelativeLayout get() = requireView().findViewById(R.id.title_con)
val Fragment.tv_title: TextView get() = requireView().findViewById(R.id.title)
val Fragment.content_container: FrameLayout get() = requireView().findViewById(R.id.bs_container)
