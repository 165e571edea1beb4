// Stands in for the kotlin-android-extensions plugin (not served for this Kotlin): the synthetic view
// accessors of layout weekly_summary_feed_fragment, looked up in the fragment's view. recycler_view and
// rv_feed are the names the code uses for the layout's list, rv_home.
package kotlinx.android.synthetic.main.weekly_summary_feed_fragment

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.miretra.android.R

val Fragment.tv_date_range: TextView get() = requireView().findViewById(R.id.tv_date_range)
val Fragment.view_all_prompt: TextView get() = requireView().findViewById(R.id.view_all_prompt)
val Fragment.share: ImageView get() = requireView().findViewById(R.id.share)
val Fragment.toolbar_icon: ImageView get() = requireView().findViewById(R.id.toolbar_icon)
val Fragment.profile_image: ImageView get() = requireView().findViewById(R.id.profile_image)
val Fragment.profile_image_text: TextView get() = requireView().findViewById(R.id.profile_image_text)
val Fragment.recycler_view: RecyclerView get() = requireView().findViewById(R.id.rv_home)
val Fragment.rv_feed: RecyclerView get() = requireView().findViewById(R.id.rv_home)
