// Stands in for the kotlin-android-extensions plugin (not served for this Kotlin): the synthetic view
// accessors of layout spotlight_hiw_fragment, looked up in the fragment's view.
package kotlinx.android.synthetic.main.spotlight_hiw_fragment

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.miretra.android.R
import com.miretra.android.view.widgets.CircularPagerIndicator

val Fragment.view_pager_days: ViewPager get() = requireView().findViewById(R.id.view_pager_days)
val Fragment.cl_bottom_view: ConstraintLayout get() = requireView().findViewById(R.id.cl_bottom_view)
val Fragment.pager_indicator: CircularPagerIndicator get() = requireView().findViewById(R.id.pager_indicator)
val Fragment.tv_share: TextView get() = requireView().findViewById(R.id.tv_share)
