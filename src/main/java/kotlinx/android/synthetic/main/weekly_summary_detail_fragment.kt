// Stands in for the kotlin-android-extensions plugin (not served for this Kotlin): the synthetic view
// accessors of layout weekly_summary_detail_fragment, looked up in the fragment's view. rvList is the name
// the code uses for the layout's list.
package kotlinx.android.synthetic.main.weekly_summary_detail_fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.miretra.android.R

val Fragment.rvList: RecyclerView get() = requireView().findViewById(R.id.list)
val Fragment.toolbar_summary_detail: View get() = requireView().findViewById(R.id.toolbar_summary_detail)
