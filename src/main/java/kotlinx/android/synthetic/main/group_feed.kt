// Stands in for the kotlin-android-extensions plugin (not served for this Kotlin): the synthetic view
// accessors of layout group_feed, looked up in the fragment's view. group_name_tv, member_name_tv,
// empty_state_*, rvFeed and container_ are the names the code uses for group_title, group_sub_title,
// group_feed_image/_title/_subtitle, group_feed_rv and footer, the ids the layout's binding reads.
package kotlinx.android.synthetic.main.group_feed

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.miretra.android.R
import com.miretra.android.flow.group.ui.GroupInfoCoachmark
import com.miretra.android.flow.group.ui.GroupWidgetCoachmark

val Fragment.header: RelativeLayout get() = requireView().findViewById(R.id.header)
val Fragment.back_button: ImageView get() = requireView().findViewById(R.id.back_button)
val Fragment.group_name_tv: TextView get() = requireView().findViewById(R.id.group_title)
val Fragment.member_name_tv: TextView get() = requireView().findViewById(R.id.group_sub_title)
val Fragment.ll_empty_state: LinearLayout get() = requireView().findViewById(R.id.ll_empty_state)
val Fragment.empty_state_iv: ImageView get() = requireView().findViewById(R.id.group_feed_image)
val Fragment.empty_state_title_tv: TextView get() = requireView().findViewById(R.id.group_feed_title)
val Fragment.empty_state_subtitle_tv: TextView get() = requireView().findViewById(R.id.group_feed_subtitle)
val Fragment.swipe_layout: SwipeRefreshLayout get() = requireView().findViewById(R.id.swipe_layout)
val Fragment.rvFeed: RecyclerView get() = requireView().findViewById(R.id.group_feed_rv)
val Fragment.container_: ConstraintLayout get() = requireView().findViewById(R.id.footer)
val Fragment.group_widget_coachmark: GroupWidgetCoachmark get() = requireView().findViewById(R.id.group_widget_coachmark)
val Fragment.group_info_coachmark: GroupInfoCoachmark get() = requireView().findViewById(R.id.group_info_coachmark)
