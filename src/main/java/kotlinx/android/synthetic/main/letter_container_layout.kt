// Stands in for the kotlin-android-extensions plugin (not served for this Kotlin): the synthetic view
// accessors of layout letter_container_layout, looked up in the fragment's view.
package kotlinx.android.synthetic.main.letter_container_layout

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.miretra.android.R

val Fragment.tab_layout_days: TabLayout get() = requireView().findViewById(R.id.tab_layout_days)
val Fragment.view_pager_days: ViewPager get() = requireView().findViewById(R.id.view_pager_days)
val Fragment.tv_share: TextView get() = requireView().findViewById(R.id.tv_share)
