// Stands in for the kotlin-android-extensions plugin (not served for this Kotlin): the synthetic view
// accessors of layout remind_user_list_fragment, looked up in the fragment's view.
package kotlinx.android.synthetic.main.remind_user_list_fragment

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.miretra.android.R

val Fragment.tv_new_remind: RecyclerView get() = requireView().findViewById(R.id.rv_user_list)
