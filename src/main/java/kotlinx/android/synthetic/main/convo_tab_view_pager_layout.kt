// Stands in for the kotlin-android-extensions plugin (not served for this Kotlin): the synthetic view
// accessors of layout convo_tab_view_pager_layout, looked up in the fragment's view.
package kotlinx.android.synthetic.main.convo_tab_view_pager_layout

import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.miretra.android.R

val Fragment.tab_layout_convo: TabLayout get() = requireView().findViewById(R.id.tab_layout_convo)
val Fragment.iv_create_group: ImageView get() = requireView().findViewById(R.id.iv_create_group)
val Fragment.iv_hamburger: ImageView get() = requireView().findViewById(R.id.iv_hamburger)
