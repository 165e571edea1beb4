// Stands in for the kotlin-android-extensions plugin (not served for this Kotlin): the synthetic view
// accessors of layout home_container_date_layout, looked up in the fragment's view.
package kotlinx.android.synthetic.main.home_container_date_layout

import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.miretra.android.R

val Fragment.tab_layout_days: TabLayout get() = requireView().findViewById(R.id.tab_layout_days)
val Fragment.view_pager_days: ViewPager2 get() = requireView().findViewById(R.id.view_pager_days)
val Fragment.stub_group: View get() = requireView().findViewById(R.id.stub_group)
val Fragment.rlt_badge_count: RelativeLayout get() = requireView().findViewById(R.id.rlt_badge_count)
